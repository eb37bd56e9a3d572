/*
 * A horizontally paging banner. A RecyclerView with a snap helper shows the adapter's pages, a row
 * of dot images marks the current page, and a text view shows its title. A very large adapter item
 * count lets pages repeat, so the adapter position is reduced modulo the real item count to find
 * the dot and the title. While the view is attached, an AutoPlayHandler advances mActivePosition
 * one page every 4.8 seconds. BannerRecyclerScrollListener pauses autoplay while the user drags,
 * then resumes it from where the user left off.
 */
package com.yr.zjdq.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coder.mario.android.lib.utils.DimensionUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.recycler.PagerSnapHelperPlus;

import java.util.List;

public class AZJBannerLayout extends FrameLayout {

    @BindView(R.id.banner_title_view)
    protected TextView mBannerTitleView;
    @BindView(R.id.banner_indicator_layout)
    protected LinearLayout mBannerIndicatorLayout;
    @BindView(R.id.banner_recycler_view)
    protected RecyclerView mBannerRecyclerView;

    /**
     * Adapter position of the page currently shown; autoplay advances it, and a user drag replaces
     * it.
     */
    private int  mActivePosition;
    private int  mIndicatorPadding; // 指示器圆点的内边距

    private BannerRecyclerScrollListener      mRecyclerScrollListener;
    private AZJBannerLayoutAdapter mAZJBannerLayoutAdapter;
    private AutoPlayHandler                mAutoPlayHandler;

    public AZJBannerLayout(@NonNull  Context context) {
        super(context);

        init();
    }

    public AZJBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AZJBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {//初始化View
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and ButterKnife.bind can find them. Binding must happen before initAllViews,
        // which uses the bound views.
        LayoutInflater.from(getContext()).inflate(R.layout.azj_widget_banner_layout, this, true);

        // Sizes are converted from dp to pixels once here and reused for every indicator dot.
        mIndicatorPadding = DimensionUtil.dp2valueInt(getContext(), 4f);
        mRadiosMaximum = DimensionUtil.dp2valueInt(getContext(), 24f);
        mRadiosMinimum = DimensionUtil.dp2valueInt(getContext(), 14f);

        ButterKnife.bind(this);
        initAllViews(); //初始化recoldview指示器
        initAllDatum();
    }

    //初始化所有view,指示器等
    private void initAllViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);

        // The adapter field is still null during init, so the list starts empty until
        // setAZJBannerLayoutAdapter supplies an adapter.
        mBannerRecyclerView.setAdapter(getAZJBannerLayoutAdapter());
        mBannerRecyclerView.setNestedScrollingEnabled(false);
        mBannerRecyclerView.setFocusableInTouchMode(false);
        mBannerRecyclerView.setFocusable(false);
        mBannerRecyclerView.setLayoutManager(layoutManager);
        mBannerRecyclerView.setHasFixedSize(true);

        PagerSnapHelperPlus pagerSnapHelper = new PagerSnapHelperPlus();
        // The snap helper reports scroll state changes to the listener below, which updates the
        // dots and pauses or resumes autoplay.
        pagerSnapHelper.setScrollListener(getRecyclerScrollListener());
        pagerSnapHelper.attachToRecyclerView(mBannerRecyclerView);

        mBannerIndicatorLayout.removeAllViews();
    }

    //添加对应个数的指示器图片
    private void initIndicatorLayout(int count) {
        mBannerIndicatorLayout.removeAllViews();
        // One dot per real data item; each starts unselected at the minimum size in both
        // dimensions.
        for(int index=0 ; index<count ; index++) {
            ImageView indicatorImageView = new ImageView(getContext());
            indicatorImageView.setPadding(mIndicatorPadding, mIndicatorPadding, mIndicatorPadding, mIndicatorPadding);
            indicatorImageView.setImageResource(R.drawable.azj_drawable_main_child_banner_indicator);
            indicatorImageView.setSelected(false);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mRadiosMinimum, mRadiosMinimum);
            mBannerIndicatorLayout.addView(indicatorImageView, layoutParams);
        }
    }
    //获取选中的指示器的位置，并调节大小，更新文字
    //index：选中变位置
    public void onPositionChanged(int index) {
        if(0 > index)
            return;


        //获取index位置
        index = index % getAZJBannerLayoutAdapter().getItemCount();
        int childCount = mBannerIndicatorLayout.getChildCount();
        for(int cursor=0 ; cursor<childCount ; cursor++) {//调节指示器
            View childAt = mBannerIndicatorLayout.getChildAt(cursor);
            if(null == childAt)
                continue;

            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            // Only the selected dot's width grows to mRadiosMaximum; its height stays
            // mRadiosMinimum, so the selected dot is wider than tall.
            layoutParams.width = (cursor == index) ? mRadiosMaximum : mRadiosMinimum;//调节选中的指示器大小
            childAt.setLayoutParams(layoutParams);
            childAt.setSelected(cursor == index);
        }

        // The title comes from the adapter's getTitle, which returns null unless the adapter
        // overrides it.
        mBannerTitleView.setText(getAZJBannerLayoutAdapter().getTitle(index));
    }
    //设置轮播图适配器
    public void setAZJBannerLayoutAdapter(AZJBannerLayoutAdapter bannerLayoutAdapter) {
        // Autoplay is stopped before the adapters are swapped, and it is not restarted here; it
        // runs again only after start(), for example on attach.
        stop();

        mBannerRecyclerView.setAdapter(bannerLayoutAdapter);//设置适配器

        this.mAZJBannerLayoutAdapter = bannerLayoutAdapter;
        List datumSet = bannerLayoutAdapter.getHolderSet();
        if((null != datumSet) && (0 < datumSet.size())) {
            initIndicatorLayout(datumSet.size()); //添加对应个数的指示器
            //先重定位于位于整数中点*指示器个数得到指示器个数的整数倍
            int rightNum = getAZJBannerLayoutAdapter().getItemCount()/2;
            mActivePosition = rightNum - rightNum % datumSet.size();

            mBannerRecyclerView.scrollToPosition(mActivePosition);//滑动到指示器第一个位置

            onPositionChanged(0);//显示第一个指示器
        }
    }

    public AZJBannerLayoutAdapter getAZJBannerLayoutAdapter() {
        return mAZJBannerLayoutAdapter;
    }

    public BannerRecyclerScrollListener getRecyclerScrollListener() {
        if(null == mRecyclerScrollListener) {
            mRecyclerScrollListener = new BannerRecyclerScrollListener();
        }

        return mRecyclerScrollListener;
    }

    //***** Banner 自动滚动处理
    private class AutoPlayHandler extends Handler { //自动滚动处理类

        private final int MSG_WHAT = 17202; // what
        /**
         * 6 * 800 ms gives a 4800 ms gap between automatic page turns.
         */
        private final long MSG_DURATION = 6 * 800L; // duration

        @Override
        public void handleMessage(Message msg) {
           // Each tick moves one page forward and reschedules itself; once mActivePosition reaches
           // the item count, no new message is sent and autoplay stops.
           mActivePosition++;

           if(mActivePosition < getAZJBannerLayoutAdapter().getItemCount()) {
               mBannerRecyclerView.smoothScrollToPosition(mActivePosition);
               sendEmptyMessageDelayed(MSG_WHAT, MSG_DURATION);
           }
        }

        public void start() {
            AZJBannerLayoutAdapter bannerLayoutAdapter = getAZJBannerLayoutAdapter();
            if((null != bannerLayoutAdapter) && (BANNER_AUTOPLAY_SIZE < bannerLayoutAdapter.getHolderSet().size())) { //正确状态下
                // Pending ticks are removed first, so repeated start calls never stack two timers.
                removeMessages(MSG_WHAT);
                sendEmptyMessageDelayed(MSG_WHAT, MSG_DURATION);
            }
        }

        public void stop() {
            removeMessages(MSG_WHAT);
        }
    }

    private AutoPlayHandler getAutoPlayHandler() {
        if(null == mAutoPlayHandler) {
            // Created on first use; the no-argument Handler posts to the looper of the thread that
            // creates it.
            mAutoPlayHandler = new AutoPlayHandler();
        }

        return mAutoPlayHandler;
    }

    public void start() {
        AZJBannerLayoutAdapter bannerLayoutAdapter = getAZJBannerLayoutAdapter();
        // Autoplay needs more than BANNER_AUTOPLAY_SIZE items, so a single-item banner stays
        // still.
        if((null != bannerLayoutAdapter) && (BANNER_AUTOPLAY_SIZE < bannerLayoutAdapter.getHolderSet().size())) {
            getAutoPlayHandler().start();
        }
    }

    public void stop() {
        getAutoPlayHandler().stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Autoplay runs only while the view is attached to a window.
        stop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        start();
    }
    //***** Banner 自动滚动处理

    private class BannerRecyclerScrollListener implements PagerSnapHelperPlus.ScrollListener {
        private boolean         mByUser = false;  //mByUser是否用户操作，默认不是
        @Override
        public void onStateChanged(RecyclerView recyclerView, int position, int newState) {
            // When settling, the reported position is used after a user drag, and mActivePosition
            // after an autoplay step. Either is reduced by the data size, e.g. position 1073741825
            // with 3 items selects dot 2.
            if(RecyclerView.SCROLL_STATE_SETTLING == newState){ //自动滚动结束
                position = mByUser ? position
                        : mActivePosition; //用户操作 :自动操作
                position %= getAZJBannerLayoutAdapter().getHolderSet().size(); //当前指示器位置
                onPositionChanged(position); //选中指示器
            }
            // A drag stops autoplay and marks the scroll as user-driven.
            if(RecyclerView.SCROLL_STATE_DRAGGING == newState) { //滚动中
                getAutoPlayHandler().stop();
                mByUser = true;
            }
            // After a user scroll comes to rest, autoplay restarts and continues from the position
            // reported with the idle state.
            if((newState == RecyclerView.SCROLL_STATE_IDLE) && mByUser) { //滚动结束
                getAutoPlayHandler().start();
                mActivePosition = position;
                mByUser = false;
            }
        }
    }

    private int                 mRadiosMaximum; // 指示器圆点的最大半径
    private int                 mRadiosMinimum; // 指示器圆点的最小半径
    private static final int    BANNER_AUTOPLAY_SIZE = 1; // 轮播数量超出此值才自动滚动

    private void initAllDatum() {
    }
}
