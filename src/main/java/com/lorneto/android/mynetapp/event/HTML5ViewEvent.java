package com.lorneto.android.mynetapp.event;

import java.util.EventObject;

/**
 * Raised by HTML5WebView when it enters or leaves full screen or finishes a page.
 */
public class HTML5ViewEvent extends EventObject {

	private static final long serialVersionUID = -2771594440316279093L;

	private final String eventName;

	public HTML5ViewEvent(Object source, String eventName) {
		super(source);
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}

}
