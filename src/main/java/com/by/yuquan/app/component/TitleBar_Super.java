package com.by.yuquan.app.component;

import android.content.Context;

/**
 * The header of the design's special pages ("edit-super-header"), shown like the page header.
 */
public class TitleBar_Super extends TitleBar_1 {

    public TitleBar_Super(Context context) {
        super(context);
    }
}
