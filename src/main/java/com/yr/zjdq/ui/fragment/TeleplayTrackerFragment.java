/*
 * Shows the series-tracking screen: a banner, the signed-in user's tracked videos, and a vertical
 * list of server-defined sections, each with its own inner grid or list and up to three bottom
 * buttons. initView wires every adapter, then waits for the first layout pass to show the loading
 * overlay and call updateContent. updateContent refreshes the user's own videos and requests the
 * "zhuiju" page, whose observer fills boxResultList, starts the banner and hides the loading
 * overlay. boxResultList is shared: the observer rewrites it and the section adapter reads it by
 * position. EventBus registration is tied to onCreate/onDestroy, so PursueDataUpdateEvent reaches
 * this fragment only while it exists.
 */
package com.yr.zjdq.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coder.mario.android.lib.utils.DimensionUtil;
import com.js.movie.u1d4eu2c8;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.ColumnResult;
import com.yr.zjdq.bean.MediaInfo;
import com.yr.zjdq.bean.depot.DKey;
import com.yr.zjdq.bean.event.HomeDataCurrentEvent;
import com.yr.zjdq.db.bean.ButtonInfo;
import com.yr.zjdq.db.bean.PursueVideoBean;
import com.yr.zjdq.manager.PursueManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.manager.UserManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.recycler.adapter.AZJMineVideoTrackAdapter;
import com.yr.zjdq.recycler.adapter.AZJVideoTrackAdapterH;
import com.yr.zjdq.recycler.adapter.AZJVideoTrackAdapterT;
import com.yr.zjdq.recycler.adapter.AZJVideoTrackAdapterV;
import com.yr.zjdq.recycler.decoration.SimpleGridLayoutItemDecorationV;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.CatchTvRecommendActivity;
import com.yr.zjdq.ui.SearchActivity;
import com.yr.zjdq.ui.SubjectDetailActivity;
import com.yr.zjdq.ui.activity.ActivityMineVideoTrack;
import com.yr.zjdq.ui.adapter.ItemViewAdapter;
import com.yr.zjdq.widget.banner.AZJBannerLayout;
import com.yr.zjdq.widget.banner.TrackFragmentBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 追剧
 */
public class TeleplayTrackerFragment extends BaseFragment {

    /**
     * Created lazily by getAZJMineVideoTrackAdapter so that initView and updateUserData work on
     * the same instance.
     */
    private AZJMineVideoTrackAdapter mAZJMineVideoTrackAdapter;
    /**
     * Non-banner sections from the last successful response, in server order; the section
     * adapter's item count and bindings read straight from this list, so it must change only
     * together with a notifyDataSetChanged.
     */
    private List<ColumnResult.BoxResult> boxResultList = new ArrayList<>();

    @BindView(R.id.rv_my_videos)
    protected RecyclerView rvMyVideos;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.azj_banner_layout)
    protected AZJBannerLayout mBannerLayout;
    @BindView(R.id.rv_tracker_tv_groups)
    protected RecyclerView rvTrackerTvGroups;
    @BindView(R.id.iv_no_data)
    protected ImageView ivNoData;
    @BindView(R.id.tv_no_data_btn)
    protected TextView tvNoDataBtn;
    @BindView(R.id.tv_no_data_notice)
    protected TextView tvNoDataNotice;
    @BindView(R.id.iv_loading)
    protected ImageView mLoadingImage;
    @BindView(R.id.rl_loading)
    protected RelativeLayout mLoadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teleplay_tracker;
    }

    @Override
    protected void initView() {

        // Sizes the banner to the full screen width at a 750:350 aspect ratio, e.g. a 1080 px wide
        // screen gives 1080 * 350 / 750 = 504 px height.
        ViewGroup.LayoutParams layoutParams = mBannerLayout.getLayoutParams();
        layoutParams.width = DimensionUtil.getWidthPixels(getContext());
        layoutParams.height = (int) (layoutParams.width * 350 / 750f);

        rvTrackerTvGroups.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Each section row is built once per view holder and rebound on recycling; the views
        // looked up here are captured by the bind lambda below so binding needs no further lookups
        // for them.
        rvTrackerTvGroups.setAdapter(new ItemViewAdapter()
                .onViewHolderCreating((parent, viewType) -> {

                    ItemViewAdapter.ItemViewHolder boundHolder = new ItemViewAdapter.ItemViewHolder(parent, R.layout.layout_position_item);
                    TextView tvPositionTitle = boundHolder.itemView.findViewById(R.id.tv_position_title);
                    ImageView img = boundHolder.itemView.findViewById(R.id.fg_item_refresh_img);
                    RecyclerView rvPositionVideos = boundHolder.itemView.findViewById(R.id.rv_position_videos);
                    // Keeps the inner list from taking focus, which would otherwise let it grab
                    // focus and scroll the outer page to itself.
                    rvPositionVideos.setFocusableInTouchMode(false);
                    rvPositionVideos.setFocusable(false);

                    boundHolder.onBound((holder, position) -> {

                        // The layout of the inner list is chosen by box type: "topic" is a
                        // vertical list, "horizontal" a 2-column grid, and any other type a
                        // 3-column grid.
                        ColumnResult.BoxResult box = boxResultList.get(position);
                        if ("topic".equals(box.getType())) {
                            rvPositionVideos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            rvPositionVideos.setAdapter(new AZJVideoTrackAdapterT(box));
                            // Holders are recycled across positions, so the decoration is added
                            // only when none exists yet; adding it on every bind would stack
                            // spacing each time a row is reused.
                            if (rvPositionVideos.getItemDecorationCount() <= 0) {
                                rvPositionVideos.addItemDecoration(new SimpleGridLayoutItemDecorationV(getContext()));
                            }
                        } else if ("horizontal".equals(box.getType())) {
                            rvPositionVideos.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            if (rvPositionVideos.getItemDecorationCount() <= 0) {
                                rvPositionVideos.addItemDecoration(new SimpleGridLayoutItemDecorationV(getContext()));
                            }
                            rvPositionVideos.setAdapter(new AZJVideoTrackAdapterH(box));
                        } else {
                            rvPositionVideos.setLayoutManager(new GridLayoutManager(getContext(), 3));
                            if (rvPositionVideos.getItemDecorationCount() <= 0) {
                                rvPositionVideos.addItemDecoration(new SimpleGridLayoutItemDecorationV(getContext()));
                            }
                            rvPositionVideos.setAdapter(new AZJVideoTrackAdapterV(box));
                        }

                        tvPositionTitle.setText(box.getTitle());
                        // A missing video list is replaced with an empty one so the rotate button
                        // below can call size() and subList() without a null check.
                        if (box.getVideos() == null) {
                            box.setVideos(new ArrayList<>());
                        }
                        // Each bottom button is shown only when its info and title are present,
                        // and is hidden otherwise so a recycled row never keeps a previous
                        // section's button.
                        if (box.botton_left != null && box.botton_left.getTitle() != null) {
                            holder.itemView.findViewById(R.id.layout_position_left_bottom_btn).setVisibility(View.VISIBLE);
                            TextView tv = holder.itemView.findViewById(R.id.tv_position_left_bottom_btn);
                            tv.setText(box.botton_left.getTitle());
                            tv.setOnClickListener(new BottomBtnClickListener(box.botton_left));
                        } else {
                            holder.itemView.findViewById(R.id.layout_position_left_bottom_btn).setVisibility(View.GONE);
                        }
                        if (box.botton_center != null && box.botton_center.getTitle() != null) {
                            holder.itemView.findViewById(R.id.layout_position_center_bottom_btn).setVisibility(View.VISIBLE);
                            TextView tv = holder.itemView.findViewById(R.id.tv_position_center_bottom_btn);
                            tv.setText(box.botton_center.getTitle());
                            tv.setOnClickListener(new BottomBtnClickListener(box.botton_center));
                        } else {
                            holder.itemView.findViewById(R.id.layout_position_center_bottom_btn).setVisibility(View.GONE);
                        }
                        if (box.botton_right != null && box.botton_right.getTitle() != null) {
                            holder.itemView.findViewById(R.id.layout_position_right_bottom_btn).setVisibility(View.VISIBLE);
                            TextView tv = holder.itemView.findViewById(R.id.tv_position_right_bottom_btn);
                            tv.setText(box.botton_right.getTitle());
                            // A right button of type "swith_video" rotates this section's videos
                            // in place; every other right button type is routed through
                            // BottomBtnClickListener like the left and center buttons.
                            if ("swith_video".equals(box.botton_right.getType())) {
                                // Rotate the list so the next batch of videos comes first
                                tv.setOnClickListener(v -> {
                                    try {
                                        List<MediaInfo> videos = new ArrayList<>();
                                        // Moves the first getShowNum() videos to the end, e.g. 10
                                        // videos with showNum 3 become items 3..9 followed by
                                        // 0..2; with size at or below showNum the list stays
                                        // unchanged.
                                        if (box.getVideos().size() > box.getShowNum()) {
                                            videos.addAll(box.getVideos().subList(box.getShowNum(), box.getVideos().size()));
                                            videos.addAll(box.getVideos().subList(0, box.getShowNum()));
                                            box.setVideos(videos);
                                        }
                                    } catch (IndexOutOfBoundsException e) {
                                        u1d4eu2c8.ʼ(e);
                                    }
                                    // The refresh icon spins and the inner list is redrawn even
                                    // when no rotation happened.
                                    img.startAnimation(AnimationUtils.loadAnimation(
                                            TeleplayTrackerFragment.this.getContext(), R.anim.rotate_refresh));
                                    rvPositionVideos.getAdapter().notifyDataSetChanged();
                                });
                            } else {
                                tv.setOnClickListener(new BottomBtnClickListener(box.botton_right));
                            }
                        } else {
                            holder.itemView.findViewById(R.id.layout_position_right_bottom_btn).setVisibility(View.GONE);
                        }
                    });
                    return boundHolder;
                })
                .onCounting(boxResultList::size));

        // The outer page scrolls, so nested scrolling is turned off here and for rvMyVideos to let
        // both lists scroll with it.
        rvTrackerTvGroups.setNestedScrollingEnabled(false);
        rvTrackerTvGroups.setFocusable(false);
        rvTrackerTvGroups.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first so the initial loading overlay and the first
                        // updateContent happen only once, after the list has been laid out.
                        rvTrackerTvGroups.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (mLoadingLayout != null) {
                            mLoadingLayout.setVisibility(View.VISIBLE);
                            if (mLoadingImage != null && mLoadingImage.getBackground() instanceof AnimationDrawable) {
                                ((AnimationDrawable) mLoadingImage.getBackground()).start();
                            }
                        }
                        updateContent();
                    }
                });

        // The user's tracked videos are laid out in a 3-column grid.
        rvMyVideos.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMyVideos.addItemDecoration(new SimpleGridLayoutItemDecorationV(getContext()));

        rvMyVideos.setNestedScrollingEnabled(false);
        rvMyVideos.setFocusable(false);
        rvMyVideos.setAdapter(getAZJMineVideoTrackAdapter());

        // Pull-to-refresh repeats the full load; the observer's stopLoading clears the refreshing
        // indicator on both success and error.
        refreshLayout.setOnRefreshListener(this::updateContent);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Shows the signed-in or signed-out state right away, before any network response arrives.
        updateUserData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just while visible, so tracking changes
        // made on other screens still refresh the local list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because updateUserData changes views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatchTvListUpdated(PursueDataUpdateEvent event) {
        updateUserData();
    }

    @OnClick(R.id.layout_time_table)
    public void onTimeTableClick(View view) {
        UIManager.startScheduleActivity(getContext());
    }

    @OnClick(R.id.layout_rank_table)
    public void onRankTableClick(View view) {
        UIManager.startRankActivity(getContext());
    }

    @OnClick(R.id.btn_recommend)
    public void onRecommendButtonClick(View view) {
        // Signed-in users go to the recommendation screen; everyone else is sent to sign in, with
        // a different analytics event for each path.
        if (UserManager.getInstance().isLoggedIn()) {
            MobclickAgent.onEvent(getActivity(), "click_zj_recommend");
            Intent intent = new Intent(getContext(), CatchTvRecommendActivity.class);
            startActivity(intent);
        } else {
            MobclickAgent.onEvent(getActivity(), "click_zj_login");
            UIManager.startActivityUserLogin(getActivity());
        }
    }

    @OnClick(R.id.iv_search_cover)
    public void onSearchClick(View view) {
        MobclickAgent.onEvent(getActivity(), "click_zj_search_btn");
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.tv_close)
    public void closeGuide(View view) {
        // Stores the dismissal so stopLoading no longer shows the guide, and brings back the
        // timetable entry that the guide had hidden.
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_catch_tv_show_guide", true);
        findViewById(R.id.layout_guide).setVisibility(View.GONE);
        findViewById(R.id.layout_time_table).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layout_more)
    public void onMoreClick(View view) {
        getActivity().startActivity(new Intent(getContext(), ActivityMineVideoTrack.class));
    }

    /**
     * Picks one of three states: signed out (sign-in prompt), signed in with no tracked videos
     * (recommendation prompt), or signed in with tracked videos (grid filled from
     * PursueManager.findTopThree()).
     */
    private void updateUserData() {
        if (UserManager.getInstance().isLoggedIn()) {
            List<PursueVideoBean> catchTvBeans = PursueManager.getInstance().findTopThree();
            if (catchTvBeans == null || catchTvBeans.isEmpty()) {
                findViewById(R.id.layout_has_track_tv).setVisibility(View.GONE);
                findViewById(R.id.layout_no_data).setVisibility(View.VISIBLE);
                ivNoData.setImageResource(R.drawable.catchtv_pic_notvafter);
                tvNoDataBtn.setText(getString(R.string.look_recommend));
                tvNoDataNotice.setText(getString(R.string.catch_tv_no_catching));
            } else {
                findViewById(R.id.layout_no_data).setVisibility(View.GONE);
                findViewById(R.id.layout_has_track_tv).setVisibility(View.VISIBLE);

                // Fills the shared adapter that is already attached to rvMyVideos, so the notify
                // below redraws the new items.
                getAZJMineVideoTrackAdapter().setHolderSet(catchTvBeans);
                rvMyVideos.getAdapter().notifyDataSetChanged();
            }
        } else {
            findViewById(R.id.layout_has_track_tv).setVisibility(View.GONE);
            findViewById(R.id.layout_no_data).setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.catchtv_pic_nologin);
            tvNoDataBtn.setText(getString(R.string.login));
            tvNoDataNotice.setText(getString(R.string.catch_tv_no_login));
        }
    }

    @Override
    public void onResume() {
        // Reloads the local tracked videos each time the fragment resumes; the server sections are
        // not requested again here.
        super.onResume();

        updateUserData();
    }

    /**
     * Local data is refreshed right away; the server request is tied to bindLifecycle() and
     * finishes in UserTrackPagerInfoObserver.
     */
    final void updateContent() {

        updateUserData();

        AZJAPIManager.getUserTrackPagerInfo("zhuiju", bindLifecycle(), new UserTrackPagerInfoObserver());
    }

    /**
     * Returns quietly when the views are not bound yet or the grid holds another adapter type, so
     * callers can call it at any point in the lifecycle.
     */
    public void notifyVideoTrack() {
        if (rvMyVideos == null) {
            return;
        }
        RecyclerView.Adapter adapter = rvMyVideos.getAdapter();
        if (!(adapter instanceof AZJMineVideoTrackAdapter)) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A new banner adapter is built on each load, so the banner shows exactly the videos from the
     * latest response.
     */
    private void updateBanner(List<MediaInfo> videos) {
        TrackFragmentBannerAdapter trackFragmentBannerAdapter = new TrackFragmentBannerAdapter();
        trackFragmentBannerAdapter.setHolderSet(videos);
        mBannerLayout.setAZJBannerLayoutAdapter(trackFragmentBannerAdapter);
        mBannerLayout.start();
    }

    public AZJMineVideoTrackAdapter getAZJMineVideoTrackAdapter() {
        if (mAZJMineVideoTrackAdapter == null) {
            mAZJMineVideoTrackAdapter = new AZJMineVideoTrackAdapter();
        }
        return mAZJMineVideoTrackAdapter;
    }

    /**
     * Receives the page response: the result is split into the banner and the sections list, then
     * the loading state ends whether the request succeeds or fails.
     */
    private class UserTrackPagerInfoObserver extends BaseObserver<ColumnResult> {

        @Override
        public void onNext(ColumnResult columnResult) {
            // Cleared before refilling so repeated loads replace the sections instead of appending
            // them.
            boxResultList.clear();
            for (ColumnResult.BoxResult box : columnResult.getBoxes()) {
                // A "banner" box feeds the top banner and is left out of the section list.
                if ("banner".equals(box.getType())) {
                    updateBanner(box.getVideos());
                } else {
                    boxResultList.add(box);
                }
            }

            rvTrackerTvGroups.getAdapter().notifyDataSetChanged();
            stopLoading();
        }

        @Override
        public void onError(Throwable e) {
            u1d4eu2c8.ʼ(e);
            stopLoading();
        }

        private void stopLoading() {
            refreshLayout.setRefreshing(false);
            if (mLoadingLayout != null) {
                if (mLoadingImage != null && mLoadingImage.getBackground() instanceof AnimationDrawable) {
                    ((AnimationDrawable) mLoadingImage.getBackground()).start();
                }
                mLoadingLayout.setVisibility(View.GONE);
            }

            // The guide appears after each load until closeGuide stores the dismissal flag; while
            // it shows, the timetable entry is made invisible but keeps its space.
            if (!AZJConfigPreferencesHelper.getBooleanSync("sp_key_catch_tv_show_guide", false)) {
                findViewById(R.id.layout_guide).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_time_table).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Routes a section's bottom button by its type string: a web page, a home tab switch through
     * HomeDataCurrentEvent, a subject page, the trailer screen, or the video depot; unknown types
     * do nothing.
     */
    private class BottomBtnClickListener implements View.OnClickListener {

        final ButtonInfo buttonInfo;

        public BottomBtnClickListener(ButtonInfo buttonInfo) {
            this.buttonInfo = buttonInfo;
        }

        @Override
        public void onClick(View v) {
            if (buttonInfo == null) {
                return;
            }

            // A negative cid blocks the card and subject jumps; the depot jump still passes it as
            // it is.
            int cid = buttonInfo.getJump_cid();
            switch (buttonInfo.getType()) {
                case "jump_url":
                    UIManager.startWebActivity(getActivity(), buttonInfo.getJump_url());
                    break;
                case "jump_card":
                    if (cid >= 0) {
                        EventBus.getDefault().post(new HomeDataCurrentEvent(buttonInfo.getJump_cid()));
                    }
                    break;
                case "jump_subject": {
                    Intent intent = new Intent(getContext(), SubjectDetailActivity.class);
                    // The subject screen gets the cid as a String extra under "cid" and opens only
                    // for a cid of 0 or more.
                    if (cid >= 0) {
                        intent.putExtra("cid", String.valueOf(cid));
                        getContext().startActivity(intent);
                    }
                }
                break;
                case "jump_trailer":
                    UIManager.startRecommendActivity(getContext());
                    break;
                case "jump_depot": {
                    // Without depot filter keys the depot opens with the default filters "0",
                    // "全部", "全部".
                    DKey key = buttonInfo.getdKey();
                    if (key != null) {
                        UIManager.startVideoDepotActivity(getContext(), cid, "",
                                key.getGenres(), key.getArea(), key.getTime());
                    } else {
                        UIManager.startVideoDepotActivity(getContext(), cid, "",
                                "0", "全部", "全部");
                    }
                }
                break;
            }
        }
    }

    /**
     * Carries no data; posting it only tells this fragment to reload the user's tracked videos.
     */
    public static class PursueDataUpdateEvent {
        public PursueDataUpdateEvent() {
        }
    }
}
