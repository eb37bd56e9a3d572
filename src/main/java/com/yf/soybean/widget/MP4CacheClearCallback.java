/*
 * When the player reports that a clip has finished, this clears the player's cache for that URL in
 * the mp4_cache folder under the app cache directory. It also deletes the local file passed in and
 * calls clearUrl on the view's mEmptyVideo.
 */
package com.yf.soybean.widget;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yf.soybean.download.LocalFileHelper;
import com.yf.soybean.listenter.VideoEventAdapter;

import java.io.File;

class MP4CacheClearCallback extends VideoEventAdapter {
    final MP4TransformGIFView parentView;
    final File file;

    MP4CacheClearCallback(MP4TransformGIFView parentView, File file) {
        this.parentView = parentView;
        this.file = file;
    }

    @Override
    public void onPlayFinished(String url, Object... objects) {
        super.onPlayFinished(url, objects);
        File file = parentView.getContext().getCacheDir();
        File path = new File(file, "mp4_cache");
        // All cleanup is skipped while mEmptyVideo is null, so the local file stays on disk;
        // this.file is the passed-in file, because the local named file holds the cache directory.
        if (parentView.mEmptyVideo != null) {
            GSYVideoManager.instance().clearCache(parentView.getContext(), path, url);
            LocalFileHelper.deleteFile(this.file);
            parentView.mEmptyVideo.clearUrl();
        }
    }
}
