/*
 * Banner settings: an android section with an enabled flag, type and name, plus params giving an
 * image URL, an action URL and a height.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

public class NewsDetailSpecialCustomBannerEntity {

    public AndroidEntity android;

    public static class AndroidEntity {
        public boolean enabled;
        public String type;
        public String banner_name;
        public ParamsEntity params;
    }

    public static class ParamsEntity {
        public String image_url;
        public String action_url;
        public int height;
    }

}
