/*
 * A home page tab that hosts a SoybeanHomepageFragment in its fragment_container and keeps the
 * child's user-visible hint in step with its own. The child gets the current hint before it is
 * added, and setUserVisibleHint forwards each later change.
 */
package com.yr.zjdq.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.yf.soybean.fragment.SoybeanHomepageFragment;
import com.yr.zjdq.R;

public class AZJFragmentHomepage03 extends AZJFragmentHomepageBase {
    private Fragment fragment;

    public static AZJFragmentHomepage03 newInstance(Bundle args) {
        AZJFragmentHomepage03 fragment = new AZJFragmentHomepage03();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_fragment_homepage_03;
    }

    @Override
    protected void initAllViews() {
        fragment = SoybeanHomepageFragment.newInstance();
        // Copies this tab's hint first, so the child starts with the right visibility even if no
        // further hint change arrives.
        fragment.setUserVisibleHint(getUserVisibleHint());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fragment_container, fragment);
        // commitNow runs the transaction right away instead of queueing it.
        ft.commitNow();
    }

    @Override
    protected void initAllDatum() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes visibility on to the child. A hint that arrives before initAllViews has set
        // fragment is passed on there.
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }
}
