/*
 * Builds one tappable title per page of a ViewPager's adapter, in a horizontal row where each
 * title gets an equal share of the width. Tapping a title turns the pager to that page. A
 * page-change listener keeps the current page's title red and the others dark.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The titles of a ViewPager's pages side by side; a tap turns to that page, and the current
 * page's title stands out.
 */
public class SlidingTabLayout extends LinearLayout {
    private ViewPager pager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager must already have its adapter, because the titles are read from it. Old titles are
     * removed first, but each call adds another page listener.
     */
    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            // The loop index is copied into a final local so the lambda can capture it.
            title.setOnClickListener(v -> pager.setCurrentItem(page));
            // A width of 0 with weight 1 splits the row evenly: four pages get a quarter each.
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        // Marks the page the pager is on now, so the right title is red before any swipe.
        mark(pager.getCurrentItem());
    }

    private void mark(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == current ? R.color.theme_red : R.color.text_dark));
        }
    }
}
