/*
 * Abstract base for LayoutSublayout view holders that adds itself as an observer to the given
 * Lifecycle, skipping that when the lifecycle is null. It also declares an empty main-thread
 * EventBus handler for HomepageFragmentVisibilityEvent for subclasses to override.
 */
package com.a.videos.recycler.viewholder;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.view.ViewGroup;

import com.a.videos.bean.event.HomepageFragmentVisibilityEvent;
import com.a.videos.bean.layout.LayoutSublayout;
import com.a.videos.recycler.BaseVideosViewHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseVideosMineChildViewHolder extends BaseVideosViewHolder<LayoutSublayout>
    implements DefaultLifecycleObserver {

    public BaseVideosMineChildViewHolder(ViewGroup parent, int layoutId, Lifecycle lifecycle) {
        super(parent, layoutId);

        if (null != lifecycle) {
            lifecycle.addObserver(this);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted event while this object is registered
     * with the bus; the body is empty here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentVisibilityChanged(HomepageFragmentVisibilityEvent event) {
    }

}
