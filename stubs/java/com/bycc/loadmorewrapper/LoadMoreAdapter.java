package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for the load-more wrapper library (stub; not served by a registry). After the
 * wrapped rows comes one footer: while loading more is enabled the footer view, whose binding
 * (the list reaching its end) asks the listener for more; once disabled the no-more view when
 * that is enabled, else nothing. A failure the caller reports shows the load-failed view instead,
 * and a tap on it shows the footer again, which asks once more. Any change of the wrapped rows
 * redraws the whole list.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = -1001, NO_MORE = -1002, FAILED = -1003;
    private final RecyclerView.Adapter inner;
    private int footerLayout, noMoreLayout, failedLayout;
    private boolean showNoMore, loadFailed, loadMore = true;
    private OnLoadMoreListener listener;
    public View mFooterView;

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }

    /** What the listener is handed to end loading. */
    public class Enabled {
        public void setLoadMoreEnabled(boolean enabled) {
            loadMore = enabled;
        }

        public void setLoadFailed(boolean failed) {
            loadFailed = failed;
            notifyDataSetChanged();
        }
    }

    LoadMoreAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public LoadMoreAdapter setFooterView(int layoutId) {
        footerLayout = layoutId;
        return this;
    }

    public LoadMoreAdapter setNoMoreView(int layoutId) {
        noMoreLayout = layoutId;
        return this;
    }

    public LoadMoreAdapter setLoadFailedView(int layoutId) {
        failedLayout = layoutId;
        return this;
    }

    public LoadMoreAdapter setShowNoMoreEnabled(boolean enabled) {
        showNoMore = enabled;
        return this;
    }

    public LoadMoreAdapter setListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    private int footerType() {
        return loadFailed ? FAILED : loadMore ? FOOTER : showNoMore ? NO_MORE : 0;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (footerType() == 0 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < inner.getItemCount() ? inner.getItemViewType(position) : footerType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER && viewType != NO_MORE && viewType != FAILED) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        int layout = viewType == FOOTER ? footerLayout : viewType == NO_MORE ? noMoreLayout : failedLayout;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (viewType == FOOTER) {
            mFooterView = view;
        } else if (viewType == FAILED) {
            view.setOnClickListener(v -> new Enabled().setLoadFailed(false));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        } else if (getItemViewType(position) == FOOTER && listener != null) {
            listener.onLoadMore(new Enabled());
        }
    }
}
