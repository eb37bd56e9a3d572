/*
 * Multi-type list adapter that delegates each row to a BaseItemProvider chosen by the subclass's
 * getViewType. Providers are stored by their viewType; getItemViewType maps an item to a type,
 * onCreateDefViewHolder inflates that provider's layout, and convert hands binding and click
 * handling to the same provider. Every type getViewType can return needs a registered provider
 * before the list binds.
 */
package com.yf.soybean.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * 多种item的列表: 每种item由一个BaseItemProvider提供布局和绑定, 按getViewType选择
 */
public abstract class ProviderAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Keyed by provider.viewType(); registering a second provider with the same type replaces the
     * first.
     */
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();

    public ProviderAdapter(List<T> data) {
        // Layout id 0 is only a placeholder; the real layout comes from the provider in
        // onCreateDefViewHolder.
        super(0, data);
    }

    protected abstract int getViewType(T item);

    public void registerProvider(BaseItemProvider provider) {
        providers.put(provider.viewType(), provider);
    }

    public BaseItemProvider getProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A type with no registered provider makes get return null here, and view creation fails.
        return createBaseViewHolder(parent, providers.get(viewType).layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, T item) {
        BaseItemProvider provider = providers.get(helper.getItemViewType());
        // Copies the adapter's context onto the provider on every bind so the provider can use
        // mContext while binding.
        provider.mContext = mContext;
        int position = helper.getLayoutPosition();
        provider.convert(helper, item, position);
        // Listeners are set on every bind, replacing those left by the item this recycled row
        // showed before.
        helper.itemView.setOnClickListener(v -> provider.onClick(helper, item, position));
        helper.itemView.setOnLongClickListener(v -> provider.onLongClick(helper, item, position));
    }
}
