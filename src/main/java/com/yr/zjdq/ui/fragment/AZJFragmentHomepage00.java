/*
 * A home page tab that supplies only its layout, azj_fragment_homepage_00; its view and data setup
 * hooks are empty, and newInstance stores the given bundle as its arguments.
 */
package com.yr.zjdq.ui.fragment;

import android.os.Bundle;

import com.yr.zjdq.R;

public class AZJFragmentHomepage00 extends AZJFragmentHomepageBase {

    public static AZJFragmentHomepage00 newInstance(Bundle args){
        AZJFragmentHomepage00 fragment = new AZJFragmentHomepage00();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_fragment_homepage_00;
    }

    @Override
    protected void initAllViews() {
    }

    @Override
    protected void initAllDatum() {

    }
}
