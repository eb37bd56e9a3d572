/*
 * Shows the stored watch history in a list that ends with a footer row, and offers an edit mode
 * for selecting and deleting entries. Rows are loaded with HVideoHelp.HELP.loadAll() into the
 * adapter's own copy. Outside edit mode, tapping a row opens full-screen playback. The menu button
 * or a long press toggles edit mode, slides a bottom tool bar in or out and animates the per-row
 * selectors. The activity and the row holders share selection state through the list field and the
 * isEdit, isSelectAll and canSelectAll flags, and a delete removes the selected beans from both
 * the adapter and storage.
 */
package com.yr.zjdq.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.umeng.socialize.UMShareAPI;
import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.db.help.HVideoHelp;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.recycler.decoration.AZJMineChildItemDecoration;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.Shake;
import com.yr.zjdq.util.ShareUtil;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoHistoryActivity extends BaseActivity {

    private ImageView mArrowBtn;
    private TextView mMenu;
    private RecyclerView mRecyclerView;
    private HistoryAdapter historyAdapter;
    /**
     * These hold the rows on screen when edit mode last toggled. Binding animates selectors only
     * for positions inside this range and just shows or hides the rest.
     */
    private int firstPosition, lastPosition;
    /**
     * Beans chosen for deletion. The select-all button and row taps fill it, and it is emptied
     * whenever edit mode toggles or a delete runs.
     */
    private List<HVideoBean> list = new ArrayList<>();
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    protected TextView mSelectAll;
    @BindView(R.id.activity_downloading_video_empty_layout)
    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    protected TextView mDelete;
    @BindView(R.id.activity_downloaded_video_tool_bar)
    protected LinearLayout mToolBarLayout;
    /**
     * isEdit shows the selectors and makes taps select instead of play. While canSelectAll is
     * true, every bind overwrites the bound bean's select flag with isSelectAll, so it must be
     * cleared before single-row choices, or the next rebind would overwrite them.
     */
    private boolean isEdit = false, isSelectAll = false, canSelectAll = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_history_layout;
    }

    @Override
    protected boolean shouldBindEvent() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The sharing API receives every result before this screen handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // For this request code, rows are reloaded from storage so the list matches what is stored
        // now.
        if (requestCode == 144) {
            if (historyAdapter != null) {
                historyAdapter.setBeanList(HVideoHelp.HELP.loadAll());
            }
        }
        if (resultCode == 171) {
            // The share call is posted through the tool bar view with a 600 ms delay, so it runs
            // later on the UI thread.
            mToolBarLayout.postDelayed(() -> {
                ShareUtil.getInstance().share(this, 23);
            }, 600L);
        }
    }

    @Override
    protected void initView() {
        mArrowBtn = findViewById(R.id.tool_bar_arrow);
        mMenu = findViewById(R.id.tool_bar_menu);
        mRecyclerView = findViewById(R.id.history_recycle);

        mArrowBtn.setOnClickListener(v -> onBackPressed());
        // The menu path clears canSelectAll before toggling; editMenu sets it again when entering
        // edit mode.
        mMenu.setOnClickListener(v -> {
            canSelectAll = false;
            editMenu(v);
        });

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        AZJMineChildItemDecoration decoration = new AZJMineChildItemDecoration(this);
        mRecyclerView.addItemDecoration(decoration);
        historyAdapter = new HistoryAdapter();
        mRecyclerView.setAdapter(historyAdapter);

        // initData writes into historyAdapter, so it must run only after the adapter has been
        // created and attached.
        initData();
    }

    /**
     * Toggles edit mode. If Shake.shake returns true, the call ends before any state changes.
     * Otherwise the pending selection is emptied, and the visible row range is captured before
     * notifying, so binding knows which selectors to animate.
     */
    private void editMenu(View view) {
        if (Shake.shake(view)) return;
        list.clear();
        isEdit = !isEdit;
        mMenu.setText(isEdit ? "完成" : "编辑");
        LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        firstPosition = manager.findFirstVisibleItemPosition();
        lastPosition = manager.findLastVisibleItemPosition();

        if (isEdit) {
            // With canSelectAll true and isSelectAll false, the payload rebind below clears the
            // select flag of each bound row's bean.
            isSelectAll = false;
            canSelectAll = true;
            // Passing a payload sends each row to the three-argument onBindViewHolder. That path
            // updates only the selector and leaves text and images as they are. The footer holder
            // ignores it.
            historyAdapter.notifyItemRangeChanged(0, historyAdapter.getItemCount(), 0x01);
            mDelete.setTextColor(Color.GRAY);
            mDelete.setEnabled(false);
            startTabAnim();
        } else {
            mSelectAll.setText("全选");
            // This full rebind goes through the two-argument onBindViewHolder. With isEdit now
            // false, selectors still visible on the captured rows play closeAnim, and the others
            // are hidden.
            historyAdapter.notifyDataSetChanged();
            closeAnim();
        }
    }

    /**
     * Toggles select-all. The list becomes every adapter bean or is emptied, and the delete button
     * is enabled only when the list is non-empty. Because canSelectAll is set, the rebind that
     * follows pushes isSelectAll onto each bound bean.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void include_video_operate_tool_bar_btn_select(View view) {
        list.clear();
        canSelectAll = true;
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
            mSelectAll.setText("取消");
            list.addAll(historyAdapter.getBeanList());
        } else {
            mSelectAll.setText("全选");
            list.clear();
        }

        if (list.size() > 0) {
            mDelete.setTextColor(Color.RED);
            mDelete.setEnabled(true);
        } else {
            mDelete.setTextColor(Color.GRAY);
            mDelete.setEnabled(false);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the selected beans from the adapter and from storage, then redraws. canSelectAll is
     * cleared first, so the rebind keeps the beans' own select flags instead of forcing them.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void include_video_operate_tool_bar_btn_delete(View view) {
        isSelectAll = false;
        canSelectAll = false;
        // delete does not notify by itself, so the notifyDataSetChanged below is what removes the
        // rows from the screen. Both deletions read the list, so it is cleared only at the end.
        historyAdapter.delete(list);
        HVideoHelp.HELP.delete(list);
        historyAdapter.notifyDataSetChanged();
        mDelete.setTextColor(Color.GRAY);
        mDelete.setEnabled(false);
        mSelectAll.setText("全选");
        list.clear();
    }

    /**
     * While editing, back leaves edit mode through editMenu instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (isEdit) {
            editMenu(mMenu);
            return;
        }
        super.onBackPressed();
    }

    /**
     * When there is no stored history, the empty layout is shown and the menu is disabled. A long
     * press cannot start edit mode either, because getItemCount returns 0 and no rows exist.
     */
    private void initData() {

        List<HVideoBean> bList = HVideoHelp.HELP.loadAll();
        if (bList != null && bList.size() > 0) {
            historyAdapter.setBeanList(HVideoHelp.HELP.loadAll());
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            mEmptyLayout.setEmptyText("您还没有看过影片");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
    }

    /**
     * Opens full-screen playback from the bean's url, which holds a value and an optional count
     * separated by '&'. For 'abc&10' it passes p 'abc' and total '10'. For 'abc' or 'abc&', total
     * falls back to '1', since split drops the trailing empty part. An empty url, or a call while
     * the loading popup shows, does nothing.
     */
    private void goVideoActivity(HVideoBean bean) {
        if (isLoadingPopShowing()) return;
        if (!StringUtils.isEmpty(bean.getUrl())) {
            bean.getP_index();
            String[] spIndex = bean.getUrl().split("&");
            String p = null, total = null;
            if (spIndex.length > 0) {
                p = spIndex[0];
                if (spIndex.length > 1 && !StringUtils.isEmpty(spIndex[1])) {
                    total = spIndex[1];
                } else {
                    total = "1";
                }
            }
            UIManager.startFullPlayActivity(this, p, total);
        }
    }


    /**
     * Slides the bottom tool bar into view by animating its bottom margin from the current value
     * to 0 over 320 ms, applying each frame by setting the layout params again. Starting from the
     * current margin keeps the motion continuous.
     */
    public void startTabAnim() {
        AnimatorSet set = new AnimatorSet();
        ValueAnimator animator1 = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0);
        animator1.addUpdateListener(valueAnimator -> {
            int bottomMargin = (int) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = bottomMargin;
            mToolBarLayout.setLayoutParams(params);
        });
        set.play(animator1);
        set.setDuration(320).start();
    }

    public void closeAnim() {
        AnimatorSet set = new AnimatorSet();
        // A target margin of -48 dp pushes the bar down by that amount past the layout's bottom
        // edge.
        int bottom = DimensionUtil.dp2valueInt(this, -48);
        ValueAnimator animator1 = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, bottom);
        animator1.addUpdateListener(valueAnimator -> {
            int bottomMargin = (int) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = bottomMargin;
            mToolBarLayout.setLayoutParams(params);
        });
        set.play(animator1);
        set.setDuration(320).start();
    }

    /**
     * Keeps its own copy of the beans plus one trailing footer row, and reads the activity's edit
     * flags, visible range and shared selection list while binding.
     */
    class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<HVideoBean> beanList = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0x01 is a history row and 0x02 is the footer, matching getItemViewType.
            if (0x01 == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_history_item_layout, parent, false);
                return new HViewHolder(view);
            }

            if (0x02 == viewType) {
                return new AZJRecyclerViewFootViewHolder(parent);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HViewHolder) {
                HViewHolder hHolder = (HViewHolder) holder;
                HVideoBean bean = getItem(position);
                if (isEdit) {
                    // Only rows on screen when edit mode toggled play the slide animation, and
                    // isVisible skips it for a selector that is already shown. Rows outside the
                    // range just get their final visibility.
                    if (firstPosition <= position && position <= lastPosition) {
                        if (!hHolder.isVisible()) {
                            hHolder.startAnim();
                        } else {
                            hHolder.mItemVideoSelector.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hHolder.mItemVideoSelector.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (firstPosition <= position && position <= lastPosition) {
                        if (hHolder.isVisible()) {
                            hHolder.closeAnim();
                        } else {
                            hHolder.mItemVideoSelector.setVisibility(View.GONE);
                        }
                    } else {
                        hHolder.mItemVideoSelector.setVisibility(View.GONE);
                    }
                }

                // A date header appears on the first row of each day; see isLetter.
                if (isLetter(position)) {
                    hHolder.mLetter.setText(HVideoHelp.HELP.getDateTime(bean.getTime()));
                    hHolder.mLetter.setVisibility(View.VISIBLE);
                } else {
                    hHolder.mLetter.setVisibility(View.GONE);
                }
                hHolder.setBean(bean);
                float load = bean.getP_index();
                float total = bean.getTotal();
                // Progress is p_index divided by total, rounded to a whole percent: 30 of 120
                // gives 0.25, shown as 25%. Both values are floats, so this is not integer
                // division.
                hHolder.mLoadText.setText(String.format("观看至 %s%%", Math.round((load / total) * 100)));
                // A type equal to the literal here shows only the title, and any other type adds
                // the episode index. With no type, the index is added only when it is present and
                // not '1'.
                if (!TextUtils.isEmpty(bean.getType())) {
                    if ("电影".equals(bean.getType())) {
                        hHolder.mText.setText(bean.getTittle());
                    } else {
                        hHolder.mText.setText(String.format("%s第%s集", bean.getTittle(), bean.getIndex()));
                    }
                } else {
                    if (TextUtils.isEmpty(bean.getIndex()) || "1".equals(bean.getIndex())) {
                        hHolder.mText.setText(bean.getTittle());
                    } else {
                        hHolder.mText.setText(String.format("%s第%s集", bean.getTittle(), bean.getIndex()));
                    }
                }
                // While select-all forcing is on, the bean's flag is overwritten to match.
                // Otherwise the bean keeps the flag set by single taps, and the selector mirrors
                // it.
                if (canSelectAll) {
                    hHolder.bean.setSelect(isSelectAll);
                }
                hHolder.mItemVideoSelector.setSelected(hHolder.bean.isSelect());
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_horizontal)
                        .error(R.drawable.default_horizontal);
                // Glide loads the thumbnail into the icon and shows the default drawable while
                // loading and on failure.
                Glide.with(getBaseContext()).asBitmap().load(bean.getPic()).apply(options).into(hHolder.mIcon);

            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder instanceof HViewHolder) {
                HViewHolder hHolder = (HViewHolder) holder;
                if (payloads == null || payloads.size() == 0) {
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    if (isEdit) {
                        if (firstPosition <= position && position <= lastPosition) {
                            if (!hHolder.isVisible()) {
                                hHolder.startAnim();
                            } else {
                                hHolder.mItemVideoSelector.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hHolder.mItemVideoSelector.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (firstPosition <= position && position <= lastPosition) {
                            if (hHolder.isVisible()) {
                                hHolder.closeAnim();
                            } else {
                                hHolder.mItemVideoSelector.setVisibility(View.GONE);
                            }
                        } else {
                            hHolder.mItemVideoSelector.setVisibility(View.GONE);
                        }
                    }
                    if (canSelectAll) {
                        hHolder.bean.setSelect(isSelectAll);
                    }
                    hHolder.mItemVideoSelector.setSelected(hHolder.bean.isSelect());
                }
            }
        }

        /**
         * Row holder whose views are filled by ButterKnife.bind. Taps and long presses on the
         * content area go to onClick and onLongClick. The generated binding also sends clicks on
         * the root row view to onItemSelectorClicked.
         */
        class HViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
                View.OnLongClickListener {

            @BindView(R.id.history_video_checker)
            protected ImageView mItemVideoSelector;
            @BindView(R.id.history_item_name)
            protected TextView mText;
            @BindView(R.id.history_item_content)
            protected LinearLayout mContent;
            @BindView(R.id.history_item_letter)
            protected TextView mLetter;
            @BindView(R.id.history_item_load)
            protected TextView mLoadText;
            @BindView(R.id.history_item_icon)
            protected ImageView mIcon;

            /**
             * The bean from the last full bind. It stays null until the first bind, and until then
             * onClick ignores taps.
             */
            private HVideoBean bean;

            public HViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mContent.setOnLongClickListener(this);
                mContent.setOnClickListener(this);

                ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
                // Icon width is 96/250 of the screen width, and the height keeps a 480:280 ratio.
                // On a 1080-pixel-wide screen that is 414 by 241.
                layoutParams.width = (int) (DimensionUtil.getWidthPixels(mContext) * 96f / 250f);
                layoutParams.height = (int) (layoutParams.width * 280f / 480f);
                mIcon.setLayoutParams(layoutParams);
            }

            private void setBean(HVideoBean bean) {
                this.bean = bean;
            }

            /**
             * Only VISIBLE counts, so a selector made GONE by closeAnim or by a bind reads as
             * hidden.
             */
            private boolean isVisible() {
                boolean isVisible = mItemVideoSelector.getVisibility() == View.VISIBLE;
                return isVisible;
            }

            @Override
            public void onClick(View v) {
                // Any tap ends select-all forcing, so the next rebind keeps per-row choices.
                canSelectAll = false;
                isSelectAll = false;
                if (bean == null) return;
                if (isEdit) {
                    selectMode();
                } else {
                    goVideoActivity(bean);
                }
            }

            public void startAnim() {
                // Slides the selector in from 48 dp to the right over 300 ms. It becomes visible
                // as the animation starts, so it never shows at its resting place first.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mItemVideoSelector, "translationX",
                        DeviceUtils.dp2px(VideoHistoryActivity.this.getBaseContext(), 48), 0);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        mItemVideoSelector.setVisibility(View.VISIBLE);
                    }
                });
                animator.setDuration(300).start();
            }

            @Override
            public boolean onLongClick(View v) {
                // Outside edit mode, a long press enters it the way editMenu does, but leaves the
                // shared list and the delete button as they are. Returning false means the long
                // press is not consumed.
                canSelectAll = false;
                if (!isEdit) {
                    isEdit = true;
                    isSelectAll = false;
                    canSelectAll = true;
                    startTabAnim();
                    LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    firstPosition = manager.findFirstVisibleItemPosition();
                    lastPosition = manager.findLastVisibleItemPosition();
                    historyAdapter.notifyItemRangeChanged(0, historyAdapter.getItemCount(), 0x01);
                    mMenu.setText(isEdit ? "完成" : "编辑");
                }
                return false;
            }

            public void closeAnim() {
                // Reverse of startAnim: it slides the selector 48 dp to the right and sets GONE
                // only when the animation ends, so the selector stays visible while moving.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mItemVideoSelector, "translationX",
                        0, DeviceUtils.dp2px(VideoHistoryActivity.this.getBaseContext(), 48));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        mItemVideoSelector.setVisibility(View.GONE);
                    }
                });
                animator.setDuration(300).start();
            }

            /**
             * Toggles this row from the selector's current selected state and keeps the shared
             * list free of duplicates. When the list size equals the bean count, select-all turns
             * on; an empty list turns it off and disables delete. The payload notify redraws only
             * this row's selector.
             */
            private void selectMode() {
                boolean isSelect = !mItemVideoSelector.isSelected();
                bean.setSelect(isSelect);
                if (isSelect) {
                    if (!list.contains(bean)) {
                        list.add(bean);
                    }
                } else {
                    if (list.contains(bean)) {
                        list.remove(bean);
                    }
                }

                if (list.size() > 0) {
                    mDelete.setTextColor(Color.RED);
                    mDelete.setEnabled(true);
                    if (list.size() == historyAdapter.getBeanList().size()) {
                        mSelectAll.setText("取消");
                        isSelectAll = true;
                        canSelectAll = true;
                    }
                } else {
                    mSelectAll.setText("全选");
                    isSelectAll = false;
                    canSelectAll = false;
                    mDelete.setTextColor(Color.GRAY);
                    mDelete.setEnabled(false);
                }
                historyAdapter.notifyItemChanged(getAdapterPosition(), 0x01);
            }

            /**
             * Handles clicks on the root row view, wired by the generated binding. It flips the
             * clicked view's selected state and mirrors it into the bean and the shared list.
             * Unlike selectMode, it also clears the select-all flags when only some beans are
             * chosen, and it does not notify the adapter.
             */
            @OnClick
            public void onItemSelectorClicked(View view) {
                view.setSelected(!view.isSelected());
                bean.setSelect(view.isSelected());
                if (view.isSelected()) {
                    if (!list.contains(bean)) {
                        list.add(bean);
                    }
                } else {
                    if (list.contains(bean)) {
                        list.remove(bean);
                    }
                }

                if (list.size() > 0) {
                    mDelete.setTextColor(Color.RED);
                    mDelete.setEnabled(true);
                    if (list.size() == historyAdapter.getBeanList().size()) {
                        mSelectAll.setText("取消");
                        isSelectAll = true;
                        canSelectAll = true;
                    } else {
                        isSelectAll = false;
                        canSelectAll = false;
                        mSelectAll.setText("全选");
                    }
                } else {
                    mSelectAll.setText("全选");
                    mDelete.setTextColor(Color.GRAY);
                    mDelete.setEnabled(false);
                }
            }
        }

        /**
         * Copies the given beans into the adapter's own list and redraws everything. A null list
         * is ignored and leaves the current rows in place.
         */
        public void setBeanList(List<HVideoBean> beanList) {
            if (beanList == null) return;
            this.beanList.clear();
            this.beanList.addAll(beanList);
            notifyDataSetChanged();
        }

        /**
         * Removes every bean equal to one in the given list without notifying, so the caller must
         * refresh the view.
         */
        public void delete(List<HVideoBean> list) {
            this.beanList.removeAll(list);
        }

        public List<HVideoBean> getBeanList() {
            return beanList;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the footer: with 3 beans the count is 4, and position 3 gets
            // type 0x02.
            if (getItemCount() - 1 == position) {
                return 0x02;
            }
            return 0x01;
        }

        @Override
        public int getItemCount() {
            // An empty list yields 0 rows, so no footer appears either.
            if (beanList != null && beanList.size() > 0) {
                return beanList.size() + 1;
            }
            return 0;
        }

        public HVideoBean getItem(int position) {
            return beanList.get(position);
        }

        /**
         * True when the row starts a new day. Position 0 always does, and a later row does when
         * its year or day differs from the previous bean's. With days 5, 5 and 6 of one year, rows
         * 0 and 2 get a header.
         */
        public boolean isLetter(int position) {
            HVideoBean bean = getItem(position);
            int year = bean.getYear();
            int day = bean.getDay();
            boolean islast = !(position != 0
                    && year == getItem(position - 1).getYear()
                    && day == getItem(position - 1).getDay());
            return islast;
        }
    }
}
