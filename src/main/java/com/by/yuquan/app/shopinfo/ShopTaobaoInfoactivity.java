package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

import java.util.HashMap;

/**
 * A Taobao or Tmall good of the "good" extra: its picture, title, price after coupon, price and
 * coupon.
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
    }

    @Override
    public void onClick(View v) {

    }
}
