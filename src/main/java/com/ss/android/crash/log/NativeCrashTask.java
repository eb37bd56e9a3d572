/*
 * Runnable that has its manager collect native crash files and then upload them; any Throwable is
 * swallowed, and one from collecting skips the upload.
 */
package com.ss.android.crash.log;

class NativeCrashTask implements Runnable {
    final NativeCrashManager owner;

    NativeCrashTask(NativeCrashManager manager) {
        owner = manager;
    }

    @Override
    public void run() {
        try {
            owner.collectCrashFiles();
            owner.uploadCrashFiles();
        }
        catch (Throwable t) {}
    }
}
