/*
 * Records each fragment that the state pager adapter instantiates, keyed by page position, and
 * forgets it when the page is destroyed. Callers can then reach a live page's fragment through
 * getRegisteredFragment. The behaviour passed to super keeps every page but the current one below
 * the resumed state.
 */
package com.telritec.mobile.common.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A state pager adapter that keeps the fragments it has on screen, so a page's fragment can be
 * asked for. Only the current page is resumed.
 */
public abstract class RegisteredFragmentVisibilityStatePagerAdapter extends FragmentStatePagerAdapter {

    private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();

    public RegisteredFragmentVisibilityStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return a fragment it already holds or restored from saved state; either way it
        // is recorded under this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mRegisteredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed before super destroys the fragment, so a lookup never returns a
        // fragment being torn down.
        mRegisteredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment of the page, or null when it is not on screen.
     */
    public Fragment getRegisteredFragment(int position) {
        return mRegisteredFragments.get(position);
    }
}
