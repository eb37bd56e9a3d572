package com.yf.soybean.visibility.items;

import android.view.View;

/**
 * A list row that is told when it becomes the most visible row of the list and when it stops being it.
 */
public interface ListItem {

    /**
     * position is the row's position in the list; view is that row's view.
     */
    void setActive(View view, int position);

    void deactivate(View view, int position);
}
