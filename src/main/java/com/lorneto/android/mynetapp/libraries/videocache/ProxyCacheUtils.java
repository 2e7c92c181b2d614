/*
 * Static helpers for the video cache. computeMD5 turns a string into the 32-digit lowercase hex
 * MD5 of its UTF-8 bytes. encode and decode convert a url to and from the form-urlencoded text
 * with UTF-8, and each is the inverse of the other.
 */
package com.lorneto.android.mynetapp.libraries.videocache;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers of the video cache: MD5 names and the url encoding of the proxy's request paths.
 */
public class ProxyCacheUtils {

    /**
     * The MD5 of the string's UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String computeMD5(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digestBytes = messageDigest.digest(string.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digestBytes) {
                // %02x keeps the leading zero and prints a negative byte as unsigned: byte 10
                // gives "0a" and byte -1 gives "ff", so 16 digest bytes always make 32 digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both exceptions are checked, but every Java platform must supply MD5 and UTF-8, so
            // they are rethrown unchecked rather than declared.
            throw new IllegalStateException(e);
        }
    }

    static String encode(String url) {
        try {
            // URLEncoder uses form encoding: a space becomes "+" and "/", ":" and "?" become
            // percent escapes, so "a b/c" gives "a+b%2Fc".
            return URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error encoding url", e);
        }
    }

    static String decode(String url) {
        try {
            // Turns "+" back into a space and percent escapes back into characters, undoing
            // encode.
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }
}
