/*
 * Shows search-history SearchKey entries in a RecyclerView, one AZJSearchViewHolderHistory per
 * entry, each bound to the item at the same index in the base class's holder set. The listener
 * stored by setClickListener is handed to each holder when it binds, so it reaches only rows bound
 * after it is set.
 */
package com.yr.zjdq.recycler.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.recycler.BaseAdapterAZJ;
import com.yr.zjdq.recycler.holder.AZJSearchViewHolderHistory;

public class AZJSearchAdapterHistory extends BaseAdapterAZJ<SearchKey, AZJSearchViewHolderHistory> {

    private View.OnClickListener mClickListener;

    @NonNull
    @Override
    public AZJSearchViewHolderHistory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AZJSearchViewHolderHistory(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AZJSearchViewHolderHistory holder, int position) {
        holder.bindViewHolder(getHolderSet().get(position));
        // The listener is set again on every bind, so recycled holders get the current one; a null
        // listener is passed on as it is.
        holder.setClickListener(getClickListener());
    }

    @Override
    public int getItemCount() {
        return getHolderSet().size();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    private View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
