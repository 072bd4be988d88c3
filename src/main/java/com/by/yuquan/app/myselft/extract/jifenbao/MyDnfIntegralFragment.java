/*
 * Shows two task lists with their progress, and lets the user act on a task from its status
 * button. Two adapters share one row binding, one per task category sent to the server ("everyday"
 * and "sprog"). requestData fetches the task info, stores the status labels in statusInfoList, and
 * rebuilds both lists. Each row maps its status number to a label, and that label picks the click
 * action: claim the task, go do it, or claim its reward. Successful claims call requestData again.
 * Network callbacks are posted through a Handler created in initView, which therefore has to run
 * before the first request.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class MyDnfIntegralFragment extends BaseFragment {


    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    @BindView(R.id.rv_recyclerview1)
    RecyclerView rvRecyclerview1;
    @BindView(R.id.rv_recyclerview2)
    RecyclerView rvRecyclerview2;
    /**
     * Status labels from the server, indexed by each task's numeric "status"; null until the first
     * requestData succeeds and replaced on every later success.
     */
    private ArrayList statusInfoList;
    /**
     * Created on the main thread in initView; network callbacks post their UI work through it.
     */
    private Handler handler;
    private MyCommonAdapter<HashMap> myCommonAdapter1;
    private MyCommonAdapter<HashMap> myCommonAdapter2;
    /**
     * Label stored in preferences under "titleInfo"; replaced by info.credit whenever a response
     * carries info, otherwise it keeps its last value.
     */
    private String ruleTitle = "积分";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the ButterKnife binding is kept in unbinder
        // so the bound fields can be released later.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_dnf_integral_v3, null);
        unbinder = ButterKnife.bind(this,mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first: it creates the handler that request callbacks post to, and
        // onResume, which starts the first request, runs after this.
        initView();
        dealData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so progress changed on a screen opened from a task shows up
        // when the user comes back.
        requestData();
    }

    private void initView() {
        setTitleName("任务");
        handler = new Handler();
    }

    private void dealData() {

        // Both adapters start empty and are filled later by requestData through setData.
        ArrayList<HashMap> list1 = new ArrayList<>();
        ArrayList<HashMap> list2 = new ArrayList<>();

        // Row binding for the "everyday" list; everything inside is wrapped in try/catch, so a row
        // with bad data is only partly filled and the error is printed.
        myCommonAdapter1 = new MyCommonAdapter<HashMap>(getContext(), R.layout.item_integral_v3_layout, list1, new MyCommonAdapter.MyCommonListenner<HashMap>() {

            @Override
            public void convert(ViewHolder holder, HashMap hashMap, int position) {
                try {
                    // The first row hides its top divider, so lines appear only between rows.
                    if (position == 0) {
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_title, String.valueOf(hashMap.get("title")));
                    // Shows progress as "(nums/num)" after the literal prefix, e.g. nums 2 and num
                    // 5 give "(2/5)".
                    holder.setText(R.id.tv_des, "完成 (" + hashMap.get("nums") + "/" + hashMap.get("num") + ")");
                    String type = String.valueOf(hashMap.get("type"));
                    // The status arrives as text and is parsed to an index into statusInfoList,
                    // e.g. status "2" picks the third label.
                    Integer status = Integer.valueOf(String.valueOf(hashMap.get("status")));
                    String statusStr = String.valueOf(statusInfoList.get(status));
                    // A label equal to this literal gets a #BCBCBC text color with the gray
                    // outline; any other label gets #D92121 with the red outline.
                    if ("已完成".equals(statusStr)) {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#BCBCBC"));
                        TextView textView = holder.getView(R.id.tv_state);
                        textView.setBackgroundResource(R.drawable.shape_bg_yuan_11_gray_line);
                    } else {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#D92121"));
                        TextView textView = holder.getView(R.id.tv_state);
                        textView.setBackgroundResource(R.drawable.shape_bg_yuan_11_red_line);
                    }
                    holder.setText(R.id.tv_state, statusStr);
                    holder.setText(R.id.tv_integral_price, "+" + hashMap.get("price"));

                    String logoStr = String.valueOf(hashMap.get("logo"));
                    // A logo without "http" is taken as a path relative to the server and prefixed
                    // with BASEURL, e.g. "/img/a.png" becomes BASEURL + "/img/a.png"; a full URL
                    // is loaded as is.
                    if (TextUtils.isEmpty(logoStr) || !logoStr.contains("http")) {
                        // The image is cached on disk as a decoded resource but not in memory,
                        // scaled to 200x200, and replaced by integral_sign_img when loading fails
                        // or the source is null.
                        Glide.with(getContext()).load(Url.getInstance().BASEURL + String.valueOf(hashMap.get("logo"))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into((RoundImageView) holder.getView(R.id.riv_img));
                    } else {
                        Glide.with(getContext()).load(String.valueOf(hashMap.get("logo"))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into((RoundImageView) holder.getView(R.id.riv_img));
                    }

                    holder.getView(R.id.tv_state).setOnClickListener(view -> {
                        // The click goes ahead only when ClickUtils.isFastClick() returns true.
                        if (!ClickUtils.isFastClick())return;
                        // The action is picked by the position of the row's label in
                        // statusInfoList, not by its raw status. The first matching index wins,
                        // and any index past 2 does nothing.
                        for (int i = 0; i < statusInfoList.size(); i++) {
                            if (statusInfoList.get(i).equals(statusStr)) {
                                if (i == 0) {
                                    // The task id sent is position + 1, which matches the keys
                                    // "1".."n" that requestData reads to build the list, so row 0
                                    // is task "1".
                                    requestGetTask("everyday", String.valueOf(position + 1));
                                } else if (i == 1) {
                                    goDoEverydayTask(type);
                                } else if (i == 2) {
                                    requestGetReward("everyday", String.valueOf(position + 1));
                                }
                                break;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvRecyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview1.setHasFixedSize(true);
        rvRecyclerview1.setNestedScrollingEnabled(false);
        rvRecyclerview1.setAdapter(myCommonAdapter1);

        // Same binding as the first adapter, but it sends category "sprog" and uses goDoSprogTask;
        // here the logo URL is built from the already computed logoStr.
        myCommonAdapter2 = new MyCommonAdapter<HashMap>(getContext(), R.layout.item_integral_v3_layout, list2, new MyCommonAdapter.MyCommonListenner<HashMap>() {

            @Override
            public void convert(ViewHolder holder, HashMap hashMap, int position) {
                try {
                    if (position == 0) {
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_title, String.valueOf(hashMap.get("title")));
                    holder.setText(R.id.tv_des, "完成 (" + hashMap.get("nums") + "/" + hashMap.get("num") + ")");
                    String type = String.valueOf(hashMap.get("type"));
                    Integer status = Integer.valueOf(String.valueOf(hashMap.get("status")));
                    String statusStr = String.valueOf(statusInfoList.get(status));
                    if ("已完成".equals(statusStr)) {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#BCBCBC"));
                        TextView textView = holder.getView(R.id.tv_state);
                        textView.setBackgroundResource(R.drawable.shape_bg_yuan_11_gray_line);
                    } else {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#D92121"));
                        TextView textView = holder.getView(R.id.tv_state);
                        textView.setBackgroundResource(R.drawable.shape_bg_yuan_11_red_line);
                    }
                    holder.setText(R.id.tv_state, statusStr);
                    holder.setText(R.id.tv_integral_price, "+" + hashMap.get("price"));

                    String logoStr = String.valueOf(hashMap.get("logo"));
                    if (TextUtils.isEmpty(logoStr) || !logoStr.contains("http")) {
                        Glide.with(getContext()).load(Url.getInstance().BASEURL + logoStr).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into((RoundImageView) holder.getView(R.id.riv_img));
                    } else {
                        Glide.with(getContext()).load(logoStr).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into((RoundImageView) holder.getView(R.id.riv_img));
                    }

                    holder.getView(R.id.tv_state).setOnClickListener(view -> {
                        if (!ClickUtils.isFastClick())return;
                        for (int i = 0; i < statusInfoList.size(); i++) {
                            if (statusInfoList.get(i).equals(statusStr)) {
                                if (i == 0) {
                                    // Index 0 claims the task, 1 opens the screen for doing it,
                                    // and 2 claims its reward, as in the "everyday" list.
                                    requestGetTask("sprog", String.valueOf(position + 1));
                                } else if (i == 1) {
                                    goDoSprogTask(type);
                                } else if (i == 2) {
                                    requestGetReward("sprog", String.valueOf(position + 1));
                                }
                                break;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvRecyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview2.setHasFixedSize(true);
        rvRecyclerview2.setNestedScrollingEnabled(false);
        rvRecyclerview2.setAdapter(myCommonAdapter2);

    }


    /**
     * Maps an "everyday" task type to a screen: "1" returns to the main tab activity with the
     * "/home" extra, "2" and "3" both open the "/invite" route through ActivityManager, and any
     * other type opens nothing. Every branch finishes the host activity.
     */
    private void goDoEverydayTask(String type) {
        if ("1".equals(type)) {
            Intent intent = new Intent(getContext(), MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
            getActivity().finish();
        } else if ("2".equals(type)) {
            // ActivityManager receives a route description as a map: url, type and label.
            LinkedTreeMap hashMap = new LinkedTreeMap();
            hashMap.put("url", "/invite");
            hashMap.put("type", "0");
            hashMap.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(getContext(), hashMap);
            getActivity().finish();
        }else if ("3".equals(type)) {
            LinkedTreeMap hashMap = new LinkedTreeMap();
            hashMap.put("url", "/invite");
            hashMap.put("type", "0");
            hashMap.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(getContext(), hashMap);
            getActivity().finish();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Differs from goDoEverydayTask: "3" opens "/info", and "4" does nothing and leaves the screen
     * open. Any other unknown type only closes it.
     */
    private void goDoSprogTask(String type) {
        if ("1".equals(type)) {
            Intent intent = new Intent(getContext(), MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
            getActivity().finish();
        } else if ("2".equals(type)) {
            LinkedTreeMap hashMap = new LinkedTreeMap();
            hashMap.put("url", "/invite");
            hashMap.put("type", "0");
            hashMap.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(getContext(), hashMap);
            getActivity().finish();
        } else if ("3".equals(type)) {
            LinkedTreeMap hashMap = new LinkedTreeMap();
            hashMap.put("url", "/info");
            ActivityManager.getInstance().startActivity(getContext(), hashMap);
            getActivity().finish();
        } else if (!"4".equals(type)) {
            getActivity().finish();
        }
    }

    /**
     * Asks the server to claim a task. On a response with code "0", it reloads the lists so the
     * new status shows; a failure changes nothing on screen.
     */
    private void requestGetTask(String type, String typeId) {
        MessageService.getInstance(getContext()).dnfWorkTask(type, typeId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                // The callback may arrive off the main thread, so the UI work is posted to the
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // code is compared through String.valueOf, so it matches a string "0" or
                        // an integer 0.
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            requestData();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));

    }

    /**
     * Asks the server to pay out a task reward. On code "0", it reloads the lists and then opens a
     * web page built from the reward's trade_id.
     */
    private void requestGetReward(String type, String typeId) {
        MessageService.getInstance(getContext()).dnfTaskDraw(type, typeId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("0".equals(String.valueOf(msg.get("code")))) {
                            // The refresh comes before the trade_id parsing, so the lists update
                            // even when data is missing and the catch below skips the page.
                            requestData();
                            try {
                                String tradeId = String.valueOf(((HashMap) msg.get("data")).get("trade_id"));
                                Intent intent = new Intent(getContext(), AutoWebViewActivity1.class);
                                // The page address is SCRAPCARD_TASK with the trade id appended,
                                // e.g. trade_id 123 gives SCRAPCARD_TASK + "123".
                                intent.putExtra("url", Url.getInstance().SCRAPCARD_TASK + tradeId);
                                getActivity().startActivity(intent);
                            } catch (Exception e) {

                            }

                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * Fetches the task info and, on the main thread, updates the credit label, the status labels
     * and both lists. A section that is missing or empty keeps its current rows.
     */
    private void requestData() {
        MySelfService.getInstance(getContext()).getDnfIntegralInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap data = (HashMap) msg.get("data");
                            if (data != null) {
                                HashMap user = (HashMap) data.get("user");
                                HashMap info = (HashMap) data.get("info");

                                if (info != null) {
                                    // The label is persisted as JSON {"credit1": ruleTitle} under
                                    // "titleInfo", so a response without info writes the previous
                                    // value again.
                                    ruleTitle = String.valueOf(info.get("credit"));
                                }
                                HashMap hashMap = new HashMap();
                                hashMap.put("credit1", ruleTitle);

                                SharedPreferencesUtils.put(getContext(), "titleInfo", new Gson().toJson(hashMap));
                                // Replaced before the adapters are notified, so rows rebound below
                                // read the new labels.
                                statusInfoList = (ArrayList) data.get("statusInfo");

                                if (info != null && info.size() > 0) {
                                    HashMap everyday = (HashMap) info.get("everyday");
                                    HashMap sprog = (HashMap) info.get("sprog");
                                    ArrayList<HashMap> list1 = new ArrayList<>();
                                    ArrayList<HashMap> list2 = new ArrayList<>();
                                    if (everyday != null && everyday.size() > 0) {
                                        list1.clear();
                                        // Sections are maps keyed "1".."n" and are read in key
                                        // order, e.g. size 3 reads "1", "2", "3". A gap in the
                                        // keys adds a null row, which the row binding's catch
                                        // absorbs.
                                        for (int i = 0; i < everyday.size(); i++) {
                                            list1.add((HashMap) everyday.get(String.valueOf(i + 1)));
                                        }
                                        // A new list is handed over on each response, so the
                                        // adapter never shares a list with an earlier response.
                                        myCommonAdapter1.setData(list1);
                                        myCommonAdapter1.notifyDataSetChanged();
                                    }

                                    if (sprog != null && sprog.size() > 0) {
                                        list2.clear();
                                        for (int i = 0; i < sprog.size(); i++) {
                                            list2.add((HashMap) sprog.get(String.valueOf(i + 1)));
                                        }
                                        myCommonAdapter2.setData(list2);
                                        myCommonAdapter2.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }
}
