/*
 * Deprecated BaseController that always passes zero as the second constructor argument.
 */
package com.app.videos;

import android.content.Context;

@Deprecated
public class LegacyController extends BaseController {

    public LegacyController(Context context) {
        super(context, 0);
    }

}
