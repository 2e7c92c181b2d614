/*
 * Serializable game description, filled from JSON by Gson or built directly by the constructor;
 * two of its fields take snake_case JSON keys.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GameEntity implements Serializable {

    public String id;
    public String title;
    public String description;
    public String url;
    public String image;
    public String type;
    public ArrayList<String> categories;
    public int itemViewType;

    @SerializedName("image_cover")
    public String imageCover;

    @SerializedName("should_update_app")
    public boolean shouldUpdateApp;

    public GameEntity(String id, String title, String description, String type, String url, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.url = url;
        this.image = image;

        // Games built through this constructor start in the single category "all". Gson cannot
        // call this constructor because it takes arguments, so it skips it, and categories then
        // holds whatever the JSON supplies, possibly null.
        this.categories = new ArrayList<>();
        this.categories.add("all");
    }

}
