/*
 * Favorite match and team ids, read from the JSON keys match and team.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LiveScoreFavoritesEntity {

    @SerializedName("match")
    public ArrayList<String> matches;

    @SerializedName("team")
    public ArrayList<String> teams;
}
