/*
 * Declares opening, sending text commands with or without a String reply, and closing.
 */
package com.app.videos;

public interface CommandChannel {
    void open();

    void sendCommand(String commandText);

    String send(String... commandText);

    void close();
}
