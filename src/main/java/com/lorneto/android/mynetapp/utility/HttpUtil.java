/*
 * Reads an input stream to its end, decodes it as UTF-8 and closes it.
 */
package com.lorneto.android.mynetapp.utility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class HttpUtil {

    public static String convertStreamToString(InputStream is) {
        String result = null;
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            int read;
            // Bytes are decoded once at the end, so a multi-byte character split between two
            // 4096-byte chunks stays whole.
            while ((read = is.read(buffer)) > 0) {
                bos.write(buffer, 0, read);
            }
            bos.close();
            result = new String(bos.toByteArray(), "UTF-8");
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        // An IOException leaves result null, so the caller gets an empty string.
        return result == null ? "" : result;
    }
}
