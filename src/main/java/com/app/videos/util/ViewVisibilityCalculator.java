/*
 * Computes what percentage of a view's height is visible. Each call refills a single shared Rect
 * through getLocalVisibleRect, and the instance comes from getInstance.
 */
package com.app.videos.util;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityCalculator {

    private static ViewVisibilityCalculator instance;

    private final Rect visibleRect = new Rect();

    private ViewVisibilityCalculator() {
    }

    public static synchronized ViewVisibilityCalculator getInstance() {
        if (null == instance) {
            synchronized (ViewVisibilityCalculator.class) {
                if (null == instance) {
                    instance = new ViewVisibilityCalculator();
                }
            }
        }
        return instance;
    }

    public int getVisiblePercent(View view) {
        view.getLocalVisibleRect(visibleRect);

        int height = view.getHeight();

        int visiblePercent;

        // When the view is clipped at the bottom, the visible bottom edge is used: height 200 and
        // bottom 150 give 75. Otherwise the clipped top counts, so top 50 gives (200-50)*100/200 =
        // 75, and a negative top gives 0.
        if (isBottomVisible(height)) {
            visiblePercent = visibleRect.bottom * 100 / height;
        } else {
            visiblePercent = (height - visibleRect.top) * 100 / height;
            if (visibleRect.top < 0) {
                visiblePercent = 0;
            }
        }

        return visiblePercent;
    }

    private boolean isBottomVisible(int height) {
        if (visibleRect.bottom > 0 && visibleRect.bottom < height) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isTopVisible() {
        if (visibleRect.top > 0) {
            return true;
        } else {
            return false;
        }
    }

}
