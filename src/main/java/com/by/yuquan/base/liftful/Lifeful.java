package com.by.yuquan.base.liftful;

/**
 * Something with a life span, such as a screen, that a late callback must not reach once it has
 * ended.
 */
public interface Lifeful {
    boolean isAlive();
}
