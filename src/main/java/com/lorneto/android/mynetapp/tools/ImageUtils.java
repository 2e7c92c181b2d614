/*
 * Reads an image through the content resolver, decodes it at reduced size and writes it compressed
 * to a destination file. compressImage creates the parent folders, gets the bitmap from
 * decodeSampledBitmapFromFile and writes it out. The decoder first reads only the image bounds,
 * then picks a power-of-two sample size through calculateInSampleSize, then decodes for real.
 * filePath is parsed as a URI, so it must be a form the content resolver can open.
 */
package com.lorneto.android.mynetapp.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static File compressImage(Context context, String filePath, int maxWidth, int maxHeight, Bitmap.CompressFormat compressFormat, int quality, String destinationPath) throws IOException {
        FileOutputStream fileOutputStream = null;

        File tempFile = new File(destinationPath);

        File file = tempFile.getParentFile();
        // destinationPath must name a file inside a folder; mkdirs creates any missing folders
        // above it.
        if (!file.exists()) {
            file.mkdirs();
        }

        // The stream is flushed and closed in finally even if compress throws. A decode failure
        // throws before the stream opens, so no output file is created.
        try {
            Bitmap bitmap = decodeSampledBitmapFromFile(context, filePath, maxWidth, maxHeight);
            fileOutputStream = new FileOutputStream(destinationPath);

            // Quality runs from 0 to 100 as Bitmap.compress defines it; PNG ignores it.
            bitmap.compress(compressFormat, quality, fileOutputStream);

        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }

        tempFile = new File(destinationPath);

        return tempFile;
    }

    private static Bitmap decodeSampledBitmapFromFile(Context context, String imageUri, int reqWidth, int reqHeight) throws IOException {
        Bitmap scaledBitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        Bitmap bmp = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // The same descriptor serves both decode passes and is closed in finally.
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(Uri.parse(imageUri), "r");
            // bounds-only pass: fills options.outWidth / outHeight
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);

            // Sample size comes from the bounds just read, and the second pass then decodes pixels
            // at that size.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;

            bmp = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);

            // An identity matrix means no rotation or scaling here; the bitmap keeps the sampled
            // size.
            scaledBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), new Matrix(), true);

            return scaledBitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            if (bmp == null) {
                throw new IOException(ex);
            }
            return bmp;
        } finally {
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.close();
            }
        }
    }

    /**
     * Finds the largest power of two that keeps both sides at or above the requested size. For
     * 4000x3000 with 1000x1000 requested, the halves are 2000 and 1500. At 1 both reach the
     * target, so the size doubles to 2. At 2 the height is 750, which is short, so 2 is returned
     * and the image decodes at 2000x1500. An image already within bounds keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

}
