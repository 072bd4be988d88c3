package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Replacement for the load-more wrapper library (stub; not served by a registry): wraps a list's
 * adapter in a LoadMoreAdapter that adds the footer.
 */
public class LoadMoreWrapper {

    public static LoadMoreAdapter with(RecyclerView.Adapter adapter) {
        return new LoadMoreAdapter(adapter);
    }
}
