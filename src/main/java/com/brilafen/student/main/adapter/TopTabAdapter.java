/*
 * Supplies a ViewPager with fragments from a list the caller passes in, and with page titles from
 * a parallel list of TabEntity. Index i in both lists must describe the same page. The page count
 * comes from the fragment list only, so the names list must be at least as long as the fragment
 * list.
 */
package com.brilafen.student.main.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brilafen.student.main.entity.TabEntity;

import java.util.List;

public class TopTabAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up here.
     */
    private List<Fragment> mFragments;
    private List<TabEntity> mTabNames;

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    public TopTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<TabEntity> names) {
        super(fragmentManager);
        this.mFragments = fragments;
        this.mTabNames = names;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A tab whose TabEntity has a null name gets an empty title instead of null.
        return mTabNames.get(position).getName() != null ? mTabNames.get(position).getName() : "";
    }

}
