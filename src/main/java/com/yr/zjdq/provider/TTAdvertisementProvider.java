/*
 * Inherits all behaviour unchanged from the support library FileProvider.
 */
package com.yr.zjdq.provider;

import android.support.v4.content.FileProvider;

public class TTAdvertisementProvider extends FileProvider {
}
