// Stand-in for com.coder.mario.android.utils.DimensionUtil (the maker's older utils package, not served by any
// registry): the display width (as the lib.utils copy has it), dp to pixels and the status bar height.
package com.coder.mario.android.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtil {

    public static int getWidthPixels(Context context) {
        return com.coder.mario.android.lib.utils.DimensionUtil.getWidthPixels(context);
    }

    public static int dp2valueInt(Context context, float dp) {
        return (int) dp2valueFloat(context, dp);
    }

    public static float dp2valueFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The platform's status_bar_height dimension; 0 where the platform has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
