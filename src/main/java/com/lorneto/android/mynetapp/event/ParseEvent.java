/*
 * Event that carries only its source object and adds no fields of its own.
 */
package com.lorneto.android.mynetapp.event;

import java.util.EventObject;

public class ParseEvent extends EventObject {

	private static final long serialVersionUID = -4031782851325811730L;

	public ParseEvent(Object source) {
		super(source);
	}

}
