package com.yr.zjdq.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.request.u2c8;
import com.bumptech.glide.u2be;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.ToolBean;

/**
 * Grid of tools: each item shows a title and a cover image loaded from the item's image address.
 */
public class ToolsAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    public ToolsAdapter() {
        super(R.layout.item_tools);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {
        helper.setText(R.id.tv_tools_title, item.getTitle());
        // The same default cover drawable is used for both placeholder options while the image
        // loads or cannot be loaded.
        u2c8 options = new u2c8()
                .ˆ(R.drawable.azj_drawable_main_child_banner_cover_default)
                .ˉ(R.drawable.azj_drawable_main_child_banner_cover_default);
        u2be.ʽ(mContext)
                .ʼ(item.getImg())
                .ʻ(options)
                .ʻ(((ImageView) helper.getView(R.id.tv_tool_cover)));
    }
}
