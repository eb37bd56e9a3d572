/*
 * Wraps a HomeDataFragment as this home tab's single child and forwards signals to it.
 * initAllViews creates and synchronously adds the child, then pushes a first visible or invisible
 * signal; later visibility changes, page selection, back presses, reloads and tab selection are
 * delegated to it.
 */
package com.lorderel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.app.videos.R;

public class VideosFragmentHomepage01 extends VideosFragmentHomepageBase {

  private HomeDataFragment dataFragment;

  public static VideosFragmentHomepage01 newInstance(Bundle args) {
    VideosFragmentHomepage01 fragmentHomepage = new VideosFragmentHomepage01();
    fragmentHomepage.setArguments(args);
    return fragmentHomepage;
  }

  @Override
  protected void initAllViews() {
    dataFragment = new HomeDataFragment();
    FragmentTransaction tx = getChildFragmentManager().beginTransaction();
    tx.add(R.id.fragment_container, dataFragment);
    tx.commitNow();
    // isDataVisible asks the freshly added child whether its data is ready, so this first signal
    // follows the child's state rather than this tab's visibility.
    if (isDataVisible()) {
      dataFragment.onVisible();
    } else {
      dataFragment.onInvisible();
    }
  }

  @Override
  protected void initAllDatum() {
  }

  @Override
  public boolean onBackPressed() {
    if (null != dataFragment) {
      return dataFragment.handleBackPressed();
    }
    return super.onBackPressed();
  }

  public void refreshData() {
    if (null != dataFragment) {
      dataFragment.reload();
    }
  }

  public boolean isDataVisible() {
    return null != dataFragment && dataFragment.isDataReady();
  }

  @Override
  public void onPageSelected() {
    // Unlike the other delegates this has no null check, so initAllViews must have run first.
    dataFragment.onPageSelected();
  }

  @Override
  public void onVisible() {
    super.onVisible();
    if (null != dataFragment) {
      dataFragment.onVisible();
    }
  }

  @Override
  public void onInvisible() {
    super.onInvisible();
    if (null != dataFragment) {
      dataFragment.onInvisible();
    }
  }

  public void selectTab(int position) {
    dataFragment.selectTab(position);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.videos_fragment_homepage_01;
  }
}
