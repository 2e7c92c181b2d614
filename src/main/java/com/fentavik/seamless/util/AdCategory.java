package com.fentavik.seamless.util;

import java.util.Locale;

/**
 * The ad categories that a placement can ask for, and their names in ad requests.
 */
public class AdCategory {

    public enum AdCategories {
        Home, News, Entertainment, Astrology, Business, Politics, Technology, Weather, Women
    }

    /**
     * The category as the ad server names it (lower case); no category asks for the home page's ads.
     */
    public static String generateProperAdCategories(AdCategories category) {
        if (category == null) {
            category = AdCategories.Home;
        }
        return category.name().toLowerCase(Locale.ENGLISH);
    }
}
