/*
 * Lists the downloads still in progress, reloading them from DownLoadHelp.HELP.loadLoadingAll() in
 * refreshUI and showing them through VideoLoadAdapter rows. Each InnerVideoHolder turns its
 * DownloadVideoInfo's state into a status label and a progress value. It also registers a
 * VideoLoadListener with VideoDownLoadManager under the file URL, and that listener posts message
 * 2 to mHandler so refreshUI runs on the main looper. Edit mode, toggled from the toolbar menu,
 * slides a bottom bar in by animating its bottom margin. While it is on, the activity and the
 * holders share mDeleteList, isSelectAll and canSelectAll to track the rows picked for deletion.
 * Other buttons pause or start every download, set how many run at once, and delete the selected
 * items off the main thread before reloading.
 */
package com.yr.zjdq.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hls.code.u2ca;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.js.movie.u1d4eu2c8;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.event.DownEvent;
import com.yr.zjdq.bean.event.NetworkEvent;
import com.yr.zjdq.db.bean.DownloadVideoInfo;
import com.yr.zjdq.db.help.DownLoadHelp;
import com.yr.zjdq.download.AZJDownloadManager;
import com.yr.zjdq.download.VideoDownLoadManager;
import com.yr.zjdq.download.VideoLoadListener;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;
import com.yr.zjdq.recycler.decoration.AZJMineChildItemDecoration;
import com.yr.zjdq.recycler.holder.AZJRecyclerViewFootViewHolder;
import com.yr.zjdq.util.DeviceUtils;
import com.yr.zjdq.util.NetworkUtil;
import com.yr.zjdq.util.Shake;
import com.yr.zjdq.util.StringUtils;
import com.yr.zjdq.util.ToastUtil;
import com.yr.zjdq.widget.EmptyLayout;

import io.reactivex.disposables.Disposable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holders are inner classes because they read and write the activity's edit flags, mDeleteList and
 * mHandler directly.
 */
public class DownloadingVideoActivity extends BaseActivity {
    @BindView(R.id.tool_bar_menu)
    protected TextView mMenu;
    @BindView(R.id.activity_downloading_video_empty_layout)
    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.activity_downloading_video_video_list)
    protected RecyclerView mRecycleView;
    @BindView(R.id.activity_downloading_video_tool_bar)
    protected LinearLayout mToolBarLayout;
    @BindView(R.id.include_video_operate_tool_bar_btn_select)
    protected TextView mSelectBtn;
    @BindView(R.id.include_video_operate_tool_bar_btn_delete)
    protected TextView mDeleteBtn;
    @BindView(R.id.file_size)
    protected TextView mCacheSize;
    @BindView(R.id.tv_all_down)
    protected TextView tv_all_down;
    @BindView(R.id.tv_meanwhile_down)
    protected TextView tv_meanwhile_down;
    VideoLoadAdapter mAdapter;
    /**
     * Every listener a holder registers, keyed by file URL; a URL holds one entry, so rebinding
     * the same item overwrites the map's value, and onDestroy walks this map to unregister what it
     * holds.
     */
    private final Map<String, VideoLoadListener> mDownloadListeners = new HashMap<>();
    /**
     * Items chosen for deletion, filled either wholesale by selectOrUnSelectAllItems or one at a
     * time by setIvCheck, and handed to pauseDown and the delete observable.
     */
    List<DownloadVideoInfo> mDeleteList = new ArrayList<>();
    /**
     * Toggled only by editData; holders read it to show the check icon and to decide whether a row
     * click selects or starts/pauses a download.
     */
    private boolean isEdit = false;
    /**
     * Flipped by the select button, so two presses return to the unselected state; setDeleteView
     * also sets it when the last row is picked by hand.
     */
    private boolean isSelectAll = false;
    /**
     * 在isSelectAll之后特殊处理选择
     */
    private boolean canSelectAll = false;

    /**
     * Runs on the main looper whatever thread sends to it: what 1 opens the mobile-data dialog,
     * what 2 reloads the list, any other value is ignored.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showNetToast();
                    break;
                case 2:
                    refreshUI();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downloading_video;
    }

    @Override
    protected void initView() {
        initAllViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are dropped so showNetToast or refreshUI cannot run on a destroyed
        // screen.
        super.onDestroy();
        dismissLoadingPop();
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        // A download's listener holds this screen, so those it registered go with it.
        for (Map.Entry<String, VideoLoadListener> entry : mDownloadListeners.entrySet()) {
            VideoDownLoadManager.getInstance().removeDownLoadListener(entry.getKey(), entry.getValue());
        }
    }

    private void initAllViews() {
        // Vertical list, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(
                getBaseContext(),
                LinearLayoutManager.VERTICAL,
                false
        );
        // The decoration is added only when none is present, so running this again does not stack
        // spacing.
        if (mRecycleView != null && mRecycleView.getItemDecorationCount() <= 0) {
            AZJMineChildItemDecoration decoration = new AZJMineChildItemDecoration(this);
            mRecycleView.addItemDecoration(decoration);
        }

        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(manager);
        mAdapter = new VideoLoadAdapter();
        mRecycleView.setAdapter(mAdapter);

        // Reads the same preference key that tvClick writes, defaulting to 1 so the label reads
        // "同时下载：1" before any choice is made.
        tv_meanwhile_down.setText(MessageFormat.format("同时下载：{0}", AZJConfigPreferencesHelper.getIntSync("sp_key_meanwhile_down", 1)));

        // Sets the all-start/all-pause label from the manager's current count before any click.
        updateAllDownState();

        // Wires the all-start/all-pause button last, after the adapter exists, since its result
        // handler calls refreshUI.
        initBtn();
    }


    /**
     * Reached through message 1 when a row is tapped on a connected non-Wi-Fi network with
     * NO_WIFI_DOWN off; skipped once the activity is finishing so no window is shown on a closing
     * screen.
     */
    final void showNetToast() {
        if (isFinishing()) {
            return;
        }

        // Not cancelable, so only one of the two buttons closes it.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setCancelable(false).create();

        View v = LayoutInflater.from(this).inflate(R.layout.net_toast_layout, null);

        TextView text_name = v.findViewById(R.id.net_toast_text);
        text_name.setText(R.string.net_no_wifi_toast);

        TextView wifi_text = v.findViewById(R.id.wifi_text);
        wifi_text.setText("取消");
        wifi_text.setOnClickListener(v1 -> {
            dialog.dismiss();
        });

        TextView set_text = v.findViewById(R.id.set_text);
        // The second button closes the dialog and opens SettingActivity.
        set_text.setOnClickListener(v1 -> {
            dialog.dismiss();
            startActivity(new Intent(DownloadingVideoActivity.this, SettingActivity.class));
        });
        dialog.show();
        dialog.getWindow().setContentView(v);//自定义布局应该在这里添加，要在dialog.show()的后面

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Transparent window background, centered, 300 dp wide, height set by content; attributes
        // are applied after show() like the content view.
        window.setBackgroundDrawableResource(R.drawable.transparent);
        lp.gravity = Gravity.CENTER;
        lp.width = DeviceUtils.dp2px(getBaseContext(), 300);//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    @OnClick(R.id.tool_bar_menu)
    public void tool_bar_menu(View view) {
        // When Shake.shake returns true the click is dropped and edit mode stays as it is.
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
     * Clears any pending selection both ways. Entering edit mode sets isSelectAll false and
     * canSelectAll true, so the notifyDataSetChanged rebind makes setData call setSelect(false) on
     * every row and wipes old check marks. Leaving runs closeAnim inside a try so a failed
     * animation still lets the menu text and list update.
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
        } else {
            try {
                closeAnim();
            } catch (Exception e) {
                u1d4eu2c8.ʼ(e);
            }
        }
        // Both directions reset the select button to "全选" and relabel the menu "完成" or "编辑" to
        // match the new mode.
        mSelectBtn.setText("全选");
        mMenu.setText(isEdit ? "完成" : "编辑");
        mAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        refreshUI();
    }

    /**
     * Reads the whole in-progress list again each call rather than patching single rows; a
     * non-empty list replaces the adapter data, an empty one shows the empty art, sets the menu to
     * "编辑" and disables it.
     */
    final void refreshUI() {
        if (isFinishing()) {
            return;
        }

        List<DownloadVideoInfo> loadingList = DownLoadHelp.HELP.loadLoadingAll();

        if (loadingList.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mAdapter.setDataList(loadingList);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setEmptyImgByGlide(R.drawable.bg_no_cache);
            mEmptyLayout.setEmptyText("");
            mMenu.setText("编辑");
            mMenu.setEnabled(false);
        }
    }

    /**
     * Called after each single-row toggle. A non-empty selection enables the red delete button.
     * When the selection count equals the adapter list size (e.g. 3 of 3), the flags become true
     * and the button reads "取消", so its next press clears everything. An empty selection resets
     * both flags and greys the button.
     */
    private void setDeleteView() {
        if (mDeleteList.size() > 0) {
            mDeleteBtn.setTextColor(Color.RED);
            mDeleteBtn.setEnabled(true);
            if (mDeleteList.size() == mAdapter.getVideoInfoList().size()) {
                mSelectBtn.setText("取消");
                isSelectAll = true;
                canSelectAll = true;
            } else {
                mSelectBtn.setText("全选");
            }
        } else {
            mSelectBtn.setText("全选");
            isSelectAll = false;
            canSelectAll = false;
            mDeleteBtn.setTextColor(Color.GRAY);
            mDeleteBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a second press closes the screen.
        if (isEdit) {
            editData();
        } else {
            finish();
        }
    }

    /**
     * Animates the bar's bottom margin from its current value to 0 over 320 ms; starting from the
     * live margin lets it reverse smoothly if closeAnim was mid-way.
     */
    public void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        ValueAnimator heightAnim = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, 0);  //高度变化

        heightAnim.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
            margin.bottomMargin = value;
            mToolBarLayout.setLayoutParams(margin);
        });
        animatorSet.play(heightAnim);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    /**
     * The opposite of startAnim: drives the bottom margin to −48 dp over 320 ms. The listener
     * checks the view and its params type on every frame, since it may still run while the screen
     * goes away.
     */
    public void closeAnim() {
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画

        int dp = DimensionUtil.dp2valueInt(this, -48f);
        ValueAnimator heightAnim = ValueAnimator.ofInt(((ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams()).bottomMargin, dp);  //高度变化

        heightAnim.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            if (mToolBarLayout != null
                    && mToolBarLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mToolBarLayout.getLayoutParams();
                margin.bottomMargin = value;
                mToolBarLayout.setLayoutParams(margin);
            }
        });
        animatorSet.play(heightAnim);
        animatorSet.setDuration(320);
        animatorSet.start();
    }

    @OnClick(R.id.include_video_operate_tool_bar_btn_select)
    public void selectOrUnSelectAllItems(View view) {
        // canSelectAll is set so the following rebind pushes isSelectAll into every row's select
        // flag through setData.
        canSelectAll = true;
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
            mDeleteList.clear();
            // Copies the adapter's live list, so later changes to the adapter list do not alter
            // the selection; the footer is not part of that list.
            mDeleteList.addAll(mAdapter.getVideoInfoList());
            // With an empty list nothing is selected, so the delete button stays as it was.
            if (mDeleteList.size() > 0) {
                mDeleteBtn.setTextColor(Color.RED);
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

    /**
     * 暂停选中视频的下载，再删除其数据和文件
     */
    @OnClick(R.id.include_video_operate_tool_bar_btn_delete)
    public void deleteAllSelectedItems(View view) {
        // The loading popup stays up until the delete observable completes.
        showLoadingPop("删除中");
        // 重新初始化
        isSelectAll = false;
        canSelectAll = false;
        mSelectBtn.setText("全选");

        // 清空播放器的下载偏好
        SharedPreferences preferences = getSharedPreferences("__cyberplayer_dl_" + u2ca.ʼ("hls_simple") + "", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

        // Selected downloads are paused first, then records and files are removed on the io
        // scheduler; only onComplete reloads the list and hides the popup.
        VideoDownLoadManager.getInstance().pauseDown(mDeleteList);

        DownLoadHelp.HELP.deleteDataAndFileByInfoObservable(this, mDeleteList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onComplete() {
                        refreshUI();
                        dismissLoadingPop();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object info) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Network changes reload the list after 500 ms through mHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(NetworkEvent event) {
        mHandler.postDelayed(()->{
            refreshUI();
        },500);
    }

    /**
     * Download events reload the list after 500 ms, but only when isRefresh is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetEvent(DownEvent event) {
        if (event.isRefresh){
            mHandler.postDelayed(()->{
                refreshUI();
            },500);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @OnClick({R.id.tv_meanwhile_down})
    public void tvClick(View view) {
        // The stored count picks the checked entry: a stored 2 gives index 1, "2个".
        int meanwhileCount = AZJConfigPreferencesHelper.getIntSync("sp_key_meanwhile_down", 1);
        CharSequence[] items = new CharSequence[]{"1个", "2个", "3个"};
        new QMUIDialog.CheckableDialogBuilder(this)
                .addItems(items, (dialog, which) -> {
                    // Dialog indexes 0 to 2 become counts 1 to 3, which are saved, shown in the
                    // label and passed to the manager.
                    which += 1;
                    AZJConfigPreferencesHelper.putIntSync("sp_key_meanwhile_down", which);
                    tv_meanwhile_down.setText(MessageFormat.format("同时下载：{0}", which));
                    VideoDownLoadManager.getInstance().modifyMaxDowningCount(which);
                    dialog.dismiss();
                })
                .setCheckedIndex(meanwhileCount - 1)
                .show();
    }

    /**
     * Any running download makes the button offer to pause all; zero running offers to start all.
     */
    public void updateAllDownState() {
        if (VideoDownLoadManager.getInstance().getCountDowningCount() > 0) {
            tv_all_down.setText("全部暂停");
        } else {
            tv_all_down.setText("全部开始");
        }
    }

    private void initBtn() {

        // The click pipeline shows the popup on the main thread, then throttleFirst keeps one
        // click per second. The kept click does its work on a new thread: pause everything if
        // anything runs, else start every item reloaded from the database. After a one-second
        // delay it returns to the main thread to hide the popup, reload the list and recompute the
        // label.
        RxView.clicks(tv_all_down)
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(lazyString -> {
                    //点击事件
                    showLoadingPop("处理中...");
                    return lazyString;
                })
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(Schedulers.newThread())
                .map(lazyString -> {
                    if (VideoDownLoadManager.getInstance().getCountDowningCount() > 0) {
                        //全部暂停
                        VideoDownLoadManager.getInstance().allPauseDown();
                    } else {
                        List<DownloadVideoInfo> loadingList = DownLoadHelp.HELP.loadLoadingAll();
                        //全部开始
                        VideoDownLoadManager.getInstance().allStartDown(loadingList);
                    }
                    return lazyString;
                })
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object info) {
                        dismissLoadingPop();
                        refreshUI();
                        updateAllDownState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingPop();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingPop();
                        refreshUI();
                    }
                });
    }

    //正在缓存
    private static final String STATE_DOWNLOADING = "正在缓存";
    //等待缓存
    private static final String STATE_WAIT = "等待缓存...";
    //正在请求缓存
    private static final String STATE_PREPARE = "正在请求缓存";
    //已暂停
    private static final String STATE_PAUSE = "已暂停";

    /**
     * These label strings are also compared by value in setDownViewState to pick the grey or
     * normal progress drawable, so changing one string changes which drawable is used.
     */
    private static final String STATE_ERROR = "该影片资源已失效，请观看其他影片";

    private static final String STATE_NET_ERROR = "网络异常";

    private static final String STATE_STORE_ERROR = "存储空间不足";

    /**
     * Adds a footer row after the videos only when there is at least one video.
     */
    class VideoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<DownloadVideoInfo> videoInfoList = new ArrayList<>();

        private VideoLoadAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // View type 1 inflates a video row, type 2 builds the footer holder.
            if (1 == viewType) {
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.video_load_layout, viewGroup, false);
                return new InnerVideoHolder(view);
            } else if (2 == viewType) {
                AZJRecyclerViewFootViewHolder viewHolder = new AZJRecyclerViewFootViewHolder(viewGroup);
                return viewHolder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Only video rows are bound, so getItem never sees the footer index.
            if (viewHolder instanceof InnerVideoHolder) {
                ((InnerVideoHolder) viewHolder).setData(getItem(i), i);
            }
        }

        @Override
        public int getItemCount() {
            // e.g. 3 videos give 4 items with the footer at position 3; an empty list gives 0, so
            // no footer either.
            if (videoInfoList != null && videoInfoList.size() > 0)
                return videoInfoList.size() + 1;
            else return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is always the footer and every earlier one is a video.
            if (getItemCount() - 1 == position) {
                return 2;
            }
            return 1;
        }

        public DownloadVideoInfo getItem(int i) {
            return videoInfoList.get(i);
        }

        /**
         * A null list is ignored and keeps the previous rows; otherwise the rows are copied into
         * the adapter's own list and all rows are redrawn.
         */
        void setDataList(List<DownloadVideoInfo> dataList) {
            if (dataList == null) {
                return;
            }
            videoInfoList.clear();
            videoInfoList.addAll(dataList);
            notifyDataSetChanged();
        }

        /**
         * Removes without notifying, so the caller must refresh the view itself.
         */
        public void delete(DownloadVideoInfo videoInfo) {
            videoInfoList.remove(videoInfo);
        }

        public void delete(List<DownloadVideoInfo> list) {
            videoInfoList.removeAll(list);
        }

        /**
         * Returns the adapter's own list, not a copy; select-all copies it and setDeleteView
         * compares against its size.
         */
        List<DownloadVideoInfo> getVideoInfoList() {
            return videoInfoList;
        }
    }

    public class InnerVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_downloaded_video_album_layout)
        protected FrameLayout mItemCoverLayout;
        @BindView(R.id.video_load_check)
        protected ImageView iv_check;
        @BindView(R.id.video_load_title)
        protected TextView tv_title;
        @BindView(R.id.video_load_state)
        protected TextView tv_state_text;
        @BindView(R.id.video_load_img)
        protected ImageView iv_icon;
        @BindView(R.id.progress_bar)
        protected ProgressBar progressBar;
        @BindView(R.id.video_cache_layout)
        protected View video_cache_layout;

        @BindView(R.id.item_check_space)
        protected Space mItemSelectorSpace;

        DownloadVideoInfo data;

        public InnerVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The cover width is 96/250 of the screen width and its height keeps a 480:280 ratio
            // divided by 0.93. For 1080 px: w = 414, h = 414·280/480 = 241.5, /0.93 ≈ 259.
            ViewGroup.LayoutParams layoutParams = mItemCoverLayout.getLayoutParams();
            int w = (int) (DimensionUtil.getWidthPixels(mContext) * 96.0f / 250.0f);
            layoutParams.width = w;
            layoutParams.height = (int) (((layoutParams.width) * 280.0f / 480.0f) / 0.93f);
            mItemCoverLayout.setLayoutParams(layoutParams);

            // Row clicks are throttled to one per 100 ms. In edit mode they toggle selection.
            // Otherwise, when connected but not on Wi-Fi and NO_WIFI_DOWN is false, they send
            // message 1 for the dialog, and in every other case they start or pause the download.
            RxView.clicks(video_cache_layout).observeOn(AndroidSchedulers.mainThread()).throttleFirst(100, TimeUnit.MILLISECONDS)
                    .subscribe((Consumer<Object>) o -> {
                        if (isEdit) {
                            setIvCheck();
                        } else {
                            boolean NO_WIFI_DOWN = AZJConfigPreferencesHelper.getBooleanSync("NO_WIFI_DOWN", false);
                            if (NetworkUtil.isNetworkConnected(getBaseContext()) && !NetworkUtil.isNetworkUnderWifi(getBaseContext()) && !NO_WIFI_DOWN) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                downloadPro();
                            }

                        }
                    });
        }

        /**
         * Rebinding replaces the holder's item, then rebuilds header map, cover, title, check
         * state, status label and listener from it.
         */
        public void setData(DownloadVideoInfo info, int itemPosition) {
            this.data = info;
            // A stored JSON header string is parsed into a map and set on the item; an empty
            // string leaves the header as it was.
            if (data != null && !StringUtils.isEmpty(data.getStrHeader())) {
                Map<String, String> header = new Gson().fromJson(data.getStrHeader(), new TypeToken<Map<String, String>>() {
                }.getType());
                this.data.setHeader(header);
            }

            if (data != null) {
                data.getFileUrl();
            }

            if (!TextUtils.isEmpty(info.getPicUrl())) {
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.ic_pre_load_img);
                Glide.with(getBaseContext()).asBitmap().load(info.getPicUrl()).apply(options).into(iv_icon);
            } else {
                iv_icon.setImageDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
            }

            // The type "电影" shows the bare title; any other type shows "title 第N集". With no type,
            // the episode is shown unless it is empty or "1", e.g. title X, episode 3 gives "X
            // 第3集".
            if (!TextUtils.isEmpty(info.getType())) {
                if ("电影".equals(info.getType())) {
                    tv_title.setText(info.getTitle());
                } else {
                    String episode = info.getEpisode();
                    tv_title.setText(MessageFormat.format("{0} 第{1}集", info.getTitle(), episode));
                }
            } else {
                if (!TextUtils.isEmpty(info.getEpisode()) && !"1".equals(info.getEpisode())) {
                    String episode = info.getEpisode();
                    tv_title.setText(MessageFormat.format("{0} 第{1}集", info.getTitle(), episode));
                } else {
                    tv_title.setText(info.getTitle());
                }
            }

            iv_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            mItemSelectorSpace.setVisibility(isEdit ? View.VISIBLE : View.GONE);

            // Only while canSelectAll is true does the shared select-all state override the item's
            // own flag; after a single-row toggle, each item keeps its own.
            if (canSelectAll) {
                info.setSelect(isSelectAll);
            }

            iv_check.setSelected(info.isSelect());

            createObserver(itemPosition);
        }

        @OnClick(R.id.video_load_check)
        public void video_load_check(View view) {
            setIvCheck();
        }

        @OnClick(R.id.video_cache_layout)
        public void video_cache_layout(View view) {
            if (isEdit) {
                setIvCheck();
            }
        }

        @OnLongClick(R.id.video_cache_layout)
        boolean onLongClick() {
            return false;
        }

        /**
         * A hand toggle switches off select-all override so later rebinds keep per-row choices.
         * mDeleteList mirrors the flag without duplicates, then setDeleteView restores select-all
         * if every row ends up picked.
         */
        private void setIvCheck() {
            canSelectAll = false;
            isSelectAll = false;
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

        /**
         * State 0, which createObserver labels as downloading for HLS items, is paused here. Any
         * other state first needs a live screen and a connection, then shows the downloading label
         * at once, warns on mobile data, and either restarts a state-5 item or adds the item to
         * the manager.
         */
        private void downloadPro() {
            if (data == null) return;
            if (data.getDownloadState() == 0) {
                VideoDownLoadManager.getInstance().pauseDown(data);
                setDownViewState(true, STATE_PAUSE);
            } else {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (!NetworkUtil.isNetworkConnected(getBaseContext())) {
                    ToastUtil.showToast(getBaseContext(), "网络未连接，请检查网络连接");
                    return;
                }

                setDownViewState(false, STATE_DOWNLOADING);
                if (!NetworkUtil.isNetworkUnderWifi(getBaseContext())) {
                    ToastUtil.showToast(getBaseContext(), "运营商模式下下载，将产生额外的数据流量");
                }

                if (data.getDownloadState() == 5) {
                    VideoDownLoadManager.getInstance().startDown(data);
                } else {
                    VideoDownLoadManager.getInstance().addDownVideoInfo(data);
                }
            }
        }

        /**
         * State 5 is shown as waiting for every item. HLS items map 0 to downloading, 6 to
         * preparing, 2 to the error text and the rest to paused. Other items are shown as
         * downloading while AZJDownloadManager reports their URL active, and otherwise as error
         * for state 2 or paused.
         */
        private void createObserver(int itemPosition) {
            int states = data.getDownloadState();
            if (states == 5) {
                setDownViewState(false, STATE_WAIT);
            } else if (data.getHls()) {
                if (data.getDownloadState() == 0) {
                    setDownViewState(false, STATE_DOWNLOADING);
                } else if (data.getDownloadState() == 6) {
                    setDownViewState(false, STATE_PREPARE);
                } else if (data.getDownloadState() == 5) {
                    setDownViewState(false, STATE_WAIT);
                } else if (data.getDownloadState() == 2) {
                    setDownViewState(true, STATE_ERROR);
                } else {
                    setDownViewState(true, STATE_PAUSE);
                }
            } else if (AZJDownloadManager.getInstance().isDownloading(data.getFileUrl())) {
                setDownViewState(false, STATE_DOWNLOADING);
            } else {
                if (states == 2) {
                    setDownViewState(true, STATE_ERROR);
                } else {
                    setDownViewState(true, STATE_PAUSE);
                }
            }

            // Progress is current/count·100 in float, e.g. 30 of 120 gives 25. A count of 0 gives
            // NaN (0) or infinity (Integer.MAX_VALUE), which ProgressBar clamps to its range.
            if (data.getHls()) {
                int progress = (int) (data.getCurrent() / (float) data.getCount() * 100);
                progressBar.setProgress(progress);
            } else {
                progressBar.setProgress((int) (data.getCurrent() / (float) data.getCount() * 100));
            }

            VideoLoadListener listener = new VideoLoadListener() {
                @Override
                public void onProcRate(double procRate, String fileUrl) {
                    if (data.getHls()) {
                        if (procRate <= 100) {
                            progressBar.setProgress((int) procRate);

                            if (progressBar.getProgressDrawable() == null) {
                                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_preview));
                            }
                        } else {
                            progressBar.setProgress(100);
                            if (progressBar.getProgressDrawable() == null) {
                                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_preview));
                            }
                        }
                    } else {
                        if (procRate <= 100) {
                            progressBar.setProgress((int) procRate);

                            if (progressBar.getProgressDrawable() == null) {
                                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_preview));
                            }
                        } else {
                            progressBar.setProgress(100);
                            if (progressBar.getProgressDrawable() == null) {
                                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_preview));
                            }
                        }
                    }
                }

                @Override
                public void onError() {
                    // A failure reloads the whole list, which recomputes the label from the stored
                    // state.
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onSuccess(String url, String path) {
                    // A finished download leaves the list.
                    mHandler.sendEmptyMessage(2);
                }
            };

            // The listener is registered and recorded only when the item has a URL, since the URL
            // is the key in both places.
            if (data != null && !TextUtils.isEmpty(data.getFileUrl())) {
                VideoDownLoadManager.getInstance().addDownLoadListener(data.getFileUrl(), listener);
                mDownloadListeners.put(data.getFileUrl(), listener);
            }

        }

        /**
         * Loaded lazily once per holder and reused on each rebind.
         */
        private Drawable previewDrawable;
        private Drawable greyDrawable;

        /**
         * isPause selects the theme color, otherwise grey text. The progress drawable is grey for
         * the network-error, error, paused and waiting labels and normal for the rest.
         */
        final void setDownViewState(boolean isPause, String hint) {
            if (isPause) {
                tv_state_text.setTextColor(getResources().getColor(R.color.color_down_theme_color));
            } else {
                tv_state_text.setTextColor(getResources().getColor(R.color.color_99));
            }
            tv_state_text.setText(hint);

            // 灰色
            if (hint.equals(STATE_NET_ERROR) || hint.equals(STATE_ERROR) || hint.equals(STATE_PAUSE) || hint.equals(STATE_WAIT)) {
                if (greyDrawable == null) {
                    greyDrawable = getResources().getDrawable(R.drawable.progressbar_preview_grey);
                }
                progressBar.setProgressDrawable(greyDrawable);
            } else {
                if (previewDrawable == null) {
                    previewDrawable = getResources().getDrawable(R.drawable.progressbar_preview);
                }
                progressBar.setProgressDrawable(previewDrawable);
            }
        }
    }

}
