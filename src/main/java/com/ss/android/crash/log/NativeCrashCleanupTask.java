/*
 * Runnable that deletes a native crash file only when its JSON text passes CrashJsonChecker for
 * the owner's configured app id.
 */
package com.ss.android.crash.log;

import org.json.JSONObject;

class NativeCrashCleanupTask implements Runnable {
    final NativeCrashManager owner;
    final JSONObject json;
    final String fileName;

    NativeCrashCleanupTask(NativeCrashManager manager, JSONObject object, String name) {
        owner = manager;
        json = object;
        fileName = name;
    }

    @Override
    public void run() {
        if (CrashJsonChecker.isValid(json.toString(), owner.config.getAppId())) {
            // The delete runs under NativeCrashManager.LOCK, so it cannot interleave with other
            // code synchronized on that lock.
            synchronized (NativeCrashManager.LOCK) {
                CrashFileUtil.delete(fileName);
            }
        }
    }
}
