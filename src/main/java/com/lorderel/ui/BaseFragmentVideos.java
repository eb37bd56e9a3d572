/*
 * Base fragment that binds ButterKnife to the view returned by the parent class and, when a
 * subclass enables it, keeps the fragment registered with the default EventBus from onCreate to
 * onDestroy.
 */
package com.lorderel.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.coder.mario.android.lib.base.BaseFragment;
import com.app.videos.util.RxLifecycleUtils;
import com.uber.autodispose.AutoDisposeConverter;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragmentVideos extends BaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A fragment may have no view; binding is then skipped and the null is returned as it is.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * 返回绑定到当前Fragment生命周期的AutoDispose转换器
     */
    protected <T> AutoDisposeConverter<T> bindAutoDispose() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, the reverse of the activity's order;
        // isEventBusEnabled must give the same answer here as in onCreate.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false; subclasses that need the back key override this.
        return false;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }
}
