package com.by.yuquan.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The countdown of an SMS code button. start runs execute once, then every second sends what 0
 * with arg1 = seconds left to the given handler, and what 1 when the time is up. While it runs a
 * further start is ignored.
 */
public class CountDownTime {
    private static final int SECONDS = 60;
    private final Handler ticker = new Handler(Looper.getMainLooper());
    private Handler target;
    private int left;
    private boolean running;

    public interface OnExecuteChangeListerner {
        void execute();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left > 0) {
                send(0, left);
                ticker.postDelayed(this, 1000);
            } else {
                running = false;
                send(1, 0);
            }
        }
    };

    public void start(Handler handler, OnExecuteChangeListerner listener) {
        if (running) {
            return;
        }
        running = true;
        target = handler;
        left = SECONDS;
        if (listener != null) {
            listener.execute();
        }
        send(0, left);
        ticker.postDelayed(tick, 1000);
    }

    public void stop() {
        ticker.removeCallbacks(tick);
        running = false;
    }

    private void send(int what, int seconds) {
        if (target != null) {
            Message message = target.obtainMessage(what);
            message.arg1 = seconds;
            target.sendMessage(message);
        }
    }
}
