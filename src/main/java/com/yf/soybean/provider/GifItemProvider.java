/*
 * Binds a GIF row. It sizes the cover area to 16:9, gives a GIFControlImageView the thumbnail, a
 * count label and the animated path, and registers a click on the cover. The prefixes come from
 * setters and must be set before binding. Taps and long taps reach hooks that do nothing by
 * default, and list visibility changes are forwarded to an optional GifVisibilityListener.
 */
package com.yf.soybean.provider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.coder.mario.android.utils.DimensionUtil;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;
import com.yf.soybean.widget.GIFControlImageView;
import com.yr.zjdq.R;

public class GifItemProvider extends BaseItemProvider implements ListItem {

    private String coverUrlPrefix;
    private String gifUrlPrefix;
    private GifVisibilityListener listener;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindItem(helper, (SoybeanContentInfoPlus) item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object item, int position) {
        onItemClick(helper, (SoybeanContentInfoPlus) item, position);
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object item, int position) {
        return onItemLongClick(helper, (SoybeanContentInfoPlus) item, position);
    }

    public void onItemClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {

    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    public boolean onItemLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        return false;
    }


    public String getCoverUrlPrefix() {
        return coverUrlPrefix;
    }

    public void setCoverUrlPrefix(String coverUrlPrefix) {
        this.coverUrlPrefix = coverUrlPrefix;
    }

    public String getGifUrlPrefix() {
        return gifUrlPrefix;
    }

    public void setGifUrlPrefix(String gifUrlPrefix) {
        this.gifUrlPrefix = gifUrlPrefix;
    }

    public void setListener(GifVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.soybean_item_homepage_gif_content;
    }

    public void bindItem(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
        FrameLayout imageLayout = helper.getView(R.id.item_cover_layout);
        LinearLayout.LayoutParams hsp = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
        // The width is the screen width less 20 dp and the height is 9/16 of it. For example, a
        // width of 1020 px gives a height of 573.75, truncated to 573.
        int width = DimensionUtil.getWidthPixels(mContext) - DimensionUtil.dp2valueInt(mContext, 20);
        hsp.width = width;
        hsp.height = (int) ((float) width * 9 / 16);
        imageLayout.setLayoutParams(hsp);
        GIFControlImageView gifImageView = helper.getView(R.id.home_page_gif);
        // The thumbnail URL is built by plain concatenation, so an unset prefix yields a URL that
        // starts with the text null.
        gifImageView.setThumbImageView(getCoverUrlPrefix() + item.getCover());
        gifImageView.setThumbEmput();
        // The count label is the item's GIF number followed by 图, e.g. 5 becomes "5图".
        gifImageView.setGIFNum(String.format("%s%s", item.getGifNum(), "图"));
        // The animated path is the item's GIF cover appended to the cover prefix.
        gifImageView.setGIFViewPath(String.format("%s%s", getCoverUrlPrefix(), item.getGifCover()));
        // Clicks on the cover area go to the adapter's child click listener.
        helper.addOnClickListener(R.id.item_cover_layout);
        helper.setGone(R.id.item_tag_layout, false);
    }

    @Override
    public void setActive(View view, int animationDurationMil) {
        // Without a listener, activation and deactivation do nothing.
        if (listener != null) {
            listener.onGifActive(view, animationDurationMil);
        }
    }

    @Override
    public void deactivate(View view, int animationDurationMil) {
        if (listener != null) {
            listener.onGifDeactive(view, animationDurationMil);
        }
    }

    public interface GifVisibilityListener {
        void onGifActive(View view, int animationDurationMil);

        void onGifDeactive(View view, int animationDurationMil);
    }

}
