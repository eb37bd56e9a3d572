/*
 * Banner adapter base adding getTitle, which returns null unless a subclass overrides it.
 */
package com.yr.zjdq.widget.banner;

import com.yr.zjdq.recycler.BaseAdapterAZJ;

public abstract class AZJBannerLayoutAdapter<T, VH extends AZJBannerLayoutViewHolder> extends BaseAdapterAZJ<T, VH> {

    //获取标题
    public String getTitle(int index) {
        return null;
    }


}
