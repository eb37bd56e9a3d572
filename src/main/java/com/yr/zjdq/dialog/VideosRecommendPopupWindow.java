/*
 * Shows a centered popup with a three-column grid of recommended videos. setVideos copies the
 * caller's list into mVideos and refreshes the adapter, and InnerVideoAdapter reads mVideos on
 * every bind. Each InnerVideoHolder renders one SjPursue. Tapping a row's like button opens
 * VideoDesActivity for that video and dismisses the popup, and the close button only dismisses it.
 * The annotated views are filled by the matching _ViewBinding classes, so initAllViews and
 * setVideos need that binding in place.
 */
package com.yr.zjdq.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.subject.SjPursue;
import com.yr.zjdq.ui.VideoDesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> =======================
 * <p> 猜你喜欢弹框
 * <p> =======================
 */
public class VideosRecommendPopupWindow extends PopupWindowAZJ {

    @BindView(R.id.videos_recommend_recycler_view)
    protected RecyclerView mRecyclerView;

    private final List<SjPursue> mVideos = new ArrayList<>();

    public VideosRecommendPopupWindow(Context context) {
        super(context);
        setAnimationStyle(R.style.Coder_Mario_Anim_Alpha);
    }

    @Override
    protected void initAllViews() {
        // The adapter is created once here and reused, so setVideos only has to notify it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(new InnerVideoAdapter());
    }

    @Override
    protected void initAllDatum() {
    }

    /**
     * Copies the items, so later edits to the caller's list don't reach the grid. videos must not
     * be null, and initAllViews must already have run, or getAdapter() returns null.
     */
    public void setVideos(List<SjPursue> videos) {
        mVideos.clear();
        mVideos.addAll(videos);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void show(Bundle bundle) {
        super.show(bundle);
        // The context must be an Activity or the cast throws; the decor view only supplies the
        // window, and CENTER with zero offsets places the popup mid-screen.
        showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void close() {
        dismiss();
    }

    @OnClick(R.id.videos_recommend_btn_close)
    public void onBtnCloseClicked(View view) {
        close();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_dialog_videos_recommend;
    }

    private class InnerVideoAdapter extends RecyclerView.Adapter<InnerVideoHolder> {

        @NonNull
        @Override
        public InnerVideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new InnerVideoHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.azj_item_videos_recommend, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InnerVideoHolder holder, int position) {
            holder.setData(mVideos.get(position));
        }

        @Override
        public int getItemCount() {
            return mVideos.size();
        }
    }

    public class InnerVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.videos_recommend_item_cover)
        protected ImageView mImageViewCover;

        @BindView(R.id.videos_recommend_item_title)
        protected TextView mTextViewTitle;

        private SjPursue data;

        public InnerVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Keeps the item so a click opens the video now shown, since recycled holders get a new
         * item on each bind. The same drawable shows while the cover loads and if it fails.
         */
        public void setData(SjPursue data) {
            this.data = data;
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_vertical)
                    .error(R.drawable.default_vertical)
                    .centerCrop();
            Glide.with(getContext())
                    .asBitmap()
                    .load(data.getImg_url())
                    .apply(options)
                    .into(mImageViewCover);
            mTextViewTitle.setText(data.getTitle());
        }

        /**
         * 打开点中的视频详情，并关闭弹框
         */
        @OnClick(R.id.videos_recommend_item_btn_like)
        public void onBtnLikeClicked(View view) {
            Intent intent = new Intent(getContext(), VideoDesActivity.class);
            // Both extras are sent as strings, e.g. index 3 and id 42 become "3" and "42".
            intent.putExtra("index", String.valueOf(data.getIndex()));
            intent.putExtra("id", String.valueOf(data.getId()));
            getContext().startActivity(intent);
            close();
        }
    }
}
