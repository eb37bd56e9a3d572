/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.yr.zjdq.bean.event;

public class ApplicationConfigEvent {
}
