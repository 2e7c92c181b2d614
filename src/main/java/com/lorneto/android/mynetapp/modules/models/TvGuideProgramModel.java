/*
 * Turns one day's guide from a TvChannelGuideEntity into row models for the TV detail screen, one
 * per program, each tagged as not started, playing or finished against the device clock.
 * getProgramListFrom builds the list and, as a side effect, records in a static field where the
 * playing program sits, so callers should read getCurrentlyPlayingProgramIndex only after building
 * a list. The other members are plain state for one row, including a reminder flag that starts
 * off.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.httpconnections.entities.TvChannelGuideEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;
import com.lorneto.android.mynetapp.tools.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class TvGuideProgramModel extends BaseModel {

    public enum ProgramStatus{NOT_STARTED,CURRENTLY_PLAYING,FINISHED}

    /**
     * Shared by every instance and every call. It is -1 until some call finds a playing program,
     * and getProgramListFrom does not reset it, so a list with no playing program leaves the
     * earlier value in place.
     */
    public static int currentlyPlayingProgramIndex=-1;

    public static ArrayList<BaseModel> getProgramListFrom(TvChannelGuideEntity.Guide items){
        ArrayList<BaseModel> list=new ArrayList<>();
        for (TvChannelGuideEntity.Program program:items.programs )
        {
            TvGuideProgramModel item=new TvGuideProgramModel();
            item.setProgramName(program.name);
            item.setProgramStartTime(program.start);
            item.setProgramEndTime(program.end);
            item.setDate(items.day);
            // The guide's day is joined to each program time with a space, and the current moment
            // is formatted as yyyy-MM-dd HH:mm. The comparison result then chooses the status
            // below.
            int result=Utils.compareDates(item.date+" "+item.programStartTime,item.date+" "+item.programEndTime,new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));

            // Any result other than -1, 0 or 1 leaves status null.
            switch (result){
                case -1:
                    item.setStatus(ProgramStatus.NOT_STARTED);
                    break;
                case 0:
                    // The index is taken before add, so it equals the item's position. For the
                    // third program the list holds two items, so the index becomes 2. If several
                    // programs match, the last one wins.
                    currentlyPlayingProgramIndex=list.size();
                    item.setStatus(ProgramStatus.CURRENTLY_PLAYING);
                    break;
                case 1:
                    item.setStatus(ProgramStatus.FINISHED);
                    break;
            }
            list.add(item);
        }
        return list;
    }

    String channelName;
    ProgramStatus status;
    String date;
    String programName;
    String programStartTime;
    String programEndTime;
    boolean isReminderEnabled =false;

    public boolean isReminderEnabled() {
        return isReminderEnabled;
    }

    public void setReminderEnabled(boolean reminderEnabled) {
        isReminderEnabled = reminderEnabled;
    }

    public static int getCurrentlyPlayingProgramIndex() {
        return currentlyPlayingProgramIndex;
    }

    public static void setCurrentlyPlayingProgramIndex(int currentlyPlayingProgramIndex) {
        TvGuideProgramModel.currentlyPlayingProgramIndex = currentlyPlayingProgramIndex;
    }



    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public ProgramStatus getStatus() {
        return status;
    }

    public void setStatus(ProgramStatus status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProgramStartTime() {
        return programStartTime;
    }

    public void setProgramStartTime(String programStartTime) {
        this.programStartTime = programStartTime;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramEndTime() {
        return programEndTime;
    }

    public void setProgramEndTime(String programEndTime) {
        this.programEndTime = programEndTime;
    }

    /**
     * Every program row uses the same view type, whatever its status.
     */
    @Override
    public ModuleType getModulType() {
        return ModuleType.TV_DETAIL_ROW_ITEM;
    }

}
