package com.by.yuquan.base.liftful;

/**
 * Result of a request: success with the answer when the server accepts it, fail otherwise.
 */
public interface OnLoadListener<T> {
    void success(T t);

    void fail(T t);
}
