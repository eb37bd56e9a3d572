/*
 * Draws each video frame a second time with the BitmapEffect shader, on top of what the base
 * renderer drew. onSurfaceCreated compiles that program once per surface. onDrawFrame then scales
 * the frame, uploads the matrices and draws with the program.
 */
package com.yf.soybean.widget.gsyvideo;

import android.annotation.SuppressLint;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewSimpleRender;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressLint("ViewConstructor")
public class GSYVideoGLViewCustomRender extends GSYVideoGLViewSimpleRender {
    private int mProgram;

    @Override
    public void onDrawFrame(GL10 glUnused) {
        super.onDrawFrame(glUnused);

        GLES20.glUseProgram(mProgram);

        float[] mvpMatrix = new float[16];
        Matrix.setIdentityM(mvpMatrix, 0);
        // x and y are scaled by the current view size over the surface size; a 540x960 view on a
        // 1080x1920 surface gives 0.5 on both axes.
        Matrix.scaleM(mvpMatrix, 0, (float) mCurrentViewWidth / mSurfaceView.getWidth(), (float) mCurrentViewHeight / mSurfaceView.getHeight(), 1);
        GLES20.glUniformMatrix4fv(getMuSTMatrixHandle(), 1, false, mSTMatrix, 0);
        GLES20.glUniformMatrix4fv(getMuMVPMatrixHandle(), 1, false, mvpMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glFinish();
    }

    @Override
    public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
        super.onSurfaceCreated(glUnused, config);

        String vertexShader = getVertexShader();

        BitmapEffect bitmapEffect = new BitmapEffect();

        String fragmentShader = bitmapEffect.getShader(mSurfaceView);

        // The program is built from the base vertex shader and the BitmapEffect fragment shader,
        // and it is recreated whenever the surface is created again.
        mProgram = createProgram(vertexShader, fragmentShader);

    }


    @Override
    public void initRenderSize() {
        // Scaling by 1 on every axis leaves mMVPMatrix unchanged, so no size fitting is applied
        // here.
        Matrix.scaleM(mMVPMatrix, 0, 1, 1, 1);
    }
}
