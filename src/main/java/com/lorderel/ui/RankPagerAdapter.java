/*
 * Pager adapter for RankActivity. Fragments come from the activity's fragments array, and page
 * titles come from the static titles array, whose length sets the page count.
 */
package com.lorderel.ui;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class RankPagerAdapter extends FragmentStatePagerAdapter {
    final RankActivity activity;

    RankPagerAdapter(RankActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragments array must hold at least as many entries as titles, since positions run up
        // to titles.length minus one.
        return this.activity.fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentStatePagerAdapter may return a fragment restored from saved state rather than
        // one from getItem. The result is therefore written back into the array and given its
        // position as its type.
        Object item = super.instantiateItem(container, position);
        if (item instanceof RankPagerFragment) {
            this.activity.fragments[position] = (RankPagerFragment) item;
            this.activity.fragments[position].setType(position);
        }
        return item;
    }

    @Override
    public int getCount() {
        return RankActivity.titles.length;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return RankActivity.titles[position];
    }
}
