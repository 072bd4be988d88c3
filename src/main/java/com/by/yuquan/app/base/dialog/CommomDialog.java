/*
 * Setters fill the fields before the dialog is shown. onCreate reads them once, when the dialog is
 * first created. Both buttons lead to onClick, which tells the listener which one was pressed. The
 * dialog never dismisses itself; the listener decides.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * A message with a cancel and a confirm button; the listener hears which was pressed and decides
 * whether the dialog goes.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private final String content;
    private final OnCloseListener listener;
    /**
     * A null or empty title hides the title view. Null or empty button names keep the layout's own
     * texts.
     */
    private String title, positiveName, negativeName;
    private int cancelVisibility = View.VISIBLE;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    /**
     * Takes a View visibility value; passing GONE removes the cancel button.
     */
    public void isShowCancel(int visibility) {
        this.cancelVisibility = visibility;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        TextView titleView = findViewById(R.id.title);
        titleView.setText(title);
        // Hidden when the title is null or "".
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.content)).setText(content);
        TextView submit = findViewById(R.id.submit);
        TextView cancel = findViewById(R.id.cancel);
        if (!TextUtils.isEmpty(positiveName)) {
            submit.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancel.setText(negativeName);
        }
        cancel.setVisibility(cancelVisibility);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // confirm is true only for the submit button; cancel reports false. With no listener,
            // both buttons do nothing.
            listener.onClick(this, v.getId() == R.id.submit);
        }
    }
}
