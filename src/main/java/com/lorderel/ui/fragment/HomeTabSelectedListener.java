/*
 * Sends a MobclickAgent analytics event, named from the tab's position, whenever a YJTabLayout tab
 * is selected. It uses the fragment's context, and unselect and reselect do nothing.
 */
package com.lorderel.ui.fragment;

import com.app.videos.widget.tab.YJTabLayout;
import com.umeng.analytics.MobclickAgent;

class HomeTabSelectedListener implements YJTabLayout.TabSelectedListener {
  final HomeDataFragment fragment;

  HomeTabSelectedListener(HomeDataFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelected(YJTabLayout.TabItem tabItem) {
    // Positions 0 and 1 append the position itself, giving "main_open_top00" and
    // "main_open_top11". Positions 2 to 5 append the position minus one, so 2 gives
    // "main_open_top01" and 5 gives "main_open_top04". Any other position sends no event.
    switch (tabItem.getPosition()) {
      case 0:
        MobclickAgent.onEvent(fragment.getContext(), "main_open_top0" + tabItem.getPosition());
        break;
      case 1:
        MobclickAgent.onEvent(fragment.getContext(), "main_open_top1" + tabItem.getPosition());
        break;
      case 2:
        MobclickAgent.onEvent(fragment.getContext(), "main_open_top0" + (tabItem.getPosition() - 1));
        break;
      case 3:
        MobclickAgent.onEvent(fragment.getContext(), "main_open_top0" + (tabItem.getPosition() - 1));
        break;
      case 4:
        MobclickAgent.onEvent(fragment.getContext(), "main_open_top0" + (tabItem.getPosition() - 1));
        break;
      case 5:
        MobclickAgent.onEvent(fragment.getContext(), "main_open_top0" + (tabItem.getPosition() - 1));
        break;
    }
  }

  @Override
  public void onTabUnselected(YJTabLayout.TabItem tabItem) {

  }

  @Override
  public void onTabReselected(YJTabLayout.TabItem tabItem) {
  }
}
