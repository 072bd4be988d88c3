/*
 * Shows a paged list of withdrawal records with a load-more footer. onCreate binds views and
 * builds the handler, then initView sets up the empty-state view, the title, the corner link and
 * the RecyclerView. Whenever the footer asks for more, page+1 is requested from MySelfService. On
 * success, the "data" entry is serialized to JSON and sent to the handler, which parses it on the
 * main thread. The handler resets the list on page 1 and appends rows otherwise. The page field is
 * shared state: initData sets it before each request, and a failure rolls it back by one so that a
 * retry asks for the same page.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.TiXianDetaileAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.bycc.loadmorewrapper.LoadMoreAdapter;
import com.bycc.loadmorewrapper.LoadMoreWrapper;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtractcashDetailed_tx_Activity extends BaseActivity {

    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    @BindView(R.id.right_text)
    public TextView right_text;

    @BindView(R.id.listView)
    public RecyclerView listView;

    @BindView(R.id.nomessage_txt)
    public TextView nomessage_txt;

    @BindView(R.id.nomessage_layout)
    public LinearLayout nomessage_layout;

    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;

    /**
     * Backing list shared with the adapter. The handler changes it in place and notifies the
     * adapter of each inserted range.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    private Handler handler;
    private TiXianDetaileAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Footer state handle passed to each onLoadMore call. It is stored so the handler and the fail
     * callback can mark loading as finished or failed, and it stays null until the first
     * onLoadMore.
     */
    private LoadMoreAdapter.Enabled loadMoreEnabled;
    /**
     * Last page requested. It starts at 0, so the first load-more asks for page 1, which the
     * handler treats as a refresh.
     */
    private int page = 0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractcashdetailed_tx_activity_layout);
        // The binding is kept in unbinder, which BaseActivity declares.
        unbinder = ButterKnife.bind(this);
        try{
            // initHandler runs before initView because initListView attaches the load-more
            // listener, whose requests deliver their results through handler.
            initHandler();
        }catch(Exception e){
        }

        initView();
    }

    private void initView() {
        initErrorView();
        setTitleName("提现明细");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        // USERINFO is read as a string ("" when absent) and parsed as JSON into a map. Only its
        // "lv" value is used.
        String userMessage = SharedPreferencesUtils.get(ExtractcashDetailed_tx_Activity.this, "USERINFO", "") + "";
        try {
            HashMap hashMap = new Gson().fromJson(userMessage, HashMap.class);
            Object lv = hashMap.get("lv");
            // The corner text is shown only when lv contains "运营商". A missing lv becomes "null"
            // and fails the check. An empty USERINFO parses to null, so the get call throws and
            // the catch hides the text.
            if((lv + "").contains("运营商")){
                right_text.setVisibility(View.VISIBLE);
                right_text.setText("运营商返佣");
            }else{
                right_text.setVisibility(View.GONE);
            }
        }catch (Exception d){
            right_text.setVisibility(View.GONE);
        }

        // The layout itself stays visible and clickable even when its text is hidden.
        right_text_layout.setVisibility(View.VISIBLE);

        initListView();
    }

    private void initErrorView() {
        nomessage_logo.setImageDrawable(ImageUtils.getNodata_img(this, R.mipmap.no_msg_bg));
        // The default no-data text is replaced only when the app-wide NODATA_TEXT is non-empty and
        // is not the literal string "null".
        if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT) && !"null".equals(AppApplication.NODATA_TEXT)) {
            nomessage_txt.setText(AppApplication.NODATA_TEXT);
        }
    }

    private void initHandler() throws Exception{
        //创建消息处理器对象
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // Only success sends messages, always with what 0 and with obj holding the JSON
                // string of the response's data entry.
                switch (msg.what) {
                    case 0:
                        ArrayList<HashMap<String, String>> result = new Gson().fromJson((String) msg.obj, new TypeToken<ArrayList<HashMap<String, String>>>() {
                        }.getType());
                        //如果是刷新
                        if (page == 1) {
                            // Old rows are dropped. An empty first page shows the no-data layout
                            // instead of the list and returns early, leaving the footer untouched.
                            list.clear();

                            if(result.size() == 0){
                                nomessage_layout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                                return false;
                            }else{
                                nomessage_layout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                        // An empty later page marks the end: loading is disabled and the no-more
                        // view is switched on. The footer sits at position list.size(), one past
                        // the last row, so with 20 rows notifyItemChanged(20) redraws it.
                        if (result.size() == 0 && page != 1) {
                            loadMoreEnabled.setLoadMoreEnabled(false);
                            loadMoreAdapter.setShowNoMoreEnabled(true);
                            int id = list.size();
                            adapter.notifyItemChanged(id);
                            return false;
                        }
                        // New rows are appended after the existing ones. With 20 rows present and
                        // 10 arriving, inserts are reported for positions 20 to 29.
                        int offset = list.size();
                        list.addAll(result);
                        adapter.notifyItemRangeInserted(offset, result.size());

                        break;
                }
                return false;
            }


        });
    }

    /**
     * 获取数据
     * @param page
     */
    private void initData(int page) {
        Log.i("=page==", page + "");
        // The field is set before the request so the handler can tell a first page from a later
        // one when the result arrives. The parameter shadows this field inside the method.
        this.page = page;
        MySelfService.getInstance(this).withdrawList_userMoney(page, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {

            @Override
            public void fail(HashMap t) {
                // The page is asked again when the load-failed footer is tapped.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted through handler so the footer changes on the main thread. For
                        // example, a failed page 3 resets the field to 2, and the next onLoadMore
                        // computes 3 again.
                        ExtractcashDetailed_tx_Activity.this.page = page - 1;
                        loadMoreEnabled.setLoadFailed(true);
                    }
                });
            }

            @Override
            public void success(HashMap t) {
                // The data value is re-serialized to JSON rather than cast, because the handler
                // parses it back into a list of string maps.
                Message message = new Message();

                message.what = 0;

                message.obj = new Gson().toJson(t.get("data"));

                handler.sendMessage(message);
            }
        }, this));
    }

    /**
     * 初始化列表控件
     */
    private void initListView() {
        adapter = new TiXianDetaileAdapter(this, list);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        listView.setAdapter(adapter);
        // The wrapper, not adapter, is attached to listView by into(). setShowNoMoreEnabled(true)
        // here allows the handler to show the end view later.
        loadMoreAdapter = LoadMoreWrapper.with(adapter).setFooterView(R.layout.more_items_layout)
                .setNoMoreView(R.layout.item_load_complete).setLoadFailedView(R.layout.item_load_failed)
                .setShowNoMoreEnabled(true).setListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.Enabled enabled) {
                // The footer spinner uses the app's loading image bytes when ImageUtils returns
                // them, and the bundled loading_dialog drawable otherwise.
                GifImageView mProgressView = (GifImageView) loadMoreAdapter.mFooterView.findViewById(R.id.more_img);
                byte[] ob = ImageUtils.getLoading_img(ExtractcashDetailed_tx_Activity.this);
                if (ob != null) {
                    Glide.with(ExtractcashDetailed_tx_Activity.this).load(ob).into(mProgressView);
                }else{
                    Glide.with(ExtractcashDetailed_tx_Activity.this).load(R.drawable.loading_dialog).into(mProgressView);
                }
                if (mProgressView != null) {
                    mProgressView.startAnimation();
                }

                // enabled is kept so the handler and fail callback can later update this same
                // footer state.
                loadMoreEnabled = enabled;
                // The next page is derived from the field, so a rollback made in fail takes effect
                // on the next request.
                int page = ExtractcashDetailed_tx_Activity.this.page + 1;
                initData(page);
            }
        }).into(listView);
    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        // Opens FanyongActivity from the corner link.
        startActivity(new Intent(this, FanyongActivity.class));
    }

    /**
     * Overrides a supertype's onClick with an empty body. Clicks on the corner layout reach
     * right_text_layout through the binding instead.
     */
    @Override
    public void onClick(View v) {

    }
}
