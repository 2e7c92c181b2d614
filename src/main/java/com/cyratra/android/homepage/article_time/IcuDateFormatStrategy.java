/*
 * Formats timestamps with ICU's SimpleDateFormat, applying an optional locale, time zone ID and
 * AM/PM marker override. setDateFormatSymbols stores the markers, and each later format call
 * copies them onto a new formatter.
 */
package com.cyratra.android.homepage.article_time;

import android.icu.text.DateFormatSymbols;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;

import java.util.Locale;

public class IcuDateFormatStrategy implements DateFormatStrategy {
    DateFormatSymbols mDateFormatSymbols;

    @Override
    public void setDateFormatSymbols(String[] amPmStrings) {
        // A null array leaves any earlier override in place rather than clearing it.
        if (amPmStrings != null) {
            mDateFormatSymbols = new DateFormatSymbols();
            mDateFormatSymbols.setAmPmStrings(amPmStrings);
        }
    }

    @Override
    public String format(Long date, String format, Locale locale, String timeZone) {
        SimpleDateFormat simpleDateFormat;
        if (locale != null) {
            simpleDateFormat = new SimpleDateFormat(format, locale);
        } else {
            simpleDateFormat = new SimpleDateFormat(format);
        }

        // A null or empty zone ID keeps the formatter's default zone.
        if (timeZone != null && !timeZone.isEmpty()) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        }

        if (mDateFormatSymbols != null) {
            // Starts from the formatter's own symbols so that only the AM/PM strings change.
            DateFormatSymbols symbols = simpleDateFormat.getDateFormatSymbols();
            symbols.setAmPmStrings(mDateFormatSymbols.getAmPmStrings());
            simpleDateFormat.setDateFormatSymbols(symbols);

        }
        return simpleDateFormat.format(date);

    }

}
