/*
 * Holds the live score filter: selected league ids, a live-only flag, and the selected date
 * together with the date it replaced. Each move method first copies selectedDate into
 * previouslySelectedDate and then sets the new date. The string getters format selectedDate for
 * comparison and display.
 */
package com.lorneto.android.mynetapp.foryou.livescore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LiveScoreFilterSettings {
    public ArrayList<Integer> selectedLeagueIds;
    public boolean isOnlyLiveMatches;

    public Date selectedDate;
    public Date previouslySelectedDate;

    public LiveScoreFilterSettings(){
        // Both dates start as separate Date objects for the current moment.
        this(false, new ArrayList<Integer>(), new Date(), new Date());
    }

    public LiveScoreFilterSettings(boolean isOnlyLiveMatches, ArrayList<Integer> selectedLeagueIds, Date selectedDate, Date previouslySelectedDate){
        this.isOnlyLiveMatches = isOnlyLiveMatches;
        this.selectedLeagueIds = selectedLeagueIds;
        this.selectedDate = selectedDate;
        this.previouslySelectedDate = previouslySelectedDate;
    }

    public void moveToNextDay(){
        previouslySelectedDate = selectedDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        // Calendar.add rolls over month and year; for example, the last day of a month becomes the
        // first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        selectedDate = calendar.getTime();
    }

    public void moveToPrevDate(){
        previouslySelectedDate = selectedDate;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        selectedDate = calendar.getTime();
    }

    public void moveToDate(Date date){
        previouslySelectedDate = selectedDate;
        this.selectedDate = date;
    }

    public boolean isDateFilterChanged(String currentDate){
        // Compares the yyyy-MM-dd form of selectedDate, in the default time zone, with the given
        // string, so any time of day is ignored.
        return !(getFormattedSelectedDate().equalsIgnoreCase(currentDate));
    }

    public String getFormattedSelectedDate(){
        return new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
    }

    public String getSelectedDay(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);

        // Day of month without padding, for example "7" rather than "07".
        return "" + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
