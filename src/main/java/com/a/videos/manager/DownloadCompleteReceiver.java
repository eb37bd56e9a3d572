package com.a.videos.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

class DownloadCompleteReceiver extends BroadcastReceiver{
    final ApkDownloader downloader;
    DownloadCompleteReceiver(ApkDownloader downloader){
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 when the broadcast carries no id.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloader.downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
                    downloader.openDownloadedApk(context, downloadId);
                }else {
                    String uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    Uri uri = Uri.parse("file://" + uriString);
                    downloader.installFromUri(uri,context);
                }
                // The extras are removed before reporting, so each bundle is reported at most
                // once.
                if (downloader.getPendingExtras().containsKey(downloadId)) {
                    Bundle extras = downloader.getPendingExtras().get(downloadId);
                    downloader.getPendingExtras().remove(downloadId);
                    downloader.reportAdStatistics(extras);
                }
                if (downloader.downloadIds != null) {
                    // The long is boxed to a Long, so remove(Object) deletes the matching id
                    // rather than an element at an index.
                    downloader.downloadIds.remove(downloadId);
                }
            }
        }
    }
}
