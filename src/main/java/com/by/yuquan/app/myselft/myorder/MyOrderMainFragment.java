/*
 * Builds one order-list tab per status from the server answer and keeps the tab fragments in
 * pages, indexed like the pager. The search dialog and the calendar both act only on the tab on
 * screen: the keyword reloads it from page 1 with the stored platform filter, and a picked day
 * sets its start date. The two static helpers handle the calendar of any page holding the same
 * view ids.
 */
package com.by.yuquan.app.myselft.myorder;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The user's orders: a tab per status (ORDER_HOME) over a pager of order lists; the search asks
 * for a keyword and the date pick for a start date, and both narrow the tab on screen.
 */
public class MyOrderMainFragment extends BaseFragment {
    @BindView(R.id.titleBar_back)
    LinearLayout titleBar_back;
    @BindView(R.id.selectDate_layout)
    LinearLayout selectDate_layout;
    @BindView(R.id.myorder_top_tablayout)
    SlidingTabLayout myorder_top_tablayout;
    @BindView(R.id.myorder_top_viewpager)
    ViewPager myorder_top_viewpager;
    @BindView(R.id.selectDate)
    CalendarView selectDate;
    /**
     * Positions match the pager's, so current() can map the selected item straight to its
     * fragment.
     */
    private final ArrayList<BaseFragment> pages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myordermainfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("我的订单");
        // The lambda looks up the current tab when a day is picked, not at setup, so a pick
        // targets whichever tab is showing then.
        onDayPicked(mView, day -> current().searchFromTime(day));
        Handler main = new Handler(Looper.getMainLooper());
        MySelfService.getInstance(getContext()).getOrderHome(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                main.post(() -> showTabs((List<HashMap>) answer.get("data")));
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
        return mView;
    }

    /**
     * Each tab gets an OrderListFragment for the user's own orders (who 1) and the tab's "status"
     * value; titles keep the same order as pages.
     */
    private void showTabs(List<HashMap> tabs) {
        ArrayList<String> titles = new ArrayList<>();
        for (HashMap tab : tabs) {
            pages.add(new OrderListFragment(1, String.valueOf(tab.get("status"))));
            titles.add(String.valueOf(tab.get("title")));
        }
        myorder_top_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), pages, titles));
        myorder_top_tablayout.setViewPager(myorder_top_viewpager);
    }

    private OrderListFragment current() {
        // Needs the tabs to have loaded: with pages still empty, get(0) throws
        // IndexOutOfBoundsException.
        return (OrderListFragment) pages.get(myorder_top_viewpager.getCurrentItem());
    }

    @OnClick(R.id.sousou_layout)
    public void onSeachOrderClick() {
        EditText keyword = new EditText(getContext());
        keyword.setHint("订单号或商品名");
        // The search reloads the current tab from page 1 as a refresh, with the trimmed keyword
        // and the shared platform id parsed as an int.
        new AlertDialog.Builder(getContext()).setTitle("搜索订单").setView(keyword)
                .setPositiveButton("搜索", (dialog, which) -> current().initData(1, keyword.getText().toString().trim(),
                        Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO), true))
                .setNegativeButton("取消", null).show();
    }

    @OnClick(R.id.timeSearch_layout)
    public void selectDate() {
        toggleDates(mView);
    }

    /** Shows or hides the calendar of an orders page (order_date_pick). */
    static void toggleDates(View page) {
        View dates = page.findViewById(R.id.selectDate_layout);
        // Flips between shown and hidden; GONE also removes the calendar from the layout while
        // hidden.
        dates.setVisibility(dates.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** A day picked on the calendar of an orders page hides it and goes to search as "yyyy-MM-dd". */
    static void onDayPicked(View page, Consumer<String> search) {
        ((CalendarView) page.findViewById(R.id.selectDate)).setOnDateChangeListener((view, year, month, day) -> {
            page.findViewById(R.id.selectDate_layout).setVisibility(View.GONE);
            // CalendarView months count from 0, hence month + 1; month 0 and day 5 give "-01-05"
            // after the year, padded to four digits.
            search.accept(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
        });
    }
}
