/*
 * Builds a placeholder view for error or empty states from a layout resource and passes taps on
 * its hint text to one listener. The constructor inflates the view at once, so the setters work
 * right after construction; the view is not attached anywhere, and callers place getView()
 * themselves.
 */
package com.yf.soybean.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yr.zjdq.R;

public class VideoDefaultView implements View.OnClickListener {
    TextView mTVErrorTitle;
    TextView mTVHintView;
    ImageView mIVHint;
    private View view;
    private RecyclerView viewGroup;
    private OnHintViewClickListener mOnHintViewClickListener;

    public void setOnHintViewClickListener(OnHintViewClickListener hintViewClickListener) {
        this.mOnHintViewClickListener = hintViewClickListener;
    }

    public VideoDefaultView(Context context, RecyclerView viewGroup) {
        this.viewGroup = viewGroup;
        initViews(context);
    }

    private void initViews(Context context) {
        // The RecyclerView's parent serves only as the root for layout params, and false keeps the
        // inflated view unattached.
        view = LayoutInflater.from(context).inflate(R.layout.soybean_item_video_error_default_empty, (ViewGroup) viewGroup.getParent(),false);
        mTVErrorTitle = (TextView) view.findViewById(R.id.tv_error_title);
        mTVHintView = (TextView) view.findViewById(R.id.hint_view);
        mIVHint = (ImageView) view.findViewById(R.id.iv_hint);
        // Only the hint text gets the click handler; the title and image do not respond to taps.
        mTVHintView.setOnClickListener(this);
    }

    public void setTVErrorTitle(String title) {
        mTVErrorTitle.setText(title);
    }

    public void setTVHintView(String title) {
        mTVHintView.setText(title);
    }

    public void setIVHint(@DrawableRes int resID) {
        mIVHint.setImageResource(resID);
    }

    public View getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        // Taps before any listener is set are ignored, and a later setter call replaces the
        // earlier listener.
        if (mOnHintViewClickListener != null) {
            mOnHintViewClickListener.onHintViewClick();
        }
    }

    public interface OnHintViewClickListener {
        void onHintViewClick();
    }
}
