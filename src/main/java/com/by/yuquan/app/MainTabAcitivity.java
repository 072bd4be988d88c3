package com.by.yuquan.app;

import android.os.Bundle;
import android.view.View;

import com.by.yuquan.app.base.BaseActivity;

/**
 * The launcher: the page of the chosen bottom tab above the tab bar.
 */
public class MainTabAcitivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
    }

    @Override
    public void onClick(View v) {

    }
}
