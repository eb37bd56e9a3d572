/*
 * Lists BaseVideosGroupBean items in up to six content row styles plus a footer, taking the style
 * from each bean's own type. getItemViewType returns the bean type, and onCreateViewHolder turns 1
 * through 6 into VideosTrackFragmentViewHolder01 to 06 and 7 into the footer holder.
 * onBindViewHolder passes the bean to BaseVideosTrackFragmentViewHolder rows. Unlike the other
 * footer lists, the count adds no extra slot, so a footer appears only where a bean in the set
 * carries type 7.
 */
package com.a.videos.recycler.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.a.videos.bean.BaseVideosGroupBean;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.viewholder.BaseVideosTrackFragmentViewHolder;
import com.a.videos.recycler.viewholder.VideosRecyclerViewFootViewHolder;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder01;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder02;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder03;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder04;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder05;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder06;

public class VideosTrackFragmentAdapter extends BaseVideosAdapter<BaseVideosGroupBean , RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (1 == viewType)
        {
            return new VideosTrackFragmentViewHolder01(parent);
        }
        else if (2 == viewType)
        {
            return new VideosTrackFragmentViewHolder02(parent);
        }
        else if (3 == viewType)
        {
            return new VideosTrackFragmentViewHolder03(parent);
        }
        else if (4 == viewType)
        {
            return new VideosTrackFragmentViewHolder04(parent);
        }
        else if (5 == viewType)
        {
            return new VideosTrackFragmentViewHolder05(parent);
        }
        else if (6 == viewType)
        {
            return new VideosTrackFragmentViewHolder06(parent);
        }
        else if (7 == viewType)
        {
            return new VideosRecyclerViewFootViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseVideosTrackFragmentViewHolder instances get no data, and the
        // size check keeps get(position) within the holder set.
        if (holder instanceof BaseVideosTrackFragmentViewHolder)
        {
            if (position < getHolderSet().size())
            {
                BaseVideosGroupBean videosGroupBean = (BaseVideosGroupBean)getHolderSet().get(position);
                ((BaseVideosTrackFragmentViewHolder) holder).bindViewHolder(videosGroupBean);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has a bean here because getItemCount equals the holder set size, so this
        // get stays inside the set.
        BaseVideosGroupBean bean    =   (BaseVideosGroupBean) getHolderSet().get(position);
        return bean.getType();
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
