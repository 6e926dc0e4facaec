/*
 * Supplies a ViewPager with fragments and plain string titles taken from two parallel lists the
 * caller passes in. The page count comes from the fragment list, so the titles list must be at
 * least as long.
 */
package com.brilafen.student.main.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WaitAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTabNames;

    public WaitAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> names) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mTabNames = names;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null entry in the titles list gives an empty tab title.
        return mTabNames.get(position) != null ? mTabNames.get(position) : "";
    }
}
