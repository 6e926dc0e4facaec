/*
 * Glide transformation that rounds the corners of a bitmap at its current size, with a pixel
 * radius fixed at construction. That radius drives equals, hashCode and the disk cache key, so
 * instances built with equal dp on one density share cached results.
 */
package com.brilafen.student.util.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆角: rounds the corners of the image as it comes (radius in dp), leaving the corners
 * transparent; put CenterCrop before it to fill the target first.
 */
public class RoundTransform extends BitmapTransformation {

    private static final String ID = "com.brilafen.student.util.glide.RoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public RoundTransform(Context context, int dp) {
        // The dp value is rounded to pixels: 6 dp at density 2.625 is 15.75, which becomes 16 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // No crop happens here, so outWidth and outHeight are not used. The radius applies to
        // whatever size the incoming bitmap already has.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius goes in as 4 big-endian bytes after the ID, in step with equals.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
