/*
 * Binds a list to RecyclerView rows that are all inflated from layoutId. For each row, the
 * listener's convert gets the holder, the item and its position.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A list of rows of one layout; the caller's convert fills each row.
 */
public class MyCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context context;
    private final int layoutId;
    /**
     * This is the caller's list, held without a copy. setData only swaps the reference, so the
     * caller must notify the adapter afterwards.
     */
    private List<T> data;
    private final MyCommonListenner<T> listenner;

    public interface MyCommonListenner<T> {
        void convert(ViewHolder holder, T t, int position);
    }

    public MyCommonAdapter(Context context, int layoutId, List<T> data, MyCommonListenner<T> listenner) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data;
        this.listenner = listenner;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // convert runs on every bind, including recycled holders. It must therefore set every view
        // of the row, not just the ones that differ.
        listenner.convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
