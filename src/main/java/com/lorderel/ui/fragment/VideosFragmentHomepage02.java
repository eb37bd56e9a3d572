/*
 * Chooses this home tab's child fragment from its arguments and keeps it in step with the tab's
 * visibility. A VideosNavigationHost under navigationHost yields a WebFragment for its URL; any
 * other value yields a VideosFragmentTrack, which alone receives the onVisible and onInvisible
 * forwards. initAllDatum initialises the DownloadManager2 singleton.
 */
package com.lorderel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.app.videos.R;
import com.app.videos.bean.config.VideosNavigationHost;
import com.a.videos.manager.DownloadManager2;

import java.io.Serializable;

public class VideosFragmentHomepage02 extends VideosFragmentHomepageBase {

  private Fragment contentFragment;

  public static VideosFragmentHomepage02 newInstance(Bundle args) {
    VideosFragmentHomepage02 fragmentHomepage = new VideosFragmentHomepage02();
    fragmentHomepage.setArguments(args);
    return fragmentHomepage;
  }

  @Override
  protected void initAllViews() {
    Bundle bundle = getArguments();
    // Without arguments no child is created and nothing is added.
    if (null == bundle) {
      return;
    }
    Serializable arg = bundle.getSerializable("navigationHost");
    if (arg instanceof VideosNavigationHost) {
      VideosNavigationHost host = (VideosNavigationHost) arg;
      contentFragment = WebFragment.createWithUrl(host.getUrl());
    } else {
      contentFragment = VideosFragmentTrack.newInstance(null);
    }
    // The track child gets its first signal from isPageVisible before it is added; its views are
    // not bound yet, so its helpers return early and only its visible flag takes effect.
    if (contentFragment instanceof VideosFragmentTrack) {
      if (isPageVisible()) {
        ((VideosFragmentTrack) contentFragment).onVisible();
      } else {
        ((VideosFragmentTrack) contentFragment).onInvisible();
      }
    }

    FragmentTransaction tx = getChildFragmentManager().beginTransaction();
    tx.add(R.id.fragment_container, contentFragment);
    tx.commitNow();
  }

  @Override
  protected void initAllDatum() {
    DownloadManager2.getInstance().init();
  }

  @Override
  public void onVisible() {
    super.onVisible();
    if (contentFragment instanceof VideosFragmentTrack) {
      ((VideosFragmentTrack) contentFragment).onVisible();
    }
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    if (contentFragment instanceof VideosFragmentTrack) {
      ((VideosFragmentTrack) contentFragment).onInvisible();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.videos_fragment_homepage_02;
  }
}
