/*
 * Reuses the share screen of its parent unchanged but asks the server to create a share for the
 * good, so the first picture of the answer, picked when it loads, is the poster made for the user.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Shares a good with a share poster made for the user as its first picture.
 */
public class ShareActivityV3_2 extends ShareActivity_2 {
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.qq_kongjian_img)
    ImageView qq_kongjian_img;
    @BindView(R.id.qq_kongjian_txt)
    TextView qq_kongjian_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("分享海报");
    }

    @Override
    protected void request(OnLoadListener<HashMap> listener) {
        // goodId has already been set by the parent's onCreate when the parent calls this during
        // onCreate.
        GoodService.getInstance(this).createShare(goodId, listener);
    }
}
