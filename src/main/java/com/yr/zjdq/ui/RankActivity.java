/*
 * Shows five ranking tabs, each a RankPagerFragment whose type is its tab index, in a ViewPager
 * linked to a YJTabLayout. initView builds the fragments, logs MobclickAgent events on opening and
 * on every page selection, installs an adapter that serves and tracks the fragment instances, and
 * asks every fragment to update its content after the first layout pass. onResume calls notifyList
 * on the fragment of the current page. The fragments array is shared by the adapter, the layout
 * listener and onResume, and holds one entry per title.
 */
package com.yr.zjdq.ui;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.ui.fragment.RankPagerFragment;
import com.yr.zjdq.widget.tab.YJTabLayout;

public class RankActivity extends BaseActivity {

    /**
     * A title's position is both the type given to its fragment and the case chosen in
     * onPageSelected, so reordering titles changes both.
     */
    static String[] titles = { "全部", "国剧", "韩剧", "英美剧", "日剧"};

    @BindView(R.id.tab_layout)
    protected YJTabLayout mTabLayout;
    @BindView(R.id.vp_rank_fragments)
    protected ViewPager mViewPager;

    /**
     * Sized from titles so the array, the adapter count and the tabs agree on the number of pages.
     */
    RankPagerFragment[] fragments = new RankPagerFragment[titles.length];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(RankActivity.this, "rank_activity_open");
        // The first page is shown on open without onPageSelected firing, so its event is sent here
        // directly.
        MobclickAgent.onEvent(RankActivity.this, "zj_rank_all_open_num");
        for (int i = 0, length = fragments.length; i < length; i++) {
            fragments[i] = new RankPagerFragment();
            fragments[i].setType(i);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(RankActivity.this, "zj_rank_all_open_num");
                        break;
                    case 1:
                        MobclickAgent.onEvent(RankActivity.this, "zj_rank_china_open_num");
                        break;
                    case 2:
                        MobclickAgent.onEvent(RankActivity.this, "zj_rank_korea_open_num");
                        break;
                    case 3:
                        MobclickAgent.onEvent(RankActivity.this, "zj_rank_anglo_american_open_num");
                        break;
                    case 4:
                        MobclickAgent.onEvent(RankActivity.this, "zj_rank_japan_open_num");
                        break;
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter hands back the prebuilt instances and records whichever instance the pager
        // actually uses, so the fragments array keeps its references across page changes.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a state restore, super can return a fragment the FragmentManager recreated
                // instead of the one from getItem; storing it and setting its type again keeps
                // fragments[position] pointing at the instance actually displayed.
                Object item = super.instantiateItem(container, position);
                if (item instanceof RankPagerFragment) {
                    fragments[position] = (RankPagerFragment) item;
                    fragments[position].setType(position);
                }
                return item;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        mTabLayout.setTabGravity(0);
        mTabLayout.setTabMode(1);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes the update run once, not on every
                        // later layout pass.
                        mViewPager.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        for (int i = 0, length = fragments.length; i < length; i++) {
                            // updateContent is called on every entry, whether or not the pager has
                            // shown that page yet.
                            fragments[i].updateContent();
                        }
                    }
                });

        findViewById(R.id.tool_bar_arrow).setOnClickListener(v -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewPager != null && fragments != null) {
            int current = mViewPager.getCurrentItem();
            // The bounds check keeps a current index outside the array from throwing; current is
            // also the fragment's slot, since the adapter stores instances by position.
            if (current >= 0 && fragments.length > current) fragments[current].notifyList();
        }
    }
}
