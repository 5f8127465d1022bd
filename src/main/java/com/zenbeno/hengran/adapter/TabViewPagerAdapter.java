/*
 * FragmentPagerAdapter that takes fragments from a list and tab titles from a parallel array, both
 * indexed by the same position.
 */
package com.zenbeno.hengran.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenbeno.libs.base.BaseFragment;

import java.util.ArrayList;

/**
 * ViewPager 的 Fragment 适配器，页标题取 titles[i]
 */
public class TabViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count comes from this list, and titles is indexed with the same positions.
     */
    private ArrayList<BaseFragment> fragments;
    private String[] titles;

    public TabViewPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, String[] titles) {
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
        // titles needs at least as many entries as fragments; with 3 fragments and 2 titles,
        // position 2 throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
