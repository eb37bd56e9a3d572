/*
 * Shows one saved search key as a clickable row. Clicks go to a listener the owner supplies
 * through setClickListener, and the row's tag carries the bound SearchKey so that listener can
 * tell which key was tapped.
 */
package com.yr.zjdq.recycler.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.db.bean.SearchKey;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;

/**
 * 搜索历史的类型模块
 */
public class AZJSearchViewHolderHistory extends BaseViewHolderAZJ<SearchKey> {

    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    private View.OnClickListener mClickListener;

    public AZJSearchViewHolderHistory(ViewGroup parent) {
        super(parent, R.layout.azj_item_search_history);
    }

    @Override
    public void bindViewHolder(SearchKey model) {
        super.bindViewHolder(model);
        // A key of only spaces leaves the text view showing whatever it held before.
        if (mItemTextView != null && model != null && model.getKey().trim().length() > 0) {
            mItemTextView.setText(model.getKey());
        }
        itemView.setOnClickListener(new OnItemClickListener());
        itemView.setTag(model);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    private View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public class OnItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // setClickListener must have been called before a click arrives, since the call goes
            // straight to the stored listener.
            getClickListener().onClick(view);
        }
    }
}
