/*
 * Event carrying only its source; ILocateListener.locationScanCompleted receives it as its
 * argument.
 */
package com.lorneto.android.mynetapp.event;

import java.util.EventObject;

public class LocateEvent extends EventObject {
	
	private static final long serialVersionUID = -704092001502197366L;

	public LocateEvent(Object source) {
		super(source);
	}

}
