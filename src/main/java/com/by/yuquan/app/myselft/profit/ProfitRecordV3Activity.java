/*
 * Shows the income records of one month, starting with the current one, or of every month after
 * the clear button. Each choice sets month and calls load(), whose answer replaces the whole list
 * and switches the empty view when no records come back.
 */
package com.by.yuquan.app.myselft.profit;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecordListActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The income records of the chosen month (this month at first); the clear button shows all
 * months; no records show the empty view.
 */
public class ProfitRecordV3Activity extends BaseActivity {
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.nomessage_layout)
    LinearLayout nomessage_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.nomessage_txt)
    TextView nomessage_txt;
    @BindView(R.id.profit_record_listview)
    RecyclerView profit_record_listview;
    @BindView(R.id.nomessage_logo)
    ImageView nomessage_logo;
    @BindView(R.id.cleardata_layout)
    FrameLayout cleardata_layout;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private final List<HashMap> records = new ArrayList<>();
    private MyCommonAdapter<HashMap> adapter;
    /**
     * "yyyy-MM" for one month, or "" for every month.
     */
    private String month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitrecordv3activity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("收益记录");
        adapter = RecordListActivity.recordAdapter(this, records);
        profit_record_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        profit_record_listview.setAdapter(adapter);
        Calendar now = Calendar.getInstance();
        showMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    private void showMonth(int year, int monthOfYear) {
        // Calendar and the picker count months from 0; monthOfYear 0 gives "-01".
        month = String.format(Locale.US, "%04d-%02d", year, monthOfYear + 1);
        tvDate.setText(month);
        // The clear button is shown whenever a single month is chosen and hidden once all months
        // are shown.
        cleardata_layout.setVisibility(View.VISIBLE);
        load();
    }

    @OnClick(R.id.tv_date_layout)
    public void selectDate() {
        Calendar now = Calendar.getInstance();
        // The picker opens on the current month with day 1; the picked day is ignored.
        new DatePickerDialog(this, (picker, year, monthOfYear, day) -> showMonth(year, monthOfYear),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1).show();
    }

    @OnClick(R.id.cleardata_layout)
    public void reSearchOnclick(View view) {
        // An empty month asks for the records of every month.
        month = "";
        tvDate.setText("全部");
        cleardata_layout.setVisibility(View.GONE);
        load();
    }

    private void load() {
        // The month sent is the one set at call time; each answer replaces the list rather than
        // adding to it.
        MySelfService.getInstance(this).getIncomeDetail(month, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                runOnUiThread(() -> {
                    records.clear();
                    records.addAll((List<HashMap>) answer.get("data"));
                    adapter.notifyDataSetChanged();
                    // The decor view is searched for the empty views, since no single page view is
                    // kept here.
                    RecordListActivity.showEmpty(getWindow().getDecorView(), profit_record_listview, records.isEmpty());
                });
            }

            @Override
            public void fail(HashMap answer) {
            }
        }, this));
    }

    @Override
    public void onClick(View v) {

    }
}
