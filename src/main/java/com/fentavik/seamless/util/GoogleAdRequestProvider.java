/*
 * Lazily created single store of targeting values for two ad formats, banner and interstitial,
 * kept in separate parallel fields. Each format has one bulk setter. It normalises its input and
 * writes through the individual setters, and readers then fetch the values through the getters. A
 * null or empty content URL, a null birthday or a null location each clear the stored value. A
 * gender of 0 is skipped, so it leaves the earlier gender in place. Calls for one format never
 * touch the other format's fields.
 */
package com.fentavik.seamless.util;

import android.location.Location;
import android.text.TextUtils;

import java.util.Date;

public class GoogleAdRequestProvider {

    /**
     * Created on first call to sharedInstance and shared by every caller afterwards.
     */
    private static GoogleAdRequestProvider sharedInstance = null;
    private String contentURLInterstitial = null;
    private String contentURLBanner = null;
    private boolean childTreatmentEnabledBanner = false;
    private boolean childTreatmentEnabledInterstitial = false;
    /**
     * 0 is the unset value, and the bulk setters never write 0, so clearing needs a direct
     * setGender call.
     */
    private int genderInterstitial = 0;
    private int genderBanner = 0;
    private Date birthdayInterstitial = null;
    private Date birthdayBanner = null;
    private Location locationInterstitial = null;
    private Location locationBanner = null;

    private GoogleAdRequestProvider() {
    }

    public static GoogleAdRequestProvider sharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new GoogleAdRequestProvider();
        }
        return sharedInstance;
    }

    /**
     * Overwrites the banner content URL, birthday, location and child flag on every call, e.g.
     * after a call with gender 2, calling ("", null, 0, null, false) leaves gender 2 and clears
     * the rest.
     */
    public void setGoogleExtraParamsBanner(String contentURL, Date age, int gender, Location location,boolean isChildTreatmentEnabled) {
        // Null and empty strings are both stored as null, so readers only need a null check.
        if (contentURL != null && !TextUtils.isEmpty(contentURL)) {
            setContentURLBanner(contentURL);
        } else {
            setContentURLBanner(null);
        }
        // Both branches store the argument, so a null age clears any earlier birthday.
        if (age != null) {
            setBirthdayBanner(age);
        } else {
            setBirthdayBanner(null);
        }
        // Skipping 0 keeps the previously stored gender rather than resetting it.
        if (gender != 0) {
            setGenderBanner(gender);
        }
        if (location != null) {
            setLocationBanner(location);
        } else {
            setLocationBanner(null);
        }
        // Always stored, with no way to leave the earlier flag unchanged.
        setChildTreatmentEnabledBanner(isChildTreatmentEnabled);
    }

    /**
     * Same rules as the banner version, applied only to the interstitial fields.
     */
    public void setGoogleExtraParamsInterstitial(String contentURL, Date age, int gender, Location location,boolean isChildTreatmentEnabled) {
        if (contentURL != null && !TextUtils.isEmpty(contentURL)) {
            setContentURLInterstitial(contentURL);
        } else {
            setContentURLInterstitial(null);
        }
        if (age != null) {
            setBirthdayInterstitial(age);
        } else {
            setBirthdayInterstitial(null);
        }
        // A gender of 0 leaves the earlier interstitial gender in place.
        if (gender != 0) {
            setGenderInterstitial(gender);
        }
        if (location != null) {
            setLocationInterstitial(location);
        } else {
            setLocationInterstitial(null);
        }
        setChildTreatmentEnabledInterstitial(isChildTreatmentEnabled);
    }

    /**
     * Returns 0 until a non-zero gender has been stored.
     */
    public int getGenderInterstitial() {
        return genderInterstitial;
    }

    public void setGenderInterstitial(int genderInterstitial) {
        this.genderInterstitial = genderInterstitial;
    }

    public int getGenderBanner() {
        return genderBanner;
    }

    public void setGenderBanner(int genderBanner) {
        this.genderBanner = genderBanner;
    }

    /**
     * Null until set, or after a bulk call with a null age.
     */
    public Date getBirthdayInterstitial() {
        return birthdayInterstitial;
    }

    public void setBirthdayInterstitial(Date birthdayInterstitial) {
        this.birthdayInterstitial = birthdayInterstitial;
    }

    public Date getBirthdayBanner() {
        return birthdayBanner;
    }

    public void setBirthdayBanner(Date birthdayBanner) {
        this.birthdayBanner = birthdayBanner;
    }

    /**
     * Null until set, or after a bulk call with a null location.
     */
    public Location getLocationInterstitial() {
        return locationInterstitial;
    }

    public void setLocationInterstitial(Location locationInterstitial) {
        this.locationInterstitial = locationInterstitial;
    }




    public Location getLocationBanner() {
        return locationBanner;
    }

    public void setLocationBanner(Location locationBanner) {
        this.locationBanner = locationBanner;
    }


    /**
     * Never an empty string when set through the bulk setter; null stands for absent.
     */
    public String getContentURLInterstitial() {
        return contentURLInterstitial;
    }

    public void setContentURLInterstitial(String contentURLInterstitial) {
        this.contentURLInterstitial = contentURLInterstitial;
    }

    public String getContentURLBanner() {
        return contentURLBanner;
    }

    public void setContentURLBanner(String contentURLBanner) {
        this.contentURLBanner = contentURLBanner;
    }

    /**
     * False by default, and replaced on every bulk call.
     */
    public boolean isChildTreatmentEnabledInterstitial() {
        return childTreatmentEnabledInterstitial;
    }

    public void setChildTreatmentEnabledInterstitial(boolean childTreatmentEnabledInterstitial) {
        this.childTreatmentEnabledInterstitial = childTreatmentEnabledInterstitial;
    }

    public boolean isChildTreatmentEnabledBanner() {
        return childTreatmentEnabledBanner;
    }

    public void setChildTreatmentEnabledBanner(boolean childTreatmentEnabledBanner) {
        this.childTreatmentEnabledBanner = childTreatmentEnabledBanner;
    }

}
