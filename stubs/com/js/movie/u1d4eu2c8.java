// Stand-in for com.js.movie.u1d4eu2c8 (ᵎˈ), the maker's exception logger called from catch blocks (app code
// repackaged by the obfuscator, not served by any registry): ʼ(Throwable) writes the exception to the log.
package com.js.movie;

import android.util.Log;

public class u1d4eu2c8 {

    public static void ʼ(Throwable throwable) {
        Log.e("ExceptionLogger", "caught", throwable);
    }
}
