/*
 * Fills each item_record row from a record map. The title is "提现到" followed by the account. The
 * amount gets a leading "-", so "50" shows as "-50". Time and state come from create_time and
 * status. A missing account prints as "提现到null" through string concatenation.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of the withdrawal records: amount, where it went, its state and time.
 */
public class TiXianDetaileAdapter extends MyCommonAdapter<HashMap<String, String>> {

    public TiXianDetaileAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        super(context, R.layout.item_record, list, (holder, record, position) -> holder
                .setText(R.id.tv_title, "提现到" + record.get("account"))
                .setText(R.id.tv_time, record.get("create_time"))
                .setText(R.id.tv_amount, "-" + record.get("amount"))
                .setText(R.id.tv_state, record.get("status")));
    }
}
