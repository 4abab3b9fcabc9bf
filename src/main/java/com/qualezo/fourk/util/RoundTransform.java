/*
 * Rounds bitmap corners for Glide with a fixed radius, ignoring the requested output size.
 */
package com.qualezo.fourk.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the picture's corners by a radius given in dp.
 */
public class RoundTransform extends BitmapTransformation {
    private final int radius;

    public RoundTransform(Context context, int radius) {
        // The radius is kept in pixels, converted once, so 8 dp at density 2 stores 16.
        this.radius = DensityUtils.dp2px(context, radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    /**
     * Glide compares transformations to reuse cached results, so two instances with the same pixel
     * radius count as equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return RoundTransform.class.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key carries the pixel radius, so results with other radii are cached
        // apart.
        messageDigest.update(("RoundTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
