/*
 * Hosts MyDnfIntegralFragment: onCreate sets the layout and then places a new instance of that
 * fragment in the rl_parent container through a committed transaction.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class MyDnfIntegralActivity extends BaseActivity {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);

        // Must follow setContentView, because the transaction targets R.id.rl_parent inside that
        // layout.
        dealData();
    }

    private void dealData() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment the container already holds, so each onCreate leaves a
        // single fresh task fragment in it.
        transaction.replace(R.id.rl_parent, new MyDnfIntegralFragment());
        transaction.commit();
    }

    @Override
    public void onClick(View view) {

    }
}
