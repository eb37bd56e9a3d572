/*
 * Static helper that treats a null collection the same as one with no elements.
 */
package com.app.videos;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }

}
