/*
 * Package-private class holding no state, with only an empty constructor.
 */
package com.a.videos.manager;

class PlaceholderHolder {
    PlaceholderHolder(){
    }
}
