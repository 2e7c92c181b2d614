/*
 * Callback notified with a LocateEvent once a location scan has completed.
 */
package com.lorneto.android.mynetapp.interfce;

import com.lorneto.android.mynetapp.event.LocateEvent;

public interface ILocateListener {
	
	void locationScanCompleted(LocateEvent e);

}
