/*
 * Pairs a list of fragments with an array of tab titles by position. The page count comes from the
 * list, and each title is looked up by the same index.
 */
package com.quasanex.app.huov7.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments under tab titles. */
public class VpAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    /**
     * titles needs an entry for every position of fragments, because getPageTitle indexes the
     * array directly.
     */
    public VpAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
