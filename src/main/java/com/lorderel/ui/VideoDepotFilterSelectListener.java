/*
 * Applies a filter chosen in the depot header, in the same order as
 * VideoDepotFilterSelectLegacyListener. Each callback scrolls to the top, updates state, records
 * the value in the params, notifies the activity and reloads page 1. In addition, it marks the
 * choice in the activity's filter holder and uses the data manager's update methods rather than
 * its setters.
 */
package com.lorderel.ui;

import com.a.videos.recycler.viewholder.VideosDepotViewHolderHead;

class VideoDepotFilterSelectListener implements VideosDepotViewHolderHead.VideoDepotHeadCallback {
  final VideoDepotActivity activity;
  VideoDepotFilterSelectListener(VideoDepotActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGenreAndTitleSelected(String genre, String title) {
    activity.mRecyclerView.scrollToPosition(0);

    // The filter holder is updated before the data manager, so the header shows the choice even if
    // data loading fails later.
    activity.getFilterHolder().selectGenre(genre);
    activity.getDataManager().updateGenre(genre);

    // These params keys match those the legacy listener writes, so code that reads them works with
    // either listener.
    activity.getParams().putString("genre_key", genre);
    activity.getParams().putString("genre_title", title);
    activity.onFilterChanged();
    // onFilterChanged runs before loadPage, so the activity sees the updated params before page 1
    // is requested.
    activity.loadPage(1);
  }

  @Override
  public void onAreaSelected(String area) {
    activity.mRecyclerView.scrollToPosition(0);
    activity.getFilterHolder().selectArea(area);
    activity.getDataManager().updateArea(area);

    activity.getParams().putString("area_key", area);
    activity.onFilterChanged();
    activity.loadPage(1);
  }

  @Override
  public void onTimeSelected(String time) {
    activity.mRecyclerView.scrollToPosition(0);
    activity.getFilterHolder().selectTime(time);
    activity.getDataManager().updateTime(time);

    activity.getParams().putString("time_key", time);

    activity.onFilterChanged();
    activity.loadPage(1);
  }
}
