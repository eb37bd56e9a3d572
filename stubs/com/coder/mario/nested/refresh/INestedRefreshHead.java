// Stand-in for com.coder.mario.nested.refresh.INestedRefreshHead (the maker's nested-refresh library, not served
// by any registry): the header of a pull-to-refresh layout, which supplies its view.
package com.coder.mario.nested.refresh;

import android.view.View;

public interface INestedRefreshHead {

    View getView();
}
