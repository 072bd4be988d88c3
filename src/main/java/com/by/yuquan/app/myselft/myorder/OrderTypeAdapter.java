/*
 * Lists the platforms of the order filter, colouring the checked one, and passes a tapped row's
 * position, numeric id and text view to the listener.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The platforms of the order filter ("id", "name"); the one marked "ischecked" 1 stands out, and a
 * tap hands its position, id and title to the listener.
 */
public class OrderTypeAdapter extends MyCommonAdapter<HashMap> {
    private OnorderTypeItemCliclLister lister;

    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int orderType, TextView textView);
    }

    public OrderTypeAdapter(Context context, ArrayList<HashMap> data) {
        // No item binder is passed because onBindViewHolder below is overridden without calling
        // super.
        super(context, R.layout.item_order_type, data, null);
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @Override
    public void onBindViewHolder(com.zhy.adapter.recyclerview.base.ViewHolder holder, int position) {
        HashMap type = getItem(position);
        TextView name = holder.getView(R.id.tv_title);
        name.setText(String.valueOf(type.get("name")));
        // Compares as text, so an integer 1 and a string "1" both count as checked.
        boolean checked = "1".equals(String.valueOf(type.get("ischecked")));
        name.setTextColor(checked ? ColorUtil.formtColor("#FFFF5847") : ColorUtil.formtColor("#FF333333"));
        name.setOnClickListener(v -> {
            if (lister != null) {
                // The id is parsed on each tap; a value that is not an integer throws
                // NumberFormatException there.
                lister.onItemsClick(position, Integer.parseInt(String.valueOf(type.get("id"))), name);
            }
        });
    }
}
