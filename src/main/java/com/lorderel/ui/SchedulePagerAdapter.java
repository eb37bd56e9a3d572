/*
 * Serves schedule pages from the activity's fragments array, and the array's length sets the page
 * count. When the state pager adapter creates or restores a page, the result is cast to
 * SchedulePagerFragment.
 */
package com.lorderel.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class SchedulePagerAdapter extends FragmentStatePagerAdapter {
  final ScheduleActivity activity;
  SchedulePagerAdapter(ScheduleActivity activity, FragmentManager manager) {
    super(manager);
    this.activity = activity;
  }

  @Override public Fragment getItem(int position) {
    return activity.fragments[position];
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    SchedulePagerFragment fragment = (SchedulePagerFragment) super.instantiateItem(container, position);
    // Writing the instance back into the array means the activity's slot holds the fragment the
    // pager is actually showing, including one the adapter restored from saved state.
    activity.fragments[position] = fragment;
    return fragment;
  }

  @Override public int getCount() {
    return activity.fragments.length;
  }
}
