/*
 * Shows a list of ToolBean items with BaseQuickAdapter; each row is inflated from item_tools and
 * filled in convert with the item's title and a cover image loaded by Glide.
 */
package com.yr.zjdq.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.ToolBean;

public class ToolsAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    public ToolsAdapter() {
        super(R.layout.item_tools);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {
        helper.setText(R.id.tv_tools_title, item.getTitle());
        // Placeholder and error use the same default cover, so a row shows that drawable both
        // while loading and when the image fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.azj_drawable_main_child_banner_cover_default)
                .error(R.drawable.azj_drawable_main_child_banner_cover_default);
        Glide.with(mContext)
                .load(item.getImg())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.tv_tool_cover)));
    }
}
