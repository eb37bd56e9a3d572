package com.lorderel.ui.fragment;

import android.support.v4.view.ViewPager;

import com.umeng.analytics.MobclickAgent;

class SortPageScrollListener extends ViewPager.SimpleOnPageChangeListener {
    final SortHomeFragment.RankCardObserver sortPageListener;

    SortPageScrollListener(SortHomeFragment.RankCardObserver rankCardObserver) {
        this.sortPageListener = rankCardObserver;
    }

    @Override // android.support.v4.view.ViewPager.SimpleOnPageChangeListener, android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // Pads positions below 10 with a zero: position 3 gives "sort_open_top03" and 12 gives
        // "sort_open_top12". onPageSelected fires once per page change, so one event is sent per
        // selection.
        String event = position >= 10 ? "sort_open_top" + position : "sort_open_top0" + position;
        MobclickAgent.onEvent(this.sortPageListener.fragment.getContext(), event);
    }
}
