/*
 * Drives SearchActivity's keyword, search and cleared state from each completed edit of the search
 * field. The before and on variants of the callback are left empty.
 */
package com.lorderel.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
  final SearchActivity activity;
  SearchTextWatcher(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable newText) {
    if (newText != null && !TextUtils.isEmpty(newText.toString())) {
      // Resetting cleared means that a later emptying of the field fires onSearchCleared again.
      activity.cleared = false;
      activity.keyword  =  newText.toString();
      // skipNextSearch lets the activity put text into the field once without starting a search,
      // and the flag is reset so the following edit searches as usual.
      if(!activity.skipNextSearch){
        activity.searchKeyword(activity.keyword);
      } else {
        activity.skipNextSearch = false ;
      }
    } else if(!activity.cleared){
      activity.onSearchCleared();
    }
    // The extra control shows as selected only while the field holds at least one character.
    activity.mSearchBarExtra.setSelected(newText.length() > 0);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
