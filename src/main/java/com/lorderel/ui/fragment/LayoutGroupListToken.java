/*
 * Gson TypeToken subclass that captures the generic type List<LayoutGroup> so JSON can be parsed
 * into that list type. It also keeps a homepage reference.
 */
package com.lorderel.ui.fragment;

import com.app.videos.bean.layout.LayoutGroup;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class LayoutGroupListToken extends TypeToken<List<LayoutGroup>> {
  final VideosFragmentHomepage04 homepage;

  LayoutGroupListToken(VideosFragmentHomepage04 homepage) {
    this.homepage = homepage;
  }
}
