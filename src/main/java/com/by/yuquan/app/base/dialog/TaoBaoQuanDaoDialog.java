package com.by.yuquan.app.base.dialog;

import android.content.Context;

/**
 * The notice that asks the user to authorise the Taobao channel, with cancel and confirm.
 */
public class TaoBaoQuanDaoDialog extends CommomDialog {

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
        setPositiveButton("去认证");
    }

    @Override
    public TaoBaoQuanDaoDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }
}
