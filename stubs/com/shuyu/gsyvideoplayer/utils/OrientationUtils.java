// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.utils.OrientationUtils (com.shuyu:gsyVideoPlayer-java:
// not served by any registry).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity with the device while enabled, and by hand through resolveByClick/backToProtVideo. After a turn
 * by hand the sensor is ignored until the device is held the same way.
 */
public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    // 0 portrait, 1 landscape, 2 reverse landscape
    private int mIsLand;
    private boolean mClick;

    /**
     * gsyVideoPlayer is ignored in this stub. The library's OrientationUtils keeps the player and
     * updates its full-screen button when turning by hand.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                boolean autoRotateOn = Settings.System.getInt(mActivity.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
                if (!autoRotateOn || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int target;
                if (rotation <= 30 || rotation >= 330) {
                    target = 0;
                } else if (rotation >= 230 && rotation <= 310) {
                    target = 1;
                } else if (rotation > 30 && rotation < 95) {
                    target = 2;
                } else {
                    return;
                }
                if (mClick) {
                    // the device now agrees with the turn made by hand
                    if ((target == 0) == (mIsLand == 0)) {
                        mClick = false;
                    }
                    return;
                }
                if (target != mIsLand) {
                    mActivity.setRequestedOrientation(target == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            : target == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    mIsLand = target;
                }
            }
        };
        mOrientationEventListener.enable();
    }

    /**
     * Turns to landscape from portrait, and back to portrait otherwise.
     */
    public void resolveByClick() {
        mClick = true;
        if (mIsLand == 0) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    /**
     * Turns back to portrait; returns the delay in ms to give the turn before the layout changes (0 when already
     * portrait).
     */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mClick = true;
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
            return 500;
        }
        return 0;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
