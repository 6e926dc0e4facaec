/*
 * Pairs each fragment with the special-course tab entity at the same index to drive a paged tab
 * view. getCount uses only the fragment list, so a shorter tab list makes getPageTitle throw for
 * the extra positions.
 */
package com.brilafen.student.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.annotation.Nullable;

import com.brilafen.student.adapter.fragment.FragmentStatePagerAdapter;
import com.brilafen.student.course.entity.SpecialTabEntity;

import java.util.List;

/**
 * @Title: SpecialTabAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class SpecialTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<SpecialTabEntity> mTabNames;

    public SpecialTabAdapter(FragmentManager fm, List<Fragment> fragments, List<SpecialTabEntity> tabNames){
        super(fm);
        // The lists are stored as given rather than copied, so the caller owns them and any later
        // edits show through.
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
        // A missing tab name is replaced with an empty string.
        return mTabNames.get(position).getName() != null ? mTabNames.get(position).getName() : "";
    }

}
