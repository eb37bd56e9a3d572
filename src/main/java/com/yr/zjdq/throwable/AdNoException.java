package com.yr.zjdq.throwable;

/**
 * Checked exception whose only state is the message passed to Exception.
 */
public class AdNoException extends Exception {

    public AdNoException(String message) {
        super(message);
    }

}
