/*
 * Supplies the pager with the fragments of a list, each with the title at the same index. The page
 * count comes from fragments alone. titles must therefore run in the same order and be at least as
 * long.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of fragments with their titles, paired by index.
 */
public class ViewPagerStateAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<BaseFragment> fragments;
    private final ArrayList<String> titles;

    public ViewPagerStateAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so a position always gets the same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than fragments throws IndexOutOfBoundsException for the missing
        // positions.
        return titles.get(position);
    }
}
