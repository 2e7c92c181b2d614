/*
 * Extends Obsalio's user profile with client attributes. Gson serializes only the @Expose fields,
 * and writes each one under the short key in its @SerializedName rather than under the Java field
 * name. Renaming a field is therefore harmless, but changing an annotation changes the key sent.
 */
package com.lorneto.android.mynetapp.push;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obsalio.NMProfileAttribute;
import com.obsalio.NMProfileAttributeCollection;
import com.obsalio.NMUserProfile;

import java.util.List;

public class MyObsalioUser extends NMUserProfile {
    // Attributes for client
    @Expose
    @SerializedName("cd")
    public NMProfileAttribute<Boolean> mynetPushSettings = new NMProfileAttribute<>();
    @Expose
    @SerializedName("za")
    public NMProfileAttribute<Boolean> locationPermission = new NMProfileAttribute<>();
    @Expose
    @SerializedName("hc")
    public NMProfileAttributeCollection<List<String>> FavoriteTeams = new NMProfileAttributeCollection<>();
    @Expose
    @SerializedName("city")
    private NMProfileAttribute<String> city = new NMProfileAttribute<>();
    @Expose
    @SerializedName("district")
    private NMProfileAttribute<String> district = new NMProfileAttribute<>();

    /**
     * Returns the attribute object itself, so callers set the city by modifying it in place;
     * getDistrict works the same way.
     */
    public NMProfileAttribute<String> getCity() {
        return city;
    }

    public NMProfileAttribute<String> getDistrict() {
        return district;
    }

}
