/*
 * Glide transformation that circle-crops a bitmap and then strokes a ring just inside the circle's
 * edge. The ring's width is converted from dp to float pixels at construction. Width and color
 * both take part in equals, hashCode and the disk cache key, so avatars with different borders are
 * cached separately.
 */
package com.brilafen.student.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 带边框的圆形头像: a circle crop (as CircleTransform) with a ring drawn along its edge; 2 dp white
 * unless given.
 */
public class CircleWithBoarder extends BitmapTransformation {

    private static final String ID = "com.brilafen.student.util.glide.CircleWithBoarder";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private static final int DEFAULT_BORDER_DP = 2;

    private final float borderWidth;
    private final int borderColor;

    public CircleWithBoarder(Context context) {
        this(context, DEFAULT_BORDER_DP, Color.WHITE);
    }

    /**
     * @param borderDp    ring width in dp
     * @param borderColor ring color (ARGB)
     */
    public CircleWithBoarder(Context context, int borderDp, int borderColor) {
        // The width is kept as float pixels without rounding, so 2 dp at density 2.75 stays 5.5
        // px.
        this.borderWidth = context.getResources().getDisplayMetrics().density * borderDp;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A zero or negative width skips drawing and returns the plain circle.
        if (borderWidth <= 0) {
            return circle;
        }
        // The ring is painted straight onto the bitmap that circleCrop returned, not onto a copy.
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        float size = Math.min(circle.getWidth(), circle.getHeight());
        // A stroke is centred on its path, so the radius is cut by half the width to keep the ring
        // inside the bitmap. For a 100 px circle and a 6 px width the radius is 47, and the stroke
        // spans 44 to 50 px from the centre.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, (size - borderWidth) / 2f, paint);
        // Detaches the canvas from the bitmap before the bitmap is returned.
        canvas.setBitmap(null);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CircleWithBoarder)) {
            return false;
        }
        CircleWithBoarder other = (CircleWithBoarder) o;
        // Both fields must match. The width is compared as an exact float, the same value that
        // hashCode and the cache key encode.
        return other.borderWidth == borderWidth && other.borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID.hashCode() * 31 + Float.floatToIntBits(borderWidth)) * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 8 bytes: the float width followed by the int color, both big-endian.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array());
    }
}
