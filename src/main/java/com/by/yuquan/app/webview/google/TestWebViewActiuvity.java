/*
 * A screen with a text field and a submit button that opens TestWebViewActiuvity1, passing the
 * typed text as its "url" extra. The views are bound in onCreate, and the generated binding calls
 * onSubmitClick for each debounced submit click.
 */
package com.by.yuquan.app.webview.google;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

public class TestWebViewActiuvity extends BaseActivity {


    @BindView(R.id.weburl)
    public EditText weburl;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.testwebviewactiuvity_layout);
        // The Unbinder is kept in the inherited field so the bindings can be released later.
        unbinder= ButterKnife.bind(this);
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // The method goes on only when ClickUtils.isFastClick() returns true; otherwise the click
        // is dropped.
        if (!ClickUtils.isFastClick()){
            return;
        }
        // The text is passed as typed, so an empty field sends an empty string.
        String url = weburl.getText().toString();
        Intent intent = new Intent(this, TestWebViewActiuvity1.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }
}
