/*
 * Base for refresh headers. Subclasses supply a layout id, and getView inflates it on first use,
 * binds the subclass's ButterKnife fields to it and returns that same view afterwards. The context
 * given to the constructor backs both the inflater and the dp conversion.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.coder.mario.nested.refresh.INestedRefreshHead;
import com.yr.zjdq.util.DeviceUtils;

public abstract class BaseNestedRefreshHead implements INestedRefreshHead {

    private LayoutInflater mInflater;

    private View mView;


    public BaseNestedRefreshHead(Context context) {
        setContext(context);
    }

    protected abstract int getLayoutId();

    @Override
    public View getView() {
        if (mView == null) {
            // Inflated with no parent, so the root's layout attributes from the XML are not turned
            // into layout params here.
            mView = getInflater().inflate(getLayoutId(), null);
            ButterKnife.bind(this, mView);
        }
        return mView;
    }

    protected int dp2valueInt(float dp){
        return DeviceUtils.dp2px(getContext(), dp);
    }

    protected LayoutInflater getInflater(){
        if (mInflater == null) {
            mInflater = LayoutInflater.from(getContext());
        }
        return mInflater;
    }

    private Context mContext;

    private void setContext(Context context){
        mContext = context;
    }

    public Context getContext(){
        return mContext;
    }
}
