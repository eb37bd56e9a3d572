/*
 * Binds a multi-image row: an optional text summary above a three-column grid of the item's local
 * cover set. The grid is shown by a nested MultiMapItemAdapter that receives this provider's image
 * prefix. Taps and long taps reach the overridable onItemClick and onItemLongClick hooks, which do
 * nothing by default. List visibility changes are forwarded to an optional
 * GalleryVisibilityListener.
 */
package com.yf.soybean.provider;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yf.soybean.adapter.MultiMapItemAdapter;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.recycler.SoybeanGalleryLayoutDecoration;
import com.yf.soybean.visibility.items.ListItem;
import com.yr.zjdq.R;

public class GalleryItemProvider extends BaseItemProvider implements ListItem {

    private GalleryVisibilityListener listener;
    private String imagePrefix;

    @Override
    public void convert(BaseViewHolder helper, Object item, int position) {
        bindGallery(helper, (SoybeanContentInfoPlus) item, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, Object item, int position) {
        onItemClick(helper, (SoybeanContentInfoPlus) item, position);
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object item, int position) {
        return onItemLongClick(helper, (SoybeanContentInfoPlus) item, position);
    }

    /**
     * Empty hook; override it to handle taps on the row.
     */
    public void onItemClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {

    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    public boolean onItemLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        return false;
    }

    public void setListener(GalleryVisibilityListener listener) {
        this.listener = listener;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.soybean_item_homepage_content_13;
    }

    public void bindGallery(BaseViewHolder helper, SoybeanContentInfoPlus item, int position) {
        String descriptionText = item.getJokeSummary();
        // The summary view is hidden when the summary is empty and shown with its text otherwise.
        if (TextUtils.isEmpty(descriptionText)) {
            helper.setGone(R.id.item_description_view, false);
        } else {
            helper.setGone(R.id.item_description_view, true);
            helper.setText(R.id.item_description_view, item.getJokeSummary());
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new grid manager and a new adapter are created on every bind, so a recycled row does
        // not keep the previous item's grid.
        GridLayoutManager gridLayout = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayout);
        // The decoration is added only while the grid has none yet, so rebinding a recycled view
        // does not add a second one and stack the spacing.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new SoybeanGalleryLayoutDecoration());
        }
        MultiMapItemAdapter adapter = new MultiMapItemAdapter();
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setClickable(false);
        recyclerView.setPressed(false);
        recyclerView.setAdapter(adapter);
        // The prefix is set before the data, so the adapter already has it when the data arrives.
        adapter.setImagePrefix(getImagePrefix());
        adapter.setNewData(item.getLocalCoverSet());
        // The tag area is hidden for gallery rows on every bind.
        helper.setGone(R.id.item_tag_layout, false);
    }

    @Override
    public void setActive(View view, int animationDurationMil) {
        if (listener != null) {
            listener.onGalleryActive(view, animationDurationMil);
        }
    }

    @Override
    public void deactivate(View view, int animationDurationMil) {
        if (listener != null) {
            listener.onGalleryDeactive(view, animationDurationMil);
        }
    }

    public interface GalleryVisibilityListener {
        void onGalleryActive(View view, int animationDurationMil);

        void onGalleryDeactive(View view, int animationDurationMil);
    }

}
