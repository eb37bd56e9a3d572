// Stand-in for com.coder.mario.android.lib.utils.ResourceUtil (the maker's base library, not served by any
// registry): looks up an app drawable by its resource name.
package com.coder.mario.android.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResourceUtil {

    /** The drawable named name in the app's resources, or null when there is none. */
    public static Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
