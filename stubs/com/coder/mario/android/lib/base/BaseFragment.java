// Stand-in for com.coder.mario.android.lib.base.BaseFragment (the maker's base library, not served by any
// registry): a support Fragment whose view is the layout of getLayoutId(); initAllViews() and initAllDatum() run
// once the view is created. onBackPressed() lets the host offer the back key to the fragment.
package com.coder.mario.android.lib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAllViews();
        initAllDatum();
    }

    /** Returns true when the fragment has handled the back key. */
    public boolean onBackPressed() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initAllViews();

    protected abstract void initAllDatum();
}
