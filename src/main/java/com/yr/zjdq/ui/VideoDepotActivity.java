/*
 * Hosts a filterable, paged list of videos with a genre, area and time filter chosen in two
 * places: a slide-down menu of generated chips and the list adapter's own header. Startup fills
 * the filter keys and option lists from the launching intent, shows the loading view, builds the
 * list and menu, then requests page 1. Each request goes through loadDataFromNet with the current
 * keys and a page number, and FilterVideoSetObserver writes the result into the list holders at
 * adapter positions 1 and 2. Pull-to-refresh, any filter change and scroll-to-end loading all
 * share the isLoadMore, noMore and mSjList fields to decide which page to ask for next.
 */
package com.yr.zjdq.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.AutoDisposeConverter;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.depot.Card;
import com.yr.zjdq.bean.subject.SjList;
import com.yr.zjdq.bean.subject.SjVideo;
import com.yr.zjdq.db.help.CardHelp;
import com.yr.zjdq.recycler.adapter.AZJVideoDepotAdapter;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderContainer;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderFoot;
import com.yr.zjdq.recycler.holder.AZJVideoDepotViewHolderHead;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.YRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Desc: 片库
 */
public class VideoDepotActivity extends BaseActivityAZJ implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.depot_recycle_view) protected YRecyclerView recyclerView;
    @BindView(R.id.swipe_layout) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.depot_tab_menu) protected LinearLayout mMenuLayout;
    @BindView(R.id.depot_genres_layout) protected LinearLayout mGenresMenuLayout;
    @BindView(R.id.depot_area_layout) protected LinearLayout mAreaMenuLayout;
    @BindView(R.id.depot_time_layout) protected LinearLayout mTimeMenuLayout;

    /**
     * These scroll views wrap the three chip rows, so a selected chip can be scrolled into view by
     * its left edge.
     */
    @BindView(R.id.depot_tab_genres_scroll) protected HorizontalScrollView mGenresMenuRecycle;
    @BindView(R.id.depot_tab_area_scroll) protected HorizontalScrollView mAreaMenuRecycle;
    @BindView(R.id.depot_tab_time_scroll) protected HorizontalScrollView mTimeMenuRecycle;

    @BindView(R.id.tv_web_title) protected TextView mTitleView;

    /** 加载loading **/
    @BindView(R.id.ll_loading)
    protected LinearLayout mLoadingView;
    @BindView(R.id.iv_loading)
    protected ImageView mLoadImg;
    @BindView(R.id.tv_loading_name)
    protected TextView mLoadText;

    /**
     * This bar shows a one-line summary of the active filters once the list header has scrolled
     * away; tapping it brings the menu back.
     */
    @BindView(R.id.menu_info_layout) protected RelativeLayout mMenuInfoLayout;
    @BindView(R.id.menu_info_text) protected TextView mMenuInfo;

    private String mTitle;

    /**
     * These hold the current filter. genres_key holds a card id, while area_key and time_key hold
     * card titles, because each chip row is keyed that way. genres_title is kept apart so the
     * summary bar and notifyGenresSelectPanel can match by title.
     */
    String genres_key, genres_title;
    String area_key;
    String time_key;

    /**
     * The option lists come from the intent. They feed both the chip rows here and the adapter
     * header, through the Bundle built in getAZJVideoDepotAdapter.
     */
    private List<Card> genres = new ArrayList<>();
    private List<Card> areas = new ArrayList<>();
    private List<Card> times = new ArrayList<>();

    /**
     * mSjList is the last page received; its current page number plus one is the page asked for on
     * scroll loading.
     */
    private SjList mSjList;
    private int cid;

    /**
     * isLoadMore blocks overlapping page requests. noMore stops paging after a later page comes
     * back empty or fails, and onRefresh resets it.
     */
    private boolean isLoadMore = false;
    private boolean noMore = false;

    //时间选择项
    private ConcurrentHashMap<String,TextView> viewTimeMap = new ConcurrentHashMap<>();
    //地区选择项
    private ConcurrentHashMap<String,TextView> viewAreaMap = new ConcurrentHashMap<>();
    //题材选择项
    private ConcurrentHashMap<String,TextView> viewGenresMap = new ConcurrentHashMap<>();

    //时间选择项
    private ConcurrentHashMap<String,TextView> timeMenuMap = new ConcurrentHashMap<>();
    //地区选择项
    private ConcurrentHashMap<String,TextView> areaMenuMap = new ConcurrentHashMap<>();
    //题材选择项
    private ConcurrentHashMap<String,TextView> genresMenuMap = new ConcurrentHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.acivity_video_depot_layout;
    }

    @Override
    protected void initAllDatum() {
    }

    @Override
    protected void initAllViews() {
        // Filter extras are read only when a cid is present. Without one, the keys stay null and
        // the option lists stay empty, so initViews skips building the menu.
        if( getIntent().hasExtra("cid")){
            genres_key = getIntent().getStringExtra("genres_key");
            // An empty genre key falls back to "0", and empty area and time keys fall back to the
            // all-items title. These same values hide each part in the summary bar.
            genres_key = TextUtils.isEmpty(genres_key)?"0":genres_key;
            area_key = getIntent().getStringExtra("area_key");
            area_key = TextUtils.isEmpty(area_key)?"全部":area_key;
            time_key = getIntent().getStringExtra("time_key");
            time_key = TextUtils.isEmpty(time_key)?"全部":time_key;
            cid = getIntent().getIntExtra("cid",-1);
            mTitle = getIntent().getStringExtra("title");

            // These casts replace the empty default lists with whatever the intent carries. A
            // missing extra yields null here.
            areas = (List<Card>) getIntent().getSerializableExtra("area_map");
            times = (List<Card>) getIntent().getSerializableExtra("time_map");

            CardHelp.HELP.loadAll();
            if( getIntent().hasExtra("genres_map") ){
                genres = (List<Card>) getIntent().getSerializableExtra("genres_map");
            }
        }

        // Arg 0 starts the loading animation before the first request; the observer hides the view
        // again when data or an error arrives.
        showLoadView(0);

        initViews();
        // Page 1 is requested only after initViews has set the adapter, because the observer looks
        // up holders in the list.
        loadDataFromNet(1);

    }

    @OnClick(R.id.menu_info_layout)
    public void menu_info_layout( View view){
        // This only acts while the menu is hidden, which the drag handler in initViews sets at the
        // end of its close animation.
        if( mMenuLayout.getVisibility() == View.INVISIBLE ){
            mMenuLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
            // The menu slides from one full measured height above its resting place down to 0, the
            // reverse of the close animation.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mMenuLayout,
                    "translationY",-mMenuLayout.getMeasuredHeight(), 0);
            objectAnimator.setDuration(300);
            objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
            objectAnimator.start();
        }
    }

    @OnClick(R.id.iv_find)
    public void iv_find(View view){
        Intent searchIntent = new Intent(this, SearchActivity.class);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.activity_stay);
        startActivity(searchIntent);
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view){
        this.finish();
    }

    /**
     * 显示加载状态视图
     */
    private void showLoadView(int arg){
        // The null check guards against calls before view binding. Arg 0 shows loading, 1 shows no
        // network, and 2 shows a data failure, as the inline notes say.
        if( mLoadingView != null ){
            mLoadingView.setVisibility(View.VISIBLE);
            //arg = 0 加载中 参数
            //1网络异常
            //2 数据异常
            switch (arg){
                case 0 :
                    // Only an AnimationDrawable background can be started. Cases 1 and 2 swap in a
                    // static image and resize the icon to 48dp.
                    Drawable drawable2 = mLoadImg.getBackground();
                    if( drawable2 instanceof AnimationDrawable) {
                        AnimationDrawable ad = (AnimationDrawable) drawable2;
                        ad.start();
                    }
                    mLoadText.setText("数据加载中...");
                    break;
                case 1 :
                    mLoadImg.setBackgroundResource(R.drawable.img_empty_no_network);
                    mLoadImg.getLayoutParams().width = DeviceUtils.dp2px(this,48);
                    mLoadImg.getLayoutParams().height = DeviceUtils.dp2px(this,48);
                    mLoadImg.requestLayout();
                    mLoadText.setText("网络链接不可用...");
                    break;
                case 2 :
                    mLoadImg.setBackgroundResource(R.drawable.img_empty_no_video);
                    mLoadImg.getLayoutParams().width = DeviceUtils.dp2px(this,48);
                    mLoadImg.getLayoutParams().height = DeviceUtils.dp2px(this,48);
                    mLoadImg.requestLayout();
                    mLoadText.setText("数据加载失败,点击重试...");
                    break;
            }
        }
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE.
     */
    private void hideLoadView(){
        if(mLoadingView != null){
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadDataFromNet(int type){
        // The converter ties the request to this activity's lifecycle through AutoDispose, so the
        // observer is disposed with the activity instead of touching destroyed views.
        AutoDisposeConverter<SjList> u2 = com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
        // The current filter keys are read at call time. A refresh after any filter change
        // therefore sends the new values together with the requested page.
        AZJAPIManager.getFilterVideoSet(this,genres_key,area_key,time_key,cid,type,u2,
                new FilterVideoSetObserver(type));
    }

    /**
     * One observer is created per request, and it remembers its page. Page 1 replaces the list
     * contents and any later page appends to them.
     */
    private class FilterVideoSetObserver extends BaseObserver<SjList>{
        private int mPage;

        public FilterVideoSetObserver(int page) {
            mPage = page;
        }

        @Override
        public void onNext(SjList sjList) {
            mSjList = sjList;
            // The adapter layout assumed here puts the video container at position 1 and the
            // footer at position 2. The instanceof checks skip either one when it is not currently
            // bound.
            List<SjVideo> subjects = sjList.getSubjects();
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(1);
            RecyclerView.ViewHolder footHolder = recyclerView.findViewHolderForAdapterPosition(2);
            // For the first page the container's set is replaced, so a refresh or filter change
            // discards earlier results.
            if( 1 == mPage && holder instanceof AZJVideoDepotViewHolderContainer ){
                ((AZJVideoDepotViewHolderContainer)holder).setHolderSet(subjects);
            }
            if( 1 == mPage && footHolder instanceof AZJVideoDepotViewHolderFoot){
                ((AZJVideoDepotViewHolderFoot)footHolder).setVisibility(View.GONE);
                ((AZJVideoDepotViewHolderFoot)footHolder).setHint("正在加载数据");
            }
            // Later pages are appended to what the container already holds.
            if( 1 < mPage && holder instanceof AZJVideoDepotViewHolderContainer ){
                ((AZJVideoDepotViewHolderContainer)holder).addHolderSet(subjects);
            }
            if( 1 < mPage && footHolder instanceof AZJVideoDepotViewHolderFoot){
                ((AZJVideoDepotViewHolderFoot)footHolder).setVisibility(View.GONE);
                ((AZJVideoDepotViewHolderFoot)footHolder).setHint("正在加载数据");
            }

            // An empty or null subject list means something different by page. On a later page it
            // means paging is finished, so noMore is set; on page 1 it means the filter matched
            // nothing.
            if( subjects == null || subjects.size() <= 0) {
                if( 1 < mPage ){
                    if( footHolder instanceof AZJVideoDepotViewHolderFoot){
                        ((AZJVideoDepotViewHolderFoot)footHolder).setHint("已经加载全部");
                    }
                    ToastUtil.showToast(getBaseContext(),"没有更多了");
                    noMore = true;
                }else{
                    if( footHolder instanceof AZJVideoDepotViewHolderFoot){
                        ((AZJVideoDepotViewHolderFoot)footHolder).setHint("未筛选到信息");
                    }
                    ToastUtil.showToast(getBaseContext(),"未筛选到信息，换个条件试试吧");
            }
            }
            // The list state is set back to 1 after every successful response, whether a first or
            // later page, and only then is the loading view hidden.
            recyclerView.setState(1);
            hideLoadView();
        }

        @Override
        public void onError(Throwable e) {
            // On failure the footer is made visible with an end-of-list hint whatever the page.
            // Only a failed later page sets noMore, so a failed page 1 still allows paging after
            // the next refresh.
            RecyclerView.ViewHolder footHolder = recyclerView.findViewHolderForAdapterPosition(2);
            if( footHolder instanceof AZJVideoDepotViewHolderFoot){
                ((AZJVideoDepotViewHolderFoot)footHolder).setVisibility(View.VISIBLE);
                ((AZJVideoDepotViewHolderFoot)footHolder).setHint("没有更多了");
            }
            if( 1 < mPage ){
                ToastUtil.showToast(getBaseContext(),"没有更多了");
                noMore = true;
            }else{
                ToastUtil.showToast(getBaseContext(),"未筛选到信息,换个条件试试吧");
            }
            hideLoadView();
            if( swipeRefreshLayout != null ){
                swipeRefreshLayout.setRefreshing(false);
            }
            // isLoadMore is cleared here as well as in onComplete, because an error can end the
            // stream without onComplete being called.
            isLoadMore = false;
        }

        @Override
        public void onComplete() {
            // This ends the pull-to-refresh spinner started by a refresh or a chip tap, and frees
            // the load-more guard for the next scroll load.
            if( swipeRefreshLayout != null ){
                swipeRefreshLayout.setRefreshing(false);
            }
            if(isLoadMore){
                isLoadMore = false;
            }
        }
    }

    /**初始化布局*/
    private void initMenuLayout(){
        // Padding is converted from dp once and shared by every chip in all three rows.
        int  paddingStartEnd =  DeviceUtils.dp2px(getBaseContext(), 13);
        int  paddingTopBottom =  DeviceUtils.dp2px(getBaseContext(), 8);
        //设置题材选项
        for (Card card : genres) {
            TextView itemView = new TextView(getBaseContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setTextColor(Color.BLACK);
            itemView.setTextSize(14);
            itemView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            itemView.setGravity(Gravity.CENTER);
            ViewCompat.setPaddingRelative(itemView,paddingStartEnd,paddingTopBottom,paddingStartEnd,paddingTopBottom);
            itemView.setTag(R.id.genres_key,card.getId());
            itemView.setText(card.getTitle());
            itemView.setOnClickListener(v -> {
                // The old chip is deselected before genres_key changes, because the lookup uses
                // the old key.
                if( genresMenuMap.containsKey(genres_key) )genresMenuMap.get(genres_key).setSelected(false);
                if(viewGenresMap.containsKey(genres_key)) viewGenresMap.get(genres_key).setSelected(false);
                v.setSelected(true);
                genres_key = (String) v.getTag(R.id.genres_key);
                genres_title = ((TextView)v).getText().toString();
                if(viewGenresMap.containsKey(genres_key)) viewGenresMap.get(genres_key).setSelected(true);
                // The tapped chip is scrolled to the left edge of its row without animation, while
                // area and time chips use smooth scrolling.
                mGenresMenuRecycle.scrollTo(v.getLeft(),0);

                // The spinner is shown and the menu hidden before onRefresh. If there is no
                // network, onRefresh turns the spinner off again and returns.
                if( swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
                if( mMenuLayout != null) mMenuLayout.setVisibility(View.INVISIBLE);
                if( recyclerView != null )recyclerView.smoothScrollToPosition(0);

                // The adapter header is told the new key so both selectors agree before the
                // reload.
                notifyGenresSelectAdapter();
                onRefresh();
            });

            // The chip matching the starting key is pre-selected, and its title becomes
            // genres_title so the summary bar can show it.
            if( card.getId().equals(genres_key) ){
                itemView.setSelected(true);
                genres_title = card.getTitle();
                // getLeft is only valid after layout, so the scroll waits for the first global
                // layout. The listener removes itself so it runs once.
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mGenresMenuRecycle.scrollTo(itemView.getLeft(),0);
                    }
                });
            }
            genresMenuMap.put(card.getId(),itemView);
            mGenresMenuLayout.addView(itemView);
        }

        //设置地区选项
        for (Card card : areas) {
            TextView itemView = new TextView(getBaseContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setTextColor(Color.BLACK);
            itemView.setTextSize(14);
            itemView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            itemView.setGravity(Gravity.CENTER);
            ViewCompat.setPaddingRelative(itemView,paddingStartEnd,paddingTopBottom,paddingStartEnd,paddingTopBottom);
            itemView.setTag(R.id.area_key,card.getTitle());
            itemView.setText(card.getTitle());
            itemView.setOnClickListener(v -> {
                if(areaMenuMap.containsKey(area_key)) areaMenuMap.get(area_key).setSelected(false);
                if(viewAreaMap.containsKey(area_key)) viewAreaMap.get(area_key).setSelected(false);
                v.setSelected(true);
                // The new area key is read from the chip's text, which equals the card title set
                // above.
                area_key = ((TextView)v).getText().toString();
                if(viewAreaMap.containsKey(area_key)) viewAreaMap.get(area_key).setSelected(true);
                mAreaMenuRecycle.smoothScrollTo(v.getLeft(),0);

                if( swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
                if( mMenuLayout != null) mMenuLayout.setVisibility(View.INVISIBLE);
                if( recyclerView != null )recyclerView.smoothScrollToPosition(0);

                notifyAreasSelectAdapter();
                onRefresh();
            });

            // The pre-selected area chip is found by comparing titles, for example the fallback
            // all-items title when the intent had no area_key.
            if( card.getTitle().equals(area_key) ){
                itemView.setSelected(true);
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mAreaMenuRecycle.scrollTo(itemView.getLeft(),0);
                    }
                });
            }
            areaMenuMap.put(card.getTitle(),itemView);
            mAreaMenuLayout.addView(itemView);
        }

        //设置时间选项
        for (Card card : times) {
            TextView itemView = new TextView(getBaseContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setTextColor(Color.BLACK);
            itemView.setTextSize(14);
            itemView.setBackground(getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            itemView.setGravity(Gravity.CENTER);
            ViewCompat.setPaddingRelative(itemView,paddingStartEnd,paddingTopBottom,paddingStartEnd,paddingTopBottom);
            itemView.setTag(R.id.time_key,card.getTitle());
            itemView.setText(card.getTitle());
            itemView.setOnClickListener(v -> {
                if(timeMenuMap.containsKey(time_key)) timeMenuMap.get(time_key).setSelected(false);
                if(viewTimeMap.containsKey(time_key)) viewTimeMap.get(time_key).setSelected(false);
                v.setSelected(true);
                // The time key likewise comes from the tapped chip's text.
                time_key = ((TextView)v).getText().toString();
                if(viewTimeMap.containsKey(time_key)) viewTimeMap.get(time_key).setSelected(true);
                mTimeMenuRecycle.smoothScrollTo(v.getLeft(),0);

                if( swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
                if( mMenuLayout != null) mMenuLayout.setVisibility(View.INVISIBLE);
                if( recyclerView != null )recyclerView.smoothScrollToPosition(0);

                notifyTimesSelectAdapter();
                onRefresh();
            });

            if( card.getTitle().equals(time_key) ){
                itemView.setSelected(true);
                itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mTimeMenuRecycle.scrollTo(itemView.getLeft(),0);
                    }
                });
            }
            timeMenuMap.put(card.getTitle(),itemView);
            mTimeMenuLayout.addView(itemView);
        }
    }

    private void initViews(){
        // The title extra gets the depot suffix through the format string, and the layout's
        // default text stays when there is none.
        if( !TextUtils.isEmpty(mTitle)){
            mTitleView.setText(String.format("%s片库",mTitle));
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // The custom scroll callback drives paging, while the standard listener below only drives
        // the summary bar and the menu close.
        recyclerView.addScrollCallback(new RecyclerScrollCallback());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The summary shows whenever the first visible item is not the header at position
                // 0.
                int position = manager.findFirstVisibleItemPosition();
                if( position != 0){
                    // Genre and area parts are left out when they hold their all-items values. For
                    // example, with genres_key "0", area_key "全部" and time_key "2019", the bar
                    // reads just "2019". The time part is always printed.
                    String genreStr = TextUtils.isEmpty(genres_key) ||
                            "0".equals(genres_key) ||
                            TextUtils.isEmpty(genres_title)? "":genres_title + " · ";
                    String areaStr = TextUtils.isEmpty(area_key) ||
                            "全部".equals(area_key) ||
                            "null".equals(area_key)? "":area_key + " · ";
                    mMenuInfo.setText( genreStr + areaStr + time_key );

                    mMenuInfoLayout.setVisibility(View.VISIBLE);
                }else{
                    mMenuInfoLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The menu is closed when the user starts dragging the list.
                if( newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    // A drag is ignored while a close animation runs or while the menu is already
                    // shifted up. A fresh animator is built only when the menu sits at rest.
                    if( mCloseMenu != null && (mCloseMenu.isRunning()  || mMenuLayout.getTranslationY() < 0) ){
                        return;
                    }
                    // A single target value animates from the menu's current translationY up by
                    // its full measured height.
                    mCloseMenu = ObjectAnimator.ofFloat(mMenuLayout,"translationY",-mMenuLayout.getMeasuredHeight());
                    mCloseMenu.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Making the menu INVISIBLE at the end is what lets menu_info_layout
                            // reopen it.
                            mMenuLayout.setVisibility(View.INVISIBLE);
                        }
                    });
                    mCloseMenu.setDuration(300);
                    mCloseMenu.setInterpolator(new FastOutSlowInInterpolator());
                    mCloseMenu.start();
                }
            }
        });

        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setAdapter(getAZJVideoDepotAdapter());
        recyclerView.setLayoutManager(mManager);
        recyclerView.setHasFixedSize(true);
        // Only a non-empty genre list builds the chip rows. Otherwise the loading view is hidden
        // straight away, though loadDataFromNet still follows in initAllViews.
        if( genres != null && genres.size() > 0 ){
            initMenuLayout();
        }else{
            hideLoadView();
        }
    }

    /**
     * This field is shared across drag events so a running close animation can be detected.
     */
    ObjectAnimator mCloseMenu;

    @Override
    public void onRefresh() {
        // Without a network, the refresh is dropped, the spinner is stopped and the current list
        // is kept.
        if( !NetworkUtil.isNetworkConnected(getBaseContext())) {
            ToastUtil.showToast(getBaseContext(), "网络未连接");
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // A refresh always restarts at page 1 and clears noMore so paging can resume under the new
        // filter.
        noMore = false;
        recyclerView.setState(2);
        loadDataFromNet(1);
    }

    //  上拉刷新加载更多
    private class RecyclerScrollCallback implements YRecyclerView.ScrollCallback{

        @Override
        public void onScrollLoading(YRecyclerView yRecyclerView) {
            // The network check comes before the isLoadMore guard, so every scroll-end while
            // offline shows the toast.
            if( !NetworkUtil.isNetworkConnected(getBaseContext())){
                ToastUtil.showToast(getBaseContext(),"网络未连接");
                if( swipeRefreshLayout != null ){
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            // This guard keeps one page request in flight and stops after the last page.
            if( isLoadMore || noMore || yRecyclerView == null)
                return;
            isLoadMore = true;
            yRecyclerView.setState(3);
            // Without a first response there is no page number, so isLoadMore stays set until a
            // later request's onError or onComplete clears it.
            if( mSjList != null){
                loadDataFromNet(mSjList.getCurrent_page() + 1);
            }
        }
    }

    private AZJVideoDepotAdapter mAZJVideoDepotAdapter;

    public AZJVideoDepotAdapter getAZJVideoDepotAdapter(){
        // The adapter is built lazily once. The notify helpers below go through this getter, so
        // they always reach the same instance.
        if( mAZJVideoDepotAdapter == null){
            Bundle bundle = new Bundle();
            // The header gets the raw intent extras, not the defaulted fields, plus the same
            // option lists used for the chip rows.
            bundle.putInt("cid",getIntent().getIntExtra("cid",-1));
            //初始选中的筛选条件
            bundle.putString("genres",getIntent().getStringExtra("genres_key"));
            bundle.putString("area",getIntent().getStringExtra("area_key"));
            bundle.putString("time",getIntent().getStringExtra("time_key"));

            bundle.putSerializable("genres_map",(Serializable)genres);
            bundle.putSerializable("area_map",(Serializable)areas);
            bundle.putSerializable("time_map",(Serializable)times);
            mAZJVideoDepotAdapter = new AZJVideoDepotAdapter(bundle);

            // Header selections set the matching field, update the chip rows here, and reload page
            // 1, the mirror of a chip tap.
            mAZJVideoDepotAdapter.setCallback(new AZJVideoDepotViewHolderHead.Callback() {
                @Override
                public void onGenresSelected(String key,String title) {
                    genres_title = title;
                    genres_key = key;
                    notifyGenresSelectPanel();
                    onRefresh();
                }

                @Override
                public void onTimeSelected(String key) {
                    time_key = key;
                    notifyTimeSelectPanel();
                    onRefresh();
                }

                @Override
                public void onAreaSelected(String key) {
                    area_key = key;
                    notifyAreaSelectPanel();
                    onRefresh();
                }
            });
        }
        return mAZJVideoDepotAdapter;
    }

    /**
     * These helpers forward the current key to the adapter header after a chip tap.
     */
    private void notifyGenresSelectAdapter( ){
        getAZJVideoDepotAdapter().notifyGenres(genres_key);
    }

    private void notifyTimesSelectAdapter( ){
        getAZJVideoDepotAdapter().notifyTimes(time_key);
    }

    private void notifyAreasSelectAdapter( ){
        getAZJVideoDepotAdapter().notifyAreas(area_key);
    }

    /**
     * Chip children are matched to cards by index. This works because initMenuLayout adds exactly
     * one child per card, in list order.
     */
    final void notifyGenresSelectPanel(){
        if( genres != null && genres.size() > 0 ){
            int size = genres.size();
            for ( int index = 0; index < size; index++ ){
                Card card = genres.get(index);
                // Genres are matched by title here, while chip taps key them by id. A header
                // callback must therefore supply the title for the right chip to light up.
                if( card != null && card.getTitle().equals(genres_title) ){
                    // The child-count check skips indexes whose chips were never built, for
                    // example when the menu was not created because the genre list was empty.
                    if(mGenresMenuLayout.getChildCount() > index)
                        mGenresMenuLayout.getChildAt(index).setSelected(true);
                }else{
                    if(mGenresMenuLayout.getChildCount() > index)
                        mGenresMenuLayout.getChildAt(index).setSelected(false);
                }
            }
        }
    }

    /**
     * Time chips are re-selected by comparing each card title with time_key.
     */
    final void notifyTimeSelectPanel(){
        if( times != null && times.size() > 0 ){
            int size = times.size();
            for ( int index = 0; index < size; index++ ){
                Card card = times.get(index);
                if( card != null && card.getTitle().equals(time_key) ){
                    if(mTimeMenuLayout.getChildCount() > index)
                        mTimeMenuLayout.getChildAt(index).setSelected(true);
                }else{
                    if(mTimeMenuLayout.getChildCount() > index)
                        mTimeMenuLayout.getChildAt(index).setSelected(false);
                }
            }
        }
    }

    /**
     * Area chips are re-selected the same way, using area_key.
     */
    final void notifyAreaSelectPanel(){
        if( areas != null && areas.size() > 0 ){
            int size = areas.size();
            for ( int index = 0; index < size; index++ ){
                Card card = areas.get(index);
                if( card != null && card.getTitle().equals(area_key) ){
                    if(mAreaMenuLayout.getChildCount() > index)
                        mAreaMenuLayout.getChildAt(index).setSelected(true);
                }else{
                    if(mAreaMenuLayout.getChildCount() > index)
                        mAreaMenuLayout.getChildAt(index).setSelected(false);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is applied after super.finish so it replaces the default transition
        // for every way of leaving, including the toolbar arrow.
        this.overridePendingTransition(0, R.anim.slide_out_left);
    }
}
