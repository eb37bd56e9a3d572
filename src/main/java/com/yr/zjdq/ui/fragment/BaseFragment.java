/*
 * Base for fragments whose subclasses supply a layout id and an initView hook: onCreateView
 * inflates that layout, binds ButterKnife fields against the root view and then calls initView,
 * and onDestroyView releases the binding.
 */
package com.yr.zjdq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uber.autodispose.AutoDisposeConverter;
import com.yr.zjdq.util.RxLifecycleUtils;

/**
 * 页面 Fragment 基类：加载 getLayoutId() 的布局，绑定控件后调用 initView()
 */
public abstract class BaseFragment extends Fragment {

    protected Context mAppContext;
    protected LayoutInflater mInflater;
    private View mRootView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context outlives the hosting activity, so subclasses can keep it after
        // onDetach.
        mAppContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initView so bound fields are already set when subclasses use them.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        return mRootView;
    }

    protected View findViewById(int id) {
        // Works only after onCreateView has set mRootView; called earlier it throws
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 返回绑定到当前Fragment生命周期的AutoDispose转换器
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
