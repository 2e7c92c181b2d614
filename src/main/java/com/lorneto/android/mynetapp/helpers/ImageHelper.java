/*
 * Caches images as files in an "images" folder under the app's internal files directory, each
 * named by a caller-given id plus an extension taken from its download URL.
 * downloadImageIntoInternalStorage fetches and writes the file. getImageFromInternalStorage finds
 * it again only when given the same id and the extension that getFileExtensionFromUrl returns for
 * that URL.
 */
package com.lorneto.android.mynetapp.helpers;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageHelper {

    /**
     * Returns null for an empty id or when no file exists yet. It never creates the directory.
     */
    public static File getImageFromInternalStorage(Context context, String imageId, String imageFormat) {
        File path = null;

        if (imageId.isEmpty()) {
            return path;
        }

        String imageFilePath = imageId + "." + imageFormat;
        File directory = new File(context.getFilesDir(),"images");
        File imageFileToLoad = new File(directory, imageFilePath);

        if (imageFileToLoad.exists()) {
            path = imageFileToLoad;
        }

        return path;
    }

    /**
     * Does blocking network I/O, so it must run off the main thread on Android. Only a 200
     * response writes the file, and append=false replaces any earlier copy. Every failure is
     * printed and swallowed, so a caller can only tell success by checking for the file
     * afterwards.
     */
    public static void downloadImageIntoInternalStorage(Context context, String filenameWithoutExtension, String downloadUrlOfImage) {
        String fileFormat = getFileExtensionFromUrl(downloadUrlOfImage);
        String filename = filenameWithoutExtension + "." + fileFormat;
        File dirFile = new File(context.getFilesDir(),"images");
        if(!dirFile.exists()){
            dirFile.mkdirs();
        }
        File myFile = new File(dirFile,filename);
        try{
            URL url = new URL(downloadUrlOfImage);
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            try {
                urlConnection.connect();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream inputStream = urlConnection.getInputStream();
                         FileOutputStream fos = new FileOutputStream(myFile,false)) {
                        int len1;
                        // Copies in 4096-byte chunks until read returns -1 at end of stream.
                        byte[] bfr = new byte[4096];
                        while ((len1 = inputStream.read(bfr)) != -1) {
                            fos.write(bfr, 0, len1);
                        }
                    }
                }
            } finally {
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the lower-cased text after the last dot of the URL path, ignoring the query. For
     * example, ".../photos/Cat.PNG?w=100" gives "png". A dot only in a directory name
     * ("/a.b/photo"), a trailing dot, no dot at all, or an unparsable URL each fall back to "jpg".
     */
    public static String getFileExtensionFromUrl(String downloadUrlOfImage) {
        try {
            URL url = new URL(downloadUrlOfImage);
            String path = url.getPath();
            int lastDotIndex = path.lastIndexOf('.');
            if (lastDotIndex != -1 && lastDotIndex > path.lastIndexOf('/') && lastDotIndex < path.length() - 1) {
                return path.substring(lastDotIndex + 1).toLowerCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "jpg";
    }
}
