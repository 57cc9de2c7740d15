package com.brarino.ccavenue.utility;

/**
 * Helpers for the payment gateway parameters.
 */
public class ServiceUtility {

    /**
     * A null value becomes the empty string, so callers can always call toString().
     */
    public static Object chkNull(Object pData) {
        return pData == null ? "" : pData;
    }
}
