/*
 * Hosts a web page as this home tab's content: when the arguments carry a VideosNavigationHost
 * under the key navigationHost, initAllViews builds a WebFragment for its URL and adds it to the
 * child container.
 */
package com.lorderel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.app.videos.R;
import com.app.videos.bean.config.VideosNavigationHost;

import java.io.Serializable;

public class VideosFragmentHomepage00 extends VideosFragmentHomepageBase {

  private Fragment contentFragment;

  public static VideosFragmentHomepage00 newInstance(Bundle args) {
    VideosFragmentHomepage00 fragmentHomepage = new VideosFragmentHomepage00();
    fragmentHomepage.setArguments(args);
    return fragmentHomepage;
  }

  @Override
  protected void initAllViews() {
    Bundle bundle = getArguments();
    Serializable arg = bundle.getSerializable("navigationHost");
    if (arg instanceof VideosNavigationHost) {
      VideosNavigationHost host = (VideosNavigationHost) arg;
      contentFragment = WebFragment.createWithUrl(host.getUrl());
    }
    // Any other argument leaves contentFragment null, and the tab then shows only its own layout.
    if (contentFragment != null) {
      FragmentTransaction tx = getChildFragmentManager().beginTransaction();
      tx.add(R.id.fragment_container, contentFragment);
      // commitNow attaches the child synchronously, before initAllViews returns.
      tx.commitNow();
    }
  }

  @Override
  protected void initAllDatum() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.videos_fragment_homepage_00;
  }
}
