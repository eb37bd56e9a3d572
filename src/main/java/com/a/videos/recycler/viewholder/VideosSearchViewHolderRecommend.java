/*
 * Shows one recommended search result as a numbered title row and opens its detail screen on tap.
 * The number comes from the adapter position at bind time and the title from the bound SVideo.
 */
package com.a.videos.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.videos.R;
import com.a.videos.bean.search.SVideo;
import com.a.videos.manager.ActivityNavigator;
import com.a.videos.recycler.BaseVideosViewHolder;

public class VideosSearchViewHolderRecommend extends BaseVideosViewHolder {
    @BindView(R.id.item_number_view)
    protected TextView mItemNumberView;//序号
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;//标题

    public VideosSearchViewHolderRecommend(ViewGroup parent) {
        super(parent, R.layout.azj_item_search_recommend);
    }

    @Override
    public void bindViewHolder(Object holder) {
        this.bindVideo((SVideo) holder);
    }

    public void bindVideo(SVideo video) {
        super.bindViewHolder(video);

        // The listener reads the item through getHolder() at tap time, so it follows later
        // rebinds.
        itemView.setOnClickListener(new SearchClickListener());

        //序号
        if (mItemNumberView != null) {
            // The number is one-based: position 0 shows 1 and position 9 shows 10.
            mItemNumberView.setText(String.valueOf(getAdapterPosition() + 1));
        }

        //标题
        if (null != video && mItemTextView != null) {
            mItemTextView.setText(video.getTitle());
        }
    }

    public class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Nothing happens if no item is bound; otherwise the detail screen opens with the
            // item's id and the fixed string 1.
            if (getHolder() != null) {
                ActivityNavigator.openDetail(getContext(), ((SVideo) getHolder()).getId(), String.valueOf(1));
            }
        }
    }
}
