/*
 * Checked exception with no fields, constructors or message of its own.
 */
package com.yr.zjdq.retrofit.exception;

public class AZJEngineCreateException extends Exception {
}
