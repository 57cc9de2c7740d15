package com.brarino.utils;

/**
 * Base64 text of image bytes sent to the web service, on one line.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
