/*
 * Shows a pull-to-refresh list of grouped items loaded through AdLoader, with a state view for
 * loading and failure. Every load, whether first, by swipe or by tapping the state view, goes
 * through a new TrackDataObserver, which fills the adapter on success or picks a state code from
 * the error. Visibility and lifecycle changes, plus attach and detach of rows, are pushed to the
 * first row when it is a VideosTrackFragmentViewHolder01; event-bus updates and onResume redraw
 * the third row.
 */
package com.lorderel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.videos.AdLoader;
import com.app.videos.BaseObserver2;
import com.app.videos.R;
import com.app.videos.bean.BaseVideosGroupBean;
import com.app.videos.bean.event.PursueDataUpdateEvent;
import com.app.videos.bean.event.VideoTrackNotifyEvent;
import com.app.videos.retrofit.exception.VideosEmptyException;
import com.app.videos.retrofit.exception.VideosUnconnectedException;
import com.app.videos.util.NetworkUtil;
import com.app.videos.widget.VideosStateView;
import com.a.videos.recycler.BaseItemDecoration;
import com.a.videos.recycler.adapter.VideosTrackFragmentAdapter;
import com.a.videos.recycler.viewholder.VideosTrackFragmentViewHolder01;
import com.umeng.analytics.MobclickAgent;
import com.lorderel.ui.BaseFragmentVideos;
import com.lorderel.ui.SearchActivity;

import java.net.ConnectException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideosFragmentTrack extends BaseFragmentVideos {

  @BindView(R.id.videos_res_id_refresh_layout)
  SwipeRefreshLayout mRefreshLayout;

  @BindView(R.id.videos_res_id_recycler_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.videos_res_id_state_view)
  VideosStateView mStateView;

  private VideosTrackFragmentAdapter adapter;

  /**
   * Set only by onVisible and onInvisible, which the hosting tab calls; false until the first
   * call.
   */
  private boolean visible;

  public static VideosFragmentTrack newInstance(Bundle args) {
    VideosFragmentTrack fragment = new VideosFragmentTrack();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.videos_res_fragment_track;
  }

  @Override
  protected boolean isEventBusEnabled() {
    return true;
  }

  @Override
  protected void initAllViews() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    BaseItemDecoration itemDecoration = new BaseItemDecoration(getContext());
    mRecyclerView.addItemDecoration(itemDecoration);
    mRecyclerView.setAdapter(getAdapter());
    mRecyclerView.addOnChildAttachStateChangeListener(new AttachStateListener());
    mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.videos_res_color_accent));
    mRefreshLayout.setOnRefreshListener(new RefreshListener());
    mStateView.setClickListener(new StateViewClickListener());
  }

  @Override
  protected void initAllDatum() {
    // State 1 is shown before loads started here or from the state view; success sets 0, errors
    // set 2, 3 or 4.
    mStateView.setState(1);
    AdLoader.load(getContext(), bindAutoDispose(), new TrackDataObserver());
  }

  private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    public void onRefresh() {
      // Offline, no request is made: the state view shows 4 and the spinner is stopped here, since
      // no observer would stop it.
      if (!NetworkUtil.isConnected(getContext())) {
        mStateView.setState(4);
        mRefreshLayout.setRefreshing(false);
        return;
      }
      // Unlike the other two load paths, a swipe does not set state 1 and relies on the spinner.
      AdLoader.load(getContext(), bindAutoDispose(), new TrackDataObserver());
    }
  }

  private class StateViewClickListener implements VideosStateView.OnStateClickListener {
    @Override
    public void onClick(int state) {
      // The state argument is ignored; any tap retries when connected and shows 4 otherwise.
      if (!NetworkUtil.isConnected(getContext())) {
        mStateView.setState(4);
        return;
      }
      mStateView.setState(1);
      AdLoader.load(getContext(), bindAutoDispose(), new TrackDataObserver());
    }
  }

  /**
   * Each attach and detach of a VideosTrackFragmentViewHolder01 replays the current state into
   * that row: View.GONE through applyVisibilityState when visible or applyResumeState when not,
   * then View.INVISIBLE the same way depending on isResumed, then a final value 2.
   */
  private class AttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    @Override
    public void onChildViewAttachedToWindow(View view) {
      RecyclerView.ViewHolder viewHolder = mRecyclerView.findContainingViewHolder(view);
      if (viewHolder instanceof VideosTrackFragmentViewHolder01) {
        if (visible) {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyVisibilityState(View.GONE);
        } else {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyResumeState(View.GONE);
        }

        if (isResumed()) {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyVisibilityState(View.INVISIBLE);
        } else {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyResumeState(View.INVISIBLE);
        }

        // state flag for the attached-to-window condition
        ((VideosTrackFragmentViewHolder01) viewHolder).applyVisibilityState(2);
      }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
      RecyclerView.ViewHolder viewHolder = mRecyclerView.findContainingViewHolder(view);
      // Same replay as on attach, except the final 2 goes to applyResumeState instead of
      // applyVisibilityState.
      if (viewHolder instanceof VideosTrackFragmentViewHolder01) {
        if (visible) {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyVisibilityState(View.GONE);
        } else {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyResumeState(View.GONE);
        }

        if (isResumed()) {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyVisibilityState(View.INVISIBLE);
        } else {
          ((VideosTrackFragmentViewHolder01) viewHolder).applyResumeState(View.INVISIBLE);
        }

        ((VideosTrackFragmentViewHolder01) viewHolder).applyResumeState(2);
      }
    }
  }

  /**
   * Lazy creation lets the event handlers and onResume query the item count even before
   * initAllViews set the adapter.
   */
  private VideosTrackFragmentAdapter getAdapter() {
    if (null == adapter) {
      adapter = new VideosTrackFragmentAdapter();
    }
    return adapter;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCatchTvListUpdated(PursueDataUpdateEvent notification) {
    // Only adapter position 2 is redrawn, and only when the list holds at least three items; with
    // 2 items nothing happens.
    if (3 <= getAdapter().getItemCount()) {
      getAdapter().notifyItemChanged(2);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onVideoTrackNotified(VideoTrackNotifyEvent notification) {
    if (3 <= getAdapter().getItemCount()) {
      getAdapter().notifyItemChanged(2);
    }
  }

  @OnClick(R.id.videos_res_id_search_view)
  void onSearchViewClicked(View view) {
    MobclickAgent.onEvent(getActivity(),"click_zj_search_btn");
    Intent intent = new Intent(getActivity(), SearchActivity.class);
    getActivity().startActivity(intent);
  }

  /**
   * Gaining visibility sends View.GONE through applyVisibilityState, losing it sends View.GONE
   * through applyResumeState, both to the first row only.
   */
  public void onVisible() {
    visible = true;
    applyVisibilityState(View.GONE);
  }

  public void onInvisible() {
    visible = false;
    applyResumeState(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume and onStop form a second pair, sending View.INVISIBLE through the same two helpers.
    applyVisibilityState(View.INVISIBLE);
    if (3 <= getAdapter().getItemCount()) {
      getAdapter().notifyItemChanged(2);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    applyResumeState(View.INVISIBLE);
  }

  private void applyVisibilityState(int visibility) {
    // Before the views are bound or after they are cleared the field is null and the call does
    // nothing; if row 0 is not laid out or is another holder type, nothing happens either.
    if (null == mRecyclerView) {
      return;
    }
    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof VideosTrackFragmentViewHolder01) {
      ((VideosTrackFragmentViewHolder01) viewHolder).applyVisibilityState(visibility);
    }
  }

  private void applyResumeState(int resumeState) {
    if (null == mRecyclerView) {
      return;
    }
    RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
    if (viewHolder instanceof VideosTrackFragmentViewHolder01) {
      ((VideosTrackFragmentViewHolder01) viewHolder).applyResumeState(resumeState);
    }
  }

  private class TrackDataObserver extends BaseObserver2 {

    @Override
    public void onNext(Object o) {
      // The unchecked cast expects AdLoader to emit a list of BaseVideosGroupBean.
      updateList((List<BaseVideosGroupBean>) o);
    }

    public void updateList(List<BaseVideosGroupBean> ts) {
      mRefreshLayout.setRefreshing(false);
      mStateView.setState(0);
      getAdapter().setHolderSet(ts);
      // The view cache matches the group count, so rows scrolled away stay cached; for 12 groups
      // up to 12 views are kept.
      mRecyclerView.setItemViewCacheSize(ts.size());
    }

    @Override
    public void onError(Throwable e) {
      mRefreshLayout.setRefreshing(false);
      // Connection failures map to 4, an empty result to 3, anything else to 2; the spinner stops
      // in every case.
      if (e instanceof VideosUnconnectedException || e instanceof ConnectException) {
        mStateView.setState(4);
      } else if (e instanceof VideosEmptyException) {
        mStateView.setState(3);
      } else {
        mStateView.setState(2);
      }
    }
  }
}
