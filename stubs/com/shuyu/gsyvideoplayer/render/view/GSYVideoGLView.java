// Stand-in for GSYVideoPlayer 6.x com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView (com.shuyu:gsyVideoPlayer-java:
// not served by any registry). Only its ShaderInterface is used.
package com.shuyu.gsyvideoplayer.render.view;

import android.opengl.GLSurfaceView;

/**
 * GL render view of the player.
 */
public class GSYVideoGLView {

    /**
     * Supplies the fragment shader the view draws the video texture with.
     */
    public interface ShaderInterface {
        String getShader(GLSurfaceView mSurfaceView);
    }
}
