package com.fentavik.seamless.model;

import com.fentavik.seamless.instream.backbone.JSONUtilities;

import org.json.JSONObject;

/**
 * The header of a MAIA carousel: its title, the link its button opens and the button's image.
 */
public class MaiaBox {

    private String name;
    private String link;
    private String media;

    /**
     * Null when the response has no box.
     */
    public static MaiaBox fromJson(JSONObject json) {
        if (json == null) return null;
        MaiaBox box = new MaiaBox();
        box.name = JSONUtilities.getObjectString(json, "name", null);
        box.link = JSONUtilities.getObjectString(json, "link", null);
        box.media = JSONUtilities.getObjectString(json, "media", null);
        return box;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getMedia() {
        return media;
    }
}
