/*
 * Minimal read-only view of a media item's title and URI string.
 */
package com.app.videos;

public interface MediaInfo2 {

    String getTitle();

    String getUri();

}
