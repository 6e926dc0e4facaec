/*
 * Feeds a view pager with the given fragments and takes each tab title from the category at the
 * same index. The page count follows the fragment list, so the category list needs at least as
 * many entries; a null category gives an empty title.
 */
package com.brilafen.student.course.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brilafen.student.course.entity.CategoryEntity;

import java.util.List;

public class CourseCagetoryTabAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<CategoryEntity> mTabNames;

    public CourseCagetoryTabAdapter(FragmentManager fm, List<Fragment> fragments, List<CategoryEntity> tabNames) {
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
        return mTabNames.get(position) != null ? mTabNames.get(position).getClass_type() : "";
    }
}
