/*
 * Shows a pager of content fragments under a row of image-only tabs whose entries come from a
 * network request. initAllViews attaches the adapter and keeps the pager and tabs in step in both
 * directions, and initAllDatum then starts the request. When the response arrives, the observer
 * rebuilds one tab per entry, loads each entry's image into it, and hands the same list to the
 * adapter. Tab index and page index therefore refer to the same entry. The adapter creates a
 * fragment for a position on first request and keeps it in a map for reuse.
 */
package com.yr.zjdq.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.channel.CBean;
import com.yr.zjdq.bean.channel.CResult;
import com.yr.zjdq.manager.StatisticsManager;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.fragment.HomePagerFragment;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.widget.tab.YJTabLayout;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivityAZJ{

    @BindView(R.id.pager_tab)
    protected YJTabLayout tabLayout;

    @BindView(R.id.pager_view)
    protected ViewPager viewPager;

    private VipAdapter vipAdapter;

    @Override
    protected void initAllViews() {
        vipAdapter = new VipAdapter(getSupportFragmentManager());
        viewPager.setAdapter(vipAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the tab indicator along with a swipe, using page index plus fractional
                // offset; for example, position 1 with offset 0.5 lies halfway between tabs 1 and
                // 2.
                tabLayout.setScrollPosition(position, positionOffset, false);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new YJTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(YJTabLayout.Tab tab) {
                // Tapping a tab switches the pager to the page with the same index, which matches
                // because tabs and pages are built from one list in the same order.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(YJTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(YJTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initAllDatum() {
        loadData();
        // The request is asynchronous; its result is handled in VipNavigationTabObserver.
        StatisticsManager.getInstance().uploadView(19);
    }

    @OnClick(R.id.vip_back)
    void onBack(){
        onBackPressed();
    }


    /**
     * 获取导航
     */
    private void loadData() {
        AZJAPIManager.getVipNavigationTab(this, new VipNavigationTabObserver());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_layout;
    }

    /**
     * Backs the pager with the current navigation list; getCount follows the list, so the pager is
     * empty until setList is called.
     */
    class VipAdapter extends FragmentPagerAdapter {

        private List<CBean> list = new ArrayList<>();
        /**
         * Caches fragments by position so a repeated getItem call for that position returns the
         * same instance.
         */
        private ArrayMap<Integer, Fragment> fragmentArrayMap = new ArrayMap<>();


        public VipAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentArrayMap.containsKey(position)){
                return fragmentArrayMap.get(position);
            }
            // Builds the page from the col and title of the entry at this position; the other
            // arguments are fixed as 0 and empty strings.
            HomePagerFragment homePagerFragment = HomePagerFragment.newInstance(0, "", "",
                    "", list.get(position).getCol(), list.get(position).getTitle());
            fragmentArrayMap.put(position, homePagerFragment);
            return homePagerFragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Copies the entries into the adapter's own list and notifies the pager so it re-queries
         * getCount and pages.
         */
        public void setList(List<CBean> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    private class VipNavigationTabObserver extends BaseObserver<CResult> {
        @Override
        public void onNext(CResult result) {
            List<CBean> cars = result.getCars();

            // A null list leaves both tabs and pages unchanged.
            if (cars!=null) {
                if (tabLayout!=null) {
                    tabLayout.removeAllTabs();
                }
                for (CBean cBean : cars) {
                    ImageView imageView = new ImageView(getBaseContext());
                    // Each tab is an image 57 by 48 dp, converted to pixels for this device.
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(DeviceUtils.dp2px(getBaseContext(),57), DeviceUtils.dp2px(getBaseContext(),48)));
                    tabLayout.addTab(tabLayout.newTab().setCustomView(imageView));
                    Glide.with(getBaseContext())
                            .load(cBean.getImg())
                            .into(imageView);
                }
            }
            if (vipAdapter!=null && cars!=null){
                // Keeps as many pages on each side as there are entries, so every page stays
                // attached once created; with 5 entries, the farthest page is 4 away.
                viewPager.setOffscreenPageLimit(cars.size());
                vipAdapter.setList(cars);
            }
        }
    }
}
