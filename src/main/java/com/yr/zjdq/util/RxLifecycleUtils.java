/*
 * Provides an AutoDispose converter tied to a LifecycleOwner. It is passed to an Rx stream's
 * as(...) so the subscription is disposed at the lifecycle event matching the one where it
 * started.
 */
package com.yr.zjdq.util;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * RxLifecycle 的相关工具方法
 */

public class RxLifecycleUtils {

    private RxLifecycleUtils() {
        throw new IllegalStateException("Can't instance the RxLifecycleUtils");
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }

}
