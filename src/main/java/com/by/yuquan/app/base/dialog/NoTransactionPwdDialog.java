package com.by.yuquan.app.base.dialog;

import android.content.Context;
import android.view.View;

/**
 * A notice with a single button, e.g. what a figure means.
 */
public class NoTransactionPwdDialog extends CommomDialog {

    public NoTransactionPwdDialog(Context context, int themeResId, String content, String buttonName, OnCloseListener listener) {
        super(context, themeResId, content, listener);
        setPositiveButton(buttonName);
        isShowCancel(View.GONE);
    }
}
