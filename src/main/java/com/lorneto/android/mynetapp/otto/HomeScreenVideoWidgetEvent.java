/*
 * Pairs a play or pause action from the nested enum with an int index, both public and set at
 * construction.
 */
package com.lorneto.android.mynetapp.otto;

public class HomeScreenVideoWidgetEvent {

    public enum HomeScreenVideoWidgetEventType {
        PLAY,
        PAUSE
    }

    public HomeScreenVideoWidgetEventType eventType;
    public int index;

    public HomeScreenVideoWidgetEvent(HomeScreenVideoWidgetEventType eventType, int index){
        this.eventType = eventType;
        this.index = index;
    }
}
