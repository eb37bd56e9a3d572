/*
 * Empty package-private class with no fields or methods.
 */
package com.a.videos.widget.advertisment;

class AdvertisementStub {
}
