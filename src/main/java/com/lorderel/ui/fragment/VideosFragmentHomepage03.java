/*
 * Shows either a WebFragment for the URL of a VideosNavigationHost passed under navigationHost or,
 * for any other value, a SoybeanHomepageFragment, added synchronously as the tab's child. The tab
 * mirrors its user-visible hint onto that child: initAllViews copies the current hint when
 * creating it, and setUserVisibleHint forwards later changes.
 */
package com.lorderel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.app.videos.R;
import com.app.videos.bean.config.VideosNavigationHost;
import com.yf.soybean.fragment.SoybeanHomepageFragment;

import java.io.Serializable;

public class VideosFragmentHomepage03 extends VideosFragmentHomepageBase {

  private Fragment contentFragment;

  public static VideosFragmentHomepage03 newInstance(Bundle args) {
    VideosFragmentHomepage03 fragmentHomepage = new VideosFragmentHomepage03();
    fragmentHomepage.setArguments(args);
    return fragmentHomepage;
  }

  @Override
  protected void initAllViews() {
    Bundle bundle = getArguments();
    // A null or non-host value selects the soybean fragment; the bundle itself must be present.
    Serializable arg = bundle.getSerializable("navigationHost");
    if (arg instanceof VideosNavigationHost) {
      VideosNavigationHost host = (VideosNavigationHost) arg;
      contentFragment = WebFragment.createWithUrl(host.getUrl());
    } else {
      contentFragment = SoybeanHomepageFragment.newInstance();
    }
    // Copying the hint here covers hints set before contentFragment existed, which the override
    // below could not forward.
    contentFragment.setUserVisibleHint(getUserVisibleHint());
    FragmentTransaction tx = getChildFragmentManager().beginTransaction();
    tx.add(R.id.fragment_container, contentFragment);
    tx.commitNow();
  }

  @Override
  protected void initAllDatum() {
    // do nothing
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Forwards the hint to the child. contentFragment is assigned only in initAllViews; a hint that
    // arrives earlier is passed on there.
    if (contentFragment != null) {
      contentFragment.setUserVisibleHint(isVisibleToUser);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.videos_fragment_homepage_03;
  }

}
