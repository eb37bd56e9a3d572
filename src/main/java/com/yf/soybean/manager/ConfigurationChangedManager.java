/*
 * A stateless singleton lifecycle observer. When any lifecycle it is added to reaches ON_CREATE,
 * it releases every video held by GSYVideoManager. Because the player is shared, this returns list
 * players to their initial state before the new page plays.
 */
package com.yf.soybean.manager;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Soybean列表里的视频和其他播放页共用GSYVideoManager的播放器。
 * 其他播放页(如全屏播放页)把它加为生命周期观察者: 播放页创建时释放列表中的视频, 列表的播放器回到初始状态。
 */
public class ConfigurationChangedManager implements LifecycleObserver {

    private static ConfigurationChangedManager instance;

    private ConfigurationChangedManager() {
    }

    public static synchronized ConfigurationChangedManager getInstance() {
        if (instance == null) {
            instance = new ConfigurationChangedManager();
        }
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onPlayerPageCreate() {
        // Releases every video, not only list videos, so anything else playing on the shared
        // manager stops as well.
        GSYVideoManager.releaseAllVideos();
    }
}
