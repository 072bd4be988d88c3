package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.material.FullImageActivity;

import java.util.HashMap;

/**
 * A Taobao or Tmall good of the "good" extra: its picture, title, price after coupon, price and
 * coupon, and the ways to share it.
 */
public class ShopTaobaoInfoactivity extends BaseActivity {
    protected HashMap good;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_info_layout);
        setTitleName("商品详情");
        good = (HashMap) getIntent().getSerializableExtra("good");
        Glide.with(this).load(String.valueOf(good.get("pic"))).fallback(R.mipmap.logo).error(R.mipmap.logo)
                .into((ImageView) findViewById(R.id.iv_pic));
        ((TextView) findViewById(R.id.tv_title)).setText(String.valueOf(good.get("title")));
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + good.get("final_price"));
        ((TextView) findViewById(R.id.tv_coupon)).setText("原价 ¥" + good.get("price") + "  券 ¥" + good.get("coupon_price"));
        findViewById(R.id.iv_pic).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
        findViewById(R.id.poster_btn).setOnClickListener(this);
    }

    /** The picture opens full screen; the buttons share the good, plainly or with a poster. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_pic) {
            startActivity(new Intent(this, FullImageActivity.class).putExtra("url", String.valueOf(good.get("pic"))));
        } else {
            Class<?> screen = v.getId() == R.id.share_btn ? ShareActivity_2.class : ShareActivityV3_2.class;
            startActivity(new Intent(this, screen).putExtra("good", good));
        }
    }
}
