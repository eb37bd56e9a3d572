/*
 * Builds a list tab from a JSON layout asset: initAllViews configures the RecyclerView,
 * initAllDatum parses the asset into holder groups for the adapter, and onResume refreshes the
 * first two rows. The adapter is created lazily by getAdapter and shared by these steps, so either
 * init method may run first. Back presses go to the header row's share popup when that row is on
 * screen.
 */
package com.lorderel.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.app.videos.ErrorReporter;
import com.app.videos.R;
import com.app.videos.recycler.decoration.VideosMainGroupItemDecoration;
import com.a.videos.recycler.adapter.VideosMineGroupAdapter;
import com.a.videos.recycler.viewholder.VideosMineGroupViewHolder01;
import com.a.videos.recycler.viewholder.VideosMineGroupViewHolderHeadBase;
import com.coder.mario.android.lib.utils.AssetsUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class VideosFragmentHomepage04 extends VideosFragmentHomepageBase {

  @BindView(R.id.recycler_view)
  protected RecyclerView mRecyclerView;

  public static VideosFragmentHomepage04 newInstance(Bundle args) {
    VideosFragmentHomepage04 fragmentHomepage = new VideosFragmentHomepage04();
    fragmentHomepage.setArguments(args);
    return fragmentHomepage;
  }

  @Override
  protected void initAllViews() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    VideosMainGroupItemDecoration itemDecoration = new VideosMainGroupItemDecoration(getContext());
    mRecyclerView.addItemDecoration(itemDecoration);
    mRecyclerView.setAdapter(getAdapter());
    mRecyclerView.setLayoutManager(layoutManager);
    // With no item animator, row refreshes redraw without a change animation; setHasFixedSize says
    // adapter changes do not alter the RecyclerView's own size.
    mRecyclerView.setItemAnimator(null);
    mRecyclerView.setHasFixedSize(true);
  }

  /**
   * 加载数据
   */
  @Override
  protected void initAllDatum() {
    String assets = AssetsUtil.read(getContext(), "layout/videos_res_assets_layout_mine.json");
    try {
      Type type = new LayoutGroupListToken(this).getType();
      // A raw List is used because the element type comes from the token; any parse failure is
      // reported and leaves the adapter as it was.
      List groupBeen = new Gson().fromJson(assets, type);
      getAdapter().setHolderSet(groupBeen);
    } catch (Exception e) {
      ErrorReporter.report(e);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshHeadItem();
    refreshSecondItem();
  }

  private void refreshHeadItem() {
    // findViewHolderForAdapterPosition returns null when the row is not laid out, so the refresh
    // happens only for a header that is on screen.
    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof VideosMineGroupViewHolderHeadBase) {
      getAdapter().notifyItemChanged(0);
    }
  }

  private void refreshSecondItem() {
    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(1);
    if (viewHolder instanceof VideosMineGroupViewHolder01) {
      ((VideosMineGroupViewHolder01) viewHolder).refreshItem(1);
    }
  }

  @Override
  public boolean onBackPressed() {
    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof VideosMineGroupViewHolderHeadBase) {
      // The popup's result decides whether the press is consumed; the base handler runs only when
      // the header row is not shown.
      return ((VideosMineGroupViewHolderHeadBase) viewHolder).dismissSharePopup();
    }
    return super.onBackPressed();
  }

  private VideosMineGroupAdapter adapter;

  public VideosMineGroupAdapter getAdapter() {
    if (null == adapter) {
      adapter = new VideosMineGroupAdapter(getLifecycle());
    }
    return adapter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.videos_fragment_homepage_04;
  }
}
