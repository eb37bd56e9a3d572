/*
 * Fetches the topic navigation tabs and builds one SubjectFragment page per tab, passing each
 * tab's id as "card_id". The request is tied to bindLifecycle(). The observer fills mTypes before
 * it creates the adapter, and the adapter reads mTypes for its count, titles and page arguments.
 * It then links the tab layout to the pager.
 */
package com.yr.zjdq.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.subject.SjCard;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.fragment.SubjectFragment;
import com.yr.zjdq.widget.tab.YJTabLayout;

import java.util.List;

/**
 * 专题：按专题分类分页，每个分类一页 SubjectFragment
 */
public class SubjectActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    protected YJTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    protected ViewPager mViewPager;

    /**
     * Null until the first response with data. The adapter is attached only after this is set, so
     * getCount never sees null.
     */
    private List<SjCard.Type> mTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    protected void initView() {
        AZJAPIManager.getTopicNavigationTab(this, bindLifecycle(), new TopicNavigationTabObserver());
    }

    public void goBack(View view) {
        finish();
    }

    public void goSearchPage(View view) {
        startActivity(new Intent(this, SearchActivity.class));
    }

    private class TopicNavigationTabObserver extends BaseObserver<SjCard> {

        @Override
        public void onNext(SjCard result) {
            // A response without data leaves the pager with no adapter and the tabs unlinked.
            if (result.getData() == null) {
                return;
            }
            mTypes = result.getData();
            // A later response replaces mTypes and installs a new adapter on the same pager.
            mViewPager.setAdapter(new SubjectPagerAdapter(getSupportFragmentManager()));
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    private class SubjectPagerAdapter extends FragmentPagerAdapter {

        SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new fragment with its own arguments. FragmentPagerAdapter keeps
            // fragments it has created, so getItem runs only for pages not already held by the
            // fragment manager.
            Bundle bundle = new Bundle();
            bundle.putInt("card_id", mTypes.get(position).getId());
            SubjectFragment fragment = new SubjectFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mTypes.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title of a page is the title of its type at the same index as the fragment's
            // card_id.
            return mTypes.get(position).getTitle();
        }
    }
}
