/*
 * Grid adapter for multi-image posts that loads each relative image path through Glide into a
 * centre-cropped cell, using one default drawable as both placeholder and error image.
 */
package com.yf.soybean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yr.zjdq.R;

/**
 * 多图内容的九宫格, 每格一张图片; 图片地址为imagePrefix加图片路径
 */
public class MultiMapItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String imagePrefix;

    public MultiMapItemAdapter() {
        super(R.layout.soybean_item_gallery_image);
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.soybean_drawable_radius_cover_default)
                .error(R.drawable.soybean_drawable_radius_cover_default).centerCrop();
        // The URL is plain concatenation, e.g. prefix P/ and item a.jpg give P/a.jpg;
        // setImagePrefix must be called before rows bind, or the text null becomes the prefix.
        Glide.with(mContext).load(String.format("%s%s", imagePrefix, item)).apply(options).into((ImageView) helper.getView(R.id.item_image_view));
    }
}
