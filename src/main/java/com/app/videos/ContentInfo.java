/*
 * Holds a content URI, its ClipDescription and an optional link URI behind one API that works on
 * old and new Android levels. On API 25 and above the data lives in a platform InputContentInfo,
 * and permission calls are passed to it. Below that, a plain holder keeps the three values,
 * getInfo returns null and the permission calls do nothing. Callers read values and request
 * permission through ContentInfo without checking the SDK level themselves.
 */
package com.app.videos;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfo {
    private final ContentInfoImpl impl;

    public ContentInfo(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
        // InputContentInfo exists only from API 25, so older devices get the holder that never
        // touches that class.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new InputContentInfoImpl(contentUri, description, linkUri);
        } else {
            impl = new LegacyContentInfoImpl(contentUri, description, linkUri);
        }
    }

    private ContentInfo(@NonNull ContentInfoImpl impl) {
        this.impl = impl;
    }

    @NonNull
    public Uri getContentUri() {
        return impl.getContentUri();
    }

    @NonNull
    public ClipDescription getDescription() {
        return impl.getDescription();
    }

    @Nullable
    public Uri getLinkUri() {
        return impl.getLinkUri();
    }

    /**
     * Wraps an {@link InputContentInfo} passed as {@link Object}; returns {@code null} for
     * {@code null} input or below API 25.
     */
    @Nullable
    public static ContentInfo wrap(@Nullable Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }

        // Below API 25 there is no InputContentInfo to wrap, and returning here also keeps the
        // cast in InputContentInfoImpl from running on older devices.
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }

        // The object is cast inside InputContentInfoImpl, so a non-null argument of any other type
        // throws ClassCastException there.
        return new ContentInfo(new InputContentInfoImpl(inputContentInfo));
    }

    /**
     * Returns the underlying InputContentInfo on API 25 and above, or null from the legacy holder;
     * on API 25+ wrap(getInfo()) builds a new wrapper around the same platform object.
     */
    @Nullable
    public Object getInfo() {
        return impl.getInfo();
    }

    /**
     * Forwards to InputContentInfo.requestPermission on API 25 and above; on older levels it has
     * no effect.
     */
    public void requestPermission() {
        impl.requestPermission();
    }

    /**
     * Counterpart of requestPermission, and likewise has no effect on the legacy holder.
     */
    public void releasePermission() {
        impl.releasePermission();
    }

    /**
     * The implementation is picked once and stored in a final field, so a ContentInfo never
     * switches between the platform and legacy paths.
     */
    private interface ContentInfoImpl {
        @NonNull
        Uri getContentUri();

        @NonNull
        ClipDescription getDescription();

        @Nullable
        Uri getLinkUri();

        @Nullable
        Object getInfo();

        void requestPermission();

        void releasePermission();
    }

    @RequiresApi(25)
    private static final class InputContentInfoImpl implements ContentInfoImpl {
        @NonNull
        final InputContentInfo info;

        /**
         * Takes Object to match the parameter of wrap, and the cast fails for any other type.
         */
        InputContentInfoImpl(@NonNull Object inputContentInfo) {
            info = (InputContentInfo) inputContentInfo;
        }

        InputContentInfoImpl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        @NonNull
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @NonNull
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Nullable
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Nullable
        @Override
        public Object getInfo() {
            return info;
        }

        public void requestPermission() {
            info.requestPermission();
        }

        public void releasePermission() {
            info.releasePermission();
        }
    }

    /**
     * Keeps the three values exactly as given on devices below API 25; it holds no platform object
     * and grants no permissions.
     */
    private static final class LegacyContentInfoImpl implements ContentInfoImpl {
        @NonNull
        private final Uri uri;
        @NonNull
        private final ClipDescription description;
        @Nullable
        private final Uri linkUri;

        LegacyContentInfoImpl(@NonNull Uri contentUri, @NonNull ClipDescription description, @Nullable Uri linkUri) {
            uri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @NonNull
        @Override
        public Uri getContentUri() {
            return uri;
        }

        @NonNull
        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Nullable
        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        /**
         * No platform object backs this holder, so there is nothing to expose.
         */
        @Nullable
        @Override
        public Object getInfo() {
            return null;
        }

        /**
         * Without an InputContentInfo there is nothing to request or release.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public void releasePermission() {
        }
    }
}
