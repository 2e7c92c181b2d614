/*
 * Static helpers that read typed values from org.json objects and arrays. Each object getter goes
 * through one private lookup, which turns a null object, a null key, an absent key or JSON null
 * into Java null. The getter then checks the value's type and, where it can, converts it (numbers
 * to text, numeric text to integers, "true" or "false" text to booleans) before falling back.
 */
package com.fentavik.seamless.instream.backbone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe JSON reads: each returns the fallback when the source is null, the key or index is
 * missing, or the value has another type.
 */
public final class JSONUtilities {

    private JSONUtilities() {
    }

    public static JSONObject parseObject(String json, JSONObject fallback) {
        // Malformed text also gives the fallback: parseObject("[1]", fb) returns fb.
        if (json == null) return fallback;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return fallback;
        }
    }

    public static String getObjectString(JSONObject object, String key, String fallback) {
        Object value = get(object, key);
        // Non-string values become text: the number 5 gives "5", and a nested object gives its
        // JSON text.
        return value instanceof String ? (String) value : value != null ? String.valueOf(value) : fallback;
    }

    public static Integer getObjectInteger(JSONObject object, String key, Integer fallback) {
        Object value = get(object, key);
        // Fractions are cut, so 2.9 gives 2; the text "12" is parsed, while "12.5" gives the
        // fallback.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    public static boolean getObjectBoolean(JSONObject object, String key, boolean fallback) {
        Object value = get(object, key);
        if (value instanceof Boolean) return (Boolean) value;
        // Only the exact lower-case strings count, so "TRUE" gives the fallback.
        if ("true".equals(value)) return true;
        if ("false".equals(value)) return false;
        return fallback;
    }

    public static JSONObject getObjectObject(JSONObject object, String key, JSONObject fallback) {
        Object value = get(object, key);
        return value instanceof JSONObject ? (JSONObject) value : fallback;
    }

    public static JSONArray getObjectArray(JSONObject object, String key, JSONArray fallback) {
        Object value = get(object, key);
        return value instanceof JSONArray ? (JSONArray) value : fallback;
    }

    public static JSONObject getArrayObject(JSONArray array, int index, JSONObject fallback) {
        if (array == null) return fallback;
        // opt returns null for an index out of range, so a negative or too-large index gives the
        // fallback.
        Object value = array.opt(index);
        return value instanceof JSONObject ? (JSONObject) value : fallback;
    }

    private static Object get(JSONObject object, String key) {
        // isNull is true both for an absent key and for JSON null, so both read as missing.
        if (object == null || key == null || object.isNull(key)) return null;
        return object.opt(key);
    }
}
