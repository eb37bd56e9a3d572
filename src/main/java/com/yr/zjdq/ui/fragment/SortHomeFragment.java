/*
 * Shows a tabbed pager of ranking categories fetched from the server, with a looping loading
 * animation until the data arrives. initView starts the animation and the request.
 * RankNavigationTabObserver copies the returned cards into mSortVideoCards, swaps the loading view
 * for the tabs and pager, and installs a new SortPagerAdapter. The adapter reads that shared list
 * on every call, so the list must be filled before the adapter is attached. On failure the loading
 * view shows an error text, and tapping it repeats the same request.
 */
package com.yr.zjdq.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.js.movie.u1d4eu2c8;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.RankCardResult;
import com.yr.zjdq.bean.WebCardInfo;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.SearchActivity;
import com.yr.zjdq.widget.tab.YJTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SortHomeFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    protected YJTabLayout mTabLayout;

    @BindView(R.id.fg_home_view_pager)
    protected ViewPager mViewPager;

    @BindView(R.id.ll_loading)
    protected View mLLLoading;

    @BindView(R.id.tv_loading_name)
    protected TextView mIvLoadingName;

    @BindView(R.id.iv_loading)
    protected ImageView mIvLoading;

    /**
     * Recreated on each successful load; it has no list of its own and reads mSortVideoCards
     * directly.
     */
    private SortPagerAdapter mAdapter;
    private List<WebCardInfo> mSortVideoCards;
    private AnimationDrawable mIvLoadingDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_sort;
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        // The iv_loading background is cast to AnimationDrawable, so the layout must give it an
        // animation-list drawable or this cast throws.
        mIvLoadingDrawable = (AnimationDrawable) mIvLoading.getBackground();
        mIvLoadingDrawable.start();
        loadRankCard();
    }

    /**
     * 加载分页card
     */
    private void loadRankCard() {
        // The AutoDispose scope from this fragment's lifecycle disposes the subscription at the
        // matching end event, so the observer does not touch views after the fragment is gone.
        AZJAPIManager.getRankNavigationTab(0, com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)),
                new RankNavigationTabObserver());
    }

    @OnClick(R.id.iv_find)
    public void goSearchPage(View v) {
        MobclickAgent.onEvent(getContext(), "search_lyt");
        Intent nightSearchIntent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(nightSearchIntent);
    }

    @OnClick(R.id.ll_loading)
    public void clickRefresh(View v) {
        // Retry sends the same request again; success hides this view and failure only rewrites
        // its text.
        loadRankCard();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void goBack(View v) {
        getActivity().finish();
    }

    class RankNavigationTabObserver extends BaseObserver<RankCardResult> {

        private RankNavigationTabObserver() {
        }

        @Override
        public void onNext(RankCardResult result) {
            List<WebCardInfo> webCard = result.getWebCard();
            // An empty or null card list returns before the views change, so the loading view
            // stays on screen and the old adapter, if any, is kept.
            if (webCard == null || webCard.size() <= 0) {
                return;
            }

            if (mSortVideoCards == null) {
                mSortVideoCards = new ArrayList<>();
            }

            // Clearing and refilling keeps the same list instance, so count and titles come from
            // the newest response.
            mSortVideoCards.clear();
            mSortVideoCards.addAll(webCard);

            // Views are switched only after the list is filled, because setupWithViewPager below
            // reads titles and count through the adapter right away.
            mIvLoadingDrawable.stop();
            mLLLoading.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);

            mAdapter = new SortPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // Listeners are added, never removed, so a reload stacks another listener and every
            // page selection is reported once per load.
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    String tag;
                    // Single-digit positions get a leading zero so every tag ends in two digits,
                    // e.g. position 3 gives "sort_open_top03" and position 12 gives
                    // "sort_open_top12".
                    if (position >= 10) {
                        tag = "sort_open_top" + position;
                    } else {
                        tag = "sort_open_top0" + position;
                    }
                    MobclickAgent.onEvent(SortHomeFragment.this.getContext(), tag);
                }
            });
        }

        @Override
        public void onError(Throwable e) {
            // Only the label changes here; the animation keeps running and the pager stays hidden.
            mIvLoadingName.setText(getString(R.string.network_error_pop));
            mLLLoading.setClickable(true);
            u1d4eu2c8.ʼ(e);
        }
    }

    class SortPagerAdapter extends FragmentPagerAdapter {

        public SortPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its card plus its index in the list, which also matches the tab
            // position.
            return VideoSortFragment.newInstance(mSortVideoCards.get(position), position);
        }

        @Override
        public int getCount() {
            return mSortVideoCards.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mSortVideoCards.get(position).getTitle();
        }
    }

}
