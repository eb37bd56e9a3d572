/*
 * Lists the completed downloads of one video, whose id comes from the intent's video_id, with a
 * leading "cache more episodes" row and a trailing footer row, and lets the user select rows and
 * delete them. onResume reloads the list through DownLoadHelp. The toolbar menu toggles edit mode:
 * the adapter drops the placeholder row, each row shows a checker, and a bottom delete bar slides
 * in. Selection is kept in three places that must stay in step: each item's select flag,
 * mDeleteList, and the canSelectAll/isSelectAll pair that setData uses to overwrite the flags on
 * rebind. Deletion runs off the main thread, and on completion the same mDeleteList entries are
 * removed from the adapter.
 */
package com.yr.zjdq.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import com.hls.code.u2ca;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.u1d4eu2c8;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.recycler.decoration.AZJMineChildItemDecoration;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.retrofit.AZJAPIManager;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.Shake;
import com.yr.zjdq.util.ShareUtil;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class DownloadedVideoActivity extends BaseActivity {

    @BindView(R.id.activity_downloaded_video_empty_layout)
    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.activity_downloaded_video_tool_bar)
    protected LinearLayout mToolBarLayout;
    @BindView(R.id.activity_downloaded_video_video_list)
    protected RecyclerView mRecycleView;
    @BindView(R.id.tv_web_title)
    protected TextView mTvTitle;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    protected TextView mDeleteBtn;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    protected TextView mSelectBtn;
    @BindView(R.id.tool_bar_menu)
    protected TextView mMenu;
    /**
     * Items marked in edit mode. The same list object is handed to the delete call and later
     * removed from the adapter, so its contents must not change until the delete finishes.
     */
    private List<DownloadVideoInfo> mDeleteList = new ArrayList<>();

    /**
     * While true, every rebind overwrites each item's select flag with isSelectAll; a single
     * checker tap sets it false so individual choices survive rebinding.
     */
    private boolean canSelectAll = false;
    private boolean isSelectAll = false;
    /**
     * Edit mode flag, toggled only by editData.
     */
    private boolean isEdit = false;
    /**
     * Id whose downloads are listed; read from the intent on each refresh and reused by the "More"
     * row to request episodes.
     */
    private String video_id;
    private VideoLoadAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloaded_video;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share library so its pending callbacks complete. A result
        // code of 171 then starts a share 600 ms later, posted on the list view so it runs on the
        // main thread.
        UMShareAPI.get(DownloadedVideoActivity.this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 171) {
            mRecycleView.postDelayed(() -> ShareUtil.getInstance().share(DownloadedVideoActivity.this, 23), 600);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initAllViews();
    }

    private void initAllViews() {

        // Binds the @BindView fields and @OnClick methods; this must happen before any of them is
        // used below.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        mRecycleView.setHasFixedSize(true);
        AZJMineChildItemDecoration itemDecoration = new AZJMineChildItemDecoration(this);
        mRecycleView.addItemDecoration(itemDecoration);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new VideoLoadAdapter();
        mRecycleView.setAdapter(mAdapter);
        mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
        mEmptyLayout.setEmptyText("没有缓存的视频");
    }

    @OnClick(R.id.tool_bar_menu)
    public void tool_bar_menu(View view) {
        if (Shake.shake(view)) {
            return;
        }
        editData();
    }

    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view) {
        onBackPressed();
    }

    /**
     * Toggles edit mode. Entering it sets canSelectAll true and isSelectAll false, so the rebind
     * that mAdapter.edit() triggers clears every item's select flag. mDeleteList is emptied in
     * both directions, so leaving edit mode discards the selection.
     */
    private void editData() {
        mDeleteList.clear();
        isEdit = !isEdit;
        if (isEdit) {
            isSelectAll = false;
            canSelectAll = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            startAnim();
            // edit() also removes the "More" placeholder, so select-all and the size compare in
            // setDeleteView see only real downloads.
            mAdapter.edit();
        } else {
            mAdapter.endEdit();
            closeAnim();
        }
        mSelectBtn.setText("全选");
        mMenu.setText(isEdit ? "完成" : "编辑");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made while the activity was paused
        // appear.
        loadData();
    }

    private void loadData() {
        refreshUI();
    }

    private void refreshUI() {
        // The title is applied only when the intent carries video_id and a non-empty title;
        // otherwise the layout's text stays.
        if (getIntent().hasExtra("video_id")) {
            video_id = getIntent().getStringExtra("video_id");
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                mTvTitle.setText(title);
            }
        }
        if (isFinishing()) {
            return;
        }
        List<DownloadVideoInfo> infos = null;
        // Without a video id nothing is queried, infos stays null, and the current list is left as
        // it is.
        if (!TextUtils.isEmpty(video_id)) {
            infos = DownLoadHelp.HELP.loadCompletedALl(video_id);
        }
        if (infos == null) {
            return;
        }
        // A reload replaces every item, so edit mode and its selection are ended first.
        if (isEdit) {
            editData();
        }
        if (infos.size() > 0) {
            // leading placeholder entry that opens the "cache more episodes" screen
            DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
            downloadVideoInfo.setVideo_id("More");
            infos.add(0, downloadVideoInfo);
            mEmptyLayout.setVisibility(View.GONE);
            // setDataList copies the entries into the adapter's own list; for example, three
            // downloads become four entries with the placeholder, and five rows with the footer.
            mAdapter.setDataList(infos);
        } else {
            // With no downloads the menu is disabled, so edit mode cannot start on an empty list.
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.img_empty_no_video);
            mEmptyLayout.setEmptyText("没有缓存的视频");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
    }


    /**
     * Updates the delete button and the select-all label after a single checker tap. The size
     * compare relies on the adapter list holding only real items in edit mode. With 3 downloads,
     * selecting all 3 shows "取消" and sets both flags true. Selecting 2 of 3 shows "全选" and sets
     * canSelectAll false, so rebinding keeps the per-row flags.
     */
    private void setDeleteView() {
        if (mDeleteList.size() > 0) {
            mDeleteBtn.setTextColor(0xFFFF0000);
            mDeleteBtn.setEnabled(true);
            if (mDeleteList.size() == mAdapter.getVideoInfoList().size()) {
                mSelectBtn.setText("取消");
                isSelectAll = true;
                canSelectAll = true;
            } else {
                mSelectBtn.setText("全选");
                isSelectAll = false;
                canSelectAll = false;
            }
        } else {
            mSelectBtn.setText("全选");
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        if (isEdit) {
            editData();
            return;
        }
        goBackIfNecessary();
    }

    private void goBackIfNecessary() {
        finish();
    }

    /**
     * Animates the bottom toolbar's bottomMargin from its current value to 0 over 320 ms. Because
     * it starts from the current margin, it can also reverse a close that is still running.
     */
    public void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        final ValueAnimator value = ValueAnimator.ofInt(layoutParams.bottomMargin, 0);
        value.addUpdateListener(animation -> {
            final int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams12 =
                    (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            layoutParams12.bottomMargin = animatedValue;
            mToolBarLayout.setLayoutParams(layoutParams12);
        });
        animatorSet.play(value);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    public void closeAnim() {
        AnimatorSet animatorSet = new AnimatorSet();
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
        // The closed position is a negative bottom margin derived from -48 dp, which moves the bar
        // down by that amount.
        int dimensionOffset = DimensionUtil.dp2valueInt(DownloadedVideoActivity.this, -48);
        final ValueAnimator value = ValueAnimator.ofInt(layoutParams.bottomMargin, dimensionOffset);
        value.addUpdateListener(animation -> {
            final int animatedValue = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams layoutParams1 =
                    (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            layoutParams1.bottomMargin = animatedValue;
            mToolBarLayout.setLayoutParams(layoutParams1);
        });
        animatorSet.play(value);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    /**
     * Toggles between selecting every adapter item and none. It copies the adapter list into
     * mDeleteList and sets canSelectAll, so the full rebind that follows writes isSelectAll into
     * every item's flag and checker. Delete is enabled only when at least one item was copied.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnselectAllItems() {
        isSelectAll = !isSelectAll;
        canSelectAll = true;
        if (isSelectAll) {
            mDeleteList.clear();
            mDeleteList.addAll(mAdapter.getVideoInfoList());
            if (mDeleteList.size() > 0) {
                mDeleteBtn.setTextColor(0xFFFF0000);
                mDeleteBtn.setEnabled(true);
            }
            mSelectBtn.setText("取消");
            mAdapter.notifyDataSetChanged();
        } else {
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            mDeleteList.clear();
            mSelectBtn.setText("全选");
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems() {
        deleteData();
    }

    //delete data and file
    private void deleteData() {
        canSelectAll = false;
        isSelectAll = false;
        mSelectBtn.setText("全选");
        // Clears every entry of a private preferences file, before any file is deleted. The file's
        // name is a fixed prefix joined with the value returned by u2ca.ʼ.
        final SharedPreferences.Editor edit = getSharedPreferences("__cyberplayer_dl_" + u2ca.ʼ("hls_simple"), Context.MODE_PRIVATE).edit();
        edit.clear();
        edit.apply();
        showLoadingPop("正在删除文件中~~~");
        // The deletion runs on the io scheduler and reports on the main thread; the subscription
        // is tied to the activity through bindLifecycle.
        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(this, mDeleteList).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new DeleteDownloadFileObserver());
    }

    /**
     * Receives the episode list requested for the "More" row. A non-empty list opens the cache
     * screen for mId, passing the picture URL of the adapter's first item. An empty list and an
     * error both hide the loading popup and show the same failure toast.
     */
    private class VideoEpisodeSetObserver extends BaseObserver<VPlayResult> {

        private String mId;

        public VideoEpisodeSetObserver(String id) {
            mId = id;
        }

        @Override
        public void onNext(VPlayResult result) {
            dismissLoadingPop();
            List<EpisodeInfo> moves = result.getMoves();
            if (moves != null && moves.size() > 0) {
                DownloadVideoInfo infoAt = mAdapter.getItem(0);
                String picUrl = infoAt == null ? null : infoAt.getPicUrl();
                UIManager.startVideoCacheActivity(mActivity, mId, result, null, null, picUrl);
                return;
            }
            ToastUtil.showToast(mActivity, "获取剧集信息失败");
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingPop();
            ToastUtil.showToast(mActivity, "获取剧集信息失败");
        }
    }

    /**
     * Returns true when a loading popup is already showing, which the caller treats as a request
     * already running and stops. Otherwise it shows the popup and returns false, so only one
     * request starts.
     */
    private boolean showAndHintPop() {
        if (isLoadingPopShowing()) {
            return true;
        } else {
            showLoadingPop(getString(R.string.parsing));
            return false;
        }
    }

    /**
     * Logs the analytics event, then runs the checks and the request on the main looper. An empty
     * id only shows a toast, and that toast is skipped while the activity is finishing.
     */
    public void downloadVideo(String id) {
        MobclickAgent.onEvent(mActivity, "video_download");

        new Handler(Looper.getMainLooper()).post(() -> {
            if (StringUtils.isEmpty(id)) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showToast(mActivity, "视频id错误");
                return;
            }
            if (showAndHintPop()) {
                return;
            }
            AZJAPIManager.getVideoEpisodeSet(id, bindLifecycle(), new VideoEpisodeSetObserver(id));
        });

    }

    /**
     * Row holder for both the "More" placeholder and real downloads. As an inner class, it reads
     * and changes the activity's selection state directly.
     */
    public class InnerVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_downloaded_video_title)
        protected TextView tv_title;
        @BindView(R.id.item_downloaded_video_album)
        protected ImageView iv_icon;
        @BindView(R.id.item_downloaded_video_checker)
        protected ImageView iv_check;
        @BindView(R.id.video_center_icon)
        protected ImageView mVideoIcon;
        @BindView(R.id.item_check_space)
        protected Space mItemSelectorSpace;
        @BindView(R.id.item_downloaded_video_album_layout)
        protected FrameLayout mItemCoverLayout;

        private DownloadVideoInfo data;

        public InnerVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cover width is 96/250 of the screen width, and the height is width*280/480
            // divided by 0.93. On a 1080 px wide screen, that is 414 px wide (1080*96/250 =
            // 414.72, truncated) and 259 px high (414*280/480 = 241.5, then /0.93 = 259.68,
            // truncated).
            ViewGroup.LayoutParams lp = mItemCoverLayout.getLayoutParams();
            lp.width = (int) ((DimensionUtil.getWidthPixels(mContext) * 96f) / 250);
            lp.height = (int) ((lp.width * 280f / 480) / 0.93f);
            mItemCoverLayout.setLayoutParams(lp);
        }

        public void setData(DownloadVideoInfo downloadVideo) {

            data = downloadVideo;
            // The placeholder is recognised only by the literal id "More", which refreshUI and
            // endEdit assign.
            boolean isMoreData = "More".equals(downloadVideo.getVideo_id());
            if (isMoreData) {

                iv_icon.setImageResource(R.drawable.image_ad_placeholder);

                tv_title.setText("缓存更多剧集");
                // The placeholder row never shows a checker, so it cannot be selected.
                iv_check.setVisibility(View.GONE);
                mItemSelectorSpace.setVisibility(View.GONE);
                mVideoIcon.setImageResource(R.drawable.cache_icon_add);
            } else {
                if (!TextUtils.isEmpty(downloadVideo.getPicUrl())) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_horizontal)
                            .error(R.drawable.default_horizontal)
                            .centerCrop();
                    Glide.with(AppContext.getInstance()).asBitmap().load(downloadVideo.getPicUrl()).apply(options).into(iv_icon);
                } else {
                    //show default icon
                    iv_icon.setImageResource(R.drawable.default_horizontal);
                }
                mVideoIcon.setImageResource(R.drawable.video_play);
                tv_title.setVisibility(View.VISIBLE);
                // Title rules: type "电影" shows the title alone, and any other non-empty type
                // appends the episode. With no type, the episode is appended only when it is
                // non-empty and not "1". So title "A" with episode "3" reads "A 第3集 ", while
                // episode "1" reads just "A".
                if (!TextUtils.isEmpty(downloadVideo.getType())) {
                    if ("电影".equals(downloadVideo.getType())) {
                        tv_title.setText(
                                String.format("%s", downloadVideo.getTitle()));
                    } else {
                        tv_title.setText(
                                String.format("%s 第%s集 ", downloadVideo.getTitle(),
                                        downloadVideo.getEpisode()));
                    }
                } else {
                    if (!TextUtils.isEmpty(downloadVideo.getEpisode()) && !"1"
                            .equals(downloadVideo.getEpisode())) {
                        tv_title.setText(
                                String.format("%s 第%s集 ", downloadVideo.getTitle(),
                                        downloadVideo.getEpisode()));
                    } else {
                        tv_title.setText(
                                String.format("%s", downloadVideo.getTitle()));
                    }
                }

                iv_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                mItemSelectorSpace.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                // While canSelectAll is set, the item's flag is forced to isSelectAll, so
                // select-all, clear-all and entering edit mode reach each row as it binds. After a
                // single tap, the stored flag is shown unchanged.
                if (canSelectAll) {
                    downloadVideo.setSelect(isSelectAll);
                }
                iv_check.setSelected(downloadVideo.isSelect());
            }
        }

        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker() {
            setIvCheck();
        }

        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout() {
            // In edit mode, a tap anywhere on the row toggles the same selection as the checker.
            if (isEdit) {
                setIvCheck();
            } else {
                //播放
                if ("More".equals(data.getVideo_id())) {
                    //缓存更多
                    downloadVideo(video_id);
                } else {
                    UIManager.startFullPlayActivity(DownloadedVideoActivity.this, data.getVideoId(), data.getEpisode());
                }
            }
        }

        /**
         * Returning false leaves the long press unconsumed, so Android still delivers the click
         * when the finger lifts.
         */
        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick() {

            return false;
        }

        /**
         * Flips this row's select flag and keeps mDeleteList in step; the contains checks stop the
         * list from holding an item twice. canSelectAll is cleared first, so later rebinds keep
         * per-row choices instead of the select-all value.
         */
        private void setIvCheck() {
            canSelectAll = false;
            data.setSelect(!data.isSelect());
            iv_check.setSelected(data.isSelect());
            if (data.isSelect()) {
                if (!mDeleteList.contains(data)) {
                    mDeleteList.add(data);
                }
            } else {
                if (mDeleteList.contains(data)) {
                    mDeleteList.remove(data);
                }
            }
            setDeleteView();
        }
    }

    /**
     * Holds its own list of entries and shows one footer row after them. View type 2 is the footer
     * and 1 is every other row.
     */
    private class VideoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<DownloadVideoInfo> videoInfoList = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (1 == viewType) {
                // The row is inflated without attaching, so the RecyclerView adds it itself.
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_downloaded_video, viewGroup, false);
                holder = new InnerVideoHolder(view);
            } else if (2 == viewType) {
                holder = new AZJRecyclerViewFootViewHolder(viewGroup);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The footer holder needs no data, so only video rows bind. Position i indexes
            // videoInfoList directly because the footer comes last.
            if (viewHolder instanceof InnerVideoHolder) {
                ((InnerVideoHolder) viewHolder).setData(getItem(i));
            }
        }

        // one extra row for the footer
        @Override
        public int getItemCount() {
            // An empty list yields 0 rows and no footer; DeleteDownloadFileObserver relies on this
            // to show the empty layout.
            if (videoInfoList == null || videoInfoList.size() <= 0) {
                return 0;
            }
            return videoInfoList.size() + 1;
        }

        // 2 = footer, 1 = video item
        @Override
        public int getItemViewType(int position) {
            // The last row is the footer: with 4 entries there are 5 rows, and position 4 returns
            // 2.
            if (getItemCount() - 1 == position) {
                return 2;
            } else {
                return 1;
            }
        }

        public DownloadVideoInfo getItem(int position) {
            return videoInfoList.get(position);
        }

        /**
         * Null input is ignored; otherwise the entries are replaced wholesale and every row
         * rebinds.
         */
        void setDataList(List<DownloadVideoInfo> videoIntros) {
            if (videoIntros == null) {
                return;
            }
            videoInfoList.clear();
            videoInfoList.addAll(videoIntros);
            notifyDataSetChanged();
        }

        /**
         * Expects index 0 to hold the "More" placeholder. It first marks the remaining rows
         * changed so they rebind with checkers, then removes the placeholder.
         */
        public void edit() {
            if (videoInfoList.size() > 0) {
                notifyItemRangeChanged(1, videoInfoList.size() - 1);
                videoInfoList.remove(0);
                notifyItemRemoved(0);
            }
        }

        /**
         * Puts a new placeholder back at index 0 and rebinds every row so the checkers hide; with
         * an empty list nothing is inserted.
         */
        void endEdit() {
            if (videoInfoList.size() > 0) {
                DownloadVideoInfo videoIntro = new DownloadVideoInfo();
                videoIntro.setVideo_id("More");
                videoInfoList.add(0, videoIntro);
                notifyItemInserted(0);
                notifyItemRangeChanged(0, videoInfoList.size());
            }
        }

        /**
         * Removal uses DownloadVideoInfo equality, and neither overload notifies the RecyclerView,
         * so callers must do that.
         */
        public void delete(DownloadVideoInfo videoIntro) {
            videoInfoList.remove(videoIntro);
        }

        public void delete(List<DownloadVideoInfo> videoIntro) {
            videoInfoList.removeAll(videoIntro);
        }

        /**
         * Returns the adapter's own list, not a copy; selectOrUnselectAllItems copies it into
         * mDeleteList with addAll.
         */
        List<DownloadVideoInfo> getVideoInfoList() {
            return videoInfoList;
        }
    }

    /**
     * Handles the result of the delete request. On completion it removes the deleted items from
     * the adapter, redraws, disables delete, empties mDeleteList and shows the empty layout if no
     * rows remain; edit mode stays on. On error it keeps the list and the selection, hides the
     * popup and passes the error to u1d4eu2c8.ʼ.
     */
    private class DeleteDownloadFileObserver extends BaseObserver<Object> {
        @Override
        public void onComplete() {
            ToastUtil.showToast("删除成功");
            dismissLoadingPop();
            // This must run before mDeleteList.clear() below, since the same list names the rows
            // to remove.
            mAdapter.delete(mDeleteList);
            mAdapter.notifyDataSetChanged();

            mDeleteBtn.setEnabled(false);
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteList.clear();
            mEmptyLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showToast("删除失败");
            dismissLoadingPop();
            u1d4eu2c8.ʼ(e);
        }
    }

    /**
     * Answers the BaseActivity hook with false.
     */
    @Override
    protected boolean shouldBindEvent() {
        return false;
    }
}
