/*
 * Pages through a list of fragments supplied by the caller, taking each tab title from a list of
 * strings at the same index. The page count comes only from the fragment list, so the title list
 * needs at least as many entries.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyCourseDetailTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTabNames;

    public MyCourseDetailTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabNames) {
        super(fm);
        mFragments = fragments;
        mTabNames = tabNames;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title becomes an empty string, so that tab shows no text.
        return mTabNames.get(position) != null ? mTabNames.get(position) : "";
    }
}
