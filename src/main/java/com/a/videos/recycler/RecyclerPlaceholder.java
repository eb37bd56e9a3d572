/*
 * Empty package-private class with no members or behaviour.
 */
package com.a.videos.recycler;

class RecyclerPlaceholder {
}
