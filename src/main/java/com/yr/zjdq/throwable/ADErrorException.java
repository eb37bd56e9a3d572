/*
 * Checked exception carrying only a message supplied by the caller.
 */
package com.yr.zjdq.throwable;

public class ADErrorException extends Exception {

    public ADErrorException(String message) {
        super(message);
    }

}
