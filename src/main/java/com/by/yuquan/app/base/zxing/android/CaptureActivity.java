package com.by.yuquan.app.base.zxing.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * Stand-in for the barcode scanner (stub; no camera here): the code is typed into a field and
 * comes back as the extra "codedContent", as a scan would.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setTitleName("扫一扫");
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String content = ((EditText) findViewById(R.id.et_code)).getText().toString().trim();
        setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
        finish();
    }
}
