/*
 * Holds one RecyclerView that switches between two modes. Grid mode shows SjVideo items three per
 * row, and its height is computed from the item count. List mode shows the state adapter at a
 * fixed height derived from the screen. Adapters, layout managers and the grid decoration are
 * created lazily and reused across switches. setDisplayMode picks the mode. resetVideos and
 * appendVideos change the grid items and resize the view, while setVideos only replaces the items.
 */
package com.a.videos.recycler.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.app.videos.R;
import com.app.videos.R2;
import com.a.videos.bean.subject.SjVideo;
import com.a.videos.recycler.BaseVideosViewHolder;
import com.a.videos.recycler.adapter.VideosDepotContainerAdapter;
import com.a.videos.recycler.adapter.VideosDepotStateAdapter;
import com.a.videos.recycler.decoration.DepotGridLayoutItemDecoration;
import com.a.videos.widget.VideosStateView;
import com.coder.mario.android.lib.utils.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

public class VideosDepotViewHolderContainer extends BaseVideosViewHolder<List<SjVideo>> {

  @BindView(R2.id.recycler_view) protected RecyclerView mRecyclerView;
  private VideosDepotContainerAdapter containerAdapter;
  private VideosDepotStateAdapter stateAdapter;
  private LinearLayoutManager linearLayoutManager;
  private GridLayoutManager gridLayoutManager;
  private DepotGridLayoutItemDecoration itemDecoration;
  /**
   * Last mode given to setDisplayMode, 0 by default; showList forwards it to the state adapter.
   */
  private int displayMode;
  /**
   * Pixel height used in list mode: the screen height less the status bar and 157dp.
   */
  private int listHeight ;
  private int contentWidth;
  /**
   * Pixel height of one grid row: the cover height plus 40dp for the text below it.
   */
  private int itemHeight;

  public VideosDepotViewHolderContainer(ViewGroup parent) {
    super(parent, R.layout.videos_res_item_video_depot_container);
  }

  @Override
  protected void initAllViews() {
    super.initAllViews();

    // The inner list does not take focus or run nested scrolling, so an enclosing scroller keeps
    // control of scrolling.
    mRecyclerView.setFocusableInTouchMode(false);
    mRecyclerView.setFocusable(false);
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutAnimation(null);
    // All item animations are set to zero duration, so swapping adapters or item sets shows no
    // animation.
    mRecyclerView.getItemAnimator().setChangeDuration(0);
    mRecyclerView.getItemAnimator().setAddDuration(0);
    mRecyclerView.getItemAnimator().setMoveDuration(0);
    mRecyclerView.getItemAnimator().setRemoveDuration(0);
  }

  @Override
  protected void initAllDatum() {
    super.initAllDatum();

    listHeight = DimensionUtil.getHeightPixels(getContext()) - DimensionUtil.getStatusBarHeight(getContext()) - DimensionUtil.dp2valueInt(getContext(), 157f);
    contentWidth = DimensionUtil.getWidthPixels(getContext()) - DimensionUtil.dp2valueInt(getContext(), 16f);
    // Example: a 1080 px screen with 16dp = 48, 4dp = 12 and 40dp = 120 gives ((1032 / 3 - 12) *
    // 330 / 250) + 120 = 332 * 1.32 + 120 = 558.24, truncated to 558.
    itemHeight = (int) ((contentWidth / 3 - DimensionUtil.dp2valueInt(getContext(), 4f)) * 330f / 250f + DimensionUtil.dp2valueInt(getContext(), 40F));

    // Must follow the assignments above, since showList reads listHeight; displayMode is still 0
    // here, so the state adapter receives 0.
    showList();
  }

  @Override
  public void bindViewHolder(List<SjVideo> data) {
    setVideos(data);
  }

  private VideosDepotContainerAdapter getContainerAdapter() {
    if (null == containerAdapter) {
      containerAdapter = new VideosDepotContainerAdapter();
    }
    return containerAdapter;
  }

  private VideosDepotStateAdapter getStateAdapter() {
    if (null == stateAdapter) {
      stateAdapter = new VideosDepotStateAdapter();
    }
    return stateAdapter;
  }

  private LinearLayoutManager getLinearLayoutManager() {
    if (null == linearLayoutManager) {
      linearLayoutManager = new LinearLayoutManager(
          getContext(), LinearLayoutManager.VERTICAL, false);
    }
    return linearLayoutManager;
  }

  private GridLayoutManager getGridLayoutManager() {
    if (null == gridLayoutManager) {
      gridLayoutManager = new GridLayoutManager(
          getContext(), 3, GridLayoutManager.VERTICAL, false);
    }
    return gridLayoutManager;
  }

  /**
   * Passes the data to the base bind and replaces the grid items, but unlike resetVideos it does
   * not recompute the view height.
   */
  public void setVideos(List<SjVideo> data) {
    super.bindViewHolder(data);

    getContainerAdapter().setHolderSet(data);
  }

  public void setDisplayMode(int mode) {
    // Stored before showList runs, because showList passes displayMode to the state adapter.
    this.displayMode = mode;
    // mode 0 shows the video grid, any other mode the state list.
    if (0 == mode) {
      showGrid();
    } else {
      showList();
    }
  }

  public void setStateListener(VideosStateView.OnStateClickListener listener) {
    getStateAdapter().setStateClickListener(listener);
  }

  private void showGrid() {
    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
    // The grid is not scrolled internally; its height is set to fit every row of the current
    // items.
    layoutParams.height = calculateHeight(getContainerAdapter().getHolderSet().size());
    mRecyclerView.setLayoutParams(layoutParams);
    mRecyclerView.setLayoutManager(getGridLayoutManager());
    mRecyclerView.setAdapter(getContainerAdapter());
    // The decoration is added only when none is present, so repeated switches to grid mode do not
    // stack spacing.
    if (0 >= mRecyclerView.getItemDecorationCount()) {
      mRecyclerView.addItemDecoration(getItemDecoration());
    }
  }

  private int calculateHeight(int size) {
    // An empty item set collapses the view to zero height.
    if (0 >= size) {
      return 0;
    }
    // recycler_view height.
    int count = (size  - 1) / 3 + 1;
    int border = DimensionUtil.dp2valueInt(getContext(), 8f);
    // Example with 7 items: count = 6 / 3 + 1 = 3 rows, so the height is 558 * 3 + 2 * 24 = 1722
    // px when itemHeight is 558 and 8dp is 24; a single row gets no border.
    if (1 < count) {
      return itemHeight * count + (count - 1) * border;
    } else {
      return itemHeight * count;
    }
  }

  private void showList() {
    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
    layoutParams.height = listHeight;
    mRecyclerView.setLayoutParams(layoutParams);

    // Removes the grid decoration added by showGrid so list rows get no grid spacing.
    if (0 < mRecyclerView.getItemDecorationCount()) {
      mRecyclerView.removeItemDecorationAt(0);
    }

    mRecyclerView.setLayoutManager(getLinearLayoutManager());
    mRecyclerView.setAdapter(getStateAdapter());
    getStateAdapter().setState2(displayMode);
  }

  private DepotGridLayoutItemDecoration getItemDecoration() {
    if (null == itemDecoration) {
      itemDecoration = new DepotGridLayoutItemDecoration(getContext());
    }
    return itemDecoration;
  }

  /**
   * A null list is treated as empty, which sets the grid height to 0.
   */
  public void resetVideos(List<SjVideo> data) {
    if (null == data) {
      data = new ArrayList<>();
    }
    getContainerAdapter().setHolderSet(data);
    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
    layoutParams.height = calculateHeight(getContainerAdapter().getHolderSet().size());
    mRecyclerView.setLayoutParams(layoutParams);
  }

  /**
   * Adds to the existing items; a null list adds nothing, and the height is recomputed from the
   * new total count.
   */
  public void appendVideos(List<SjVideo> data) {
    if (null == data) {
      data = new ArrayList<>();
    }
    getContainerAdapter().addHolderSet(data);
    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
    layoutParams.height = calculateHeight(getContainerAdapter().getHolderSet().size());
    mRecyclerView.setLayoutParams(layoutParams);
  }

}
