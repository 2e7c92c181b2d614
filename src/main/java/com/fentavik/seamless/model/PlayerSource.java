/*
 * Parses a player source from JSON into a mutable model holding type, URL, publisher ID, default
 * skip, creatives, accessories, targeting rules and two fallback strings supplied by the caller.
 * The constructor reads the source object itself. Both factories first turn the accessories array
 * into Accessories objects, construct the instance, then parse the targets array and set the list.
 * fromJsonAsync additionally appends targets returned by a shared targeting fetch. Either factory
 * returns null for a null source object.
 */
package com.fentavik.seamless.model;

import android.content.Context;

import com.fentavik.seamless.instream.backbone.JSONUtilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerSource {

    /**
     * Keys must match the incoming JSON exactly, mixing snake case ("publisher_id") and camel case
     * ("defaultSkip").
     */
    private static final String KEY_PUBLISHER_ID = "publisher_id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_URL = "url";
    private static final String KEY_DEFAULT_SKIP = "defaultSkip";
    private static final String KEY_CREATIVE = "creatives";

    private List<Accessories> accessories;
    private String type;
    private String url;
    private String publisherID;
    private String fallbackInterstitial;
    private String fbIntSource;
    private List<Target> targetList;
    /**
     * Stays 0 when the JSON has no "defaultSkip", because the constructor sets it only for a
     * present value.
     */
    private int defaultSkip;

    /**
     * Stays null when the source has no "creatives" object.
     */
    private JSONObject creatives;

    public JSONObject getCreatives() {
        return creatives;
    }

    public void setCreatives(JSONObject creatives) {
        this.creatives = creatives;
    }

    public String getFbIntSource() {
        return fbIntSource;
    }

    public void setFbIntSource(String fbIntSource) {
        this.fbIntSource = fbIntSource;
    }

    public PlayerSource(JSONObject source, List<Accessories> accessories, String fallbackInterstitial, String fbIntSource) {
        // Every field is reset first, so a null source leaves null strings, null accessories and
        // the empty target list, and only a non-null source normalizes the fallback strings.
        this.type = null;
        this.url = null;
        this.publisherID = null;
        this.fallbackInterstitial = null;
        this.fbIntSource = null;
        this.accessories = null;
        // Starts empty rather than null, so getTargetList is non-null until setTargetList is
        // called; the constructor itself never fills it.
        this.targetList = new ArrayList<Target>();

        if (source != null) {
            // basic info
            setType(JSONUtilities.getObjectString(source, KEY_TYPE, null));
            setUrl(JSONUtilities.getObjectString(source, KEY_URL, null));
            // An absent key leaves defaultSkip at its field default.
            Integer defaultSkip = JSONUtilities.getObjectInteger(source, KEY_DEFAULT_SKIP, null);
            if (defaultSkip != null) {
                setDefaultSkip(defaultSkip);
            }
            JSONObject creatives = JSONUtilities.getObjectObject(source, KEY_CREATIVE, null);
            if (creatives != null) {
                setCreatives(creatives);
            }

            setPublisherID(JSONUtilities.getObjectString(source, KEY_PUBLISHER_ID, null));

            // A null argument becomes "", so right after construction from a non-null source both
            // fallback getters return non-null strings.
            if (fbIntSource != null) {
                setFbIntSource(fbIntSource);
            } else {
                setFbIntSource("");
            }

            if (fallbackInterstitial != null) {
                setFallbackInterstitial(fallbackInterstitial);
            } else {
                setFallbackInterstitial("");
            }
            // A null list leaves the field null; both factories always pass a list, possibly
            // empty.
            if (accessories != null) {
                setAccessories(accessories);
            }


        }
    }

    public static final PlayerSource fromJson(JSONObject source, JSONArray targets, JSONArray accessories, String fallbackInterstitial, String fbIntSource) {
        // Null result for a null source, in which case neither the targets nor the accessories are
        // parsed.
        PlayerSource psObj = null;
        if (source != null) {
            List<Accessories> accessoriesList = new ArrayList<>();
            if (accessories != null) {

                int accessoriesLength = accessories.length();

                for (int i = 0; i < accessoriesLength; ++i) {
                    Accessories accessoriesObj = null;
                    // Every index yields an Accessories entry, even when getArrayObject returns
                    // its null default, so the list length equals the array length.
                    JSONObject object = JSONUtilities.getArrayObject(accessories, i, null);
                    accessoriesObj = new Accessories(object);
                    accessoriesList.add(accessoriesObj);
                }
            }

            psObj = new PlayerSource(source, accessoriesList, fallbackInterstitial, fbIntSource);

            List<Target> targetList = new ArrayList<>();
            // targets
            if (targets != null) {
                int count = targets.length();
                for (int i = 0; i < count; ++i) {
                    Target targetObj = null;
                    JSONObject obj = JSONUtilities.getArrayObject(targets, i, null);
                    // Target.fromJson returns null for a null object, so elements that yield no
                    // object are dropped.
                    targetObj = Target.fromJson(obj);
                    if (targetObj != null) {
                        targetList.add(targetObj);
                    }

                }
                // Set only when a targets array was given; otherwise the instance keeps the empty
                // list from the constructor.
                psObj.setTargetList(targetList);
            }
        }
        return psObj;
    }

    // Like fromJson, but also appends the location-based targets fetched for the given ad type
    public static final PlayerSource fromJsonAsync(JSONObject source, JSONArray targets, JSONArray accessories, Context context, String fallbackInterstitial, String fbIntSource, String adType) {
        // Parses exactly as fromJson up to the target list; the fetch then returns its array
        // directly, and the array is used before this method returns.
        PlayerSource psObj = null;
        if (source != null) {
            List<Accessories> accessoriesList = new ArrayList<>();
            if (accessories != null) {

                int accessoriesLength = accessories.length();

                for (int i = 0; i < accessoriesLength; ++i) {
                    Accessories accessoriesObj = null;
                    JSONObject object = JSONUtilities.getArrayObject(accessories, i, null);
                    accessoriesObj = new Accessories(object);
                    accessoriesList.add(accessoriesObj);
                }
            }

            psObj = new PlayerSource(source, accessoriesList, fallbackInterstitial, fbIntSource);

            List<Target> targetList = new ArrayList<>();
            // targets
            if (targets != null) {
                int count = targets.length();
                for (int i = 0; i < count; ++i) {
                    Target targetObj = null;
                    JSONObject obj = JSONUtilities.getArrayObject(targets, i, null);
                    targetObj = Target.fromJson(obj);
                    if (targetObj != null) {
                        targetList.add(targetObj);
                    }
                }

                // The fetch receives the list parsed so far plus the context and ad type. It is
                // skipped entirely when targets is null, and a null result adds nothing.
                JSONArray json = TurkcellTargeting.sharedInstance().fetchTurkcellLBS(targetList, context, adType);
                if (json != null) {
                    for (int i = 0; i < json.length(); i++) {
                        try {
                            // Each fetched element must be a JSON object: a JSONException from get
                            // skips that index, but the catch covers nothing else.
                            Target targetObj1 = Target.fromJson((JSONObject) json.get(i));
                            targetList.add(targetObj1);
                        } catch (JSONException e) {

                        }
                    }
                }

                // Fetched targets follow the locally parsed ones in the final list.
                psObj.setTargetList(targetList);
            }
        }
        return psObj;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the live list, so a caller adding to it changes this source's targets.
     */
    public List<Target> getTargetList() {
        return targetList;
    }

    public void setTargetList(List<Target> targetList) {
        this.targetList = targetList;
    }

    public String getPublisherID() {
        return publisherID;
    }

    public void setPublisherID(String publisherID) {
        this.publisherID = publisherID;
    }

    /**
     * Null when built from a null source or given a null list.
     */
    public List<Accessories> getAccessories() {
        return accessories;
    }

    public void setAccessories(List<Accessories> accessories) {
        this.accessories = accessories;
    }

    /**
     * Empty string rather than null after construction from a non-null source with no fallback
     * given.
     */
    public String getFallbackInterstitial() {
        return fallbackInterstitial;
    }

    public void setFallbackInterstitial(String fallbackInterstitial) {
        this.fallbackInterstitial = fallbackInterstitial;
    }

    public int getDefaultSkip() {
        return defaultSkip;
    }

    public void setDefaultSkip(int defaultSkip) {
        this.defaultSkip = defaultSkip;
    }

}
