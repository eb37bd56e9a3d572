/*
 * A RecyclerView adapter with no data of its own: item count, view type and holder creation all
 * come from listeners set through chained setters. Each holder carries its own bound listener, and
 * onBindViewHolder triggers it with the position. Callers create holders in the create listener
 * and attach binding and click listeners there. With no count listener the list is empty.
 */
package com.yr.zjdq.ui.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewAdapter extends RecyclerView.Adapter<ItemViewAdapter.ItemViewHolder> {

	private CountListener countListener;
	private CreateListener createListener;
	private TypeListener typeListener;

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Returns null when no create listener is set, so a non-zero count needs a create listener
		// as well.
		return createListener!=null?createListener.onCreateViewHolder(parent,viewType):null;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		holder.bind(position);
	}

	@Override
	public int getItemCount() {
		return countListener!=null?countListener.count():0;
	}

	@Override
	public int getItemViewType(int position) {
		// Without a type listener every position gets the base class's default type, so all
		// holders share one viewType.
		return typeListener!=null?typeListener.getType(position):super.getItemViewType(position);
	}

	public ItemViewAdapter onCounting(CountListener listener){
		this.countListener = listener;
		return this;
	}

	public ItemViewAdapter onViewHolderCreating(CreateListener listener){
		this.createListener = listener;
		return this;
	}

	public ItemViewAdapter onTypeRequested(TypeListener listener){
		this.typeListener = listener;
		return this;
	}

	public interface CountListener {
		int count();
	}

	public interface CreateListener {
		@Nullable ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
	}

	public interface TypeListener {
		int getType(int position);
	}

	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		private BoundListener boundListener;

		public ItemViewHolder(ViewGroup itemView) {
			super(itemView);
		}

		/**
		 * Inflates itemRes against parent without attaching it, so the parent's layout params
		 * apply and RecyclerView adds the view itself.
		 */
		public ItemViewHolder(@NonNull ViewGroup parent, @LayoutRes int itemRes) {
			super(LayoutInflater.from(parent.getContext()).inflate(itemRes,parent,false));
		}

		/**
		 * Does nothing until onBound has set a listener; the holder passes itself so the listener
		 * can reach its views.
		 */
		public void bind(int position) {
			if (null != boundListener) {
				boundListener.bind(this, position);
			}
		}

		public ItemViewHolder onBound(BoundListener boundListener){
			this.boundListener = boundListener;
			return this;
		}

		public ItemViewHolder onItemClicked(@NonNull View.OnClickListener listener){
			itemView.setOnClickListener(listener);
			return this;
		}

		public ItemViewHolder onViewClicked(@IdRes int viewID, @NonNull View.OnClickListener listener){
			// viewID must exist in this item's layout; otherwise findViewById returns null and
			// setOnClickListener throws a NullPointerException.
			itemView.findViewById(viewID).setOnClickListener(listener);
			return this;
		}

		public interface BoundListener {
			void bind(ItemViewHolder holder, int position);
		}

	}
}
