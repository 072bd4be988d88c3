/*
 * Shows the item texts one at a time in a single line. A main-thread runnable moves to the next
 * text every three seconds, wrapping to the first. A tap opens the link of the text being shown,
 * tracked by the index shown, and detaching the view stops the timer.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;

/**
 * The notice line of the design ("edit-bobao"): shows one notice at a time, the next every three
 * seconds; a tap opens the shown notice's link.
 */
public class ScrollTextView extends BaseComponentView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<LinkedTreeMap> notices;
    private TextView line;
    /**
     * The index of the notice on screen; both the timer and the tap handler read it.
     */
    private int shown;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The index wraps: with 3 notices it goes 0, 1, 2, then back to 0.
            show((shown + 1) % notices.size());
            handler.postDelayed(this, 3000);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public void updateView(LinkedTreeMap params) {
        setBackgroundColor(color(params, "bgColor", 0xFFFFFFFF));
        notices = items(params);
        line = text("", 14, color(params, "color", 0xFF333333));
        line.setPadding(dp(15), dp(8), dp(15), dp(8));
        line.setSingleLine(true);
        // The tap handler reads the shown index when it runs, so it opens the notice being
        // displayed then.
        line.setOnClickListener(v -> ActivityManager.getInstance().startActivity(getContext(), (LinkedTreeMap) notices.get(shown).get("link")));
        addView(line);
        // The timer starts only when there is at least one notice, so the modulo in next never
        // divides by zero.
        if (!notices.isEmpty()) {
            show(0);
            handler.postDelayed(next, 3000);
        }
    }

    private void show(int index) {
        shown = index;
        line.setText(value(notices.get(index), "text"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(next);
    }
}
