/*
 * Shows the locally cached videos as a list, with an optional first row for downloads still in
 * progress, and lets the user enter an edit mode to select rows and delete them. refreshUI reloads
 * the list from DownLoadHelp into VideoLoadAdapter on create and on every resume. The adapter
 * builds InnerVideoHolder rows, which read the activity's edit and selection flags while binding.
 * Selection lives in mDeleteList plus each item's select flag, which setIvCheck and
 * selectOrUnselectAllItems keep in step. deleteData hands mDeleteList to a background delete, then
 * reloads the list and toggles edit mode; progress listeners registered by in-progress rows are
 * tracked so onDestroy can remove them.
 */
package com.yr.zjdq.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.coder.mario.android.lib.utils.DimensionUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.DownloadError;
import com.yr.zjdq.download.DownloadListener;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.recycler.decoration.AZJMineChildItemDecoration;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.rxjava.BaseObserver;
import com.yr.zjdq.util.Shake;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.EmptyLayout;
import com.yr.zjdq.widget.OverlapImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineCacheActivity extends BaseActivity {

    @BindView(R.id.tool_bar_menu)
    protected TextView mMenu;

    @BindView(R.id.activity_downloaded_video_video_list)
    protected RecyclerView mRecycleView;

    @BindView(R.id.activity_downloaded_video_empty_layout)
    protected EmptyLayout mEmptyLayout;

    @BindView(R.id.activity_downloaded_video_tool_bar)
    protected LinearLayout mToolBarLayout;

    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    protected TextView mDeleteBtn;

    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    protected TextView mSelectBtn;

    /**
     * Items the user has selected for deletion. The list is cleared on each edit-mode toggle and
     * after a successful delete.
     */
    List<DownloadVideoInfo> mDeleteList = new ArrayList<>();
    /**
     * True while the selection toolbar is shown; finished rows show their check boxes only when it
     * is set.
     */
    private boolean isEdit = false;
    /**
     * The select-all state that rows copy into their items on bind while canSelectAll is true; the
     * select button reads 取消 when it is set.
     */
    private boolean isSelectAll = false;
    /**
     * When true, every row bound copies isSelectAll into its item's select flag. A single tap on a
     * row clears it, so that row's own choice is not overwritten on the next bind.
     */
    private boolean canSelectAll = false;
    VideoLoadAdapter mAdapter;
    /**
     * The latest listener per download URL registered by a bound row, kept so onDestroy can
     * unregister them.
     */
    private final Map<String, DownloadListener> mDownloadListeners = new HashMap<>();
    @Override
    protected int getLayoutId(){
        return  R.layout.activity_downloaded_video;
    }
    @Override
    protected boolean shouldBindEvent(){
        return false;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download's listener holds this screen, so those it registered go with it.
        for (Map.Entry<String, DownloadListener> entry : mDownloadListeners.entrySet()) {
            VideoDownLoadManager.getInstance().removeDownLoadListener(entry.getKey(), entry.getValue());
        }
    }

    @Override
    protected void initView() {

        initAllViews();
        loadData();
    }
    private void initAllViews() {
        // Binding must come first because every later line uses the injected views.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false);
        mRecycleView.setHasFixedSize(true);
        AZJMineChildItemDecoration decoration = new AZJMineChildItemDecoration(this);
        mRecycleView.addItemDecoration(decoration);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new VideoLoadAdapter();
        mRecycleView.setAdapter(mAdapter);
        mEmptyLayout.setEmptyImgByGlide(R.drawable.bg_no_cache);
        mEmptyLayout.setEmptyText("");
    }
    @OnClick({R.id.tool_bar_menu})
    public void tool_bar_menu(View view) {
        // When Shake.shake reports true, the tap is dropped and edit mode does not change.
        if (Shake.shake(view)) {
            return;
        }
        editData();
    }
    @OnClick(R.id.tool_bar_arrow)
    public void tool_bar_arrow(View view){
        onBackPressed();
    }
    /**
     * Toggles edit mode and always empties the selection. Entering sets canSelectAll with
     * isSelectAll false, so the full rebind below clears every row's check mark; it also disables
     * the delete button and slides the toolbar in. Leaving slides the toolbar out, and the select
     * button is reset to 全选 either way.
     */
    final void editData() {
        mDeleteList.clear();
        isEdit = !isEdit;
        if (isEdit) {
            isSelectAll = false;
            canSelectAll = true;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            startAnim();
        } else {
            closeAnim();
        }
        mSelectBtn.setText("全选");
        mMenu.setText(isEdit ? "完成" : "编辑");
        mAdapter.notifyDataSetChanged();
    }
    private void loadData() {
        refreshUI();
    }

    /**
     * 刷新ui
     */
    final void refreshUI() {
        // Skips the reload once the activity is closing, for example when a download listener
        // fires after the user has left.
        if (isFinishing()) {
            return;
        }
        // Reloads from storage on every call. A null or empty result shows the empty layout,
        // disables the menu and forces its label back to 编辑.
        List<DownloadVideoInfo> list = DownLoadHelp.HELP.loadCache(false);
        if (list != null && list.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mMenu.setEnabled(true);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.bg_no_cache);
            mEmptyLayout.setEmptyText("");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
        // A null list leaves the adapter's previous rows in place, since setDataList ignores null.
        // An empty list clears them, and the adapter then reports zero positions, footer included.
        mAdapter.setDataList(list);
    }
    /**
     * Syncs the delete and select buttons with mDeleteList after a single row toggle. The
     * in-progress row cannot be selected, so when the first item carries the 暂停 id it is left out
     * of the count. With 4 items where the first is 暂停, selecting 3 counts as all selected and the
     * button switches to 取消.
     */
    private void setDeleteView() {
        if (mDeleteList.size() > 0) {
            // 有item被选中
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            boolean hasDown = false;
            if (mAdapter.videoInfoList.size() > 0) {
                DownloadVideoInfo data = mAdapter.videoInfoList.get(0);
                if ("暂停".equals(data.getVideo_id())) {
                    hasDown = true;
                }
            }
            int itemCount = mAdapter.getVideoInfoList().size();
            if (hasDown) {
                itemCount -= 1;
            }
            if (mDeleteList.size() == itemCount) {
                mSelectBtn.setText("取消");
                // With every item selected, the row flags already agree with isSelectAll, so
                // rebinding may apply it again.
                isSelectAll = true;
                canSelectAll = true;
            } else {
                mSelectBtn.setText("全选");
                isSelectAll = false;
                canSelectAll = false;
            }
        } else {
            // 没有item被选中
            mSelectBtn.setText("全选");
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }
    @Override
    public void onBackPressed() {
        // 编辑状态下返回键先退出编辑
        if (isEdit) {
            // Repeats the leaving branch of editData, so back first leaves edit mode instead of
            // closing the screen; canSelectAll keeps its value here.
            isEdit = !isEdit;
            mDeleteList.clear();
            closeAnim();
            mSelectBtn.setText("全选");
            mMenu.setText(isEdit ? "完成" : "编辑");
            mAdapter.notifyDataSetChanged();
            return ;
        }
        goBackIfNecessary();
    }
    private void goBackIfNecessary() {
        finish();
    }
    /**
     * Slides the bottom toolbar into view by animating its bottom margin from its current value to
     * 0 over 320 ms, reapplying the layout params on each frame. Starting from the current margin
     * lets a toggle made mid-slide continue from where the toolbar is.
     */
    public void startAnim()
    {
        AnimatorSet set = new AnimatorSet();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams)mToolBarLayout.getLayoutParams()).bottomMargin,0);
        valueAnimator.addUpdateListener((ValueAnimator animation) -> {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params  = (ViewGroup.MarginLayoutParams)mToolBarLayout.getLayoutParams();
                params.bottomMargin = h;
                mToolBarLayout.setLayoutParams(params);
            });
        set.play(valueAnimator);
        set.setDuration(320);
        set.start();
    }

    /**
     * The inverse of startAnim: it animates the margin from its current value to -48 dp, converted
     * to pixels first, which pushes the toolbar below the bottom edge.
     */
    public void closeAnim() {
        AnimatorSet set = new AnimatorSet();
        int dp2valueInt = DimensionUtil.dp2valueInt(this,-48);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams)mToolBarLayout.getLayoutParams()).bottomMargin, dp2valueInt);
        valueAnimator.addUpdateListener((ValueAnimator animation) -> {
            int h = (int) animation.getAnimatedValue();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            params.bottomMargin = h;
            mToolBarLayout.setLayoutParams(params);
        });
        set.play(valueAnimator);
        set.setDuration(320);
        set.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so the list reflects storage whenever the screen returns to the
        // front.
        refreshUI();
    }

    /**
     * Flips select-all. Selecting fills mDeleteList with every item except a leading 暂停 row and
     * enables delete only if something was added; the rebind then lets each row pick up
     * isSelectAll through canSelectAll. Unselecting empties the list and disables delete.
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnselectAllItems(View view) {
        isSelectAll = !isSelectAll;
        canSelectAll = true;
        if (isSelectAll) {
            mDeleteList.clear();
            // select all
            if (mAdapter.videoInfoList.size() > 0) {
                DownloadVideoInfo data = mAdapter.videoInfoList.get(0);
                if ("暂停".equals(data.getVideo_id())) {
                    for (int i = 1; i < mAdapter.getVideoInfoList().size(); i++) {
                        mDeleteList.add(mAdapter.getVideoInfoList().get(i));
                    }
                } else {
                    mDeleteList.addAll(mAdapter.getVideoInfoList());
                }
            }

            if (mDeleteList.size() > 0) {
                mDeleteBtn.setTextColor(Color.RED);
                mDeleteBtn.setEnabled(true);
            }
            mSelectBtn.setText("取消");
            mAdapter.notifyDataSetChanged();
        } else {
            // nothing selected
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
            mDeleteList.clear();
            mSelectBtn.setText("全选");
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems(View view) {
        deleteData();
    }

    private void deleteData() {
        // Select-all state is reset before the delete starts, so rows rebound in the meantime keep
        // their own flags.
        canSelectAll = false;
        isSelectAll = false;
        mSelectBtn.setText("全选");
        showLoadingPop("正在删除文件中~~~");
        // The delete runs on the IO scheduler and reports on the main thread, with the
        // subscription passed through bindLifecycle.
        DownLoadHelp.HELP.deleteDataAndFileByIdObservable(this, mDeleteList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(bindLifecycle()).subscribe(new BaseObserver<Object>() {

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("删除失败");
                dismissLoadingPop();
                u1d4eu2c8.ʼ(e);
            }

            @Override
            public void onComplete() {
                ToastUtil.showToast("删除成功");
                dismissLoadingPop();
                // The adapter drops the deleted items while mDeleteList still holds them, which is
                // why the list is cleared only afterwards. refreshUI then reloads from storage,
                // and editData flips edit mode, leaving it when the delete was started from edit
                // mode.
                mAdapter.delete(mDeleteList);
                mAdapter.notifyDataSetChanged();
                mDeleteBtn.setEnabled(false);
                mDeleteBtn.setTextColor(Color.GRAY);
                mDeleteList.clear();
                refreshUI();
                editData();
            }

        });
    }

    /**
     * Holds its own copy of the items plus one footer row after them. Positions 0 to size-1 map to
     * items, and the last position maps to the footer.
     */
    class VideoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private List<DownloadVideoInfo> videoInfoList;

        private VideoLoadAdapter()
        {
            videoInfoList = new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 inflates an item row and type 2 builds the footer holder.
            if(1 == viewType){
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_offline_cache_layout,parent,false);
                return new InnerVideoHolder(view);
            }else if(2 == viewType){
                return new AZJRecyclerViewFootViewHolder(parent);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only item rows are bound, so the footer position never reaches getItem, which would
            // be one past the list's end.
            if(holder instanceof InnerVideoHolder){
                ((InnerVideoHolder)holder).setData(getItem(position));
            }
        }

        @Override
        public int getItemCount() {
            // Adds one for the footer only when there are items: 3 items give 4 positions, while
            // no items give 0, so an empty list shows no footer.
            return ((videoInfoList != null) && (videoInfoList.size()>0)) ? videoInfoList.size()+1 : 0;
        }
        public DownloadVideoInfo getItem(int pos){
            return videoInfoList.get(pos);
        }
        /**
         * Copies the given items into the adapter's own list, so later changes to the caller's
         * list do not reach the adapter.
         */
        public void setDataList(List<DownloadVideoInfo> infos){
            if(null == infos){
                return;
            }
            videoInfoList.clear();
            videoInfoList.addAll(infos);
            notifyDataSetChanged();
        }
        public void delete(DownloadVideoInfo info){
            videoInfoList.remove(info);
        }
        /**
         * Uses removeAll, so items are matched through DownloadVideoInfo's equals.
         */
        public void delete(List<DownloadVideoInfo> infos){
            videoInfoList.removeAll(infos);
        }
        public List<DownloadVideoInfo> getVideoInfoList() {
            return videoInfoList;
        }
        @Override
        public int getItemViewType(int position) {
            int count = getItemCount();
            // The last position is the footer: with 3 items the count is 4, and position 3 returns
            // type 2.
            if(count-1 == position){
                return 2;
            }
            return 1;
        }
    }
    public class InnerVideoHolder extends RecyclerView.ViewHolder
    {
        private DownloadVideoInfo data;

        @BindView(R.id.item_downloaded_video_title)
        protected TextView tv_title;

        @BindView(R.id.item_downloaded_video_path)
        protected TextView tv_path;

        @BindView(R.id.item_downloaded_video_album)
        protected OverlapImageView iv_icon;

        @BindView(R.id.item_downloaded_video_checker)
        protected ImageView iv_check;

        @BindView(R.id.file_size)
        protected TextView mTextSize;

        @BindView(R.id.item_check_space)
        protected Space mItemCheckSpace;

        @BindView(R.id.progress_bar)
        protected ProgressBar mBar;

        @BindView(R.id.offline_icon)
        protected ImageView mOfflineIcon;

        @BindView(R.id.item_downloaded_video_album_layout)
        protected FrameLayout mItemCoverLayout;

        /**
         * Sizes the cover frame from the screen width. Its width is 96/250 of the screen, and its
         * height is width × 280/480 divided by 0.93. On a screen 1080 px wide, that gives a frame
         * 414 px wide and 259 px high.
         */
        public InnerVideoHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
            ViewGroup.LayoutParams iconLp = mItemCoverLayout.getLayoutParams();
            iconLp.width = (int) (DimensionUtil.getWidthPixels(mContext) * 96.0f / 250.0f);
            iconLp.height = (int) (iconLp.width* 280.0f / 480.0f /0.93f);
            mItemCoverLayout.setLayoutParams(iconLp);
        }
        /**
         * Binds one item in two modes. An item whose video id is 暂停 is shown as the in-progress
         * row: cache icon, 正在缓存 title, no check box, and a progress bar. When that item has a file
         * URL, a listener also moves the bar. Any other item is a finished video with its cover,
         * title, cached file count, and a check box shown only in edit mode.
         */
        public void setData(DownloadVideoInfo data){
            this.data = data;
            if ("暂停".equals(data.getVideo_id())) {
                iv_icon.setRepaint(false, false);
                iv_icon.setImageResource(R.drawable.cache_icon_file);
                tv_title.setText("正在缓存");
                tv_path.setText(data.getTitle());
                iv_check.setVisibility(View.GONE);
                mItemCheckSpace.setVisibility(View.GONE);
                mTextSize.setVisibility(View.INVISIBLE);
                mOfflineIcon.setVisibility(View.INVISIBLE);
                // While canSelectAll holds, the bound item's select flag follows isSelectAll, so
                // select-all and edit-mode toggles reach rows as they are rebound.
                if (canSelectAll) {
                    data.setSelect(isSelectAll);
                }

                mBar.setVisibility(View.VISIBLE);
                iv_check.setSelected(data.isSelect());
                // 判断当前的下载任务是否正在下载
                if (data.getFileUrl() != null) {
                    mBar.setProgress((int) data.getCurrent());
                    // Each bind replaces the URL's listener; the last one is removed when the
                    // screen closes.
                    DownloadListener listener = new DownloadListener() {

                        @Override
                        public void onLoading(String url, long current, long total) {
                            // For HLS downloads, current is used directly as the bar value. Other
                            // downloads are turned into a percentage, so 50 of 200 gives 25.
                            if (data.isHls()) {
                                mBar.setProgress((int) current);
                            } else {
                                float progress = current;
                                float temp = progress / total * 100;
                                float progress1 = Float.valueOf(temp);
                                mBar.setProgress((int) progress1);
                            }
                        }

                        @Override
                        public void onSuccess(String url, String path) {
                            // The reload is posted to the UI thread because refreshUI touches
                            // views.
                            runOnUiThread(() -> refreshUI());
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onFailure(String url, DownloadError error) {
                        }

                        @Override
                        public void onPrepare() {

                        }

                        @Override
                        public void onFileExist(String url, File file) {

                        }

                    };
                    VideoDownLoadManager.getInstance().addDownLoadListener(data.getFileUrl(), listener);
                    mDownloadListeners.put(data.getFileUrl(), listener);
                } else {
                    mBar.setProgress(0);
                }
            } else {
                iv_icon.setRepaint(true, true);
                if (!TextUtils.isEmpty(data.getPicUrl())) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_horizontal)
                            .error(R.drawable.default_horizontal)
                            .centerCrop();
                    Glide
                            .with(getBaseContext())
                            .asBitmap()
                            .load(data.getPicUrl())
                            .apply(options)
                            .into(iv_icon);
                } else {
                    iv_icon.setImageResource(R.drawable.default_horizontal);
                }
                mOfflineIcon.setVisibility(View.VISIBLE);
                mBar.setVisibility(View.INVISIBLE);
                tv_title.setText(data.getTitle());
                // Shows how many files DownLoadHelp counts for this video id, cast to int before
                // formatting.
                tv_path.setText(String.format("%s个文件", (int) DownLoadHelp.HELP.count(data.getVideo_id())));
                mItemCheckSpace.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                iv_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                if (canSelectAll) {
                    data.setSelect(isSelectAll);
                }
                iv_check.setSelected(data.isSelect());
            }
        }

        @OnLongClick(R.id.item_downloaded_video_content_layout)
        boolean onLongClick(){
            return false;
        }
        @OnClick(R.id.item_downloaded_video_checker)
        public void item_downloaded_video_checker(View view) {
            setIvCheck();
        }
        @OnClick(R.id.item_downloaded_video_content_layout)
        public void item_downloaded_video_content_layout(View view) {
            if(isEdit){
                // The in-progress row is recognised by the title setData gave it, so tapping it in
                // edit mode does nothing.
                if(tv_title.getText().equals("正在缓存")){
                    return;
                }
                setIvCheck();
                return;
            }
            // Outside edit mode, a tap on the 暂停 row opens the in-progress list. A tap on any
            // other row opens that cached video with its id and title as extras.
            if(null == data){return;}
            if("暂停".equals(data.getVideo_id())){
                Intent intent = new Intent(OfflineCacheActivity.this, DownloadingVideoActivity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(OfflineCacheActivity.this, DownloadedVideoActivity.class);
                intent.putExtra("video_id", data.getVideo_id());
                intent.putExtra("title", data.getTitle());
                startActivity(intent);
            }
        }

        /**
         * Toggles this row's item and mirrors it in mDeleteList without duplicates, then updates
         * the buttons. Clearing canSelectAll first stops later rebinds from resetting the flag to
         * isSelectAll.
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
}
