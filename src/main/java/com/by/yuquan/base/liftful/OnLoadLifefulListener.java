package com.by.yuquan.base.liftful;

import java.lang.ref.WeakReference;

/**
 * Hands a result on to the wrapped listener only while its screen is still alive; once the
 * Activity or Fragment is gone the result is dropped.
 */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    private final WeakReference<Lifeful> lifeful;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful lifeful) {
        this.listener = listener;
        this.lifeful = new WeakReference<>(lifeful);
    }

    private boolean isAlive() {
        Lifeful owner = lifeful.get();
        return owner != null && owner.isAlive();
    }

    @Override
    public void success(T t) {
        if (isAlive()) {
            listener.success(t);
        }
    }

    @Override
    public void fail(T t) {
        if (isAlive()) {
            listener.fail(t);
        }
    }
}
