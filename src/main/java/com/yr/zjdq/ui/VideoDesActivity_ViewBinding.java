/*
 * Binds VideoDesActivity's layout views into its fields, sends clicks on nine views to its handler
 * methods, and later undoes both. The constructor looks up each ID under a root view and casts it
 * to the field's type. For each clickable view it attaches a debouncing listener that passes the
 * clicked view to the activity, and it also keeps that view in one of this object's own fields.
 * unbind() depends on those fields: it nulls each activity field, removes each stored listener and
 * drops the stored view, and it may run only once per binding.
 */
package com.yr.zjdq.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yr.zjdq.R;
import com.yr.zjdq.media.QyVideoView;
import com.yr.zjdq.widget.AZJVideoDescriptionDialogView;
import com.yr.zjdq.widget.AZJVideoEpisodeDialogView;
import com.yr.zjdq.widget.AdAppView;

public class VideoDesActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private VideoDesActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind() can remove that listener. Only
   * the first two and mLLLoading are also held by the activity.
   */
  private View mVideoDetailToolsCollectionView;

  private View mVideoDetailTrackLayoutView;

  private View mLLLoadingView;

  private View mRlMoreSubjectView;

  private View mVideoDetailToolsDownloadView;

  private View mVideoDetailToolsFeedbackView;

  private View mToolBarArrowView;

  private View mTvVideoDesExpandView;

  private View mLlJujiBtnView;

  @UiThread
  public VideoDesActivity_ViewBinding(VideoDesActivity target) {
    // Searches the whole window through the decor view, so it must run after the activity's
    // content view is set. Otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDesActivity_ViewBinding(final VideoDesActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, and for those that also need a field.
    View view;
    // findRequiredView throws if the ID is not under source, and the quoted text names the field
    // and method in that error. castView then checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.video_detail_tools_collection, "field 'mVideoDetailToolsCollection' and method 'onVideoMenu'");
    target.mVideoDetailToolsCollection = Utils.castView(view, R.id.video_detail_tools_collection, "field 'mVideoDetailToolsCollection'", LinearLayout.class);
    mVideoDetailToolsCollectionView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable callback runs on
    // the main thread, so a quick double tap calls onVideoMenu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_detail_track_layout, "field 'mVideoDetailTrackLayout' and method 'clickLikeButton'");
    target.mVideoDetailTrackLayout = Utils.castView(view, R.id.video_detail_track_layout, "field 'mVideoDetailTrackLayout'", LinearLayout.class);
    mVideoDetailTrackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLikeButton(p0);
      }
    });
    // These views get no listener, so findRequiredViewAsType does the lookup and cast in one call.
    // Nothing is kept in this object for them, and unbind() only nulls them.
    target.mVideoDetailTrackHint = Utils.findRequiredViewAsType(source, R.id.video_detail_track_hint, "field 'mVideoDetailTrackHint'", TextView.class);
    target.mRecyclerView01 = Utils.findRequiredViewAsType(source, R.id.video_detail_recycler_view_01, "field 'mRecyclerView01'", RecyclerView.class);
    target.mRecyclerView02 = Utils.findRequiredViewAsType(source, R.id.video_detail_recycler_view_02, "field 'mRecyclerView02'", RecyclerView.class);
    target.mRecyclerView03 = Utils.findRequiredViewAsType(source, R.id.video_detail_recycler_view_03, "field 'mRecyclerView03'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_loading, "field 'mLLLoading' and method 'clickRefresh'");
    // Assigned as a plain View without a cast, so a view of any type with this ID is accepted.
    target.mLLLoading = view;
    mLLLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefresh(p0);
      }
    });
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mIvLoadingName = Utils.findRequiredViewAsType(source, R.id.tv_loading_name, "field 'mIvLoadingName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Also uncast, so the activity sees it only as a View.
    target.mLlJujiContent = Utils.findRequiredView(source, R.id.ll_juji_content, "field 'mLlJujiContent'");
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvVideoTitle'", TextView.class);
    // The player has a tv_clarity of its own; the header's is looked up within the scroll view.
    target.mTvVideoClarity = Utils.findRequiredViewAsType(source.findViewById(R.id.scrollView), R.id.tv_clarity, "field 'mTvVideoClarity'", TextView.class);
    target.mTvVideoGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvVideoGrade'", TextView.class);
    target.mTvVideoCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvVideoCountry'", TextView.class);
    target.mTvVideoType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvVideoType'", TextView.class);
    target.mTvVideoDes = Utils.findRequiredViewAsType(source, R.id.tv_video_des, "field 'mTvVideoDes'", TextView.class);
    target.mTvNextRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_next_refresh_time, "field 'mTvNextRefreshTime'", TextView.class);
    target.tv_ad_more_text_top = Utils.findRequiredViewAsType(source, R.id.tv_ad_more_text_top, "field 'tv_ad_more_text_top'", TextView.class);
    target.mRvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_juji, "field 'mRvEpisode'", RecyclerView.class);
    target.mDescriptionDialogView = Utils.findRequiredViewAsType(source, R.id.video_description_dialog, "field 'mDescriptionDialogView'", AZJVideoDescriptionDialogView.class);
    target.mEpisodeDialogView = Utils.findRequiredViewAsType(source, R.id.video_episode_dialog, "field 'mEpisodeDialogView'", AZJVideoEpisodeDialogView.class);
    // The player view must be a QyVideoView or a subclass of it, or the cast throws with an error
    // naming mQyVideoView.
    target.mQyVideoView = Utils.findRequiredViewAsType(source, R.id.vv_player, "field 'mQyVideoView'", QyVideoView.class);
    target.advertisementHolderT = Utils.findRequiredViewAsType(source, R.id.advertisement_holder_t, "field 'advertisementHolderT'", RelativeLayout.class);
    target.advertisementHolderM = Utils.findRequiredViewAsType(source, R.id.advertisement_holder_m, "field 'advertisementHolderM'", RelativeLayout.class);
    target.advertisementHolderB = Utils.findRequiredViewAsType(source, R.id.advertisement_holder_b, "field 'advertisementHolderB'", RelativeLayout.class);
    target.tv_top_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_top_ad_title, "field 'tv_top_ad_title'", TextView.class);
    target.tv_middle_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_ad_title, "field 'tv_middle_ad_title'", TextView.class);
    target.tv_bottom_ad_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_ad_title, "field 'tv_bottom_ad_title'", TextView.class);
    target.iv_top_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_top_ad_big, "field 'iv_top_ad_big'", ImageView.class);
    target.iv_middle_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_middle_ad_big, "field 'iv_middle_ad_big'", ImageView.class);
    target.iv_bottom_ad_big = Utils.findRequiredViewAsType(source, R.id.iv_bottom_ad_big, "field 'iv_bottom_ad_big'", ImageView.class);
    target.iv_ad_tag_top = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag_top, "field 'iv_ad_tag_top'", ImageView.class);
    target.iv_ad_tag_middle = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag_middle, "field 'iv_ad_tag_middle'", ImageView.class);
    target.iv_ad_tag_bottom = Utils.findRequiredViewAsType(source, R.id.iv_ad_tag_bottom, "field 'iv_ad_tag_bottom'", ImageView.class);
    target.mAdAppLayout = Utils.findRequiredViewAsType(source, R.id.ll_ad_app_layout, "field 'mAdAppLayout'", LinearLayout.class);
    target.mAdAppView1 = Utils.findRequiredViewAsType(source, R.id.aav_ad_app1, "field 'mAdAppView1'", AdAppView.class);
    target.mAdAppView2 = Utils.findRequiredViewAsType(source, R.id.aav_ad_app2, "field 'mAdAppView2'", AdAppView.class);
    // From here on the views only get click handlers. The activity has no field for them, so only
    // this binding holds a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_more_subject, "method 'goSubject'");
    mRlMoreSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSubject(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_detail_tools_download, "method 'clickDownload'");
    mVideoDetailToolsDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_detail_tools_feedback, "method 'clickFeedback'");
    mVideoDetailToolsFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_arrow, "method 'goBack'");
    mToolBarArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_des_expand, "method 'onBtnDescriptionExpandClicked'");
    mTvVideoDesExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDescriptionExpandClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_juji_btn, "method 'showJujiPop'");
    mLlJujiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showJujiPop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDesActivity target = this.target;
    // A second unbind() fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it drop its references to the view tree.
    target.mVideoDetailToolsCollection = null;
    target.mVideoDetailTrackLayout = null;
    target.mVideoDetailTrackHint = null;
    target.mRecyclerView01 = null;
    target.mRecyclerView02 = null;
    target.mRecyclerView03 = null;
    target.mLLLoading = null;
    target.mIvLoading = null;
    target.mIvLoadingName = null;
    target.scrollView = null;
    target.mLlJujiContent = null;
    target.mTvVideoTitle = null;
    target.mTvVideoClarity = null;
    target.mTvVideoGrade = null;
    target.mTvVideoCountry = null;
    target.mTvVideoType = null;
    target.mTvVideoDes = null;
    target.mTvNextRefreshTime = null;
    target.tv_ad_more_text_top = null;
    target.mRvEpisode = null;
    target.mDescriptionDialogView = null;
    target.mEpisodeDialogView = null;
    target.mQyVideoView = null;
    target.advertisementHolderT = null;
    target.advertisementHolderM = null;
    target.advertisementHolderB = null;
    target.tv_top_ad_title = null;
    target.tv_middle_ad_title = null;
    target.tv_bottom_ad_title = null;
    target.iv_top_ad_big = null;
    target.iv_middle_ad_big = null;
    target.iv_bottom_ad_big = null;
    target.iv_ad_tag_top = null;
    target.iv_ad_tag_middle = null;
    target.iv_ad_tag_bottom = null;
    target.mAdAppLayout = null;
    target.mAdAppView1 = null;
    target.mAdAppView2 = null;

    // Each listener captures target, so it is removed before the view reference is dropped. After
    // this, clicks no longer reach the activity.
    mVideoDetailToolsCollectionView.setOnClickListener(null);
    mVideoDetailToolsCollectionView = null;
    mVideoDetailTrackLayoutView.setOnClickListener(null);
    mVideoDetailTrackLayoutView = null;
    mLLLoadingView.setOnClickListener(null);
    mLLLoadingView = null;
    mRlMoreSubjectView.setOnClickListener(null);
    mRlMoreSubjectView = null;
    mVideoDetailToolsDownloadView.setOnClickListener(null);
    mVideoDetailToolsDownloadView = null;
    mVideoDetailToolsFeedbackView.setOnClickListener(null);
    mVideoDetailToolsFeedbackView = null;
    mToolBarArrowView.setOnClickListener(null);
    mToolBarArrowView = null;
    mTvVideoDesExpandView.setOnClickListener(null);
    mTvVideoDesExpandView = null;
    mLlJujiBtnView.setOnClickListener(null);
    mLlJujiBtnView = null;
  }
}
