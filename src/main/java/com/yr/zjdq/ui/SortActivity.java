/*
 * Shows one SortHomeFragment, placed into R.id.content when the view is set up.
 */
package com.yr.zjdq.ui;

import com.yr.zjdq.R;
import com.yr.zjdq.ui.fragment.SortHomeFragment;

/**
 * 特色分类：整页就是 SortHomeFragment（标题栏的返回、搜索由它处理）
 */
public class SortActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort;
    }

    @Override
    protected void initView() {
        // replace swaps out any fragment already in the container; commit runs asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new SortHomeFragment())
                .commit();
    }
}
