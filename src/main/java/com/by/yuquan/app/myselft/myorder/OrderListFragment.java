/*
 * Shows one tab of orders and pages through them with a load-more footer that asks for page + 1
 * whenever the list reaches its end and no request is in flight. initData and searchFromTime
 * change the filters and restart at a given page. Answers are posted to the main thread, where
 * show replaces the list on page 1, appends on later pages and turns load-more off on an empty
 * page.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecordListActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One tab of orders: the user's own (who 1) or their team's (who 2) of one status ("all", "0" paid,
 * "1" settled, "2" invalid), narrowed by platform type, keyword and start date; the next page
 * loads when the list reaches its end.
 */
public class OrderListFragment extends BaseFragment {
    /**
     * Passed to the order request to pick whose orders are listed.
     */
    private final int who;
    private final String status;
    private final ArrayList<HashMap> orders = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filters kept between pages, so each load-more request repeats the last keyword and date.
     */
    private String keyword = "", time = "";
    /**
     * page is the last page shown, 0 before any; type starts from the shared platform id at
     * construction.
     */
    private int type, page;
    /**
     * Set while a request is out, so the footer cannot start a second overlapping load.
     */
    private boolean loading;
    private RecyclerView list;
    private MyCommonAdapter<HashMap> adapter;
    /**
     * Comes from the footer's first callback and stays null until then, hence the null checks
     * before use.
     */
    private LoadMoreAdapter.Enabled loadMore;

    public OrderListFragment(int who, String status) {
        this.who = who;
        this.status = status;
        this.type = Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // the answers for a view that went were dropped: a tab that comes back loads from page 1
        orders.clear();
        page = 0;
        loading = false;
        list = mView.findViewById(R.id.record_list);
        adapter = new MyCommonAdapter<>(getContext(), R.layout.item_record, orders, (holder, order, position) -> holder
                .setText(R.id.tv_title, String.valueOf(order.get("title")))
                .setText(R.id.tv_time, order.get("create_time") + "  " + order.get("order_id"))
                .setText(R.id.tv_amount, "+" + order.get("commission"))
                .setText(R.id.tv_state, String.valueOf(order.get("status_text"))));
        list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        LoadMoreWrapper.with(adapter).setFooterView(R.layout.more_items_layout).setNoMoreView(R.layout.item_load_complete)
                .setLoadFailedView(R.layout.item_load_failed).setShowNoMoreEnabled(true).setListener(enabled -> {
                    loadMore = enabled;
                    if (!loading) {
                        request(page + 1);
                    }
                }).into(list);
        return mView;
    }

    /**
     * Loads the given page with these filters; refresh starts the list again from it. A tab without
     * its view loads when the view comes back.
     */
    public void initData(int page, String keyword, int type, boolean refresh) {
        this.keyword = keyword;
        this.type = type;
        if (refresh) {
            // Setting page one below the target means show() then records the target; initData(1,
            // ...) sets 0, requests 1, and show clears the list and sets page to 1.
            this.page = page - 1;
            if (loadMore != null) {
                // Turns the footer back on after an earlier empty page switched it off.
                loadMore.setLoadMoreEnabled(true);
            }
        }
        if (mView != null) {
            request(page);
        }
    }

    /**
     * Shows the orders from startTime ("yyyy-MM-dd") on.
     */
    public void searchFromTime(String startTime) {
        time = startTime;
        // Keeps the current keyword and platform and restarts from page 1 with the new date.
        initData(1, keyword, type, true);
    }

    private void request(int next) {
        // Set before sending, so the footer's callback skips any call made until show or fail
        // clears it.
        loading = true;
        MySelfService.getInstance(getContext()).getOrderList(who, status, type, keyword, time, next,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap answer) {
                        handler.post(() -> show(next, (List<HashMap>) answer.get("data")));
                    }

                    @Override
                    public void fail(HashMap answer) {
                        // page is left as it was, so the next footer callback retries the same
                        // page.
                        handler.post(() -> loading = false);
                    }
                }, this));
    }

    private void show(int loaded, List<HashMap> rows) {
        if (mView == null) {
            // An answer for a view that has gone is ignored.
            return;
        }
        loading = false;
        page = loaded;
        // Page 1 replaces the list; later pages append to it.
        if (loaded == 1) {
            orders.clear();
        }
        orders.addAll(rows);
        if (rows.isEmpty() && loadMore != null) {
            // An empty page ends loading: the footer then shows its no-more view rather than
            // asking again.
            loadMore.setLoadMoreEnabled(false);
        }
        adapter.notifyDataSetChanged();
        // The empty view follows the whole list, not only the page just loaded.
        RecordListActivity.showEmpty(mView, list, orders.isEmpty());
    }
}
