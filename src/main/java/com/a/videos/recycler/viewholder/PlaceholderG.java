/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.a.videos.recycler.viewholder;

class PlaceholderG {}
