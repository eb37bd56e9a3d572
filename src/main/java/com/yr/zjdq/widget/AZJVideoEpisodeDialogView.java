/*
 * Shows a video's episodes in a panel that slides up over a mask, and reports the picked episode
 * only after the panel has slid back out. setData stores the current video, fills the adapter and
 * picks either a 5-column grid or, for the 综艺 type, a vertical list. The holders read that same
 * current video to choose layout, label and highlight. A tap stores the episode in mEpisode and
 * starts the hide animation; its end listener hands the episode to the OnItemClickListener, and
 * the show animation's end clears mEpisode.
 */
package com.yr.zjdq.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.VideoInfo;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ResourcesUtils;
import com.yr.zjdq.util.ToastUtil;

import java.util.List;

public class AZJVideoEpisodeDialogView extends FrameLayout {

    @BindView(R.id.episode_dialog_recycler_view)
    protected RecyclerView mEpisodeDialogRecyclerView;
    @BindView(R.id.episode_dialog_mask)
    protected View mEpisodeDialogMask;
    @BindView(R.id.episode_dialog_container)
    protected View mEpisodeDialogContainer;
    @BindView(R.id.video_episode_dialog)
    protected View mEpisodeDialog;

    private AnimatorSet mShowAnimator;
    private AnimatorSet mHideAnimator;

    private CacheAdapter mCacheAdapter;
    private OnItemClickListener mItemClickListener;
    /**
     * Episode chosen by the last tap, waiting for the slide-out to finish. When it is null, a hide
     * delivers nothing.
     */
    private EpisodeInfo mEpisode;

    /**
     * Must be set by setData before any item is created or bound, because the holders read its
     * type and index.
     */
    private VideoInfo currentVideo;

    public AZJVideoEpisodeDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    public AZJVideoEpisodeDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AZJVideoEpisodeDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.azj_include_video_episode_dialog, this, true);
        ButterKnife.bind(this);
        setVisibility(View.GONE);
        // Adds 12 raw pixels (not dp) on every side of each item, so neighbouring items sit 24 px
        // apart.
        mEpisodeDialogRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(12,12,12,12);
            }
        });
        mEpisodeDialogRecyclerView.setNestedScrollingEnabled(false);
        mEpisodeDialogRecyclerView.setHasFixedSize(true);
        mEpisodeDialogRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // No layout manager is set yet, so RecyclerView lays out no items until setData supplies
        // one. This keeps holders from reading currentVideo while it is still null.
        mEpisodeDialogRecyclerView.setAdapter(getCacheAdapter());
    }

    /**
     * Example: a non-综艺 video with 23 episodes gets 5 columns, which makes 5 rows with 3 items in
     * the last. A 综艺 video gets one item per row showing titles. A new layout manager is created
     * on every call.
     */
    public void setData(VideoInfo currentVideo, List<EpisodeInfo> episodes) {
        this.currentVideo = currentVideo;
        getCacheAdapter().setHolderSet(episodes);

        if ("综艺".equals(currentVideo.getType())) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            mEpisodeDialogRecyclerView.setLayoutManager(linearLayoutManager);
        }else {
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext()
                    , 5);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            gridLayoutManager.setAutoMeasureEnabled(true);
            mEpisodeDialogRecyclerView.setLayoutManager(gridLayoutManager);
            mEpisodeDialogRecyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Rebinds every item so the highlight follows the new current index; the episode list itself
     * is not replaced.
     */
    public void updateCurrent(VideoInfo currentVideo) {
        this.currentVideo = currentVideo;
        getCacheAdapter().notifyDataSetChanged();
    }

    @OnClick(R.id.episode_dialog_mask)
    public void onMaskLayoutClicked(View view) {
        hideInner();
    }

    public void show() {
        showInner();
    }

    /**
     * A call during either animation is dropped. Trace: a tap during the slide-in sets mEpisode,
     * its hide is dropped here, and the show end listener then clears mEpisode, so that tap is
     * lost.
     */
    private void showInner() {
        if ((mShowAnimator != null && mShowAnimator.isRunning()) ||
                (mHideAnimator != null && mHideAnimator.isRunning())) {
            return;
        }

        getShowAnimator().start();
    }

    public void hide() {
        hideInner();
    }

    private void hideInner() {
        if ((mShowAnimator != null && mShowAnimator.isRunning()) ||
                (mHideAnimator != null && mHideAnimator.isRunning())) {
            return;
        }

        getHideAnimator().start();
    }

    /**
     * Same motion as the show set in the description dialog: panel from the selected_view_high
     * offset to 0, mask alpha 0.2 to 1.0, 320 ms, decelerating. It is built once and reused.
     */
    private AnimatorSet getShowAnimator() {
        if (mShowAnimator != null) {
            return mShowAnimator;
        }

        mShowAnimator = new AnimatorSet();
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(mEpisodeDialogContainer, "translationY",
                getResources().getDimension(R.dimen.selected_view_high), 0);
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(mEpisodeDialogMask, "alpha", 0.2f, 1.0f);

        mShowAnimator.playTogether(containerAnimator, maskAnimator);
        mShowAnimator.addListener(new ShowAnimatorAdapter());
        mShowAnimator.setInterpolator(new DecelerateInterpolator());
        mShowAnimator.setDuration(320);
        return mShowAnimator;
    }

    private AnimatorSet getHideAnimator() {
        if (mHideAnimator != null) {
            return mHideAnimator;
        }

        mHideAnimator = new AnimatorSet();
        ObjectAnimator containerAnimator = ObjectAnimator.ofFloat(mEpisodeDialogContainer, "translationY",
                0, getResources().getDimension(R.dimen.selected_view_high));
        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(mEpisodeDialogMask, "alpha", 1.0f, 0.2f);

        mHideAnimator.playTogether(containerAnimator, maskAnimator);
        mHideAnimator.addListener(new HideAnimatorAdapter());
        mHideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mHideAnimator.setDuration(320);
        return mHideAnimator;
    }

    private class ShowAnimatorAdapter extends AnimatorListenerAdapter {
        @Override
        public void onAnimationStart(Animator animation) {
            setVisibility(View.VISIBLE);
        }


        /**
         * Delivery does not clear mEpisode, so clearing it here stops a stale selection from being
         * sent when the dialog is later closed by the mask or hide().
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            mEpisode = null;
        }
    }

    private class HideAnimatorAdapter extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            setVisibility(View.GONE);

            // the clicked episode is delivered only after the dialog has slid out
            if (mItemClickListener != null && mEpisode != null) {
                mItemClickListener.onItemClicked(mEpisode);
            }
        }
    }

    /**
     * Only one listener is kept. A later call replaces it, and null turns delivery off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private CacheAdapter getCacheAdapter() {
        if (mCacheAdapter == null) {
            mCacheAdapter = new CacheAdapter();
        }
        return mCacheAdapter;
    }

    public interface OnItemClickListener {
        void onItemClicked(EpisodeInfo episode);
    }

    /**
     * Non-static, so it can reach the dialog's currentVideo, mEpisode, hideInner and getContext.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rlChoose;
        TextView tvIndex;
        EpisodeInfo info;

        public TextViewHolder(View itemView) {
            super(itemView);
            rlChoose = itemView.findViewById(R.id.rl_choose_btn);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            rlChoose.setOnClickListener(this);
        }

        /**
         * The label is the episode number, or the title for the 综艺 type. With current index 3, the
         * item with index 3 gets the #FFE5ECFF background and text_choose color; all others get
         * #FFEEEEEE and color_33. Each bind sets one state or the other, so recycled views keep no
         * old highlight.
         */
        public void update(EpisodeInfo info) {
            if (info == null) {
                return;
            }
            this.info = info;

            if (!"综艺".equals(currentVideo.getType())) {
                tvIndex.setText(String.valueOf(this.info.getIndex()));
            }else {
                tvIndex.setText(this.info.getTitle());
            }
            if (currentVideo.getIndex() == this.info.getIndex()) {
                rlChoose.setBackgroundColor(Color.parseColor("#FFE5ECFF"));
                tvIndex.setTextColor(ResourcesUtils.getColor(getContext(), R.color.text_choose));
            } else {
                rlChoose.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                tvIndex.setTextColor(ResourcesUtils.getColor(getContext(), R.color.color_33));
            }
        }

        @Override
        public void onClick(View v) {

            // When offline, a toast is shown and the tap ends here: nothing is stored and the
            // dialog stays open.
            if (!NetworkUtil.isNetworkConnected(getContext())) {
                ToastUtil.showToast(getContext(), "网络未连接，请检查网络");
                return;
            }

            // Must be stored before hiding, because the hide animation's end listener reads
            // mEpisode to deliver it.
            mEpisode = info;
            hideInner();
        }
    }

    public class TextViewPopHolder extends TextViewHolder implements View.OnClickListener {

        View iv_yu_tag;

        public TextViewPopHolder(View itemView) {
            super(itemView);
            iv_yu_tag = itemView.findViewById(R.id.iv_yu_tag);
        }

        @Override
        public void update(EpisodeInfo info) {
            super.update(info);

            if (info != null) {
                // The tag view is hidden when isRemark() is true and shown otherwise.
                if (info.isRemark()) {
                    iv_yu_tag.setVisibility(View.GONE);
                }else {
                    iv_yu_tag.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The holder class follows the type at creation time: a plain TextViewHolder with
     * item_juji_pop_zy for 综艺, otherwise a TextViewPopHolder with item_juji_pop.
     */
    public class CacheAdapter extends BaseAdapterAZJ<EpisodeInfo, TextViewHolder> {

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if ("综艺".equals(currentVideo.getType()) ) {
                return new TextViewHolder(LayoutInflater
                        .from(getContext()).inflate(R.layout.item_juji_pop_zy, parent, false));
            } else {
                TextViewPopHolder holder = new TextViewPopHolder(LayoutInflater
                        .from(getContext()).inflate(R.layout.item_juji_pop, parent, false));
                return holder;
            }
        }


        @Override
        public void onBindViewHolder(TextViewHolder holder, int position) {
            EpisodeInfo info = (EpisodeInfo) getHolderSet().get(position);
            // Null entries are skipped, leaving the holder showing whatever it last bound.
            if (info != null) {
                holder.update(info);
            }

        }

        @Override
        public int getItemCount() {
            return getHolderSet().size();
        }
    }

}
