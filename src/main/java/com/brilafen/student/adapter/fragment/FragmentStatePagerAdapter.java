package com.brilafen.student.adapter.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * ViewPager 适配器 of fragment pages: pages that leave the pager are removed from the
 * FragmentManager and only their saved state is kept, as in the library's FragmentStatePagerAdapter.
 * <p>
 * Unlike that one, notifyDataSetChanged follows a changed page list: getItem must return the
 * fragment the subclass holds for a position (not a new one each call), and a page whose fragment
 * is no longer among them is dropped together with its saved state, so a new fragment at the same
 * position starts fresh.
 */
public abstract class FragmentStatePagerAdapter extends PagerAdapter {

    /**
     * Commits go through this manager, and saved fragment states come from it.
     */
    private final FragmentManager mFragmentManager;
    /**
     * The open transaction collects adds and removes between startUpdate and finishUpdate; it is
     * null when nothing is pending.
     */
    private FragmentTransaction mCurTransaction = null;

    /**
     * Saved state per position, written when a page is destroyed; null where none is kept.
     */
    private final ArrayList<Fragment.SavedState> mSavedState = new ArrayList<>();
    /**
     * The fragment each saved state came from, so a state goes back only into that fragment; null
     * after restoreState, where the owner is unknown.
     */
    private final ArrayList<Fragment> mSavedOwners = new ArrayList<>();
    /**
     * Fragment currently instantiated at each position; null where that page is destroyed.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Fragments that getItemPosition found dropped or moved; destroyItem keeps no state for them.
     */
    private final Set<Fragment> mRemoved = new HashSet<>();
    private Fragment mCurrentPrimaryItem = null;

    public FragmentStatePagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * The fragment shown at position.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by id, so a pager without one cannot host them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is already live at this position, so reuse it rather than add it to the manager
        // a second time.
        if (mFragments.size() > position) {
            Fragment f = mFragments.get(position);
            if (f != null) {
                return f;
            }
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // The fragment is asked for again, so a pending drop no longer applies to it.
        mRemoved.remove(fragment);
        if (mSavedState.size() > position) {
            Fragment.SavedState fss = mSavedState.get(position);
            Fragment owner = mSavedOwners.size() > position ? mSavedOwners.get(position) : null;
            // State is restored only into the fragment that saved it, or into any fragment after
            // restoreState. It is also restored only while that fragment is not yet added, as
            // setInitialSavedState requires.
            if (fss != null && (owner == null || owner == fragment) && !fragment.isAdded()) {
                fragment.setInitialSavedState(fss);
            }
        }
        while (mFragments.size() <= position) {
            mFragments.add(null);
        }
        // The page stays hidden from menu and visibility until setPrimaryItem picks it.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mFragments.set(position, fragment);
        mCurTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        while (mSavedState.size() <= position) {
            mSavedState.add(null);
        }
        while (mSavedOwners.size() <= position) {
            mSavedOwners.add(null);
        }
        // Record which fragment this state belongs to, so a different fragment at this position
        // later starts fresh.
        mSavedOwners.set(position, fragment);
        boolean removed = mRemoved.remove(fragment);
        // A fragment dropped from the list leaves no state behind for the page now at its place.
        mSavedState.set(position, !removed && fragment.isAdded()
                ? mFragmentManager.saveFragmentInstanceState(fragment) : null);
        // Clear the slot only if it still holds this fragment; a replacement may already sit
        // there.
        if (position < mFragments.size() && mFragments.get(position) == fragment) {
            mFragments.set(position, null);
        }
        mCurTransaction.remove(fragment);
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    /**
     * A page keeps its place while its fragment is still returned by getItem; otherwise it is
     * destroyed and built again from getItem.
     */
    @Override
    public int getItemPosition(Object object) {
        // Example: the list [A, B, C] becomes [B, C]. A is not found and gets POSITION_NONE. B is
        // now at 0 but cached at 1, so it also gets POSITION_NONE and is rebuilt.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (getItem(i) == object) {
                int old = mFragments.indexOf(object);
                if (old != i) {
                    // Moved: the cached slots no longer match, so the page is rebuilt at i.
                    mRemoved.add((Fragment) object);
                    return POSITION_NONE;
                }
                return i;
            }
        }
        mRemoved.add((Fragment) object);
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Adds and removes run at once so the page views exist when the pager looks them up.
            // State loss is allowed so this also works after the host has saved its state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // Saved states go under "states", and each live fragment goes under "f" plus its position.
        if (mSavedState.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[mSavedState.size()];
            mSavedState.toArray(fss);
            state.putParcelableArray("states", fss);
        }
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            if (f != null && f.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                mFragmentManager.putFragment(state, "f" + i, f);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        // The loader must be set before the Fragment.SavedState parcelables are read.
        bundle.setClassLoader(loader);
        Parcelable[] fss = bundle.getParcelableArray("states");
        mSavedState.clear();
        mSavedOwners.clear();
        mFragments.clear();
        if (fss != null) {
            for (Parcelable fs : fss) {
                mSavedState.add((Fragment.SavedState) fs);
                // Owners are not saved, so whichever fragment next takes this position may use the
                // restored state.
                mSavedOwners.add(null);
            }
        }
        for (String key : bundle.keySet()) {
            if (key.startsWith("f")) {
                // Keys are "f" plus the position, as written by saveState.
                int index = Integer.parseInt(key.substring(1));
                Fragment f = mFragmentManager.getFragment(bundle, key);
                if (f != null) {
                    while (mFragments.size() <= index) {
                        mFragments.add(null);
                    }
                    f.setMenuVisibility(false);
                    mFragments.set(index, f);
                }
            }
        }
    }
}
