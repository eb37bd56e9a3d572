/*
 * Binds a comment row showing the nickname and text of the item's origin comment. It registers a
 * click on the comment's container and gives that container a new background drawable on each
 * bind.
 */
package com.yf.soybean.provider;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.yf.soybean.bean.SoybeanCommentInfo;
import com.yf.soybean.drawable.CommentBackgroundDrawable;
import com.yr.zjdq.R;

public class CommentItemProvider extends BaseItemProvider {


    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        bindComment(helper, (SoybeanCommentInfo) data, position);
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.soybean_item_comment_23;
    }

    public void bindComment(BaseViewHolder helper, SoybeanCommentInfo data, int position) {
        // getOriginComment must be non-null for every item this provider binds.
        helper.setText(R.id.comment_origin_nickname_view, data.getOriginComment().getNickname());
        helper.setText(R.id.comment_origin_content_view, data.getOriginComment().getContent());
        helper.addOnClickListener(R.id.comment_origin_layout);
        LinearLayout layout = helper.getView(R.id.comment_origin_layout);
        if (layout != null){
            layout.setBackground(new CommentBackgroundDrawable(mContext));
        }
    }
}
