/*
 * Displays LayoutSublayout items in up to three row styles chosen by each item's type, and ties
 * each row's EventBus subscription to whether its view is in a window. The per-row attach and
 * detach callbacks register or unregister one holder at a time. listWindowListener is added when
 * the adapter joins a RecyclerView and removed when it leaves, and it brings every visible child
 * into line when the whole list enters or leaves the window. register and unregister act only on
 * holders that are BaseVideosMineChildViewHolder instances.
 */
package com.a.videos.recycler.adapter;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.a.videos.bean.layout.LayoutSublayout;
import com.a.videos.recycler.BaseVideosAdapter;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.recycler.viewholder.BaseVideosMineChildViewHolder;
import com.a.videos.recycler.viewholder.VideosMineChildViewHolder02;
import com.a.videos.recycler.viewholder.VideosMineChildViewHolder03;
import com.a.videos.recycler.viewholder.VideosMineChildViewHolder04;

import org.greenrobot.eventbus.EventBus;

public class VideosMineGroupAdapter03 extends BaseVideosAdapter {

    /**
     * Passed unchanged to each VideosMineChildViewHolder04 that createViewHolderByType builds for
     * type 3.
     */
    private Lifecycle lifecycle;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseVideosViewHolder<LayoutSublayout>) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderByType(parent,viewType);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        register((BaseVideosViewHolder<LayoutSublayout>) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        unregister((BaseVideosViewHolder<LayoutSublayout>) holder);
    }

    /**
     * One listener instance is shared by every RecyclerView this adapter is attached to. The cast
     * of v to RecyclerView holds because the listener is only added in onAttachedToRecyclerView.
     */
    private final View.OnAttachStateChangeListener listWindowListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            setChildrenRegistered((RecyclerView) v, true);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            setChildrenRegistered((RecyclerView) v, false);
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(listWindowListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Pairs with the add in onAttachedToRecyclerView. Without this removal, the list would
        // keep calling setChildrenRegistered on this adapter after the two are separated.
        recyclerView.removeOnAttachStateChangeListener(listWindowListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void setChildrenRegistered(@NonNull RecyclerView recyclerView, boolean registered) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            BaseVideosViewHolder<LayoutSublayout> holder = (BaseVideosViewHolder<LayoutSublayout>) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // The isRegistered check skips holders that are already in the wanted state. As a
            // result, EventBus.register, which throws for a subscriber already registered, is
            // never called twice on one holder.
            if (EventBus.getDefault().isRegistered(holder) != registered) {
                if (registered) {
                    register(holder);
                } else {
                    unregister(holder);
                }
            }
        }
    }

    public VideosMineGroupAdapter03(Lifecycle lifecycle) {
        this.lifecycle  =   lifecycle;
    }

    @Override
    public int getItemViewType(int position) {
        LayoutSublayout sublayout   =   (LayoutSublayout) getHolderSet().get(position);
        // The sublayout's type becomes the view type, so createViewHolderByType builds a holder
        // only when it is 1, 2 or 3.
        return sublayout.getType();
    }

    @NonNull
    public BaseVideosViewHolder<LayoutSublayout> createViewHolderByType(@NonNull ViewGroup parent, int type) {
        BaseVideosViewHolder<LayoutSublayout> viewHolder    =   null;
        // The mapping is not in numeric order: 1 builds holder 03, 2 builds holder 02, and 3
        // builds holder 04 with the lifecycle.
        if (1 == type) {
            viewHolder  =   new VideosMineChildViewHolder03(parent);
        } else if (2 == type) {
            viewHolder  =   new VideosMineChildViewHolder02(parent);
        } else if (3 == type) {
            viewHolder  =   new VideosMineChildViewHolder04(parent,lifecycle);
        }
        return viewHolder;
    }

    public void register(@NonNull BaseVideosViewHolder<LayoutSublayout> viewHolder) {
        // Holders of other types are never subscribed, and unregister applies the same instanceof
        // filter so that both calls match.
        if (viewHolder instanceof BaseVideosMineChildViewHolder) {
            EventBus.getDefault().register(viewHolder);
        }
    }

    public void unregister(@NonNull BaseVideosViewHolder<LayoutSublayout> viewHolder) {
        if (viewHolder instanceof BaseVideosMineChildViewHolder) {
            EventBus.getDefault().unregister(viewHolder);
        }
    }

    public void bindViewHolder(@NonNull BaseVideosViewHolder<LayoutSublayout> viewHolder , int position) {
        viewHolder.bindViewHolder((LayoutSublayout) getHolderSet().get(position));
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }
}
