/*
 * Holds a list of religious days read from the "data" key, each with text, a yyyy-MM-dd date,
 * h_month and h_day. formatData must run before getFirstUpcomingNearReligiousDayIndex. It rewrites
 * each date into Turkish display form, fills dayOfWeek and sets isPassed. Before that every
 * isPassed is false, so the index would be 0.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ReligiousDayEntity {
    @SerializedName("data")
    List<ReligiousDay> religiousDays;


    public List<ReligiousDay> getReligiousDays() {
        return religiousDays;
    }

    public void setReligiousDays(List<ReligiousDay> religiousDays) {
        this.religiousDays = religiousDays;
    }

    /**
     * Formats each day in place. A second call fails to parse the already rewritten dates. The
     * ParseException is caught, so those days keep their first-pass values, though their text is
     * capitalized again.
     */
    public void formatData() {
        if (religiousDays != null) {
            for (ReligiousDay day : religiousDays) {
                day.formatData();
            }
        }
    }

    /**
     * Scans in list order. Returns 0 for a null or empty list. When every day has passed it
     * returns the size, for example 3 for three days, which is one past the last index, so callers
     * must bound-check it.
     */
    public int getFirstUpcomingNearReligiousDayIndex() {

        if (religiousDays == null) return 0;

        for (int i = 0; i < religiousDays.size(); i++) {
            if (!religiousDays.get(i).isPassed)
                return i;
        }

        return religiousDays.size();
    }


    public static class ReligiousDay {
        @SerializedName("text")
        String text;
        @SerializedName("date")
        String date;
        @SerializedName("h_month")
        String hMonth;
        @SerializedName("h_day")
        String hDay;
        String dayOfWeek;
        boolean isPassed;

        public boolean isPassed() {
            return isPassed;
        }

        public void setPassed(boolean passed) {
            isPassed = passed;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String gethMonth() {
            return hMonth;
        }

        public void sethMonth(String hMonth) {
            this.hMonth = hMonth;
        }

        public String gethDay() {
            return hDay;
        }

        public void sethDay(String hDay) {
            this.hDay = hDay;
        }

        /**
         * Text is capitalized before parsing, so it changes even if the date fails to parse. On a
         * parse failure, date, dayOfWeek and isPassed stay as they were.
         */
        public void formatData() {
            text = Utils.capitalizeOnlyFirstLetters(text);
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR"));
                Locale locale = new Locale("tr", "TR");
                Calendar c = Calendar.getInstance();
                c.setTime(dateFormat.parse(date));
                // The day of month is zero-padded, so the 5th becomes "05", followed by a space
                // and the full Turkish month name.
                date = String.format(locale, "%02d", c.get(Calendar.DAY_OF_MONTH)) + " " + c.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
                dayOfWeek = c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale);

                // The parsed time is midnight of that day, so the day counts as passed from its
                // own midnight, including today. isPassed is only ever set to true here, never
                // reset.
                if (c.before(Calendar.getInstance())) {
                    this.isPassed = true;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
