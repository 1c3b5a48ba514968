package com.aditya.app.util;

/**
 * String checks shared by the app and its network layer.
 */
public class StringUtil {

    /**
     * True for a string holding anything but white space.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }
}
