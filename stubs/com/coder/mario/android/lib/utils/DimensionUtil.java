// Stand-in for com.coder.mario.android.lib.utils.DimensionUtil (the maker's base library, not served by any
// registry): unit conversions to pixels ("2value") and the display size.
package com.coder.mario.android.lib.utils;

import android.content.Context;

public class DimensionUtil {

    public static int dp2valueInt(Context context, float dp) {
        return com.coder.mario.android.utils.DimensionUtil.dp2valueInt(context, dp);
    }

    public static int px2valueInt(Context context, float px) {
        return (int) px;
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
