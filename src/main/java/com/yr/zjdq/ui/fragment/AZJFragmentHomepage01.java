/*
 * A home page tab that hosts a HomeDataFragment in its fragment_container and passes tab actions
 * on to it: hiding the channel menu, scrolling to top and choosing the current item. When the tab
 * is hidden, it reloads each WebFragment among the child's pages.
 */
package com.yr.zjdq.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.yr.zjdq.R;

import java.util.Map;

public class AZJFragmentHomepage01 extends AZJFragmentHomepageBase {
    private HomeDataFragment mHomeDataFragment;

    public static AZJFragmentHomepage01 newInstance(Bundle args) {
        AZJFragmentHomepage01 fragment = new AZJFragmentHomepage01();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_fragment_homepage_01;
    }

    @Override
    protected void initAllViews() {
        // commitNow runs the transaction before initAllViews returns instead of queueing it, so
        // the child is added at once.
        mHomeDataFragment = new HomeDataFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fragment_container, mHomeDataFragment);
        ft.commitNow();
    }

    @Override
    protected void initAllDatum() {
    }

    /**
     * The null check makes a call before initAllViews a no-op; scroll2Top, onFragmentHide and
     * setCurrentItem have no such check and need the child to exist.
     */
    public void hideChannelMenu() {
        if (mHomeDataFragment != null) {
            mHomeDataFragment.hideChannelMenu();
        }
    }

    @Override
    public void scroll2Top() {
        mHomeDataFragment.scrollToTop();
    }

    @Override
    public void onFragmentHide() {
        // Walks the Integer-keyed fragments map of the child's adapter and reloads only the
        // WebFragment entries; other page types are left as they are.
        for (Map.Entry<Integer, Fragment> entry : mHomeDataFragment.mAdapter.fragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (fragment instanceof WebFragment) {
                ((WebFragment) fragment).reloadUri();
            }
        }
    }

    public void setCurrentItem(int currentItem) {
        mHomeDataFragment.setCurrentItem(currentItem);
    }
}
