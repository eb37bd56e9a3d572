/*
 * A home page tab showing a vertical RecyclerView of groups described by an asset JSON file. View
 * setup attaches the lazily created AZJMineGroupAdapter. Data setup reads
 * layout/azj_layout_mine.json, parses it with Gson into AZJLayoutGroup objects and hands them to
 * the adapter. The item at position 0 is treated as a header: it is rebound on every resume and
 * gets the first chance at back presses.
 */
package com.yr.zjdq.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.coder.mario.android.lib.utils.AssetsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.layout.AZJLayoutGroup;
import com.yr.zjdq.recycler.adapter.AZJMineGroupAdapter;
import com.yr.zjdq.recycler.decoration.AZJMainGroupItemDecoration;
import com.yr.zjdq.recycler.holder.AZJMineGroupViewHolderHeadBase;

import java.lang.reflect.Type;
import java.util.List;

public class AZJFragmentHomepage04 extends AZJFragmentHomepageBase {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    private AZJMineGroupAdapter mMineGroupAdapter;

    public static AZJFragmentHomepage04 newInstance(Bundle args) {
        AZJFragmentHomepage04 fragment = new AZJFragmentHomepage04();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azj_fragment_homepage_04;
    }

    @Override
    protected void initAllViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayout.VERTICAL, false);
        mRecyclerView.addItemDecoration(new AZJMainGroupItemDecoration(getContext()));
        // getMineGroupAdapter creates the adapter on first use, so views and data reach the same
        // instance whichever is set up first.
        mRecyclerView.setAdapter(getMineGroupAdapter());
        mRecyclerView.setLayoutManager(layoutManager);
        // With no item animator and a fixed size declared, changes such as the header rebind in
        // onResume redraw without animation and without remeasuring the list.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void initAllDatum() {
        String assetsPath = "layout/azj_layout_mine.json";
        String content = AssetsUtil.read(getContext(), assetsPath);
        try {
            // The anonymous TypeToken subclass keeps the generic List<AZJLayoutGroup> type, so
            // Gson builds group objects instead of untyped maps.
            Type type = new TypeToken<List<AZJLayoutGroup>>() {
            }.getType();
            List<AZJLayoutGroup> holderSetList = new Gson().fromJson(content, type);
            getMineGroupAdapter().setHolderSet(holderSetList);
        } catch (Exception e) {
            u1d4eu2c8.ʼ(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds only position 0, the header, so it is bound again with current data each time
        // the tab resumes.
        getMineGroupAdapter().notifyItemChanged(0);
    }

    public AZJMineGroupAdapter getMineGroupAdapter() {
        if (mMineGroupAdapter == null) {
            mMineGroupAdapter = new AZJMineGroupAdapter();
        }
        return mMineGroupAdapter;
    }

    @Override
    public boolean onBackPressed() {
        // This can return null when position 0 is not laid out, e.g. scrolled away; the instanceof
        // check then fails and the base class handles the press.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
        if (viewHolder instanceof AZJMineGroupViewHolderHeadBase) {
            AZJMineGroupViewHolderHeadBase viewHolderHead = (AZJMineGroupViewHolderHeadBase) viewHolder;
            // The header's answer is returned as is, even false, so the base class is not
            // consulted when a header holder exists.
            boolean backPressed = viewHolderHead.onBackPressed();
            return backPressed;
        }
        return super.onBackPressed();
    }
}
