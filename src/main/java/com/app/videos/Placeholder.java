/*
 * Empty package-private class with no fields or methods.
 */
package com.app.videos;

class Placeholder {
}
