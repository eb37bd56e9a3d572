/*
 * Wraps any non-null object as a Glide cache key. In-memory equality and hashing delegate to the
 * wrapped object, while the disk cache key is built from the Key.CHARSET bytes of its toString()
 * text.
 */
package com.app.videos;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * {@link Key} that wraps an arbitrary object and uses its
 * {@link Object#equals(Object)}, {@link Object#hashCode} and {@link Object#toString} methods.
 */
public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
            "object=" + object +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two objects with the same toString text share one disk cache entry even when equals says
        // they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
