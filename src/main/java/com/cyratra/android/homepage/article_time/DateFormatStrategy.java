package com.cyratra.android.homepage.article_time;

import java.util.Locale;

/**
 * Formats an article's time for display.
 */
public interface DateFormatStrategy {

    /**
     * Sets the AM/PM strings that later formats use.
     */
    void setDateFormatSymbols(String[] amPmStrings);

    String format(Long date, String format, Locale locale, String timeZone);
}
