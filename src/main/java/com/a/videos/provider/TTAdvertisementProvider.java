/*
 * Subclasses the support-library FileProvider without adding any behaviour of its own.
 */
package com.a.videos.provider;

import android.support.v4.content.FileProvider;

public class TTAdvertisementProvider extends FileProvider {
}
