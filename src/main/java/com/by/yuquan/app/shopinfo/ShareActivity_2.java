/*
 * A share screen for one good, filled from one server answer whose "data" map holds the texts and
 * the picture URLs. The set of picked grid positions drives the grid's tick boxes, the "picked"
 * count, the select-all box and the pictures to share. The visibility of each text part records
 * whether its box is ticked, and shareText reads it back. Sharing snapshots the picked URLs and
 * saves them to files on a worker thread. Back on the UI thread, it saves, copies or opens the
 * target app with the files and text.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.material.FullImageActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.xu.my_library.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Shares the good of the "good" extra: its pictures to pick, and a text of its title, prices and
 * the parts ticked (earnings, download link, taobao password, recommendation); copy the text or
 * the password, save the picked pictures, or hand text and pictures to WeChat, moments, QQ or
 * QQ zone.
 */
public class ShareActivity_2 extends BaseActivity {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.coupon_money_txt)
    TextView coupon_money_txt;
    @BindView(R.id.zaisheng_left_txt)
    TextView zaisheng_left_txt;
    @BindView(R.id.zaisheng_txt)
    TextView zaisheng_txt;
    @BindView(R.id.downloadpath_left_txt)
    TextView downloadpath_left_txt;
    @BindView(R.id.downloadpath_txt)
    TextView downloadpath_txt;
    @BindView(R.id.lingquan_txt)
    TextView lingquan_txt;
    @BindView(R.id.tuijian_txt)
    TextView tuijian_txt;
    @BindView(R.id.selectImg_txt)
    TextView selectImg_txt;
    @BindView(R.id.top_coupon_money_layout)
    RelativeLayout top_coupon_money_layout;
    @BindView(R.id.cope_tkl)
    Button cope_tkl;
    @BindView(R.id.show_path_box_layout)
    LinearLayout show_path_box_layout;
    @BindView(R.id.zaisheng_layout)
    LinearLayout zaisheng_layout;
    @BindView(R.id.downloadpath_layout)
    LinearLayout downloadpath_layout;
    @BindView(R.id.tishi_layout)
    LinearLayout tishi_layout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.quanxuan_layout)
    LinearLayout quanxuan_layout;
    @BindView(R.id.tkl_checkbox_layout)
    LinearLayout tkl_checkbox_layout;
    @BindView(R.id.show_tjwa_box_layout)
    LinearLayout show_tjwa_box_layout;
    @BindView(R.id.quanxuan_box)
    CheckBox quanxuan_box;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollview_layout;
    /**
     * Set in onCreate before request runs; subclasses read it in request, and it also names the
     * saved files and is sent to addShareNum.
     */
    protected String goodId;
    /**
     * The "data" map of the last successful answer; until then it is empty, so its lookups give
     * null.
     */
    private HashMap share = new HashMap();
    /**
     * The adapter was built on this very list, so show refills it in place instead of replacing
     * it.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Positions into images; a TreeSet keeps them ascending, so shared pictures follow the grid
     * order.
     */
    private final TreeSet<Integer> picked = new TreeSet<>();
    private MyCommonAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("分享商品");
        // The "good" extra must be a serializable HashMap; without an "id" key goodId becomes the
        // text "null".
        goodId = String.valueOf(((HashMap) getIntent().getSerializableExtra("good")).get("id"));
        adapter = new MyCommonAdapter<>(this, R.layout.item_share_image, images, (holder, url, position) -> {
            Glide.with(this).load(url).fallback(R.mipmap.logo).error(R.mipmap.logo).into((ImageView) holder.getView(R.id.iv_image));
            CheckBox pick = holder.getView(R.id.cb_pick);
            // Rows are reused, so every bind resets the box from picked instead of keeping a stale
            // tick.
            pick.setChecked(picked.contains(position));
            // A click listener, not a checked-change one, so setChecked above does not call pick;
            // by the time it runs the click has already flipped the box, so isChecked is the new
            // state.
            pick.setOnClickListener(v -> pick(position, pick.isChecked()));
            holder.getView(R.id.iv_image).setOnClickListener(v ->
                    startActivity(new Intent(this, FullImageActivity.class).putExtra("url", url)));
        });
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.setAdapter(adapter);
        // The box has already flipped when this runs: ticked with 4 pictures gives picked
        // {0,1,2,3}, unticked leaves it empty.
        quanxuan_box.setOnClickListener(v -> {
            picked.clear();
            for (int i = 0; quanxuan_box.isChecked() && i < images.size(); i++) {
                picked.add(i);
            }
            showPicked();
        });
        // request is overridable, so subclasses choose the endpoint while the handling of the
        // answer stays here; both callbacks move to the UI thread because they touch views.
        request(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                runOnUiThread(() -> show((HashMap) answer.get("data")));
            }

            @Override
            public void fail(HashMap answer) {
                runOnUiThread(() -> ToastUtils.showCenter(ShareActivity_2.this, String.valueOf(answer.get("msg"))));
            }
        }, this));
    }

    /** What this screen shares. */
    protected void request(OnLoadListener<HashMap> listener) {
        GoodService.getInstance(this).getGoodsShare(goodId, listener);
    }

    /**
     * Expects "images" to be a list of URL strings; the prices get their labels here, and
     * shareText reuses these label texts.
     */
    private void show(HashMap data) {
        share = data;
        title.setText(String.valueOf(data.get("title")));
        tv_before_price.setText("原价 ¥" + data.get("price"));
        tv_after_price.setText("券后价 ¥" + data.get("final_price"));
        coupon_money_txt.setText("¥" + data.get("coupon_price"));
        zaisheng_txt.setText("¥" + data.get("commission"));
        downloadpath_txt.setText(String.valueOf(data.get("download_url")));
        lingquan_txt.setText("复制这条信息，打开手机淘宝领券：" + data.get("tkl"));
        tuijian_txt.setText(String.valueOf(data.get("recommend")));
        images.clear();
        images.addAll((List<String>) data.get("images"));
        picked.clear();
        // Each load starts with just the first picture picked.
        picked.add(0);
        showPicked();
    }

    private void pick(int position, boolean checked) {
        if (checked) {
            picked.add(position);
        } else {
            picked.remove(position);
        }
        showPicked();
    }

    /**
     * With 3 pictures and picked {0,2} this shows "已选 2 张" and leaves select-all unticked; with no
     * pictures the box is never ticked.
     */
    private void showPicked() {
        selectImg_txt.setText("已选 " + picked.size() + " 张");
        // setChecked does not fire the box's click listener, so this does not clear or refill
        // picked again.
        quanxuan_box.setChecked(!images.isEmpty() && picked.size() == images.size());
        adapter.notifyDataSetChanged();
    }

    /** The text to share: title and prices, then each part that is ticked. */
    public String shareText() {
        StringBuilder text = new StringBuilder(String.valueOf(share.get("title")))
                .append('\n').append(tv_before_price.getText()).append('\n').append(tv_after_price.getText());
        LinearLayout[] parts = {zaisheng_layout, downloadpath_layout, tkl_checkbox_layout, tuijian_layout};
        TextView[] texts = {zaisheng_txt, downloadpath_txt, lingquan_txt, tuijian_txt};
        // The password line already carries its own lead-in and the recommendation needs none,
        // hence the empty labels.
        String[] labels = {"再省：", "下载：", "", ""};
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].getVisibility() == View.VISIBLE) {
                text.append('\n').append(labels[i]).append(texts[i].getText());
            }
        }
        return text.toString();
    }

    /**
     * Keeps the ticked state in the visibility of the matching part, in the same order shareText
     * uses, so hidden parts drop out of the shared text.
     */
    @OnCheckedChanged({R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box})
    public void onCheckBoxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int[] boxes = {R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box};
        LinearLayout[] parts = {zaisheng_layout, downloadpath_layout, tkl_checkbox_layout, tuijian_layout};
        for (int i = 0; i < boxes.length; i++) {
            if (boxes[i] == buttonView.getId()) {
                parts[i].setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The new plain-text clip replaces whatever was on the clipboard.
     */
    private void copy(String text, String toast) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showCenter(this, toast);
    }

    @OnClick(R.id.cope_tkl)
    public void cope_tkl() {
        // Copies the bare password, without the lead-in shown on screen.
        copy(String.valueOf(share.get("tkl")), "淘口令已复制");
    }

    @OnClick(R.id.copy_wenan_button)
    public void onFuzhiClick() {
        copy(shareText(), "文案已复制");
    }

    /**
     * All six buttons take the same path: the picked URLs are copied on the UI thread so later
     * picks do not change this share, then downloads run off the UI thread.
     */
    @OnClick({R.id.bc_layout, R.id.pyq_layout, R.id.weinxin_layout, R.id.qq_layout, R.id.qqkongjian_layout,
            R.id.down_copy_wenan_layout})
    public void shareLayoutClick(View view) {
        if (picked.isEmpty()) {
            ToastUtils.showCenter(this, "请选择图片");
            return;
        }
        int id = view.getId();
        List<String> urls = new ArrayList<>();
        for (int position : picked) {
            urls.add(images.get(position));
        }
        new Thread(() -> {
            ArrayList<Uri> files = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                // i counts within this share, not grid positions, so picking positions 1 and 4
                // saves share_<id>_0.png and share_<id>_1.png.
                File file = Tools.saveImageToSdCard(this, urls.get(i), "share_" + goodId + "_" + i + ".png");
                // Failed saves are skipped, so fewer files than picked pictures may be shared or
                // reported.
                if (file != null) {
                    // getUriForFile needs the provider of that authority to cover the folder the
                    // file was saved in, or it throws.
                    files.add(FileProvider.getUriForFile(this, UpdateAppUtil.AUTHORITY, file));
                }
            }
            runOnUiThread(() -> shared(id, files));
        }).start();
    }

    /**
     * The share is counted for every button, even when no file was saved.
     */
    private void shared(int id, ArrayList<Uri> files) {
        GoodService.getInstance(this).addShareNum(goodId);
        // Saving is done by now, so these two buttons only report the count, and the second one
        // also copies the text.
        if (id == R.id.bc_layout || id == R.id.down_copy_wenan_layout) {
            if (id == R.id.down_copy_wenan_layout) {
                copy(shareText(), "文案已复制");
            }
            ToastUtils.showCenter(this, "已保存" + files.size() + "张图片");
            return;
        }
        // The read grant lets the receiving app open the content URIs of the saved files.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, files).putExtra(Intent.EXTRA_TEXT, shareText())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // WeChat friends and moments are reached through explicit screens; QQ and QQ zone only by
        // package, so the system picks a matching screen there.
        if (id == R.id.weinxin_layout) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        } else if (id == R.id.pyq_layout) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        } else {
            intent.setPackage(id == R.id.qq_layout ? "com.tencent.mobileqq" : "com.qzone");
        }
        // Thrown when the target app or the named screen is not installed.
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showCenter(this, "未安装该应用");
        }
    }

    @Override
    public void onClick(View v) {

    }
}
