/*
 * Applies a filter chosen in the depot header. Each callback scrolls the list to the top, stores
 * the value through the data manager's setter and records it in the activity's params. It then
 * tells the activity the filter changed and reloads from page 1.
 */
package com.lorderel.ui;

import com.a.videos.recycler.viewholder.VideosDepotViewHolderHead;

class VideoDepotFilterSelectLegacyListener implements VideosDepotViewHolderHead.VideoDepotHeadCallback {
  final VideoDepotActivity activity;
  VideoDepotFilterSelectLegacyListener(VideoDepotActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGenreAndTitleSelected(String genre, String title) {
    activity.mRecyclerView.scrollToPosition(0);

    activity.getDataManager().setGenre(genre);

    // Genre is the only filter that also records a display title, stored under genre_title next to
    // the key.
    activity.getParams().putString("genre_key", genre);
    activity.getParams().putString("genre_title", title);
    // onFilterChanged runs before loadPage, so the activity sees the updated params before the
    // first page is requested.
    activity.onFilterChanged();
    // Paging restarts at 1 because the new filter changes the result set that earlier pages came
    // from.
    activity.loadPage(1);
  }

  @Override
  public void onAreaSelected(String area) {
    activity.mRecyclerView.scrollToPosition(0);
    activity.getDataManager().setArea(area);

    activity.getParams().putString("area_key", area);
    activity.onFilterChanged();
    activity.loadPage(1);
  }

  @Override
  public void onTimeSelected(String time) {
    activity.mRecyclerView.scrollToPosition(0);
    activity.getDataManager().setTime(time);

    activity.getParams().putString("time_key", time);

    activity.onFilterChanged();
    activity.loadPage(1);
  }
}
