/*
 * Maps each named UI surface to a color int, choosing a dark-mode or a light-mode value on every
 * call, so results follow the current setting without caching. Each getter parses a hex literal
 * with Color.parseColor or returns a Color constant, and all of them share the dark-mode check at
 * the bottom.
 */
package com.lorneto.android.mynetapp.helpers;

import android.content.Context;
import android.graphics.Color;

import com.lorneto.android.mynetapp.push.CommonUtilities;

public class AppUIHelper {
    public static int getCollectionViewDefaultBackgroundColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#303030" : "#EBEBEB");
    }

    public static int getDefaultHomePageHeaderTabBgColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#212121" : "#3F51B4");
    }

    public static int getDefaultFeedCardBgColor(Context context) {
        // One side of this pair, and of the title pair below, comes from a Color constant rather
        // than a parsed string; either way the caller gets a packed ARGB int.
        return isDarkMode(context) ? Color.parseColor("#424242") : Color.WHITE;
    }

    public static int getDefaultFeedCardTitleColor(Context context) {
        return isDarkMode(context) ? Color.WHITE : Color.parseColor("#3A3A3A");
    }

    public static int getDefaultFeedCardMetaColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#B2B2B2" : "#747474");
    }

    /**
     * Returns the same pair as the feed card meta color, but changing one getter does not change
     * the other.
     */
    public static int getDefaultFeedSubtitleColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#B2B2B2" : "#747474");
    }

    public static int getDefaultDetailSummaryColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#E0E0E0" : "#3A3A3A");
    }

    public static int getDefaultSideMenuItemTitleTextColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#9F9F9F" : "#686868");
    }

    public static int getDefaultSideMenuSubsBgColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#6E6E6E" : "#EBEBEB");
    }

    public static int getDefaultCommentDividerColor(Context context) {
        return Color.parseColor(isDarkMode(context) ? "#606060" : "#ebebeb");
    }

    /**
     * Every getter goes through here, so dark mode is read from CommonUtilities on each call
     * rather than stored.
     */
    private static boolean isDarkMode(Context context) {
        return CommonUtilities.isDarkModeEnabled(context);
    }
}
