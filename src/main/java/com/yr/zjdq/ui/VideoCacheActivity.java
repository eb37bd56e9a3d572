/*
 * Shows a video's episodes in a grid so the user can queue them for download, either one at a time
 * by tapping or several at once in an edit mode. initView reads the video and its episode list
 * from the launching Intent and passes the list to the adapter. Each bound cell checks the
 * download records through DownLoadHelp and shows a download or complete icon, or the selection
 * highlight if the episode has no record. The chosen episode titles live in mSelectList, which the
 * holder's click handler, the bottom button and the adapter all use. Queued episodes become
 * DownloadVideoInfo records handed to VideoDownLoadManager, after which the grid is redrawn and
 * the button switches to opening DownloadingVideoActivity.
 */
package com.yr.zjdq.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.EpisodeInfo;
import com.yr.zjdq.bean.VPlayResult;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.Logger;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoCacheActivity extends BaseActivity {

    private static Logger sLogger = new Logger(VideoCacheActivity.class);

    @BindView(R.id.video_cache_recycle)
    protected RecyclerView recyclerView;
    @BindView(R.id.iv_edit)
    protected TextView mEditBtn;
    @BindView(R.id.video_cache_bottom_tab)
    protected LinearLayout mVideoCacheLayout;
    @BindView(R.id.video_cache_down_btn)
    protected TextView mDownBtn;
    @BindView(R.id.tv_phone)
    protected TextView mPhoneText;
    @BindView(R.id.tv_sd)
    protected TextView mSdText;
    private CacheAdapter adapter;
    /**
     * Episode titles, as String.valueOf(getTitle()), chosen in edit mode; cleared when edit mode
     * is left or a batch is queued.
     */
    private List<String> mSelectList = new ArrayList<>();
    /**
     * Filled from Intent extras only when the "video" extra is present; otherwise they stay null.
     */
    private String videoId, mVideoType, mVideoTitle, mVideoPic;
    /**
     * Starts true and is set false by onBindViewHolder once any bound episode has no download
     * record; the bottom button reads it to tell whether every shown episode is already queued.
     */
    private boolean isAllInLoading = true;
    private VPlayResult vPlayResult;
    //是否是编辑模式
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.video_cache_layout;
    }

    @Override
    protected void initView() {
        // The id, type, title and picture extras are read only alongside "video"; without it the
        // grid stays empty.
        if (getIntent()
                .hasExtra("video")) {
            vPlayResult = getIntent().getParcelableExtra("video");
            videoId = getIntent().getStringExtra("id");
            mVideoType = getIntent().getStringExtra("type");
            mVideoTitle = getIntent().getStringExtra("title");
            mVideoPic = getIntent().getStringExtra("picUrl");
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Five columns; for movies the span lookup set in CacheAdapter widens each cell to all
        // five.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 12 on every side of every cell, so two neighbouring cells sit 24 apart (12
                // + 12), in pixels because no conversion is applied.
                outRect.set(12, 12, 12, 12);
            }
        });
        adapter = new CacheAdapter();
        recyclerView.setAdapter(adapter);
        // A non-empty episode list fills the adapter, and an empty one hides the grid but keeps
        // its space (INVISIBLE, not GONE); a null result or null list leaves an empty visible
        // grid.
        if (vPlayResult != null && vPlayResult.getMoves() != null) {
            if (vPlayResult.getMoves()
                    .size() > 0) {
                adapter.setPlayInfo(vPlayResult.getMoves());
            } else {
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing or empty quality shows the standard-definition label; SD, HD and SHD map to
        // their labels, and any other stored value leaves the text unchanged.
        String quality = AZJConfigPreferencesHelper.getStringSync("quality", null);
        if (TextUtils.isEmpty(quality)) {
            mPhoneText.setText("标清");
        } else {

            switch (quality) {
                case "SD":
                    mPhoneText.setText("标清");
                    break;
                case "HD":
                    mPhoneText.setText("高清");
                    break;
                case "SHD":
                    mPhoneText.setText("超清");
                    break;
            }
        }

        // A missing key defaults to "phone"; any other stored value shows the SD-card label.
        String sd_path = AZJConfigPreferencesHelper.getStringSync("sp_key_storage", "phone");
        if ("phone".equals(sd_path)) {

            mSdText.setText("手机存储");
        } else {
            mSdText.setText("SD卡存储");
        }
    }

    @OnClick(R.id.video_cache_down_btn)
    public void video_cache_down_btn(View view) {
        // The button's own text serves as its mode: once it reads 查看缓存 (set after queuing), a tap
        // opens the download list instead of queuing again.
        if ("查看缓存".equals(mDownBtn.getText())) {
            startActivity(new Intent(this, DownloadingVideoActivity.class));
        } else {
            // The checks run in order (everything already queued, nothing selected, no network),
            // and each shows a toast and returns before anything is queued.
            if (isAllInLoading && mSelectList.size() != 0) {
                ToastUtil.showToast(getBaseContext(), "视频已在缓存列表中，请到缓存列表查看");
                return;
            }
            if (mSelectList.size() == 0) {
                ToastUtil.showToast(getBaseContext(), "请选择您要下载的影片");
                return;
            }
            if (!NetworkUtil.isNetworkConnected(getApplication())) {
                ToastUtil.showToast(getApplication(), "网络未连接");
                return;
            }

            // Queuing happens before the Wi-Fi warning, so the dialog only informs; dismissing it
            // or opening settings does not undo the queued downloads.
            mDownBtn.setText("查看缓存");
            downLoadVideoPro(videoId, mSelectList);
            boolean noWifiDown = AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false);
            // The warning appears only when not on Wi-Fi and the NO_WIFI_DOWN preference is false,
            // which is its default.
            if (!NetworkUtil.isNetworkUnderWifi(getApplication()) && !noWifiDown) {
                final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
                        .setCancelable(false)
                        .create();
                dialog.show();
                // After show(), the custom layout replaces the window content, then the window is
                // made transparent, centred, 300 dp wide (converted to pixels by dp2px) and as
                // tall as its content.
                View v = LayoutInflater.from(this)
                        .inflate(R.layout.net_toast_layout, null);
                dialog.getWindow()
                        .setContentView(v);
                // wifi_text only closes the dialog; set_text closes it and opens SettingActivity.
                v.findViewById(R.id.wifi_text)
                        .setOnClickListener(v1 -> dialog.dismiss());
                v.findViewById(R.id.set_text)
                        .setOnClickListener(v12 -> {
                            dialog.dismiss();
                            startActivity(new Intent(VideoCacheActivity.this, SettingActivity.class));
                        });
                Window window = dialog.getWindow();
                WindowManager.LayoutParams layout = window.getAttributes();
                window.setBackgroundDrawableResource(R.drawable.transparent);
                layout.gravity = Gravity.CENTER;
                layout.width = DeviceUtils.dp2px(getBaseContext(), 300.0F);
                layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.getWindow()
                        .setAttributes(layout);
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        onBackPressed();
    }

    @OnClick(R.id.ll_phone)
    public void ll_phone(View view) {
        startActivity(new Intent(this, QltActivity.class));
    }

    @OnClick(R.id.ll_sd)
    public void ll_sd(View view) {
        startActivity(new Intent(this, PathSelectActivity.class));
    }

    /**
     * 多选下载
     */
    @OnClick(R.id.iv_edit)
    public void iv_edit(View view) {
        // Toggles edit mode: entering shows the bottom bar, and leaving drops every selection,
        // rebinds so the highlights clear, then hides the bar.
        if (!isEdit) {
            mEditBtn.setText(getString(R.string.cancel_all));
            isEdit = true;
            mVideoCacheLayout.setVisibility(View.VISIBLE);
        } else {
            mEditBtn.setText(getString(R.string.down_multi_select));
            isEdit = false;
            mSelectList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            mVideoCacheLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 添加到下载队列
     */
    private void downLoadVideoPro(String id, String episode) {
        // An existing record for this video id and episode stops here with a toast, so a tap never
        // queues the same episode twice.
        if (DownLoadHelp.HELP.isExistInfo(id, episode) != null) {
            ToastUtil.showToast(getBaseContext(), getString(R.string.download_url_exist));
            return;
        }
        sLogger.debugLog("downLoadVideo: id=" + id + "  index=" + episode + "   准备添加下载任务");
        MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
        DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
        downloadVideoInfo.setTitle(mVideoTitle);
        downloadVideoInfo.setPicUrl(mVideoPic);
        downloadVideoInfo.setEpisode(episode);
        downloadVideoInfo.setVideoId(id);
        downloadVideoInfo.setType(mVideoType);
        downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
        // New records start in state 6; onBindViewHolder shows the download icon for any state
        // other than 3.
        downloadVideoInfo.setDownloadState(6);
        VideoDownLoadManager.getInstance()
                .addDownVideoInfo(downloadVideoInfo);
        ToastUtil.showToast(getBaseContext(), getString(R.string.download_add_cache_list));
        // Rebinding gives the tapped cell its download icon, which also blocks further taps on it
        // because CacheViewHolder.onClick returns early while the icon is visible.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Shows the bottom bar even outside edit mode, with the button already set to open the
        // download list.
        mVideoCacheLayout.setVisibility(View.VISIBLE);
        mDownBtn.setText("查看缓存");
    }

    /**
     * 下载多集
     */
    public void downLoadVideoPro(String id, List<String> list) {
        // Episodes that already have a record are skipped silently, so the manager receives only
        // new ones and the list can be empty. For example, selecting 3, 4 and 5 with 4 already
        // queued passes records for 3 and 5; the toast appears either way.
        List<DownloadVideoInfo> downLoadInfos = new ArrayList<>();
        for (String episode : list) {
            if (DownLoadHelp.HELP.isExistInfo(id, episode) != null) {
                continue;
            }
            MobclickAgent.onEvent(AppContext.getInstance(), "download_video_first_num");
            DownloadVideoInfo downloadVideoInfo = new DownloadVideoInfo();
            downloadVideoInfo.setTitle(mVideoTitle);
            downloadVideoInfo.setPicUrl(mVideoPic);
            downloadVideoInfo.setEpisode(episode);
            downloadVideoInfo.setVideoId(id);
            downloadVideoInfo.setType(mVideoType);
            downloadVideoInfo.setDownloadDate(System.currentTimeMillis());
            downloadVideoInfo.setDownloadState(6);
            downLoadInfos.add(downloadVideoInfo);

        }
        VideoDownLoadManager.getInstance()
                .addDownVideoInfo(downLoadInfos);
        ToastUtil.showToast(getBaseContext(), getString(R.string.download_add_cache_list));
        // Clearing the selection and rebinding removes the highlights and shows icons on the newly
        // queued cells.
        mSelectList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1024 triggers a full rebind that re-reads the download states; other
        // results are ignored.
        if (requestCode == 1024) {
            adapter.notifyVideoCache();
        }
    }

    /**
     * Keeps its own copy of the episode list; every cell uses one layout, and the view type
     * chooses only the span width.
     */
    class CacheAdapter extends RecyclerView.Adapter {

        private List<EpisodeInfo> playInfo = new ArrayList<>();

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            /**获取 RecyclerView 的布局管理器**/
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // View type 101 takes all spans, so with five columns each movie cell fills a whole
            // row; any other type takes one span, giving five cells per row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);

                    if (type == 101) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every view type inflates the same item layout and CacheViewHolder, so the instanceof
            // check in onBindViewHolder always passes for holders made here.
            View newView = LayoutInflater.from(getBaseContext())
                    .inflate(R.layout.video_cache_item, parent, false);
            return new CacheViewHolder(newView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CacheViewHolder) {
                EpisodeInfo item = getItem(position);
                CacheViewHolder view = (CacheViewHolder) holder;
                view.setPlayInfo(item);
                // The record is looked up by the episode title as a string, the same key used when
                // queuing and in mSelectList, so all three must keep the same form.
                DownloadVideoInfo downloadVideoInfo = DownLoadHelp.HELP.isExistInfo(videoId, String.valueOf(item.getTitle()));
                if (downloadVideoInfo != null) {
                    // Binding clears the selected highlight of items with a record. Items without
                    // a record keep their highlight while they remain in mSelectList, so scrolling
                    // or a data refresh keeps any pending selection.
                    holder.itemView.setSelected(false);
                    view.imageView.setVisibility(View.VISIBLE);
                    // State 3 shows the complete icon in the line colour; any other state shows
                    // the download icon in the title colour.
                    if (downloadVideoInfo.getDownloadState() == 3) {
                        view.imageView.setImageResource(R.drawable.icon_complete);
                        view.textView.setTextColor(getResources().getColor(R.color.line_color));
                    } else {
                        view.imageView.setImageResource(R.drawable.icon_download);
                        view.textView.setTextColor(getResources().getColor(R.color.title_color));
                    }

                } else {
                    // Any episode without a record means not every shown episode is queued.
                    isAllInLoading = false;
                    view.imageView.setVisibility(View.INVISIBLE);
                    view.textView.setTextColor(getResources().getColor(R.color.title_color));
                    holder.itemView.setSelected(false);
                    if (mSelectList.contains(String.valueOf(item.getTitle()))) {
                        holder.itemView.setSelected(true);
                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            return playInfo.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends only on mVideoType, not on position, so all cells share one type:
            // 101 for 电影, otherwise the superclass default of 0.
            if (!TextUtils.isEmpty(mVideoType)) {
                if ("电影".equals(mVideoType)) {
                    return 101;
                }
            }
            return super.getItemViewType(position);
        }

        public void notifyVideoCache() {
            notifyDataSetChanged();
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not reach the grid until this is called again.
         */
        public void setPlayInfo(List<EpisodeInfo> playInfo) {
            this.playInfo.clear();
            this.playInfo.addAll(playInfo);
            notifyDataSetChanged();
        }

        public EpisodeInfo getItem(int position) {
            // Positions at or past the end return null instead of throwing.
            if (position < playInfo.size()) {
                return playInfo.get(position);
            }
            return null;
        }
    }

    /**
     * Holds one cell's views and the episode it shows; its click handler works on the activity's
     * isEdit, mSelectList and mDownBtn.
     */
    class CacheViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.video_cache_text)
        TextView textView;
        @BindView(R.id.video_cache_down_icon)
        ImageView imageView;
        @BindView(R.id.video_cache_item_base)
        FrameLayout mRootLayout;
        EpisodeInfo playInfo;

        public CacheViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPlayInfo(EpisodeInfo playInfo) {
            // The listener is attached on every bind; setting the same listener again replaces the
            // earlier one.
            mRootLayout.setOnClickListener(this);
            this.playInfo = playInfo;
            if (playInfo != null) {
                String toString = String.valueOf(playInfo.getTitle());
                // For the 电影 type, every cell shows the video title; otherwise each cell shows its
                // episode title.
                if (!TextUtils.isEmpty(mVideoType)) {
                    if ("电影".equals(mVideoType)) {
                        textView.setText(mVideoTitle);
                    } else {
                        textView.setText(toString);
                    }
                } else {
                    textView.setText(toString);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // A visible icon means the episode already has a download record, so the tap does
            // nothing.
            if (imageView.getVisibility() == View.VISIBLE) {
                return;
            }

            // In edit mode, a tap toggles the title's membership in mSelectList and the highlight
            // together; the button turns accent-coloured while anything is selected and grey when
            // nothing is, and its text is reset so the next press queues rather than opens the
            // list.
            if (isEdit) {
                if (!mSelectList.contains(String.valueOf(playInfo.getTitle()))) {
                    if (itemView.isSelected()) {
                        itemView.setSelected(false);
                    } else {
                        mSelectList.add(String.valueOf(playInfo.getTitle()));
                        itemView.setSelected(true);
                    }
                } else {
                    mSelectList.remove(String.valueOf(playInfo.getTitle()));
                    itemView.setSelected(false);
                }

                if (mSelectList.size() > 0) {
                    mDownBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    mDownBtn.setTextColor(Color.GRAY);
                }
                mDownBtn.setText(getResources().getString(R.string.down_ok));
            } else {
                // Outside edit mode, a tap queues this single episode at once.
                downLoadVideoPro(videoId, String.valueOf(playInfo.getTitle()));
            }
        }
    }
}
