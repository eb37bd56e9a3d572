/*
 * Shows a seven-day schedule: a ViewPager of seven SchedulePagerFragment pages, one per day
 * starting today, with a matching row of date tabs above it. initView builds the fragments and
 * pager, then requests schedule data for type 0 after the first layout. SchedulePagerInfoObserver
 * splits the response into per-day media lists for the fragments and fills the type menu. The
 * toolbar menu opens a popup listing those types, and choosing one stores currentTypeIndex and
 * reloads. Swiping pages and tapping date tabs both redraw the tab row through updateDateLayout,
 * and pull-to-refresh reloads the current type.
 */
package com.yr.zjdq.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.js.movie.u1d4eu2c8;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.MediaTimeResult;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.ui.adapter.ItemViewAdapter;
import com.yr.zjdq.ui.fragment.SchedulePagerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleActivity extends BaseActivity {

    @BindView(R.id.vp_video_list)
    protected ViewPager vpVideoList;
    @BindView(R.id.tool_bar_menu)
    protected TextView tvBarMenu;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout refreshLayout;
    @BindView(R.id.view_shadow)
    protected View shadowView;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday as 1, so Sunday
     * maps to the first entry.
     */
    private static final String[] dayOfWeekStrings = {"日","一","二","三","四","五","六"};
    /**
     * One row per pager page, holding the date label id and then the weekday label id;
     * updateDateLayout pairs row i with page i, so the row order must match the page order.
     */
    private static final int[][] dateIds = {
            {R.id.tv_date_day1, R.id.tv_weak_day1},
            {R.id.tv_date_day2, R.id.tv_weak_day2},
            {R.id.tv_date_day3, R.id.tv_weak_day3},
            {R.id.tv_date_day4, R.id.tv_weak_day4},
            {R.id.tv_date_day5, R.id.tv_weak_day5},
            {R.id.tv_date_day6, R.id.tv_weak_day6},
            {R.id.tv_date_day7, R.id.tv_weak_day7},
    };

    private PopupWindow menuPopWindow;
    protected RecyclerView rvTypeList;
    /**
     * Type names from the last server response. The list is empty until data arrives, and while it
     * is empty the toolbar menu shows nothing.
     */
    private final List<String> popMenus = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    /**
     * Filled in initView, but the adapter may swap in restored instances. The observer and
     * onResume read this array, so it must track the fragments actually attached.
     */
    SchedulePagerFragment[] fragments = new SchedulePagerFragment[7];
    /**
     * Position in popMenus of the chosen type; pull-to-refresh and the menu highlight both read
     * it.
     */
    private int currentTypeIndex = 0;

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "schedule_activity_open");

        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new SchedulePagerFragment();
        }
        // Draws the tab row with today selected before the pager exists, matching its initial page
        // 0.
        updateDateLayout(0);
        vpVideoList.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            // FragmentStatePagerAdapter may return a fragment it restored from saved state instead
            // of calling getItem. Writing that fragment back keeps fragments[] pointing at the
            // instance on screen, so updateMediaList reaches the page the user sees.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SchedulePagerFragment fragment = (SchedulePagerFragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });

        vpVideoList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDateLayout(position);
            }

            // Pull-to-refresh is off while the user drags horizontally, so a sideways swipe is not
            // taken as a refresh gesture; every other state turns it back on.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    refreshLayout.setEnabled(false);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(true);
                }
            }
        });
        // Load the first page once the pager has been laid out
        vpVideoList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; otherwise every later layout
                // pass would reload the data.
                vpVideoList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The overlay stays until the observer's onComplete or onError hides it.
                findViewById(R.id.rl_loading).setVisibility(View.VISIBLE);
                updateContent(0);
            }
        });
        // Refresh reloads whichever type the menu last selected, not always type 0.
        refreshLayout.setOnRefreshListener(() -> updateContent(currentTypeIndex));

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        findViewById(R.id.tool_bar_arrow).setOnClickListener(view -> finish());

        // The guide shows until closeGuide stores true; meanwhile the menu button is hidden, and
        // INVISIBLE keeps its space in the toolbar.
        if (!AZJConfigPreferencesHelper.getBooleanSync("sp_key_schedule_show_guide", false)) {
            findViewById(R.id.layout_guide).setVisibility(View.VISIBLE);
            findViewById(R.id.tool_bar_menu).setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.tool_bar_menu)
    public void onToolBarMenuClicked(View view) {
        // The popup and its list are built on the first click only and reused afterwards. Later
        // changes to popMenus reach the list through notifyDataSetChanged in the observer.
        if (menuPopWindow == null) {
            menuPopWindow = new PopupWindow(this);
            View popView = getLayoutInflater().inflate(R.layout.layout_pop_time_type, null);
            menuPopWindow.setContentView(popView);
            menuPopWindow.setTouchable(true);
            // Once focusable, the popup takes key input, so the back key can dismiss it; each
            // dismissal runs the listener above that fades the shadow out.
            menuPopWindow.setFocusable(true);
            // On a screen with density 2.0, 102dp becomes 204 pixels.
            menuPopWindow.setWidth(dp2px(102));
            menuPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPopWindow.setBackgroundDrawable(new ColorDrawable(0));
            menuPopWindow.setOnDismissListener(() -> {
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(200);
                shadowView.startAnimation(animation);
                shadowView.setVisibility(View.GONE);
            });
            rvTypeList = popView.findViewById(R.id.rv_type_list);
            rvTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvTypeList.setAdapter(new ItemViewAdapter()
                    .onViewHolderCreating((parent, viewType) -> {
                        final ItemViewAdapter.ItemViewHolder holder = new ItemViewAdapter.ItemViewHolder(parent, R.layout.view_time_pop_menu_item);
                        TextView tvMenuItem = holder.itemView.findViewById(R.id.tv_menu_item);
                        // Each bind sets text, highlight and click action for the holder's current
                        // position, so a recycled holder does not keep an old position.
                        holder.onBound((boundHolder, position) -> {
                            tvMenuItem.setText(popMenus.get(position));
                            // Only the item equal to currentTypeIndex gets the accent color; the
                            // rest use color_33.
                            tvMenuItem.setTextColor(getResources().getColor(currentTypeIndex == position ? R.color.colorAccent : R.color.color_33));
                            tvMenuItem.setOnClickListener(view1 -> {
                                // currentTypeIndex is set before updateContent, so a later refresh
                                // and the next highlight both use the new type.
                                currentTypeIndex = position;
                                tvBarMenu.setText(popMenus.get(position));
                                updateContent(position);
                                menuPopWindow.dismiss();
                            });
                        });
                        return holder;
                    })
                    .onCounting(popMenus::size)
            );
        }

        // Nothing opens until a response has filled popMenus.
        if (popMenus.size() > 0) {
            // The popup drops below the menu label, moved 50dp to the left, while the shadow fades
            // in behind it.
            menuPopWindow.showAsDropDown(tvBarMenu, -dp2px(50), 0);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(200);
            shadowView.startAnimation(animation);
            shadowView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_guide)
    public void closeGuide(View view) {
        // Storing true stops initView from showing the guide on later visits.
        AZJConfigPreferencesHelper.putBooleanSync("sp_key_schedule_show_guide", true);

        findViewById(R.id.layout_guide).setVisibility(View.GONE);
        findViewById(R.id.tool_bar_menu).setVisibility(View.VISIBLE);
    }


    /**
     * The float result is truncated toward zero; at density 1.5, 51dp gives 76.5 and returns 76.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    /**
     * Requests schedule data for the given type, with results delivered to a new
     * SchedulePagerInfoObserver. AutoDispose ties the subscription to this activity's lifecycle,
     * so it is disposed when that scope ends.
     */
    final void updateContent(int typeIndex) {
        AZJAPIManager.getSchedulePagerInfo(
                typeIndex, com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)),
                new SchedulePagerInfoObserver());
    }

    /**
     * Slot i shows today plus i days, because the calendar starts at now and advances one day at
     * the end of each pass. With a Saturday as today, slot 0 shows 六 and slot 1 shows 日. On the
     * last day of a month, slot 1 shows the next month and day 1. Calendar.MONTH is zero-based,
     * hence the plus one.
     */
    final void updateDateLayout(int position) {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < dateIds.length; i++) {
            TextView tvDateDay = findViewById(dateIds[i][0]);
            TextView tvDataWeak = findViewById(dateIds[i][1]);
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (i == position) {//为选择状态
                tvDataWeak.setTextColor(getResources().getColor(R.color.white));
                tvDataWeak.setBackgroundResource(R.drawable.day_sel_bg);
            }else if (i == 0){
                tvDataWeak.setTextColor(getResources().getColor(R.color.colorAccent));
                tvDataWeak.setBackgroundResource(R.drawable.day_current_bg);
            } else {
                tvDataWeak.setTextColor(getResources().getColor(R.color.color_99));
                tvDataWeak.setBackgroundResource(R.color.white);
            }
            tvDateDay.setText(String.format("%s-%s", month, day));
            // DAY_OF_WEEK runs from 1 to 7, so the index stays within dayOfWeekStrings.
            if (dayOfWeek > 0 && dayOfWeek <= 7)
                tvDataWeak.setText(dayOfWeekStrings[dayOfWeek - 1]);
            final int index = i;
            // Tapping a weekday label moves the pager to that day and redraws the row at once.
            tvDataWeak.setOnClickListener(view -> {
                vpVideoList.setCurrentItem(index);
                updateDateLayout(index);
            });
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The bounds check keeps fragments[currentItem] valid; the current page's fragment
        // refreshes its list each time this screen resumes.
        if (vpVideoList!=null && fragments!=null){
            int currentItem = vpVideoList.getCurrentItem();
            if (currentItem >= 0 && fragments.length > currentItem)
                fragments[currentItem].notifyList();
        }
    }




    /**
     * Handles one schedule response by filling the day pages and replacing the menu types. The
     * loading overlay and refresh spinner are cleared in onComplete or onError, not in onNext.
     */
    private class SchedulePagerInfoObserver extends BaseObserver<MediaTimeResult> {

        @Override
        public void onNext(MediaTimeResult mediaTimeResult) {
            try {
                List<MediaTimeResult.MediaDataResult> mediaDataResults = mediaTimeResult.getData();
                int resultSize = mediaDataResults.size();
                int fragmentsLength = fragments.length;
                // The loop stops at the shorter of the two lengths. Five day results fill pages 0
                // to 4 and leave pages 5 and 6 unchanged; nine results fill all seven pages and
                // the last two are ignored.
                for (int i = 0; i < resultSize && i < fragmentsLength; i++) {
                    fragments[i].updateMediaList(mediaDataResults.get(i).getMediaList());
                }

                // The list is replaced whole so the menu matches this response; if the popup was
                // already built, its adapter is told to redraw.
                popMenus.clear();
                popMenus.addAll(mediaTimeResult.getTypeList());
                if (rvTypeList != null && rvTypeList.getAdapter() != null)
                    rvTypeList.getAdapter().notifyDataSetChanged();
            } catch (NullPointerException e) {
                // A null in the response, such as missing data or a missing type list, ends the
                // update at that point; earlier pages keep the lists already set.
                u1d4eu2c8.ʼ(e);
            }
        }

        @Override
        public void onError(Throwable e) {
            u1d4eu2c8.ʼ(e);
            // On failure the spinner and overlay are still cleared, so the screen is not left
            // loading.
            refreshLayout.setRefreshing(false);
            findViewById(R.id.rl_loading).setVisibility(View.GONE);
        }

        @Override
        public void onComplete() {
            refreshLayout.setRefreshing(false);
            findViewById(R.id.rl_loading).setVisibility(View.GONE);
        }
    }
}
