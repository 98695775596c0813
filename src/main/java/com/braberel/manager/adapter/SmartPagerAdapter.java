/*
 * Feeds a ViewPager one prebuilt Fragment per page, and matches each title to its page by index.
 */
package com.braberel.manager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一页一个 Fragment，标题与页面按顺序对应
 */
public class SmartPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public SmartPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. Off-screen
        // pages stay started, so work placed in onResume runs only for the page on screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem, so titles needs at least as many entries as fragments.
        return titles.get(position);
    }
}
