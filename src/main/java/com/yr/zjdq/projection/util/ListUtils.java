/*
 * Static collection helper, used without an instance, so callers can test a list before indexing
 * it without a separate null check.
 */
package com.yr.zjdq.projection.util;

import java.util.Collection;

@SuppressWarnings("all")
public class ListUtils {

    /**
     * 返回当前的集合，是否为空或者NullPointer
     * @param collection
     * @return true为空，反之则false
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() == 0;
    }
}
