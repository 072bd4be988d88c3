/*
 * Shows team orders in four tabs, each an OrderListFragment for one status, plus a date picker
 * that filters the visible tab and a popup that chooses the order type. onActivityCreated builds
 * the pager and tab strip once the bound views exist, and the page listener keeps currutPage in
 * step with the selected tab. Picking a type in the popup stores it in order_type and in
 * MyOrderMainActivity.ORDER_TYPE_INTO. It then reloads all four tabs from page 1 with that type.
 */
package com.by.yuquan.app.myselft.myorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的团队订单
 */
public class MyTeamOrderFragment extends BaseFragment {

    @BindView(R.id.shaixuan_layout)
    public LinearLayout shaixuan_layout;

    @BindView(R.id.myteamorder_tablayout)
    public SlidingTabLayout myteamorder_tablayout;

    @BindView(R.id.myteamorder_viewpager)
    public ViewPager myteamorder_viewpager;
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    /**
     * Current order type id. It is 1 until a type is picked in the popup, and it is passed to
     * every tab's initData.
     */
    public int order_type = 1;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.myteamorderfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        // the date pick of my orders: a picked day narrows the tab on screen
        mView.findViewById(R.id.timeSearch_layout).setOnClickListener(v -> MyOrderMainFragment.toggleDates(mView));
        // The picked value is handed to searchFromTime, which forwards it to the tab at the
        // pager's current item.
        MyOrderMainFragment.onDayPicked(mView, this::searchFromTime);
        super.onCreateView(inflater, container, savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // Fresh lists on every call, so the adapter never sees tabs from an earlier build. Titles
        // pair with fragments by index: all, then status "1" as settled, "0" as paid and "2" as
        // invalid.
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        fragmentList.add(0, new OrderListFragment(2, "all"));
        fragmentList.add(1, new OrderListFragment(2, "1"));
        fragmentList.add(2, new OrderListFragment(2, "0"));
        fragmentList.add(3, new OrderListFragment(2, "2"));
        list_Title.add(0, "全部");
        list_Title.add(1, "已结算");
        list_Title.add(2, "已付款");
        list_Title.add(3, "已失效");
        myteamorder_viewpager.setAdapter(new ViewPagerStateAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title));
        myteamorder_tablayout.setViewPager(myteamorder_viewpager);
        myteamorder_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the selected tab for showShoppingType. It starts at 0, which matches the
                // pager's first page before any swipe.
                currutPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 当前页按时间筛选订单
     *
     * @param startTime 筛选时间
     */

    public void searchFromTime(String startTime) {
        // Uses the pager's current item rather than currutPage. If this runs before initViewPager
        // has filled fragmentList, the out-of-range get throws, the catch ignores it, and the call
        // does nothing.
        try {
            ((OrderListFragment) fragmentList.get(myteamorder_viewpager.getCurrentItem())).searchFromTime(startTime);
        } catch (Exception e) {
        }
    }

    private PopupWindow popupWindow;

    @OnClick({R.id.shaixuan_layout})
    public void shaixuanClickLister(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        showShoppingType();
    }

    private OrderTypeAdapter adapter;

    private ArrayList<HashMap> getOrderTypsData() {
        // A non-empty shared list from MyOrderMainActivity is returned as is, so the ischecked
        // flags set by the popup land in that shared list. Otherwise three fallback entries with
        // ids 1, 2 and 3 are built.
        if (MyOrderMainActivity.ORDER_TYPES != null && MyOrderMainActivity.ORDER_TYPES.size() > 0) {
            return MyOrderMainActivity.ORDER_TYPES;
        }
        ArrayList<HashMap> list = new ArrayList<HashMap>();
        HashMap map1 = new HashMap();
        map1.put("id", 1);
        map1.put("name", "天猫");
        HashMap map2 = new HashMap();
        map2.put("id", 2);
        map2.put("name", "京东");
        HashMap map3 = new HashMap();
        map3.put("id", 3);
        map3.put("name", "拼多多");
        list.add(map1);
        list.add(map2);
        list.add(map3);
        return list;
    }

    private int currutPage;//当前tab选中页面的

    private void showShoppingType() {
        OrderListFragment orderlistFragment = (OrderListFragment) fragmentList.get(currutPage);
        // The popup content, its adapter and the type list are created only on the first call and
        // reused after that, so later changes to ORDER_TYPES are not seen.
        if (shopTypeView == null) {
            shopTypeView = View.inflate(getContext(), R.layout.popupwindow_shop_type_layout, null);
            LinearLayout order_layout = shopTypeView.findViewById(R.id.order_layout);
            RecyclerView shoptypes_listview = shopTypeView.findViewById(R.id.oredtype_listview);
            shoptypes_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
            ArrayList<HashMap> data = getOrderTypsData();
            adapter = new OrderTypeAdapter(getContext(), data);
            shoptypes_listview.setAdapter(adapter);
            // Fixed size of 120dp wide and 60dp per type, converted to pixels; for example, three
            // types give a height of 180dp.
            order_layout.setLayoutParams(new LinearLayout.LayoutParams
                    (ScreenTools.instance(getContext()).dip2px(120), ScreenTools.instance(getContext()).dip2px(data.size() * 60)));
            adapter.setOnorderTypeItemCliclLister(new OrderTypeAdapter.OnorderTypeItemCliclLister() {
                @Override
                public void onItemsClick(int position, int ordertpe, TextView textview) {
                    // Marks only the tapped position with ischecked 1 and every other entry with 0
                    // before the adapter is refreshed.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).put("ischecked", 1);
                        } else {
                            data.get(i).put("ischecked", 0);
                        }
                    }
                    textview.setTextColor(ColorUtil.formtColor("#FFFF5847"));
                    // popupWindow is read when the tap happens, so this dismisses the window
                    // opened most recently.
                    popupWindow.dismiss();
                    order_type = ordertpe;
                    MyOrderMainActivity.ORDER_TYPE_INTO = String.valueOf(ordertpe);
                    for (int i = 0; i < fragmentList.size(); i++) {
                        ((OrderListFragment) fragmentList.get(i)).initData(1, "", order_type, true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Measuring with 0, 0 (unspecified in both directions) lets the content report its natural
        // size. A new PopupWindow is built on each call and given that size.
        shopTypeView.measure(0, 0);
        popupWindow = new PopupWindow(shopTypeView);
        popupWindow.setWidth(popupWindow.getContentView().getMeasuredWidth());
        popupWindow.setHeight(popupWindow.getContentView().getMeasuredHeight());
        popupWindow.setFocusable(true); // 使其聚集
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        popupWindow.showAsDropDown(shaixuan_layout);
    }

    private View shopTypeView;
}
