/*
 * Filename filter that accepts only names starting with "ss_native_crash-"; a null name is
 * rejected instead of throwing.
 */
package com.ss.android.crash.log;

import java.io.File;
import java.io.FilenameFilter;

final class NativeCrashFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String filename) {
        return filename != null && filename.startsWith("ss_native_crash-");
    }
}
