/*
 * Callback interface for receiving a ParseEvent through parseCompleted.
 */
package com.lorneto.android.mynetapp.listener;

import com.lorneto.android.mynetapp.event.ParseEvent;

import java.util.EventListener;

public interface ParseEventListener extends EventListener{
	
	public void parseCompleted(ParseEvent event);

}
