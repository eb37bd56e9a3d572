/*
 * Shows one saved search key as a text row and passes row taps on to a listener supplied from
 * outside. The SearchKey is stored as the row's tag, so that listener can tell which key was
 * tapped. setClickListener must be called before the first tap, because the forwarding listener
 * calls it without a null check.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.a.videos.db.bean.SearchKey;
import com.a.videos.recycler.BaseVideosViewHolder;

public class VideosSearchViewHolderHistory extends BaseVideosViewHolder {
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    private View.OnClickListener clickListener;

    public VideosSearchViewHolderHistory(ViewGroup parent) {
        super(parent, R.layout.azj_item_search_history);
    }

    @Override
    public void bindViewHolder(Object holder) {
        this.bindSearchKey((SearchKey) holder);
    }

    public void bindSearchKey(SearchKey searchKey) {
        super.bindViewHolder(searchKey);

        // 标签
        if (mItemTextView != null && searchKey != null && searchKey.getKey().trim().length() > 0) {
            mItemTextView.setText(searchKey.getKey());
        }

        // A new forwarding listener and tag are set on every bind, so the tag always matches the
        // key bound most recently.
        itemView.setOnClickListener(new ForwardClickListener());
        itemView.setTag(searchKey);

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private View.OnClickListener getClickListener() {
        return clickListener;
    }

    public class ForwardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            getClickListener().onClick(v);
        }
    }
}
