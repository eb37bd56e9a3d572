/*
 * Horizontal banner carousel built from a RecyclerView, a page snap helper, a row of indicator
 * dots and a title line. setAZJBannerLayoutAdapter installs the adapter and adds one dot per data
 * item. It then jumps near the middle of the adapter's large virtual count so the user can swipe
 * both ways. An inner handler advances currentPosition every 4.8 s with a smooth scroll. The snap
 * listener updates the dots and title, pauses auto-play while dragging and resumes it once the
 * scroll goes idle. currentPosition is the state both paths share.
 */
package com.a.videos.widget.banner;

import android.annotation.SuppressLint;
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

import com.app.videos.R;
import com.a.videos.recycler.PagerSnapHelperPlus;
import com.coder.mario.android.lib.utils.DimensionUtil;

import java.util.List;

public class VideosBannerLayout extends FrameLayout {
    @BindView(R.id.banner_title_view)
    protected TextView mBannerTitleView;
    @BindView(R.id.banner_indicator_layout)
    protected LinearLayout mBannerIndicatorLayout;
    @BindView(R.id.banner_recycler_view)
    protected VideosBannerRecyclerView mBannerRecyclerView;
    /**
     * Adapter position the banner is on. It is written by the adapter setter, by the auto-play
     * handler and by the snap listener after a drag.
     */
    private int currentPosition;
    private PagerSnapHelperPlus snapHelper;

    private int selectedIndicatorWidth;
    private int indicatorPadding;
    private int indicatorWidth;
    private AutoPlayHandler autoPlayHandler;
    private RecyclerScrollListener scrollListener;

    private VideosBannerLayoutAdapter adapter;

    public VideosBannerLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public VideosBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideosBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void onInflated() {

    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.videos_layout_banner_layout, this, true);
        // Indicator sizes are converted from dp once: 4 dp padding, 14 dp square dots and 24 dp
        // width for the selected dot.
        indicatorPadding = DimensionUtil.dp2valueInt(getContext(), 4f);
        selectedIndicatorWidth = DimensionUtil.dp2valueInt(getContext(), 24f);
        indicatorWidth = DimensionUtil.dp2valueInt(getContext(), 14f);
        // Binding must follow inflation and precede setupRecyclerView, which uses the bound views.
        ButterKnife.bind(this);
        this.setupRecyclerView();
        this.onInflated();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // The adapter field is still null during construction, so the recycler has no adapter
        // until setAZJBannerLayoutAdapter is called.
        mBannerRecyclerView.setAdapter(getBannerLayoutAdapter());
        mBannerRecyclerView.setNestedScrollingEnabled(true);
        mBannerRecyclerView.setFocusableInTouchMode(false);
        mBannerRecyclerView.setFocusable(false);
        mBannerRecyclerView.setLayoutManager(linearLayoutManager);
        mBannerRecyclerView.setHasFixedSize(true);

        // The snap helper makes each swipe settle on one page. Its position callbacks drive the
        // dots through RecyclerScrollListener.
        snapHelper = new PagerSnapHelperPlus();
        snapHelper.attachToRecyclerView(mBannerRecyclerView);
        // Clears any indicator views that came from the layout; dots are added once an adapter
        // with data is set.
        mBannerIndicatorLayout.removeAllViews();
    }

    private void addIndicators(int indicatorCount) {
        mBannerIndicatorLayout.removeAllViews();
        for (int indicatorIndex = 0; indicatorIndex < indicatorCount; indicatorIndex++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setPadding(indicatorPadding, indicatorPadding, indicatorPadding, indicatorPadding);
            imageView.setImageResource(R.drawable.videos_res_drawable_main_child_banner_indicator);
            imageView.setSelected(false);
            // Every dot starts at the unselected square size; updateIndicators widens the selected
            // one.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorWidth, indicatorWidth);
            mBannerIndicatorLayout.addView(imageView, layoutParams);
        }
    }

    public void updateIndicators(int indicatorIndex) {
        if (indicatorIndex < 0) {
            return;
        }
        // Negative indices are ignored. The index is reduced modulo the adapter's item count.
        // Callers here already reduce it by the data size, so it picks the matching dot and title.
        // An adapter must be set.
        indicatorIndex = indicatorIndex % getBannerLayoutAdapter().getItemCount();
        for (int i = 0, count = mBannerIndicatorLayout.getChildCount(); i < count; i++) {
            View child = mBannerIndicatorLayout.getChildAt(i);
            if (null != child) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // The selected dot becomes 24 dp wide and the others go back to 14 dp. setSelected
                // switches the drawable state.
                layoutParams.width = i == indicatorIndex ? selectedIndicatorWidth : indicatorWidth;
                child.setLayoutParams(layoutParams);
                child.setSelected(i == indicatorIndex);
            }
        }
        mBannerTitleView.setText(getBannerLayoutAdapter().getTitleAt(indicatorIndex));
    }

    public void setAZJBannerLayoutAdapter(VideosBannerLayoutAdapter bannerLayoutAdapter) {
        // Auto-play is stopped first so no pending step scrolls against the replaced adapter.
        this.stopAutoPlay();
        mBannerRecyclerView.setAdapter(bannerLayoutAdapter);
        this.adapter = bannerLayoutAdapter;
        // The snap listener is attached only while an adapter is present. A null adapter detaches
        // it and leaves the dots unchanged.
        if (null != bannerLayoutAdapter) {
            snapHelper.setSnapPositionListener(getRecyclerScrollListener());
        } else {
            snapHelper.setSnapPositionListener(null);
        }
        if (null == bannerLayoutAdapter) {
            return;
        }
        List holderSet = bannerLayoutAdapter.getHolderSet();
        if (null == holderSet || 0 >= holderSet.size()) {
            return;
        }
        this.addIndicators(holderSet.size());
        // Starts at a multiple of the data size near the middle of the virtual range, so item 0
        // shows with room to swipe backwards. For example, with 3 items the count is 2147483646
        // and half is 1073741823. Since 1073741823 % 3 = 0, the start stays 1073741823, which maps
        // to item 0.
        int center = getBannerLayoutAdapter().getItemCount() / 2;
        center = center - (center % holderSet.size());
        currentPosition = center;
        mBannerRecyclerView.scrollToPosition(currentPosition);
        this.updateIndicators(0);
    }

    public VideosBannerLayoutAdapter getBannerLayoutAdapter() {
        return this.adapter;
    }

    /**
     * One listener instance is created on first use and reused, so its drag flag carries across
     * adapter changes.
     */
    public RecyclerScrollListener getRecyclerScrollListener() {
        if (null == scrollListener) {
            scrollListener = new RecyclerScrollListener();
        }
        return scrollListener;
    }

    private AutoPlayHandler getAutoPlayHandler() {
        if (null == autoPlayHandler) {
            autoPlayHandler = new AutoPlayHandler();
        }
        return autoPlayHandler;
    }

    /**
     * Does nothing without an adapter or with fewer than two data items.
     */
    public void startAutoPlay() {
        VideosBannerLayoutAdapter bannerLayoutAdapter = this.getBannerLayoutAdapter();
        if (null == bannerLayoutAdapter) {
            return;
        }
        if (1 >= bannerLayoutAdapter.getHolderSet().size()) {
            return;
        }
        this.getAutoPlayHandler().start();
    }

    /**
     * Only clears pending steps. A later drag that ends idle makes the snap listener restart
     * auto-play.
     */
    public void stopAutoPlay() {
        if (null != autoPlayHandler) {
            autoPlayHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reacts to snap position changes reported with the scroll state. SETTLING updates the dots
     * from the snapped position after a drag, or from currentPosition during auto-play. DRAGGING
     * pauses auto-play. IDLE after a drag resumes it and adopts the snapped position.
     */
    private class RecyclerScrollListener implements PagerSnapHelperPlus.OnSnapPositionChangedListener {
        private boolean userDragging = false;

        @Override
        public void onSnapPositionChanged(RecyclerView recyclerView, int position, int currentState) {
            // 用户自己主动滚动,需要更新索引
            if (RecyclerView.SCROLL_STATE_SETTLING == currentState) {
                if (userDragging && null != getBannerLayoutAdapter()) {
                    position = position % getBannerLayoutAdapter().getHolderSet().size();
                    updateIndicators(position);
                } else if (null != getBannerLayoutAdapter()) {
                    position = currentPosition % getBannerLayoutAdapter().getHolderSet().size();
                    updateIndicators(position);
                }
            }
            // 用户拖拽时,需要停止自动播放
            if (RecyclerView.SCROLL_STATE_DRAGGING == currentState) {
                if (null != autoPlayHandler) {
                    autoPlayHandler.removeCallbacksAndMessages(null);
                }
                userDragging = true;
            }
            // 滚动停止再恢复自动播放
            if (RecyclerView.SCROLL_STATE_IDLE == currentState && userDragging) {
                getAutoPlayHandler().start();
                // Adopting the snapped position lets auto-play continue from where the user left
                // the banner.
                currentPosition = position;
                userDragging = false;
            }
        }
    }

    /**
     * Bound to the looper of the thread that first calls getAutoPlayHandler. Each message moves
     * one page forward and schedules the next, so the chain runs until it is cleared.
     */
    @SuppressLint("HandlerLeak")
    private class AutoPlayHandler extends Handler {
        private final int delayMessageWhat = 17202;
        /**
         * 4800 ms between automatic page changes.
         */
        private final long delayMillis = 3200 + 1600;

        private AutoPlayHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            currentPosition++;
            // Scheduling stops once the position reaches the item count, which ends the chain at
            // the end of the virtual range.
            if (currentPosition < getBannerLayoutAdapter().getItemCount()) {
                mBannerRecyclerView.smoothScrollToPosition(currentPosition);
                this.sendEmptyMessageDelayed(delayMessageWhat, this.delayMillis);
            }
        }

        public void start() {
            VideosBannerLayoutAdapter bannerLayoutAdapter = getBannerLayoutAdapter();
            if (null == bannerLayoutAdapter) {
                return;
            }
            if (1 >= bannerLayoutAdapter.getHolderSet().size()) {
                return;
            }
            // Clearing first keeps at most one step pending, so repeated start calls do not speed
            // up rotation.
            this.removeCallbacksAndMessages(null);
            this.sendEmptyMessageDelayed(delayMessageWhat, this.delayMillis);
        }

        public void stop() {
            this.removeCallbacksAndMessages(null);
        }

    }
}
