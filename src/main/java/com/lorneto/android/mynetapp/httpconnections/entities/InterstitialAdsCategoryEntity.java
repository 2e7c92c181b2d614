/*
 * Configuration for interstitial ads in one category. It holds ad unit ids per platform, pacing
 * limits and keywords, plus a nested Android block that repeats the frequency and delay settings
 * and adds two more options.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.util.ArrayList;

public class InterstitialAdsCategoryEntity {

    public String category_id;
    public String service_category;
    public String ad_id_android;
    public String ad_id_ios;
    public String service;
    public int delay_between_ads;
    public int daily_frequency;
    public ArrayList<String> keywords;
    /**
     * Stays false when the JSON omits the key.
     */
    public boolean global = false;
    public OptionsEntity options;

    public static class OptionsEntity {
        public AndroidEntity android;

        public static class AndroidEntity {
            public int daily_frequency;
            public int delay_between_ads;
            public int skip_next_push_count;
            public int trigger_mode;
        }
    }

}
