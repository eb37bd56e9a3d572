/*
 * Supplies a fragment shader that blends the external video texture with a second 2D texture in
 * colour-burn style. Each channel becomes 1 minus (1 minus the video value) divided by the second
 * texture's value. With a video value of 0.6 and a second value of 0.8, the result is 1 - 0.4/0.8
 * = 0.5.
 */
package com.yf.soybean.widget.gsyvideo;

import android.opengl.GLSurfaceView;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;

public class BitmapEffect implements GSYVideoGLView.ShaderInterface {
    @Override
    public String getShader(GLSurfaceView glSurfaceView) {

        String fragmentShader =
                "#extension GL_OES_EGL_image_external : require\n"
                        + "precision mediump float;\n"
                        + "varying vec2 vTextureCoord;\n"
                        + "uniform samplerExternalOES sTexture;\n"
                        + "uniform sampler2D sTexture2;\n"
                        + "void main() {\n"
                        + "  vec4 c2 = texture2D(sTexture, vTextureCoord);\n"
                        + "  vec4 c1 = texture2D(sTexture2, vTextureCoord);\n"
                        + "  vec4 whiteColor = vec4(1.0);\n"
                        + "  gl_FragColor = whiteColor - (whiteColor - c2) / c1;\n"
                        + "}\n";
        return fragmentShader;
    }
}
