/*
 * Binds one content record into a list row showing a 16:9 cover image and a description line, for
 * a multi-item adapter that routes view type 5 here. The adapter's convert, click and long-click
 * calls each cast the row object to SoybeanContentInfoPlus. They then pass it to a public hook
 * (bindCover, onItemClick, onItemLongClick) that a subclass can override. Visibility events from
 * setActive and deactivate reach only the listener given to setActiveListener, and are dropped
 * while none is set. The value from setImageHost prefixes every cover path, so it should be set
 * before rows bind.
 */
package com.yf.soybean.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.drawable.RoundRectDrawable;
import com.yf.soybean.visibility.items.ListItem;
import com.yr.zjdq.R;

public class CoverRadiusItemProvider extends BaseItemProvider implements ListItem {

    /**
     * Receives the row view and its adapter position when the list's visibility tracking marks
     * this row active or inactive.
     */
    public interface ActiveListener {
        void onActive(View view, int position);

        void onDeactive(View view, int position);
    }

    private ActiveListener activeListener;
    private String imageHost;

    @Override
    public int layout() {
        return R.layout.soybean_item_homepage_content_12;
    }

    @Override
    public int viewType() {
        // The adapter maps each view type to one provider, so this value must not collide with
        // other providers registered on the same adapter.
        return 5;
    }

    public String getImageHost() {
        return imageHost;
    }

    public void setActiveListener(ActiveListener listener) {
        activeListener = listener;
    }

    public void setImageHost(String host) {
        imageHost = host;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        // Any row object of another type throws ClassCastException here.
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        bindCover(baseViewHolder, item, i);
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        onItemClick(baseViewHolder, item, i);
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        return onItemLongClick(baseViewHolder, item, i);
    }

    @Override
    public void setActive(View view, int i) {
        if (activeListener != null){
            activeListener.onActive(view, i);
        }
    }

    @Override
    public void deactivate(View view, int i) {
        if (activeListener != null){
            activeListener.onDeactive(view, i);
        }
    }

    /**
     * Empty by default; subclasses override it to react to a row tap.
     */
    public void onItemClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {

    }

    public boolean onItemLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public void bindCover(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        FrameLayout coverLayout = helper.getView(R.id.item_cover_layout);

        // The cast requires the cover layout's parent to be a LinearLayout; other layout params
        // would throw.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverLayout.getLayoutParams();
        int imageWidth = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);
        // Height keeps a 16:9 ratio to the width, truncated to int: a width of 1020 gives
        // 1020*9/16 = 573.75, stored as 573.
        int imageHeight = (int) (1.0F * imageWidth * 9 / 16);

        params.width = imageWidth;
        params.height = imageHeight;
        coverLayout.setLayoutParams(params);

        float radiu = DimensionUtil.dp2valueFloat(mContext, 5);
        // The same radius is used for all four corners, and the drawable is then applied as the
        // Glide transform.
        RoundRectDrawable drawable = new RoundRectDrawable(mContext,
                new float[]{radiu, radiu, radiu, radiu});

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.soybean_drawable_radius_cover_default)
                .error(R.drawable.soybean_drawable_radius_cover_default)
                .transform(drawable);

        // A null or empty summary hides the description view; otherwise it is shown with the
        // summary text.
        if ( TextUtils.isEmpty(data.getJokeSummary())){
            helper.setGone(R.id.item_description_view, false);
        }else {
            helper.setGone(R.id.item_description_view, true);
            helper.setText(R.id.item_description_view, data.getJokeSummary());
        }

        String url = String.format("%s%s", getImageHost(), data.getCover());
        Object tag = coverLayout.getTag();
        // The load is skipped only when the cover layout's tag is a String equal to this item's
        // cover path; a missing or non-String tag always triggers it. A null cover path throws
        // here.
        if (!(tag instanceof String) || !data.getCover().equals((String) tag)){
            Glide.with(mContext).load(url).apply(options).into((ImageView) helper.getView(R.id.item_cover_view));
        }

        // The tag area is hidden on every bind for this row type.
        helper.setGone(R.id.item_tag_layout, false);
    }
}
