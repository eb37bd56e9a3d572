/*
 * Binds the home page's list of BoxInfo rows, choosing a layout and binding routine from each
 * row's item type: a banner, three-column and two-column video grids with enter and refresh
 * buttons, a feed advertisement, a tool grid, a "more" footer and a strip of depot tools. Click
 * handlers route the user by starting activities, calling UIManager helpers, or posting a
 * HomeDataCurrentEvent on the default EventBus. The grid rows page through their videos by storing
 * the page index on the BoxInfo itself, so the chosen page survives rebinding. The channel title,
 * cid, card type and mSjType given at construction are shared by every row and feed the footer,
 * depot and vip-note logic.
 */
package com.yr.zjdq.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.advertisement.AZJFeedAdvertisementAgentView;
import com.yr.zjdq.bean.ToolBean;
import com.yr.zjdq.bean.advertisement.AZJAdvertisementHost;
import com.yr.zjdq.bean.depot.DKey;
import com.yr.zjdq.bean.event.HomeDataCurrentEvent;
import com.yr.zjdq.db.bean.BoxInfo;
import com.yr.zjdq.db.bean.ButtonInfo;
import com.yr.zjdq.db.bean.CardInfo;
import com.yr.zjdq.db.bean.VideoInfo;
import com.yr.zjdq.db.help.CardHelp;
import com.yr.zjdq.manager.DownAppManager;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.recycler.adapter.AZJVideoMainPagerAdapterH;
import com.yr.zjdq.recycler.adapter.AZJVideoMainPagerAdapterV;
import com.yr.zjdq.recycler.decoration.SimpleGridLayoutItemDecorationV;
import com.yr.zjdq.ui.MainActivity;
import com.yr.zjdq.ui.ManMovieActivity;
import com.yr.zjdq.ui.SortActivity;
import com.yr.zjdq.ui.SubjectActivity;
import com.yr.zjdq.ui.SubjectDetailActivity;
import com.yr.zjdq.ui.VipActivity;
import com.yr.zjdq.util.Shake;
import com.yr.zjdq.widget.banner.AZJBannerLayout;
import com.yr.zjdq.widget.banner.MainChildBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The item type each BoxInfo reports selects one of the layouts registered in the constructor.
 * Types 2 and 3 share a layout but differ in column count and grid adapter. Type 16 has no case in
 * convert, so its footer layout is shown as inflated.
 */
public class HomePagerAdapter extends BaseMultiItemQuickAdapter<BoxInfo, BaseViewHolder> {

    /**
     * Channel id passed to the video depot screen by the footer and by the depot tool strip.
     */
    private int mCid;
    /**
     * Page size shared by every row. Each bind and each refresh recomputes it just before the
     * slice that uses it, so its value only matters within that step.
     */
    private int mNum;

    /**
     * Candidate next page index, written by each refresh click before the bounds check decides
     * whether it is kept.
     */
    private int mNewPager;

    /**
     * Channel title passed as the screen title whenever a depot screen is opened.
     */
    private String mTitle;
    /**
     * Text shown on the "more" footer row.
     */
    private String mBottomToolsTitle;

    /**
     * Decides where the footer row's click leads: "normal_card", "home_card" or "jump_timetable".
     * Any other value makes the click do nothing.
     */
    private String mType;
    /**
     * When it contains "vip", the grid row headers show the vip note image.
     */
    private String mSjType;

    /**
     * super(null) starts the adapter with no rows, so data must be supplied later through the base
     * adapter. The pcid argument is not stored.
     */
    public HomePagerAdapter(String channelTitle, String bottomToolsTitle, String type, int cid, int pcid, String mSjType) {
        super(null);
        // These type numbers must match the item types that BoxInfo reports. Otherwise a row is
        // bound with a layout that convert does not expect.
        addItemType(1, R.layout.fg_rec_item_banner);
        addItemType(2, R.layout.fg_homepage_item_vertical_video);
        addItemType(3, R.layout.fg_homepage_item_vertical_video);
        addItemType(4, R.layout.item_flow_media_ad_view);
        addItemType(6, R.layout.fg_rec_item_tool_test);
        addItemType(7, R.layout.fg_rec_item_more_test);
        addItemType(8, R.layout.fg_rec_item_depot_tool);
        addItemType(16, R.layout.azj_item_recycler_view_foot);

        mTitle = channelTitle;
        this.mBottomToolsTitle = bottomToolsTitle;

        mType = type;
        mCid = cid;
        this.mSjType = mSjType;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoxInfo item) {
        // Each case casts views from its own layout, so a row's item type and its inflated layout
        // must agree.
        switch (helper.getItemViewType()) {
            case 1:
                AZJBannerLayout recyclerView = (AZJBannerLayout) helper.getView(R.id.azj_banner_layout);
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                // The banner takes the full screen width with a 750:350 aspect ratio. A 1080 px
                // wide screen gives 1080 * 350 / 750 = 504 px of height.
                params.width = DimensionUtil.getWidthPixels(mContext);
                params.height = (int) (params.width * 350f / 750f);
                recyclerView.setLayoutParams(params);
                // The banner adapter is built only on first bind. A recycled banner reuses its
                // adapter, receives the new videos and is restarted.
                if (!(recyclerView.getAZJBannerLayoutAdapter() instanceof MainChildBannerAdapter)) {
                    MainChildBannerAdapter adapter = new MainChildBannerAdapter();
                    adapter.setHolderSet(item.getVideos());
                    recyclerView.setAZJBannerLayoutAdapter(adapter);
                } else {
                    ((MainChildBannerAdapter) recyclerView.getAZJBannerLayoutAdapter()).setHolderSet(item.getVideos());
                }
                // start() runs on every bind, including rebinds of a recycled banner.
                recyclerView.start();
                break;
            case 2:
                convertViewHolder02(helper, item);
                break;
            case 3:
                convertViewHolder03(helper, item);
                break;
            case 4:
                AZJFeedAdvertisementAgentView feedAdView = (AZJFeedAdvertisementAgentView) helper.getView(R.id.advertisement_agent_view);
                // The ad spans the screen width less 16dp with a 16:9 height. At 1080 px and 3x
                // density, 1080 - 48 = 1032 px wide gives 1032 * 720 / 1280 = 580 px tall.
                int width = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 16f);
                ViewGroup.LayoutParams feedAdViewParams = feedAdView.getLayoutParams();
                feedAdViewParams.width = width;
                feedAdViewParams.height = (int) (width * 720f / 1280f);
                feedAdView.setLayoutParams(feedAdViewParams);
                AZJAdvertisementHost advertisement = item.getAdvertisementHost();
                // A row without an advertisement host leaves the ad view as it was.
                if (advertisement != null) {
                    feedAdView.postAdvertisement(advertisement);
                }
                break;
            case 6:
                RecyclerView toolsRecyclerView = (RecyclerView) helper.getView(R.id.rv_tools);
                // Unlike the video grids, the tool grid gets a new five-column layout manager and
                // adapter on every bind, so nothing is reused across recycling.
                toolsRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false));
                ToolsAdapter toolsAdapter = new ToolsAdapter();
                toolsRecyclerView.setAdapter(toolsAdapter);
                toolsAdapter.setNewData(item.getTools());
                toolsAdapter.setOnItemClickListener((adapter, view, position) -> {
                    List<ToolBean> list = adapter.getData();
                    switch (list.get(position).getType()) {
                        case "jump_cid":
                            // An empty cid falls back to "1" before parsing.
                            int cid = Integer.parseInt("".equals(list.get(position).getCid()) ? "1" : list.get(position).getCid());
                            // Posts the cid as a HomeDataCurrentEvent. Subscribers on the default
                            // EventBus decide what the home screen shows.
                            EventBus.getDefault().post(new HomeDataCurrentEvent(cid));
                            break;
                        case "jump_web":
                            ToolBean toolBean = list.get(position);
                            UIManager.startWebActivity(mContext, toolBean.getLink());
                            break;
                        case "jump_col":
                            Intent intent = new Intent(mContext, ManMovieActivity.class);
                            intent.putExtra("col", list.get(position).getCol());
                            intent.putExtra("title", list.get(position).getTitle());
                            mContext.startActivity(intent);
                            break;
                        case "jump_down":
                            DownAppManager.getInstance().downloadApp(mContext, list.get(position).getTitle(), list.get(position).getLink());
                            break;
                        case "jump_nav":
                            // Stays null for navs "2" and "4", which act on MainActivity directly,
                            // and for any unknown nav. In those cases no activity is started.
                            Intent intentTag = null;
                            String nav = list.get(position).getNav();
                            switch (nav) {
                                case "1":
                                    intentTag = new Intent(mContext, SubjectActivity.class);
                                    break;
                                case "2":
                                    ((MainActivity) mContext).setCurrent(2);
                                    break;
                                case "3":
                                    intentTag = new Intent(mContext, SortActivity.class);
                                    break;
                                case "4":
                                    // reset the guess-you-like counter and reload it
                                    AZJConfigPreferencesHelper.putIntSync("sp_key_guess_you_like_load_sum", 0);
                                    ((MainActivity) mContext).initGuessYouLikeInfo();
                                    break;
                                case "5":
                                    intentTag = new Intent(mContext, VipActivity.class);
                                    break;
                            }
                            if (intentTag != null) {
                                mContext.startActivity(intentTag);
                            }
                            break;
                        case "jump_timetable":
                            UIManager.startScheduleActivity(mContext);
                            break;
                    }
                });
                break;
            case 7:

                // The footer's text and target come from constructor values, not from the row's
                // BoxInfo.
                helper.setText(R.id.item_hint_view, mBottomToolsTitle);
                helper.setOnClickListener(R.id.item_container_layout, v -> {
                    // A null or empty mType makes the footer click do nothing.
                    if (TextUtils.isEmpty(mType)) {
                        return;
                    }
                    switch (mType) {
                        case "normal_card":
                            // Opens the depot for this channel with the default filter values "0"
                            // and the two fixed labels.
                            UIManager.startVideoDepotActivity(mContext, mCid, mTitle, "0", "全部", "全部");
                            break;
                        case "home_card":
                            mContext.startActivity(new Intent(mContext, SubjectActivity.class));
                            break;
                        case "jump_timetable":
                            UIManager.startScheduleActivity(mContext);
                            break;
                    }
                });
                break;
            case 8:
                // A null row or tool list leaves the strip exactly as inflated or last bound.
                if (item != null && item.getTools() != null) {
                    List<ToolBean> toolList = item.getTools();
                    // The layout's child count caps how many tools are shown. Extra tools are
                    // ignored, and children past the tool count are left untouched.
                    int max = ((LinearLayout) helper.getView(R.id.fg_depot_tool_layout)).getChildCount();

                    for (int i = 0; i < Math.min(toolList.size(), max); i++) {
                        final ToolBean bean = toolList.get(i);
                        // Each child of the tool layout must be a TextView, in the same order as
                        // the tool list.
                        TextView textView = (TextView) ((LinearLayout) helper.getView(R.id.fg_depot_tool_layout)).getChildAt(i);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(bean.getName());
                        textView.setOnClickListener(view -> {
                            // When Shake.shake reports true for the view, the click is dropped
                            // before the analytics event and the navigation.
                            if (Shake.shake(view)) return;
                            MobclickAgent.onEvent(mContext, "sub_tab");
                            // getdKey() is dereferenced on every click, whatever the type, so each
                            // tool in this strip is expected to carry a DKey.
                            String genres = bean.getdKey().getGenres();
                            String area = bean.getdKey().getArea();
                            String time = bean.getdKey().getTime();
                            String url = bean.getUrl();
                            String type = bean.getType();
                            String cid = bean.getCid();
                            if (type != null) {
                                switch (type.toString()) {
                                    case "jump_depot":
                                        // Uses the adapter's channel cid and title with the tool's
                                        // filters, not the tool's own cid.
                                        UIManager.startVideoDepotActivity(mContext, mCid, mTitle, genres, area, time);
                                        break;
                                    case "jump_web":
                                        UIManager.startWebActivity(mContext, url);
                                        break;
                                    case "jump_subject":
                                        Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                                        // The subject detail screen opens only when the tool has a
                                        // cid. The Intent is built either way.
                                        if (cid != null) {
                                            intent.putExtra("cid", cid);
                                            mContext.startActivity(intent);
                                        }
                                        break;
                                    case "jump_timetable":
                                        UIManager.startScheduleActivity(mContext);
                                        break;
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Binds a three-column video grid row. It sets up the header and buttons, shows one page of
     * the row's videos, and wires the enter and refresh clicks. The page shown is the slice
     * starting at pager * page size, and refresh advances the pager stored on the bean.
     */
    private void convertViewHolder02(BaseViewHolder helper, BoxInfo bean) {
        ButtonInfo buttonLeft = bean.botton_left;
        ButtonInfo buttonRight = bean.botton_right;
        ButtonInfo buttonCenter = bean.botton_center;
        List<VideoInfo> videos = bean.getVideos();
        // Captured by the refresh click. Refresh clears and refills this same list, then hands it
        // to the grid adapter again.
        List<VideoInfo> infos = new ArrayList<>();

        // The note image is only set here, never cleared.
        if (!TextUtils.isEmpty(this.mSjType) && this.mSjType.contains("vip")) {
            helper.setImageResource(R.id.title_note, R.drawable.ic_vip_note);
        }

        // visible is reused: first for the title header, then for the button bar.
        int visible = TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE;
        // The tab info layout is always hidden for grid rows.
        helper.setGone(R.id.fg_rec_tab_info_lyt, false);
        // Visibility is changed only when it differs, leaving an unchanged view untouched.
        if (helper.getView(R.id.fg_item_tab_layout).getVisibility() != visible) {
            helper.getView(R.id.fg_item_tab_layout).setVisibility(visible);
        }
        if (visible != View.GONE) {
            helper.setText(R.id.fg_rec_tab_title, bean.getTitle());
        }

        // The left button's title alone controls both the enter and refresh layouts. When it is
        // present, the right button's title is shown on refresh, so the right button is expected
        // to exist as well.
        visible = (buttonLeft == null || TextUtils.isEmpty(buttonLeft.getTitle())) ? View.GONE : View.VISIBLE;
        helper.getView(R.id.fg_item_refresh_lyt).setVisibility(visible);
        helper.getView(R.id.fg_item_enter_lyt).setVisibility(visible);
        if (visible != View.GONE) {
            helper.setText(R.id.fg_rec_enter_btn, buttonLeft.getTitle());
            helper.setText(R.id.fg_rec_refresh_btn, buttonRight.getTitle());
        } else if (buttonCenter != null && !TextUtils.isEmpty(buttonCenter.getTitle())) {
            helper.getView(R.id.fg_item_enter_lyt).setVisibility(View.VISIBLE);
            helper.setText(R.id.fg_rec_enter_btn, buttonCenter.getTitle());
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.fg_item_enter_lyt).getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).weight = 1;
                helper.getView(R.id.fg_item_enter_lyt).setLayoutParams(layoutParams);
            }
        }


        RecyclerView recyclerView = helper.getView(R.id.rv_video_data);
        // The layout manager and decoration are added only once per RecyclerView, so a recycled
        // row does not stack decorations.
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        }
        if (recyclerView != null && recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new SimpleGridLayoutItemDecorationV(mContext));
        }

        // Page size is show_num capped at the video count. With show_num 6, 14 videos and pager 2,
        // indices 12 + i below 14 give only videos 12 and 13.
        mNum = Math.min(bean.getShow_num(), videos.size());
        for (int i = 0; i < mNum; i++) {
            if (bean.getPager() * mNum + i < videos.size()) {
                infos.add(videos.get(bean.getPager() * mNum + i));
            }
        }
        // An existing vertical grid adapter is reused and given the new page. Any other adapter is
        // replaced.
        if (recyclerView != null && !(recyclerView.getAdapter() instanceof AZJVideoMainPagerAdapterV)) {
            AZJVideoMainPagerAdapterV pagerAdapter = new AZJVideoMainPagerAdapterV();
            pagerAdapter.setHolderSet(infos);
            recyclerView.setAdapter(pagerAdapter);
        } else if (recyclerView != null) {
            AZJVideoMainPagerAdapterV adapter = (AZJVideoMainPagerAdapterV) recyclerView.getAdapter();
            adapter.setHolderSet(infos);
        }

        helper.setOnClickListener(R.id.fg_item_enter_lyt, v -> {
            MobclickAgent.onEvent(mContext, "item_enter");
            // The left button takes priority. When it exists, the center button's action is never
            // used, even if the left type matches no case.
            if (buttonLeft != null) {
                switch (buttonLeft.getType()) {
                    case "jump_card":
                        // Posts the tab index of every stored card whose cid equals jump_cid. No
                        // match posts nothing, and duplicate matches post several events.
                        List<CardInfo> cardInfos = CardHelp.HELP.loadAll();
                        if (cardInfos.size() > 0) {
                            for (CardInfo defCardInfo : cardInfos) {
                                if (defCardInfo.getCid() == buttonLeft.getJump_cid()) {
                                    EventBus.getDefault().post(new HomeDataCurrentEvent(defCardInfo.getTabindex()));
                                }
                            }
                        }
                        break;
                    case "jump_url":
                        UIManager.startWebActivity(mContext, buttonLeft.getJump_url());
                        break;
                }
            } else if (buttonCenter != null) {
                String type = buttonCenter.getType();
                int jump_cid = buttonCenter.getJump_cid();
                MobclickAgent.onEvent(mContext, "item_center");
                switch (type) {
                    case "jump_card":
                        // Unlike the left button, the center "jump_card" posts jump_cid itself as
                        // the event value, without looking up a card's tab index.
                        if (jump_cid >= 0) {
                            EventBus.getDefault().post(new HomeDataCurrentEvent(buttonCenter.getJump_cid()));
                        }
                        break;
                    case "jump_subject":
                        Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                        if (jump_cid >= 0) {
                            intent.putExtra("cid", String.valueOf(jump_cid));
                            mContext.startActivity(intent);
                        }
                        break;
                    case "jump_depot":
                        // Without a DKey, the depot opens with the same default filters as the
                        // footer.
                        DKey dKey = buttonCenter.getdKey();
                        if (dKey != null) {
                            UIManager.startVideoDepotActivity(mContext, buttonCenter.getJump_cid(), mTitle, dKey.getGenres(), dKey.getArea(), dKey.getTime());
                        } else {
                            UIManager.startVideoDepotActivity(mContext, buttonCenter.getJump_cid(), mTitle, "0", "全部", "全部");
                        }
                        break;
                    case "jump_url":
                        UIManager.startWebActivity(mContext, buttonCenter.getJump_url());
                        break;
                }
            }
        });
        helper.setOnClickListener(R.id.fg_item_refresh_lyt, v -> {
            MobclickAgent.onEvent(mContext, "item_refresh");
            // The rotate animation plays on every click, even when no paging follows.
            helper.getView(R.id.fg_item_refresh_img).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_refresh));

            // A row with fewer videos than one page never pages.
            if (videos.size() < bean.getShow_num()) {
                return;
            }

            // The next page is kept only if it fits whole. Otherwise the pager wraps to 0. With
            // show_num 6 and 14 videos: pager 0 → 1, since (1+1)*6 = 12 ≤ 14. Pager 1 → 0, since
            // (2+1)*6 = 18 > 14. So refresh never shows videos 12 and 13.
            mNewPager = bean.getPager() + 1;
            int n = (mNewPager + 1) * bean.getShow_num();
            int h = videos.size();
            bean.setPager(n > h ? 0 : mNewPager);

            // Recomputes the page size and slice exactly as the bind does, against the pager just
            // stored on the bean.
            mNum = Math.min(bean.getShow_num(), videos.size());
            infos.clear();
            for (int i = 0; i < mNum; i++) {
                if (bean.getPager() * mNum + i < videos.size()) {
                    infos.add(videos.get(bean.getPager() * mNum + i));
                }
            }
            // The new page is pushed only while the grid still holds the vertical adapter.
            if (recyclerView != null && recyclerView.getAdapter() instanceof AZJVideoMainPagerAdapterV) {
                AZJVideoMainPagerAdapterV adapter = (AZJVideoMainPagerAdapterV) recyclerView.getAdapter();
                adapter.setHolderSet(infos);
            }
        });
    }

    /**
     * Binds a two-column video grid row the same way as the three-column row. It differs in the
     * grid adapter and in its button actions, which add "jump_col" for the left button and a
     * return-based dispatch for the center button.
     */
    private void convertViewHolder03(BaseViewHolder helper, BoxInfo bean) {
        ButtonInfo buttonLeft = bean.botton_left;
        ButtonInfo buttonRight = bean.botton_right;
        ButtonInfo buttonCenter = bean.botton_center;
        List<VideoInfo> videos = bean.getVideos();
        // isGone holds GONE for an empty title and VISIBLE otherwise.
        int isGone = TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE;

        List<VideoInfo> infos = new ArrayList<>();

        if (!TextUtils.isEmpty(this.mSjType) && this.mSjType.contains("vip")) {
            helper.setImageResource(R.id.title_note, R.drawable.ic_vip_note);
        }

        helper.setGone(R.id.fg_rec_tab_info_lyt, false);
        if (helper.getView(R.id.fg_item_tab_layout).getVisibility() != isGone) {
            helper.getView(R.id.fg_item_tab_layout).setVisibility(isGone);
        }
        if (isGone != View.GONE) {
            helper.setText(R.id.fg_rec_tab_title, bean.getTitle());
        }

        int visible = (buttonLeft == null || TextUtils.isEmpty(buttonLeft.getTitle())) ? View.GONE : View.VISIBLE;
        helper.getView(R.id.fg_item_enter_lyt).setVisibility(visible);
        helper.getView(R.id.fg_item_refresh_lyt).setVisibility(visible);
        if (visible != View.GONE) {
            helper.setText(R.id.fg_rec_enter_btn, buttonLeft.getTitle());
            helper.setText(R.id.fg_rec_refresh_btn, buttonRight.getTitle());
        } else if (buttonCenter != null && !TextUtils.isEmpty(buttonCenter.getTitle())) {
            helper.getView(R.id.fg_item_enter_lyt).setVisibility(View.VISIBLE);
            helper.setText(R.id.fg_rec_enter_btn, buttonCenter.getTitle());
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.fg_item_enter_lyt).getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).weight = 1;
                helper.getView(R.id.fg_item_enter_lyt).setLayoutParams(layoutParams);
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.rv_video_data);
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            // Two columns here, against three in the other grid row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        }
        if (recyclerView != null && recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new SimpleGridLayoutItemDecorationV(mContext));
        }

        mNum = Math.min(bean.getShow_num(), videos.size());
        for (int i = 0; i < mNum; i++) {
            if (bean.getPager() * mNum + i < videos.size()) {
                infos.add(videos.get(bean.getPager() * mNum + i));
            }
        }
        // An existing AZJVideoMainPagerAdapterH is reused. Any other adapter, including the
        // vertical one, is replaced.
        if (recyclerView != null && !(recyclerView.getAdapter() instanceof AZJVideoMainPagerAdapterH)) {
            AZJVideoMainPagerAdapterH pagerAdapter = new AZJVideoMainPagerAdapterH();
            pagerAdapter.setHolderSet(infos);
            recyclerView.setAdapter(pagerAdapter);
        } else if (recyclerView != null) {
            AZJVideoMainPagerAdapterH adapter = (AZJVideoMainPagerAdapterH) recyclerView.getAdapter();
            adapter.setHolderSet(infos);
        }

        helper.setOnClickListener(R.id.fg_item_enter_lyt, v -> {
            MobclickAgent.onEvent(mContext, "item_enter");
            if (buttonLeft != null) {
                final String type = buttonLeft.getType();
                final int jump_cid = buttonLeft.getJump_cid();
                switch (type) {
                    case "jump_url":
                        UIManager.startWebActivity(mContext, buttonLeft.getJump_url());
                        break;
                    case "jump_card":
                        // Here the card lookup runs only for a non-negative jump_cid. It still
                        // posts each matching card's tab index.
                        if (jump_cid >= 0) {
                            List<CardInfo> cardInfos = CardHelp.HELP.loadAll();
                            if (cardInfos.size() > 0) {
                                for (CardInfo defCardInfo : cardInfos) {
                                    if (defCardInfo.getCid() == buttonLeft.getJump_cid()) {
                                        EventBus.getDefault().post(new HomeDataCurrentEvent(defCardInfo.getTabindex()));
                                    }
                                }
                            }
                        }
                        break;
                    case "jump_col":
                        // A "jump_col" left button with an empty column value does nothing.
                        if (TextUtils.isEmpty(buttonLeft.getJump_col())) {
                            return;
                        }
                        Intent intent = new Intent(mContext, ManMovieActivity.class);
                        intent.putExtra("col", buttonLeft.getJump_col());
                        intent.putExtra("title", buttonLeft.getTitle());
                        mContext.startActivity(intent);
                        break;
                }
            } else if (buttonCenter != null) {
                String type = buttonCenter.getType();
                final int jump_cid = buttonCenter.getJump_cid();
                MobclickAgent.onEvent(mContext, "item_center");
                switch (type) {
                    case "jump_card":
                        // Posts jump_cid directly as the event value, with no card lookup and no
                        // sign check.
                        EventBus.getDefault().post(new HomeDataCurrentEvent(buttonCenter.getJump_cid()));
                        return;
                    case "jump_subject":
                        break;
                    case "jump_url":
                        UIManager.startWebActivity(mContext, buttonCenter.getJump_url());
                        return;
                    case "jump_depot":
                        DKey dKey = buttonCenter.getdKey();
                        if (dKey != null) {
                            UIManager.startVideoDepotActivity(mContext, buttonCenter.getJump_cid(), mTitle, dKey.getGenres(), dKey.getArea(), dKey.getTime());
                        } else {
                            UIManager.startVideoDepotActivity(mContext, buttonCenter.getJump_cid(), mTitle, "0", "全部", "全部");
                        }
                        return;
                    default:
                        return;
                }
                // only "jump_subject" reaches here
                Intent intent = new Intent(mContext, SubjectDetailActivity.class);
                // The subject detail screen opens only for a non-negative jump_cid, passed as a
                // string extra.
                if (jump_cid >= 0) {
                    intent.putExtra("cid", String.valueOf(jump_cid));
                    mContext.startActivity(intent);
                }
            }
        });
        // Refresh pages exactly like the three-column row, but against the horizontal adapter.
        helper.setOnClickListener(R.id.fg_item_refresh_lyt, v -> {
            MobclickAgent.onEvent(mContext, "item_refresh");
            helper.getView(R.id.fg_item_refresh_img).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.rotate_refresh));

            if (videos.size() < bean.getShow_num()) {
                return;
            }

            // With show_num 4 and 9 videos: pager 0 → 1, since 2*4 = 8 ≤ 9. Pager 1 → 0, since 3*4
            // = 12 > 9. So video 8 is never reached by refresh.
            mNewPager = bean.getPager() + 1;
            int n = (mNewPager + 1) * bean.getShow_num();
            int h = videos.size();
            bean.setPager(n > h ? 0 : mNewPager);

            mNum = Math.min(bean.getShow_num(), videos.size());
            infos.clear();
            for (int i = 0; i < mNum; i++) {
                if (bean.getPager() * mNum + i < videos.size()) {
                    infos.add(videos.get(bean.getPager() * mNum + i));
                }
            }
            // The new page is pushed only while the grid still holds the horizontal adapter.
            if (recyclerView != null && recyclerView.getAdapter() instanceof AZJVideoMainPagerAdapterH) {
                AZJVideoMainPagerAdapterH adapter = (AZJVideoMainPagerAdapterH) recyclerView.getAdapter();
                adapter.setHolderSet(infos);
            }
        });
    }
}
