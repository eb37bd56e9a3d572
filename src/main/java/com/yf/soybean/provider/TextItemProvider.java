/*
 * Binds a text-only content row, view type 4, in a multi-item adapter: only the description is
 * shown, and the title and tag areas are hidden. Convert, click and long-click each cast the row
 * to SoybeanContentInfoPlus and forward to overridable hooks. Visibility events go to the listener
 * set by setActiveListener, and are ignored until one is set.
 */
package com.yf.soybean.provider;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yf.soybean.bean.SoybeanContentInfoPlus;
import com.yf.soybean.visibility.items.ListItem;
import com.yr.zjdq.R;

public class TextItemProvider extends BaseItemProvider implements ListItem {

    public interface ActiveListener {
        void onActive(View view, int position);

        void onDeactive(View view, int position);
    }

    private ActiveListener activeListener;


    @Override
    public int layout() {
        return R.layout.soybean_item_homepage_content_11;
    }

    @Override
    public int viewType() {
        // Key under which the adapter routes rows to this provider; it must not clash with other
        // providers on the same adapter.
        return 4;
    }

    public void setActiveListener(ActiveListener listener) {
        activeListener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o, int i) {
        // Rows of any other type throw ClassCastException.
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        bindText(baseViewHolder, item, i);
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        onItemClick(baseViewHolder, item, i);
    }

    @Override
    public boolean onLongClick(BaseViewHolder baseViewHolder, Object o, int i) {
        SoybeanContentInfoPlus item = (SoybeanContentInfoPlus) o;
        return onItemLongClick(baseViewHolder, item, i);
    }

    @Override
    public void setActive(View view, int i) {
        if (activeListener != null){
            activeListener.onActive(view, i);
        }
    }

    @Override
    public void deactivate(View view, int i) {
        if (activeListener != null){
            activeListener.onDeactive(view, i);
        }
    }

    /**
     * No-op hook for subclasses to handle taps.
     */
    public void onItemClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
    }

    public boolean onItemLongClick(BaseViewHolder helper, SoybeanContentInfoPlus data, int position) {
        // False leaves the long press unconsumed.
        return false;
    }

    public void bindText(BaseViewHolder helper, SoybeanContentInfoPlus data, int position){
        // A null or empty summary hides the description; otherwise the text is set first and the
        // view then shown.
        if ( TextUtils.isEmpty(data.getJokeSummary())){
            helper.setGone(R.id.item_description_view, false);
        }else {
            helper.setText(R.id.item_description_view, data.getJokeSummary());
            helper.setGone(R.id.item_description_view, true);
        }

        // Title and tag views are hidden on every bind, whatever the item holds.
        helper.setGone(R.id.item_title_view , false);
        helper.setGone(R.id.item_tag_layout, false);
    }
}
