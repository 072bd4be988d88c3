/*
 * Shows the exchange screen, which has a card-code input, a balance text and a top-right link that
 * opens ExchangeRecordActivity. onCreate inflates the layout, binds the annotated views with
 * ButterKnife and keeps the returned Unbinder in the inherited unbinder field, then calls initView
 * to set the title and show the link.
 */
package com.by.yuquan.app.myselft.exchange;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

public class ExchangeMainActivity extends BaseActivity {
    @BindView(R.id.kami_edit)
    public EditText kami_edit;
    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.balance_txt)
    public TextView balance_txt;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;

    /**
     * RequiresApi marks this override for API 21 and above, so lint flags any call path from lower
     * API levels.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchangemainactivity_layout);
        // Binding has to follow setContentView because it looks up the annotated ids in the
        // inflated layout; initView then relies on right_text and right_text_layout being set.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("兑换记录");
        // The colour string is in ARGB form: FF makes it fully opaque, and 666666 is a mid grey.
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("兑换记录");
        // The right-hand link area is made visible here so that its click handler can be reached.
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.right_text_layout)
    public void onExchanggeRecordClick() {
        startActivity(new Intent(this, ExchangeRecordActivity.class));
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick(R.id.sm_layout)
    public void smClick() {

    }


}
