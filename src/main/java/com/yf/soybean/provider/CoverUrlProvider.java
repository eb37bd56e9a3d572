/*
 * Feeds Glide's ListPreloader. It keeps its own copy of the list's items and, for each position,
 * returns the cover URL to fetch ahead of display, together with the request that loads it.
 * setItems and addItems have to mirror the adapter's data so that positions line up.
 */
package com.yf.soybean.provider;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yr.zjdq.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoverUrlProvider implements ListPreloader.PreloadModelProvider {

    private Context context;
    private List<SoybeanContentInfoPlus> items = new ArrayList<>();
    private String imagePrefix;

    public CoverUrlProvider(Context context) {
        this.context = context;
    }

    @Override
    public List<String> getPreloadItems(int position) {
        // Returns at most one URL. The result is empty for an empty list, a position past the end
        // or a blank cover; otherwise it is prefix plus cover, e.g. "img/" and "a.jpg" give
        // "img/a.jpg". If no prefix was set, %s renders it as the text null.
        if (items.size() <= 0) {
            return Collections.emptyList();
        }
        if (position < items.size()) {
            String cover = items.get(position).getCover();
            if (TextUtils.isEmpty(cover)) {
                return Collections.emptyList();
            } else {
                return Collections.singletonList(String.format("%s%s", getImagePrefix(), cover));
            }
        }
        return Collections.emptyList();
    }

    @Override
    public RequestBuilder getPreloadRequestBuilder(Object object) {
        // Preload requests show the default radius cover as the placeholder and on error.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.soybean_drawable_radius_cover_default)
                .error(R.drawable.soybean_drawable_radius_cover_default);
        return Glide.with(context).load(object).apply(requestOptions);
    }

    public void setItems(List<SoybeanContentInfoPlus> datas) {
        // A null list clears the items instead of failing. The elements are copied into this
        // provider's own list.
        List<SoybeanContentInfoPlus> requestDatas = datas == null ? new ArrayList<>() : datas;
        getItems().clear();
        getItems().addAll(requestDatas);
    }

    public void addItems(List<SoybeanContentInfoPlus> datas) {
        List<SoybeanContentInfoPlus> requestDatas = datas == null ? new ArrayList<>() : datas;
        getItems().addAll(requestDatas);
    }

    private List<SoybeanContentInfoPlus> getItems() {
        if (items == null) {
            ArrayList<SoybeanContentInfoPlus> newWordInfos = new ArrayList<>();
            items = newWordInfos;
        }
        return items;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    public String getImagePrefix() {
        return imagePrefix;
    }
}
