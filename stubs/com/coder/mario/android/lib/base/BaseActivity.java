// Stand-in for com.coder.mario.android.lib.base.BaseActivity (the maker's base library, not served by any
// registry): a support AppCompatActivity that sets the layout of getLayoutId(), then runs initAllViews() and
// initAllDatum().
package com.coder.mario.android.lib.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initAllViews();
        initAllDatum();
    }

    protected abstract int getLayoutId();

    protected abstract void initAllViews();

    protected abstract void initAllDatum();
}
