/*
 * Feeds a pager from two parallel lists: the fragments supply the pages and the tab entities
 * supply the titles at the same index. The page count comes from the fragment list alone, so the
 * tab list must have at least as many entries or getPageTitle fails with an index error.
 */
package com.brilafen.student.course.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.annotation.Nullable;

import com.brilafen.student.adapter.fragment.FragmentStatePagerAdapter;
import com.brilafen.student.course.entity.ProductTabEntity;

import java.util.List;

/**
 * @Title: ProductTabAdapter
 * @Package com.brilafen.student.course.adapter
 */

public class ProductTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<ProductTabEntity> mTabNames;

    public ProductTabAdapter(FragmentManager fm, List<Fragment> fragments, List<ProductTabEntity> tabNames){
        super(fm);
        // Both lists are kept by reference, so later changes the caller makes to them are seen by
        // later calls.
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

        // A null tab name becomes an empty title.
        return mTabNames.get(position).getName() != null ? mTabNames.get(position).getName() : "";
    }
}
