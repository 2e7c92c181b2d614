/*
 * Fetches the device's advertising ID from Google Play services and returns it as a lowercase hex
 * SHA-1 digest. It returns null when the ID or Play services is unavailable, or when the lookup
 * fails. The lookup blocks, so it must run off the main thread.
 */
package com.lorneto.android.videoplayer;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AdvertisingIdManager {

    private AdvertisingIdManager() {
    }

    /**
     * Each of the three caught failures prints a stack trace and returns null, and a missing info
     * object also returns null.
     */
    static String getAdvertisingId(Context context) {
        String unHashedId = null;
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (advertisingIdInfo == null) {
                return null;
            }
            unHashedId = advertisingIdInfo.getId();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            return null;
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            return null;
        }
        return sha1(unHashedId);
    }

    /**
     * The string is encoded with the platform default charset, and the method returns null when
     * SHA1 is unavailable.
     */
    private static String sha1(String s) {
        if (s == null)
            return null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] bytes = s.getBytes();
            byte[] array = md.digest(bytes);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                // Adding 0x100 and dropping the first character keeps leading zeros. For example,
                // 0x0A becomes 0x10A, which is "10a" and then "0a", so each byte gives two
                // characters.
                sb.append(Integer.toString((array[i] & 0xFF) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
