package com.fentavik.seamless.model;

import org.json.JSONObject;

/**
 * One accessory entry of a video ad response, kept as the server sent it (null when the entry was
 * not an object).
 */
public class Accessories {

    private final JSONObject data;

    public Accessories(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
