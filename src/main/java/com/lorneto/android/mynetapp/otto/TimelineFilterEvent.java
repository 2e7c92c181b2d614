/*
 * Carries one TimelineFilter reference in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

import com.lorneto.android.mynetapp.httpconnections.entities.TimelineFilter;

public class TimelineFilterEvent {

    public TimelineFilter filter;

    public TimelineFilterEvent(TimelineFilter filter) {
        this.filter = filter;
    }
}
