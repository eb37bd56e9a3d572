/*
 * Placeholder for empty or failed content. It inflates an error layout holding an image and a text
 * line, adds it as its only child, and lets callers change the picture, the message and the click
 * handling.
 */
package com.yr.zjdq.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yr.zjdq.R;

public class EmptyLayout extends LinearLayout {

    private ImageView mIvNoNetwork;
    private TextView mTvEmpty;
    private View mRlEmpty;

    public EmptyLayout(Context context){
        super(context);
        init();
    }

    public EmptyLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }


    public void setEmptyPrompt(String str){
       mTvEmpty.setText(str);
    }

    public void setEmptyImg(@DrawableRes int resId){
        mIvNoNetwork.setImageResource(resId);
    }

    /**
     * Loads the drawable resource through Glide, tied to this view's context, instead of setting
     * it at once as setEmptyImg does.
     */
    public void setEmptyImgByGlide(int resId){
        Glide.with(getContext()).load(Integer.valueOf(resId)).into(mIvNoNetwork);
    }

    public void setEmptyText(String text){
        mTvEmpty.setText(text);
    }

    private void init() {
        mRlEmpty = View.inflate(getContext(), R.layout.view_error_layout, null);
        mIvNoNetwork = mRlEmpty.findViewById(R.id.iv_no_network);
        mTvEmpty = mRlEmpty.findViewById(R.id.tv_empty);
        // View.inflate with a null parent leaves the root without layout params, so the fallback
        // makes it fill this layout.
        ViewGroup.LayoutParams params = mRlEmpty.getLayoutParams();
        if(params == null){
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        addView(mRlEmpty, params);
    }

    public void addOnClickListener(OnClickListener onClickListener) {
        if(mRlEmpty != null){
            // The listener goes on the inflated layout, so a tap anywhere on the placeholder fires
            // it.
            mRlEmpty.setOnClickListener(onClickListener);
        }
    }
}
