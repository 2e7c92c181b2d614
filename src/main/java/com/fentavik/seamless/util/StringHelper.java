package com.fentavik.seamless.util;

/**
 * String helpers for device names.
 */
public class StringHelper {

    /**
     * Upper-cases the first letter: "samsung" gives "Samsung". Null or empty stays as it is.
     */
    public String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        char first = text.charAt(0);
        return Character.isUpperCase(first) ? text : Character.toUpperCase(first) + text.substring(1);
    }
}
