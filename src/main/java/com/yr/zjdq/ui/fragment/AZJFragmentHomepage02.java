/*
 * A home page tab that hosts a TeleplayTrackerFragment in its fragment_container, added at once
 * with commitNow during view setup. Data setup calls hasNotify on the PursueManager singleton, and
 * notifyVideoTrackSet forwards to the child's notifyVideoTrack.
 */
package com.yr.zjdq.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.yr.zjdq.R;
import com.yr.zjdq.manager.PursueManager;

public class AZJFragmentHomepage02 extends AZJFragmentHomepageBase {
    private TeleplayTrackerFragment fragment;

    public static AZJFragmentHomepage02 newInstance(Bundle args){
        AZJFragmentHomepage02 fragment = new AZJFragmentHomepage02();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_fragment_homepage_02;
    }

    @Override
    protected void initAllViews() {
        fragment = new TeleplayTrackerFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fragment_container, fragment);
        ft.commitNow();
    }

    @Override
    protected void initAllDatum() {
        PursueManager.getInstance().hasNotify();
    }

    /**
     * Does nothing until initAllViews has created the child fragment.
     */
    public void notifyVideoTrackSet(){
        if(fragment != null){
            fragment.notifyVideoTrack();
        }
    }
}
