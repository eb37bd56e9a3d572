/*
 * Builds a header of three horizontally scrolling strips of text chips (genre, area, time) from
 * Card lists carried in a Bundle, and reports taps to a Callback. The constructor copies the
 * bundle, fills a title list and an id list for each strip, creates one TextView per title in the
 * same order, then registers one-shot layout listeners that highlight and scroll to the starting
 * value once chip positions are known. Which chip is chosen is held only in the views' selected
 * flag. Entry i of a strip's title list, entry i of its id list and child i of its layout must
 * stay aligned, because clicks and setters map between them by index. Genre is matched by id,
 * while area and time are matched by title.
 */
package com.yr.zjdq.recycler.holder;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.depot.Card;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class AZJVideoDepotViewHolderHead extends BaseViewHolderAZJ {

    /**
     * Field initializers run after the super constructor and before the constructor body, so these
     * pixel paddings are ready when initAllViews builds the chips.
     */
    private int mPaddingV = DeviceUtils.dp2px(getContext(), 6);
    private int mPaddingH = DeviceUtils.dp2px(getContext(), 16);

    @BindView(R.id.depot_tab_genres_scroll)
    protected HorizontalScrollView mGenresScrollLayout;
    @BindView(R.id.depot_tab_area_scroll)
    protected HorizontalScrollView mAreaScrollLayout;
    @BindView(R.id.depot_tab_time_scroll)
    protected HorizontalScrollView mTimeScrollLayout;
    @BindView(R.id.depot_genres_layout)
    protected LinearLayout mGenresLayout;
    @BindView(R.id.depot_area_layout)
    protected LinearLayout mAreaLayout;
    @BindView(R.id.depot_time_layout)
    protected LinearLayout mTimeLayout;

    /**
     * Per strip, the title and id lists are parallel: both get one entry per non-null Card, in
     * Card order. They are created lazily by the getters below.
     */
    private List<String> mGenreTitleList;
    private List<String> mAreaTitleList;
    private List<String> mTimeTitleList;
    private List<String> mGenreIdList;
    private List<String> mAreaIdList;
    private List<String> mTimeIdList;

    /**
     * Stays null until setCallback is called; in that case a tap only moves the highlight.
     */
    private Callback mCallback;
    /**
     * Private copy of the constructor bundle. initAllViews reads the Card lists from this copy, so
     * the copy must be made first.
     */
    private Bundle mBundle = new Bundle();

    /**
     * Selects only the tapped chip, then looks up the title and id at the chip's index in its
     * layout. For example, tapping the third chip gives index 2, so the title and id both come
     * from position 2 of the genre lists.
     */
    private class GenresItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int childCount = mGenresLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mGenresLayout.getChildAt(i);
                if (view != null) view.setSelected(v == view);
            }

            if (mCallback != null) {
                String title = getGenreTitleList().get(mGenresLayout.indexOfChild(v));
                String id = getGenreIdList().get(mGenresLayout.indexOfChild(v));
                mCallback.onGenresSelected(id, title);
            }
        }
    }

    /**
     * Works the same way as the genre listener, but the callback gets only the title; the area ids
     * are collected yet never passed on.
     */
    private class AreaItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int childCount = mAreaLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mAreaLayout.getChildAt(i);
                if (view != null) view.setSelected(v == view);
            }

            if (mCallback != null) {
                String title = getAreaTitleList().get(mAreaLayout.indexOfChild(v));
                mCallback.onAreaSelected(title);
            }
        }
    }

    /**
     * Works the same way as the area listener: it moves the highlight and reports the time title
     * only.
     */
    private class TimeItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int childCount = mTimeLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = mTimeLayout.getChildAt(i);
                if (view != null) view.setSelected(v == view);
            }

            if (mCallback != null) {
                String title = getTimeTitleList().get(mTimeLayout.indexOfChild(v));
                mCallback.onTimeSelected(title);
            }
        }
    }

    public AZJVideoDepotViewHolderHead(ViewGroup parent, Bundle bundle) {
        super(parent, R.layout.azj_item_video_depot_head);
        // Must come before initAllViews, which reads the Card lists from mBundle rather than from
        // its argument.
        mBundle.putAll(bundle);
        initAllViews(bundle);
    }

    protected void initAllViews(Bundle savedInstanceState) {
        // A missing key yields null, and the null check below then leaves that strip empty. The
        // casts are unchecked, so a stored value of another list type only fails later, when its
        // elements are read.
        List<Card> genresMapList = (List<Card>) mBundle.getSerializable("genres_map");
        List<Card> areaMapList = (List<Card>) mBundle.getSerializable("area_map");
        List<Card> timeMapList = (List<Card>) mBundle.getSerializable("time_map");
        if (genresMapList != null && genresMapList.size() > 0) {
            for (Card genrBean : genresMapList) {
                // A null Card is skipped for both lists at once, so the title and id lists keep
                // the same length and order.
                if (genrBean == null) continue;
                String cate = genrBean.getTitle();
                getGenreTitleList().add(cate);
                getGenreIdList().add(genrBean.getId());
            }
        }

        if (areaMapList != null && areaMapList.size() > 0) {
            for (Card card : areaMapList) {
                if (card == null) continue;
                String area = card.getTitle();
                getAreaTitleList().add(area);
                getAreaIdList().add(card.getId());
            }
        }

        if (timeMapList != null && timeMapList.size() > 0) {
            for (Card card : timeMapList) {
                if (card == null) continue;
                String year = card.getTitle();
                getTimeTitleList().add(year);
                getTimeIdList().add(card.getId());
            }
        }

        // Chips are added in list order, so child index equals list index in each strip.
        initCardLayout(mGenresLayout, getGenreTitleList());
        initCardLayout(mTimeLayout, getTimeTitleList());
        initCardLayout(mAreaLayout, getAreaTitleList());

        // Deferred to the first layout pass because a chip's getLeft() is only meaningful after
        // layout. The listener removes itself, so it runs once. It uses the genre set by setGenre
        // if that came earlier; otherwise it falls back to "0". The value is matched against the
        // id list.
        mGenresScrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                mGenresScrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (genre != null && genre.trim().length() > 0) {
                    genre = genre.trim();
                } else {
                    genre = "0";
                }
                if (getGenreIdList().contains(genre)) {
                    int index = getGenreIdList().indexOf(genre);
                    if (-1 != index && index < mGenresLayout.getChildCount()) {
                        View view = mGenresLayout.getChildAt(index);
                        view.setSelected(true);
                        mGenresScrollLayout.scrollTo(view.getLeft(), 0);
                    }
                }
            }
        });

        // Same one-shot pattern, but the area is matched against titles, and a blank or null value
        // defaults to "全部".
        mAreaScrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                mAreaScrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (area != null && area.trim().length() > 0) {
                    area = area.trim();
                } else {
                    area = "全部";
                }
                if (getAreaTitleList().contains(area)) {
                    // indexOf returns the first match, so with duplicate titles only the first
                    // chip is selected.
                    int index = getAreaTitleList().indexOf(area);
                    if (-1 != index && index < mAreaLayout.getChildCount()) {
                        View view = mAreaLayout.getChildAt(index);
                        view.setSelected(true);
                        mAreaScrollLayout.scrollTo(view.getLeft(), 0);
                    }
                }
            }
        });

        // Same as the area listener, applied to the time strip with the same default title.
        mTimeScrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                mTimeScrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (time != null && time.trim().length() > 0) {
                    time = time.trim();
                } else {
                    time = "全部";
                }
                if (getTimeTitleList().contains(time)) {
                    int index = getTimeTitleList().indexOf(time);
                    if (-1 != index && index < mTimeLayout.getChildCount()) {
                        View view = mTimeLayout.getChildAt(index);
                        view.setSelected(true);
                        mTimeScrollLayout.scrollTo(view.getLeft(), 0);
                    }
                }
            }
        });
    }

    /**
     * Creates one styled chip per string and appends it to the layout. The click listener is
     * chosen by comparing the layout reference with the three bound layouts; any other layout gets
     * chips with no listener.
     */
    private void initCardLayout(LinearLayout layout, List<String> list) {
        for (String cate : list) {
            TextView untvTitleView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            untvTitleView.setLayoutParams(params);
            untvTitleView.setTextColor(0xFF000000);
            untvTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            untvTitleView.setBackground(getContext().getResources().getDrawable(R.drawable.ic_depot_menu_selector));
            untvTitleView.setGravity(Gravity.CENTER);
            ViewCompat.setPaddingRelative(untvTitleView, mPaddingH, mPaddingV, mPaddingH, mPaddingV);
            untvTitleView.setText(cate);
            layout.addView(untvTitleView);
            if (layout == mAreaLayout) untvTitleView.setOnClickListener(new AreaItemClickListener());
            if (layout == mTimeLayout) untvTitleView.setOnClickListener(new TimeItemClickListener());
            if (layout == mGenresLayout) untvTitleView.setOnClickListener(new GenresItemClickListener());
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Starting values stored by the setters. The layout listeners read them, then overwrite them
     * with the trimmed value or the default.
     */
    String genre;
    String area;
    String time;

    /**
     * Stores the value, then, if a chip exists for that id, selects only that chip and scrolls to
     * it. An unknown id leaves the current highlight untouched. Unlike the layout listener, this
     * method does not trim the value. If it is called before layout, getLeft() may still be 0, but
     * the layout listener repeats the selection afterwards.
     */
    public void setGenre(String genre) {
        this.genre = genre;
        if (getGenreIdList().contains(genre)) {
            int index = getGenreIdList().indexOf(genre);
            if (-1 != index && index < mGenresLayout.getChildCount()) {
                View view = mGenresLayout.getChildAt(index);
                for (int i = 0; i < mGenresLayout.getChildCount(); i++) {
                    View child = mGenresLayout.getChildAt(i);
                    if (child != null) child.setSelected(child == view);
                }
                mGenresScrollLayout.scrollTo(view.getLeft(), 0);
            }
        }
    }

    /**
     * Same as setGenre, but the area is matched by title.
     */
    public void setArea(String area) {
        this.area = area;
        if (getAreaTitleList().contains(area)) {
            int index = getAreaTitleList().indexOf(area);
            if (-1 != index && index < mAreaLayout.getChildCount()) {
                View view = mAreaLayout.getChildAt(index);
                for (int i = 0; i < mAreaLayout.getChildCount(); i++) {
                    View child = mAreaLayout.getChildAt(i);
                    if (child != null) child.setSelected(child == view);
                }
                mAreaScrollLayout.scrollTo(view.getLeft(), 0);
            }
        }
    }

    /**
     * Same as setArea, applied to the time strip.
     */
    public void setTime(String time) {
        this.time = time;
        if (getTimeTitleList().contains(time)) {
            int index = getTimeTitleList().indexOf(time);
            if (-1 != index && index < mTimeLayout.getChildCount()) {
                View view = mTimeLayout.getChildAt(index);
                for (int i = 0; i < mTimeLayout.getChildCount(); i++) {
                    View child = mTimeLayout.getChildAt(i);
                    if (child != null) child.setSelected(child == view);
                }
                mTimeScrollLayout.scrollTo(view.getLeft(), 0);
            }
        }
    }

    /**
     * The lazy getters never return null, so callers can add to and query the lists without
     * checks.
     */
    private List<String> getGenreTitleList() {
        if (mGenreTitleList == null) {
            mGenreTitleList = new ArrayList<>();
        }
        return mGenreTitleList;
    }

    final List<String> getAreaTitleList() {
        if (mAreaTitleList == null) {
            mAreaTitleList = new ArrayList<>();
        }
        return mAreaTitleList;
    }

    final List<String> getTimeTitleList() {
        if (mTimeTitleList == null) {
            mTimeTitleList = new ArrayList<>();
        }
        return mTimeTitleList;
    }

    final List<String> getGenreIdList() {
        if (mGenreIdList == null) {
            mGenreIdList = new ArrayList<>();
        }
        return mGenreIdList;
    }

    private List<String> getAreaIdList() {
        if (mAreaIdList == null) {
            mAreaIdList = new ArrayList<>();
        }
        return mAreaIdList;
    }

    private List<String> getTimeIdList() {
        if (mTimeIdList == null) {
            mTimeIdList = new ArrayList<>();
        }
        return mTimeIdList;
    }

    /**
     * Genre taps report both id and title; area and time taps report the title only.
     */
    public interface Callback {
        void onGenresSelected(String id, String title);

        void onAreaSelected(String title);

        void onTimeSelected(String title);
    }
}
