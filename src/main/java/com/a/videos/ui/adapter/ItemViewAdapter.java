/*
 * A general RecyclerView adapter that keeps no data of its own and hands every decision to objects
 * set through chained setters. RecyclerView first asks getItemCount and getItemViewType, then
 * onCreateViewHolder routes the view type to the ItemViewHolderFactory. Binding goes through
 * holder.bind, which forwards to the ItemBindCallback attached to that holder. With no count
 * provider the list is empty, and with no type provider every position gets the base adapter's
 * default type.
 */
package com.a.videos.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewAdapter extends RecyclerView.Adapter {

    private ItemViewHolderFactory viewHolderFactory;
    private ItemCountProvider countProvider;
    private ItemTypeProvider typeProvider;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only hands out ItemViewHolder instances from
        // the factory.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory receives the type returned by getItemViewType, so one factory can choose a
        // different layout or callback per type.
        return viewHolderFactory != null ? viewHolderFactory.createViewHolder(parent, viewType) : null;
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Without a count provider the count is 0, so RecyclerView never reaches the create or
        // bind calls.
        return countProvider != null ? countProvider.getCount() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (typeProvider != null) {
            return typeProvider.getItemType(position);
        }
        // The base adapter returns 0 for every position, so all rows share one view type.
        return super.getItemViewType(position);
    }

    /**
     * Each setter returns this so the adapter can be built in one chain, e.g. new
     * ItemViewAdapter().setCountProvider(p).setViewHolderFactory(f).
     */
    public ItemViewAdapter setCountProvider(ItemCountProvider countProvider) {
        this.countProvider = countProvider;
        return this;
    }

    public ItemViewAdapter setViewHolderFactory(ItemViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
        return this;
    }

    public ItemViewAdapter setTypeProvider(ItemTypeProvider typeProvider) {
        this.typeProvider = typeProvider;
        return this;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private ItemBindCallback bindCallback;

        public ItemViewHolder(ViewGroup itemView) {
            super(itemView);
        }

        public ItemViewHolder(ViewGroup parent, int layoutRes) {
            // The parent is passed so the row gets layout params from it, but attachToRoot is
            // false because RecyclerView adds the view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        }

        public void bind(int position) {
            // Without a callback, binding does nothing and a recycled holder keeps showing its
            // previous content.
            if (bindCallback != null) {
                bindCallback.onBind(this, position);
            }
        }

        public ItemViewHolder setBindCallback(ItemBindCallback bindCallback) {
            this.bindCallback = bindCallback;
            return this;
        }

        public ItemViewHolder setItemClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
            return this;
        }

        /**
         *
         * @param viewId an view available from the item view
         * @param listener the listener within the viewId
         * @return self object of ItemViewHolder
         */
        public ItemViewHolder setChildClickListener(int viewId, View.OnClickListener listener) {
            // The id must exist in this item's layout; otherwise findViewById gives null and this
            // line throws a NullPointerException.
            itemView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public interface ItemBindCallback {

            void onBind(ItemViewHolder viewHolder, int position);
        }
    }

    public interface ItemTypeProvider {

        int getItemType(int position);
    }

    public interface ItemCountProvider {

        int getCount();
    }

    public interface ItemViewHolderFactory {

        ItemViewHolder createViewHolder(ViewGroup parent, int viewType);
    }
}
