/*
 * Pages through a list of fragments supplied by the caller, taking each tab title from the name of
 * the BasicLevelEntity at the same index. The page count comes only from the fragment list, so the
 * level list needs at least as many entries.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilafen.student.course.entity.BasicLevelEntity;

import java.util.List;

public class TabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<BasicLevelEntity> mTabNames;

    public TabAdapter(FragmentManager fm, List<Fragment> fragments, List<BasicLevelEntity> tabNames) {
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
        // Only the name is checked for null; the level entry itself must exist and not be null. A
        // null name shows as an empty tab title.
        return mTabNames.get(position).getName() != null ? mTabNames.get(position).getName() : "";
    }
}
