/*
 * Shows a menu row with an icon, a name and a horizontal strip of HVideoBean items. initAllViews
 * wires the nested RecyclerView to a single AZJMineGroupAdapter01, setVideoList passes lists to
 * that same adapter, and bindViewHolder fills the icon and name from an AZJLayoutSublayout.
 * Tapping the row opens the item's intent string as a URI through UIManager.
 */
package com.yr.zjdq.recycler.holder;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.coder.mario.android.lib.utils.ResourceUtil;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.layout.AZJLayoutSublayout;
import com.yr.zjdq.db.bean.HVideoBean;
import com.yr.zjdq.manager.UIManager;
import com.yr.zjdq.recycler.BaseViewHolderAZJ;
import com.yr.zjdq.recycler.adapter.AZJMineGroupAdapter01;

import java.util.List;

public class AZJMineChildViewHolder02 extends BaseViewHolderAZJ<AZJLayoutSublayout> {

    @Nullable
    @BindView(R.id.item_recycler_view)
    protected RecyclerView mItemRecyclerView;

    @Nullable
    @BindView(R.id.item_arrow_view)
    protected ImageView mItemArrowView;

    @Nullable
    @BindView(R.id.item_icon_view)
    protected ImageView mItemIconView;

    @Nullable
    @BindView(R.id.item_text_view)
    protected TextView mItemTextView;

    /**
     * Created lazily by getGroupAdapter, so initAllViews and setVideoList share one instance
     * whichever runs first.
     */
    private AZJMineGroupAdapter01 mGroupAdapter;


    public AZJMineChildViewHolder02(ViewGroup parent) {
        super(parent, R.layout.azj_item_mine_child_02);
    }


    @Override
    public void bindViewHolder(AZJLayoutSublayout object) {
        super.bindViewHolder(object);

        // The listener reads the item through getHolder() only when tapped.
        itemView.setOnClickListener(new OnItemClickListener());

        if ((object != null) && (mItemIconView != null)) {
            final Drawable icon = ResourceUtil.getDrawable(getContext(), object.getIcon());
            // An icon that cannot be resolved leaves the previous drawable in place.
            if (icon != null) {
                mItemIconView.setImageDrawable(icon);
            }
        }

        if ((object != null) && (mItemTextView != null)) {
            mItemTextView.setText(object.getName());
        }
    }


    @Override
    protected void initAllViews() {
        super.initAllViews();

        // Items scroll sideways in the inner list, in normal rather than reversed order.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        mItemRecyclerView.setLayoutManager(layoutManager);
        mItemRecyclerView.setAdapter(getGroupAdapter());
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so data
        // changes need not re-lay out the row.
        mItemRecyclerView.setHasFixedSize(true);
    }


    private AZJMineGroupAdapter01 getGroupAdapter() {
        if (mGroupAdapter == null) {
            mGroupAdapter = new AZJMineGroupAdapter01();
        }
        return mGroupAdapter;
    }


    /**
     * Passes the list to the shared adapter's setHolderSet; this works even before the inner
     * RecyclerView is set up, because the adapter is created on demand.
     */
    public void setVideoList(List<HVideoBean> source) {
        final AZJMineGroupAdapter01 adapter = getGroupAdapter();
        adapter.setHolderSet(source);
    }


    private class OnItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            UIManager.startActivityByUri(getContext(), getHolder().getIntent());
        }
    }
}
