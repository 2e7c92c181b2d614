/*
 * Holds one TV channel's day-by-day program guide and answers which program is on at a given time
 * and which one follows it. Each lookup finds a day's Guide by its yyyy-MM-dd key through
 * getGuideOfGivenDate, then scans that day's programs in list order. A successful lookup stores
 * the matched program and its successor in two private fields, and getUpnextProgram later reads
 * them, so the successor always belongs to the lookup that succeeded last.
 * Program.getElapsedPercentage measures progress through a slot against the device clock.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import com.lorneto.android.mynetapp.tools.Utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TvChannelGuideEntity implements Serializable {

    public String channel_id;
    public String channel_name;
    public String channel_logo;
    public List<Guide> guide;

    /**
     * A successful lookup sets both fields together. A lookup that finds nothing or throws leaves
     * them unchanged, and a null nowPlayingProgram tells getUpnextProgram that no lookup has
     * matched yet.
     */
    private Program upnextProgram;
    private Program nowPlayingProgram;

    /*
    CURRENT DATETIME
     */
    public Program getWhatsNowPlaying() {
        try {
            // Only the clock time is passed on, because getWhatsPlayingAtTime always takes the day
            // from today's guide.
            String currentTime = new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime());
            return getWhatsPlayingAtTime(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
    by "HH:mm:ss"
     */
    public Program getWhatsPlayingAtTime(String givenTime) {
        try {
            Guide todayGuide = getTodaysGuide();
            for (int i = 0; i < todayGuide.programs.size(); i++) {
                // Guide times are stored as HH:mm, so adding ":00" gives the HH:mm:ss form of
                // givenTime. A slot matches when Utils.compareHours returns 0, and the first match
                // in list order wins.
                String programStart = todayGuide.programs.get(i).start + ":00";
                String programEnd = todayGuide.programs.get(i).end + ":00";

                if (0 == Utils.compareHours(programStart, programEnd, givenTime)) {

                    // The day's last slot takes its successor from the first program of tomorrow's
                    // guide, or null when there is no guide for tomorrow.
                    if (i + 1 < todayGuide.programs.size()) {
                        upnextProgram = todayGuide.programs.get(i + 1);
                    } else {
                        Guide tomorrowsGuide = getTomorrowsGuide();
                        upnextProgram = tomorrowsGuide != null ? tomorrowsGuide.programs.get(0) : null;
                    }

                    nowPlayingProgram = todayGuide.programs.get(i);
                    return nowPlayingProgram;
                }
            }

        } catch (Exception e) {
            // Failures end here and the method returns null, for example when there is no guide
            // for today or tomorrow's program list is empty.
            e.printStackTrace();
        }
        return null;
    }

    /*
    by datetime 2018-10-10 09:25
     */
    public Program getWhatsPlayingAtDateTime(String givenDateTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-DD-mm HH:mm");
            format.parse(givenDateTime);

            // For "2018-10-10 09:25", "2018-10-10" is the guide key and "09:25" is compared as
            // "09:25:00", the "HH:mm:ss" form Utils.compareHours expects.
            String ymd = givenDateTime.split(" ")[0];
            Guide guide = getGuideOfGivenDate(ymd);

            String time = givenDateTime.split(" ")[1] + ":00";

            for (int i = 0; i < guide.programs.size(); i++) {
                String programStart = guide.programs.get(i).start + ":00";
                String programEnd = guide.programs.get(i).end + ":00";

                if (0 == Utils.compareHours(programStart, programEnd, time)) {

                    if (i + 1 < guide.programs.size()) {
                        upnextProgram = guide.programs.get(i + 1);
                    } else {
                        // The fallback takes the day after the given date.
                        Calendar c = Calendar.getInstance();
                        // Parsing ymd as yyyy-MM-dd and adding one day rolls the last day of a
                        // month or year over to the first day of the next.
                        c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(ymd));
                        c.add(Calendar.DAY_OF_YEAR, 1);
                        Guide nextGuide = getGuideOfGivenDate(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                        upnextProgram = nextGuide != null ? nextGuide.programs.get(0) : null;
                    }

                    nowPlayingProgram = guide.programs.get(i);
                    return nowPlayingProgram;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the program after the last slot a lookup found, which is null when that slot ends
     * the known guides. When no lookup has found a slot yet, it runs one for the current time, and
     * the result stays null if nothing is playing then.
     */
    public Program getUpnextProgram() {
        if (nowPlayingProgram != null) {
            return upnextProgram;
        } else {
            getWhatsNowPlaying();
            return upnextProgram;
        }
    }

    public Guide getTodaysGuide() {
        String todayDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR")).format(Calendar.getInstance().getTime());
        return getGuideOfGivenDate(todayDate);
    }

    public Guide getTomorrowsGuide() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        String tomorrowsDate = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR")).format(c.getTime());
        return getGuideOfGivenDate(tomorrowsDate);
    }

    /**
     * Scans the list and returns the first Guide whose day equals date exactly, or null if none
     * matches. A null guide list throws here; the lookup methods catch that, but getTodaysGuide
     * and getTomorrowsGuide pass it on.
     */
    public Guide getGuideOfGivenDate(String date) {
        for (Guide guide : this.guide) {
            if (date.equals(guide.day)) {
                return guide;
            }
        }
        return null;
    }

    public static class Guide implements Serializable {
        public String day;
        public List<Program> programs;
    }

    public static class Program implements Serializable {
        public String start;
        public String end;
        public String name;

        /**
         * Returns how far the current clock time is through the slot, as a truncated percentage.
         * Only HH:mm is parsed, so the date plays no part, and the value is not clamped: it goes
         * below 0 before the start and above 100 after the end.
         */
        public int getElapsedPercentage() {

            int elapsedPercentage;

            try {
                Date programStart = new SimpleDateFormat("HH:mm").parse(start);
                Date programEnd = new SimpleDateFormat("HH:mm").parse(end);

                Date nowPlaying = new SimpleDateFormat("HH:mm").parse(new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime()));
                long timeElapsed = nowPlaying.getTime() - programStart.getTime();
                long totalDuration = programEnd.getTime() - programStart.getTime();
                // A slot that crosses midnight ends before it starts, so a day is added to its
                // length, and to the elapsed time once the clock is past midnight. For 23:00 to
                // 01:00 at 00:30, total is -22h+24h=2h and elapsed is -22.5h+24h=1.5h, giving 75;
                // at 23:30, elapsed stays 0.5h, giving 25.
                if (totalDuration < 0) {
                    totalDuration += 24L * 60 * 60 * 1000;
                    if (nowPlaying.getTime() <= programEnd.getTime()) {
                        timeElapsed += 24L * 60 * 60 * 1000;
                    }
                }

                elapsedPercentage = (int) (((double) timeElapsed / totalDuration) * 100);
                return elapsedPercentage;

            } catch (Exception e) {
                e.printStackTrace();
                // A start or end that cannot be parsed yields 0.
                return 0;
            }
        }
    }

}
