/*
 * An empty package-private class that declares no fields or methods.
 */
package com.yr.zjdq.ui;

class ActivityVideoCollection$1 {
}
