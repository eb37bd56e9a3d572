/*
 * Destination for byte buffers that can also report whether it is ready.
 */
package com.app.videos;

public interface ByteSink {

    boolean isReady();

    int write(byte[] buffer);

}
