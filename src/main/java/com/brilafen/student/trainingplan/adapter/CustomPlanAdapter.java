/*
 * Supplies a tabbed pager with fragments and tab titles from the caller, pairing the two lists by
 * position.
 */
package com.brilafen.student.trainingplan.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CustomPlanAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, not copied, and the page count follows its size.
     */
    private List<Fragment> mFragments;
    private List<String> mTabNames;


    public CustomPlanAdapter(FragmentManager fm, List<Fragment> fragments, List<String> names) {
        super(fm);
        mFragments = fragments;
        mTabNames = names;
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
        // The name list must be at least as long as the fragment list, or this throws
        // IndexOutOfBoundsException; a null name becomes an empty title.
        return (mTabNames.get(position) != null ? mTabNames.get( position) : "");
    }
}
