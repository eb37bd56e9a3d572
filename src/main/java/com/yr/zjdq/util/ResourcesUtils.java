/*
 * Looks up resources. getColor and getDrawable fetch values by id through ContextCompat. Every
 * other method maps a resource name to its id in the app's own package with
 * Resources.getIdentifier, one method per resource type.
 */
package com.yr.zjdq.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResourcesUtils {

    public static int getColor(Context context, int resId) {
        // ContextCompat picks the call that fits the API level and resolves against the context's
        // theme where the platform supports it.
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getMipmapId(Context context, String mipmapName) {
        // getIdentifier returns 0 when no resource has that name and type, so callers must check
        // for 0 before using the id. Lookup by name is slower than using R constants.
        return context.getResources().getIdentifier(mipmapName, "mipmap", context.getPackageName());
    }

    public static int getLayoutId(Context context, String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "string", context.getPackageName());
    }


    public static int getDrawableId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "drawable", context.getPackageName());
    }

    public static int getStyleId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "style", context.getPackageName());
    }

    public static int getViewId(Context context, String id) {
        return context.getResources().getIdentifier(id, "id", context.getPackageName());
    }

    public static int getColorId(Context context, String colorName) {
        return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
    }

    public static int getArrayId(Context context, String arrayName) {
        return context.getResources().getIdentifier(arrayName, "array", context.getPackageName());
    }
}
