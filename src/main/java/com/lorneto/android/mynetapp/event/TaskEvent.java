package com.lorneto.android.mynetapp.event;

import java.util.EventObject;

/**
 * Raised by the tasks before and after their work; the name tells which.
 */
public class TaskEvent extends EventObject {

	private static final long serialVersionUID = 4190520358823717511L;

	private final String eventName;

	public TaskEvent(Object source, String eventName) {
		super(source);
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

}
