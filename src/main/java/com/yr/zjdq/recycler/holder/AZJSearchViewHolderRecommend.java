/*
 * Shows one recommended search result with its 1-based rank and title. Tapping the row opens
 * VideoDesActivity for that video, starting at index 1.
 */
package com.yr.zjdq.recycler.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.yr.zjdq.R;
import com.yr.zjdq.bean.search.SVideo;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.ui.VideoDesActivity;

/**
 * 搜索推荐的类型模块
 */
public class AZJSearchViewHolderRecommend extends BaseViewHolderAZJ<SVideo> {

    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    @BindView(R.id.item_number_view)
    protected TextView mItemNumberView;

    public AZJSearchViewHolderRecommend(ViewGroup parent) {
        super(parent, R.layout.azj_item_search_recommend);
    }

    @Override
    public void bindViewHolder(SVideo model) {
        super.bindViewHolder(model);
        itemView.setOnClickListener(new OnItemClickListener());
        if (mItemNumberView != null) {
            // The rank comes from the adapter position, not the bean, so the first row shows 1. It
            // is set only at bind time, so rows that move without a rebind keep their old number.
            mItemNumberView.setText(String.valueOf(getAdapterPosition() + 1));
        }
        if (model != null && mItemTextView != null) {
            mItemTextView.setText(model.getTitle());
        }
    }

    public class OnItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), VideoDesActivity.class);
            intent.putExtra("index", String.valueOf(1));
            // The id is read from the bean at click time and passed exactly as getId() returns it.
            intent.putExtra("id", getHolder().getId());
            getContext().startActivity(intent);
        }
    }
}
