/*
 * Glide transformation that centre-crops a bitmap to the requested size and redraws it through a
 * rounded-rectangle path. equals, hashCode and updateDiskCacheKey all include the radii, so Glide
 * keeps separate cache entries per radius set and reuses a result only for equal radii.
 */
package com.yf.soybean.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide的图片变换: 居中裁剪后切成圆角。radius依次为左上、右上、右下、左下的圆角半径(px)
 */
public class RoundRectDrawable extends BitmapTransformation {

    private static final String ID = "com.yf.soybean.drawable.RoundRectDrawable";

    private final float[] radii = new float[8];

    public RoundRectDrawable(Context context, float[] radius) {
        // radius needs four entries; each corner gets equal x and y radius, e.g. {12,12,12,12}
        // fills all eight values with 12.
        for (int i = 0; i < 4; i++) {
            radii[i * 2] = radius[i];
            radii[i * 2 + 1] = radius[i];
        }
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The output has the cropped size and is taken from Glide's bitmap pool rather than
        // allocated directly.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a shader the same size as the canvas, each source pixel lands in the same place,
        // and drawing the path copies only pixels inside the rounded shape, leaving the corners
        // transparent.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundRectDrawable && Arrays.equals(radii, ((RoundRectDrawable) o).radii);
    }

    @Override
    public int hashCode() {
        // ID is mixed in so this hash differs from that of other transformations built from equal
        // arrays.
        return ID.hashCode() + Arrays.hashCode(radii);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk key text is ID followed by the radii list, so changing any radius yields a
        // different key.
        messageDigest.update((ID + Arrays.toString(radii)).getBytes(Charset.forName("UTF-8")));
    }
}
