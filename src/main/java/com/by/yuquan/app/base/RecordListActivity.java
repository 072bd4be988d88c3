/*
 * A subclass supplies the title and the request. onCreate builds the list and calls load. When the
 * load succeeds, records is refilled and the rows redrawn. When it fails, the empty view shows.
 * recordAdapter and showEmpty are static so other screens can reuse them, provided their layouts
 * hold the same view ids.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A titled list of records from the server (title, time, amount, state), or the empty view when
 * there are none.
 */
public abstract class RecordListActivity extends BaseActivity {
    /**
     * The adapter holds this very list. Clearing and refilling it in place, then notifying,
     * updates the rows. Assigning a new list would not.
     */
    private final List<HashMap> records = new ArrayList<>();
    private RecyclerView list;
    private MyCommonAdapter<HashMap> adapter;

    protected abstract String title();

    /**
     * On success, the answer's "data" must be a list of record maps. Otherwise the request must
     * call fail.
     */
    protected abstract void request(OnLoadListener<HashMap> listener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        setTitleName(title());
        list = findViewById(R.id.record_list);
        adapter = recordAdapter(this, records);
        list.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        list.setAdapter(adapter);
        load();
    }

    /** The rows of records: title, time, amount, state. */
    public static MyCommonAdapter<HashMap> recordAdapter(BaseActivity activity, List<HashMap> records) {
        // A missing title, time or amount shows as "null" through String.valueOf. A missing status
        // shows as empty.
        return new MyCommonAdapter<>(activity, R.layout.item_record, records, (holder, record, position) -> holder
                .setText(R.id.tv_title, String.valueOf(record.get("title")))
                .setText(R.id.tv_time, String.valueOf(record.get("create_time")))
                .setText(R.id.tv_amount, String.valueOf(record.get("amount")))
                .setText(R.id.tv_state, record.get("status") == null ? "" : String.valueOf(record.get("status"))));
    }

    /** Shows the empty view of the screen, with the stored no-data image and the configured text. */
    public static void showEmpty(View root, View list, boolean empty) {
        // root must contain nomessage_layout, nomessage_logo and nomessage_txt. The list and the
        // empty view are always set to opposite visibility.
        View noMessage = root.findViewById(R.id.nomessage_layout);
        noMessage.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            ((ImageView) root.findViewById(R.id.nomessage_logo)).setImageDrawable(ImageUtils.getNodata_img(root.getContext(), R.mipmap.no_msg_bg));
            // The text is only replaced when one is configured. Otherwise the layout's own text
            // remains.
            if (!TextUtils.isEmpty(AppApplication.NODATA_TEXT)) {
                ((TextView) root.findViewById(R.id.nomessage_txt)).setText(AppApplication.NODATA_TEXT);
            }
        }
    }

    protected void load() {
        request(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap answer) {
                // runOnUiThread moves the list change to the main thread. It runs at once when the
                // callback is already there.
                runOnUiThread(() -> {
                    records.clear();
                    records.addAll((List<HashMap>) answer.get("data"));
                    adapter.notifyDataSetChanged();
                    showEmpty(getWindow().getDecorView(), list, records.isEmpty());
                });
            }

            @Override
            public void fail(HashMap answer) {
                // A failed request is shown the same way as an empty one.
                runOnUiThread(() -> showEmpty(getWindow().getDecorView(), list, true));
            }
        }, this));
    }

    @Override
    public void onClick(View v) {

    }
}
