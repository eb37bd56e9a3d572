/*
 * Receives download callbacks for one list row and mirrors them onto the DownloadingVideoActivity
 * screen. Each callback first returns if the activity is destroyed or finishing, then posts its UI
 * work to the activity's handler, so views are changed from that handler's thread. Progress and
 * completion texts are applied only when the reported URL matches the row's videoInfo at the
 * moment the posted task runs. Removal, completion, pause, waiting and downloading reload the
 * in-progress list from DownLoadHelp.HELP and reset the adapter. When that list comes back empty,
 * removal and completion switch the state view to state 3 and disable the menu.
 */
package com.lorderel.ui;

import com.app.videos.db.bean.DownloadVideoInfo;
import com.app.videos.db.help.DownLoadHelp;
import com.app.videos.download.DownloadError;
import com.app.videos.download.DownloadListener;

import java.io.File;
import java.util.List;

class DownloadingStateListener implements DownloadListener {
    /**
     * Row whose views and videoInfo these callbacks update; its activity field supplies the
     * lifecycle checks, the handler, the adapter, the state view and the menu.
     */
    final DownloadingVideoActivity.InnerVideoHolder holder;

    DownloadingStateListener(DownloadingVideoActivity.InnerVideoHolder innerVideoHolder) {
        this.holder = innerVideoHolder;
    }

    @Override
    public void onProgress(final String url, final long current, final long total) {
        // A null URL is dropped here, before posting, because the posted task calls
        // url.equalsIgnoreCase on it.
        if (url == null || this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            // The match ignores case and uses the holder's videoInfo as it is when the task runs,
            // not as it was when the callback fired.
            if (!url.equalsIgnoreCase(this.holder.videoInfo.getFileUrl())) {
                return;
            }
            // Both branches compute the same percentage, with float division so the result is not
            // truncated. For example, current 250 of total 1000 gives 250 / 1000 * 100 = 25. A
            // total of 0 yields NaN or infinity, which the int cast turns into 0 or
            // Integer.MAX_VALUE.
            if (this.holder.videoInfo.getHls()) {
                this.holder.progressBar.setProgress((int) (((float) current) / total * 100.0f));
            } else {
                this.holder.progressBar.setProgress((int) (((float) current) / total * 100.0f));
            }
        });
    }

    @Override
    public void onComplete(final String message, final String url) {
        if (this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            if (!url.equalsIgnoreCase(this.holder.videoInfo.getFileUrl())) {
                return;
            }
            // false goes with the non-error statuses, while onError and onPaused pass true; the
            // downloader's message is shown as given.
            DownloadingVideoActivity.InnerVideoHolder.showStatus(this.holder, false, message);
        });
    }

    @Override
    public void onRemoved(final String url, String message) {
        if (this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            // Reloads the whole in-progress list instead of dropping one row, so the adapter shows
            // whatever the store now holds.
            List<DownloadVideoInfo> loadLoadingAll = DownLoadHelp.HELP.loadLoadingAll();
            this.holder.activity.adapter.setData(loadLoadingAll);
            // A null list and an empty list are handled alike: the state view goes to state 3, and
            // the menu gets its fixed label and is disabled.
            if (loadLoadingAll == null || loadLoadingAll.size() <= 0) {
                if (this.holder.activity.mStateView != null) {
                    this.holder.activity.mStateView.setState(3);
                }
                if (this.holder.activity.mMenu != null) {
                    this.holder.activity.mMenu.setText("编辑");
                    this.holder.activity.mMenu.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onError(final String url, final DownloadError downloadError) {
        if (this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            // A null error, or any type other than NETWORK_ERROR and FREESPACE_LACK, falls through
            // to the last branch. Every error therefore ends in showStatus with true and one of
            // three fixed texts.
            if (downloadError != null && downloadError.getErrorType() == DownloadError.ErrorType.NETWORK_ERROR) {
                DownloadingVideoActivity.InnerVideoHolder.showStatus(this.holder, true, "网络异常");
            } else if (downloadError != null && downloadError.getErrorType() == DownloadError.ErrorType.FREESPACE_LACK) {
                DownloadingVideoActivity.InnerVideoHolder.showStatus(this.holder, true, "存储空间不足");
            } else {
                DownloadingVideoActivity.InnerVideoHolder.showStatus(this.holder, true, "该影片资源已失效，请观看其他影片");
            }
        });
    }

    @Override
    public void onCompleted(final String url, final File file) {
        if (this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            List<DownloadVideoInfo> loadLoadingAll = DownLoadHelp.HELP.loadLoadingAll();
            this.holder.activity.adapter.setData(loadLoadingAll);
            // Same empty-list handling as onRemoved: state 3, then a relabelled and disabled menu.
            if (loadLoadingAll == null || loadLoadingAll.size() <= 0) {
                if (this.holder.activity.mStateView != null) {
                    this.holder.activity.mStateView.setState(3);
                }
                this.holder.activity.mMenu.setText("编辑");
                this.holder.activity.mMenu.setEnabled(false);
            }
        });
    }

    @Override
    public void onPaused() {
        if (this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            // The paused status is shown first, and the list is reloaded afterwards in the same
            // posted task.
            DownloadingVideoActivity.InnerVideoHolder.showStatus(this.holder, true, "已暂停");
            this.holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
        });
    }

    @Override
    public void onWaiting() {
        if (this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            // The waiting status is set with false, then the adapter is refreshed from a fresh
            // in-progress list.
            DownloadingVideoActivity.InnerVideoHolder.showStatus(this.holder, false, "等待缓存...");
            List<DownloadVideoInfo> loadLoadingAll = DownLoadHelp.HELP.loadLoadingAll();
            this.holder.activity.adapter.setData(loadLoadingAll);
            StringBuilder sb = new StringBuilder();
            for (DownloadVideoInfo downloadVideoInfo : loadLoadingAll) {
                sb.append(downloadVideoInfo.getDownloadState());
                sb.append("");
            }
        });
    }

    @Override
    public void onDownloading() {
        if (this.holder.activity.isDestroyed() || this.holder.activity.isFinishing()) {
            return;
        }
        this.holder.activity.handler.post(() -> {
            // Marks the row as actively caching with a fixed text and refreshes the adapter from
            // the store.
            DownloadingVideoActivity.InnerVideoHolder.showStatus(this.holder, false, "正在缓存");
            this.holder.activity.adapter.setData(DownLoadHelp.HELP.loadLoadingAll());
        });
    }
}
