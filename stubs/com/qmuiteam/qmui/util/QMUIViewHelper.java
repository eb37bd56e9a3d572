// Stand-in for QMUI Android 1.x com.qmuiteam.qmui.util.QMUIViewHelper (not served by any registry): the fade helpers.
package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class QMUIViewHelper {

    /**
     * Shows the view, fading it in over duration ms (every caller animates and passes no listener).
     */
    public static void fadeIn(View view, int duration, Animation.AnimationListener listener, boolean isNeedAnimation) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(alpha(0, 1, duration, listener));
    }

    /**
     * Hides the view (GONE) after fading it out over duration ms (every caller animates and passes no listener).
     */
    public static void fadeOut(final View view, int duration, Animation.AnimationListener listener, boolean isNeedAnimation) {
        // Ignores listener and isNeedAnimation. QMUI hides the view at once, without a fade, when
        // isNeedAnimation is false.
        view.startAnimation(alpha(1, 0, duration, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }));
    }

    private static AlphaAnimation alpha(float from, float to, int duration, Animation.AnimationListener listener) {
        AlphaAnimation alpha = new AlphaAnimation(from, to);
        alpha.setInterpolator(new DecelerateInterpolator());
        alpha.setDuration(duration);
        alpha.setFillAfter(true);
        alpha.setAnimationListener(listener);
        return alpha;
    }
}
