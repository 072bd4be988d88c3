/*
 * Hosts either the order-kind menu or, when the "notmenu" extra is true, the order list. In both
 * cases it first asks for the platform list and stores it in the static ORDER_TYPES that the
 * filters read.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The orders screen: the menu of order kinds (USER_ORDER_ENTRY), or with extra "notmenu" the
 * user's orders. It keeps the platforms of ORDER_TYPES for the filters, and the one filtered on.
 */
public class MyOrderMainActivity extends BaseActivity {
    /**
     * Static and shared across screens; it stays empty until the platform answer arrives, and each
     * answer replaces the list rather than adding to it.
     */
    public static ArrayList<HashMap> ORDER_TYPES = new ArrayList<>();
    /**
     * The platform id the orders are filtered on; "0" is every platform.
     */
    public static String ORDER_TYPE_INTO = "0";
    /**
     * Both service answers are posted here, so the static list and the fragment transaction change
     * on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        MySelfService.getInstance(this).getOrderTypes(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // Casts "data" to a list of maps; an answer without it would make the copy fail.
                handler.post(() -> ORDER_TYPES = new ArrayList<>((List<HashMap>) answer.get("data")));
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
        if (getIntent().getBooleanExtra("notmenu", false)) {
            show(new MyOrderMainFragment());
            // Returning here skips the menu request, so only the platform list is fetched for the
            // plain order list.
            return;
        }
        MySelfService.getInstance(this).getOrderEntry(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                handler.post(() -> show(new MyOrderMenuFragment(new ArrayList((List) answer.get("data")))));
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
    }

    private void show(Fragment fragment) {
        // Uses replace rather than add, so the menu fragment that arrives later takes the place of
        // anything already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {

    }
}
