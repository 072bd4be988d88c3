/*
 * Shows the dialog_loading layout as a dialog's content, styled by the theme passed in.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.by.yuquan.app.R;

/**
 * A spinner shown while something loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, so it first appears when the dialog is shown.
        setContentView(R.layout.dialog_loading);
    }
}
