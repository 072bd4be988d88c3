/*
 * Asks once for the profit figures and adds one title-and-value row per figure to a plain layout.
 */
package com.by.yuquan.app.myselft.profit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.List;

/**
 * The income details behind the profit card: each figure of MY_PROFIT_V3 with its title.
 */
public class MyProfitV3Activity extends BaseActivity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profit_v3);
        setTitleName("收益明细");
        list = findViewById(R.id.profit_list);
        MySelfService.getInstance(this).getMyProfitV3(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // The answer is handled off the UI thread's control, so the rows are added through
                // runOnUiThread.
                runOnUiThread(() -> show((List<HashMap>) answer.get("data")));
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
    }

    private void show(List<HashMap> figures) {
        // Rows are appended without clearing the layout; this is safe only because one request is
        // made per onCreate.
        for (HashMap figure : figures) {
            // Inflating with the parent but without attaching gives the row the layout params of
            // the list; addView then attaches it.
            View row = getLayoutInflater().inflate(R.layout.item_profit_figure, list, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(String.valueOf(figure.get("title")));
            ((TextView) row.findViewById(R.id.tv_value)).setText(String.valueOf(figure.get("value")));
            list.addView(row);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
