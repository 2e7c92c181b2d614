/*
 * Produces a bitmap of the set size by scaling the source until it covers both dimensions, then
 * drawing it offset so the overflow is cut at the bottom, at both ends, or at the top. equals,
 * hashCode and updateDiskCacheKey all use the width, height and crop type. Glide therefore treats
 * transformations with the same three values as the same for memory and disk caching.
 */
package com.lorneto.android.mynetapp.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that scales the image to cover width x height and crops the rest,
 * keeping the top, the centre or the bottom.
 */
public class CropTransformation extends BitmapTransformation {

    public enum CropType {
        TOP, CENTER, BOTTOM
    }

    /**
     * Prefix of the disk cache key and part of the hash; changing it makes earlier cached results
     * unreachable.
     */
    private static final String ID = "com.lorneto.android.mynetapp.helpers.CropTransformation";

    private final int width;
    private final int height;
    private final CropType cropType;

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A size of zero or less falls back to the source's own size. For example, new
        // CropTransformation(0, 0, TOP) keeps the source dimensions.
        int w = width > 0 ? width : toTransform.getWidth();
        int h = height > 0 ? height : toTransform.getHeight();
        // Some bitmaps report a null config; ARGB_8888 is used then so the pool still gets a valid
        // request.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(w, h, config);
        // Marks the output as carrying alpha, so transparent source pixels stay transparent.
        result.setHasAlpha(true);

        // Taking the larger ratio makes the scaled image cover both sides. Example: a 400x200
        // source into 100x100 gives max(0.25, 0.5) = 0.5, so the image is scaled to 200x100 with
        // left at -50, and 50 px are cut from each side.
        float scale = Math.max((float) w / toTransform.getWidth(), (float) h / toTransform.getHeight());
        float scaledWidth = scale * toTransform.getWidth();
        float scaledHeight = scale * toTransform.getHeight();
        float left = (w - scaledWidth) / 2;
        float top;
        // TOP keeps the top edge at 0, BOTTOM moves the image up until its bottom meets h, and
        // CENTER splits the overflow. Example: a 100x400 source into 100x100 has scale 1, and
        // BOTTOM sets top to -300.
        switch (cropType) {
            case TOP:
                top = 0;
                break;
            case BOTTOM:
                top = h - scaledHeight;
                break;
            default:
                top = (h - scaledHeight) / 2;
        }
        // A null source rectangle draws the whole bitmap into the destination rectangle; the
        // filter flag smooths the scaling.
        new Canvas(result).drawBitmap(toTransform, null, new RectF(left, top, left + scaledWidth, top + scaledHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropTransformation && ((CropTransformation) o).width == width
                && ((CropTransformation) o).height == height && ((CropTransformation) o).cropType == cropType;
    }

    @Override
    public int hashCode() {
        // Example: width 100, height 50 and CENTER add 10,000,000 + 50,000 + 10 to the ID's hash.
        // Different values can still collide, and equals then tells them apart.
        return ID.hashCode() + width * 100000 + height * 1000 + cropType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + "_" + width + "_" + height + "_" + cropType).getBytes(StandardCharsets.UTF_8));
    }
}
