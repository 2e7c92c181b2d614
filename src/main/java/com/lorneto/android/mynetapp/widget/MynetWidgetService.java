/*
 * Gives the widget's headline list its row factory, built from the application context and the
 * binding intent.
 */
package com.lorneto.android.mynetapp.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.RemoteViewsService;

@SuppressLint("NewApi")
public class MynetWidgetService extends RemoteViewsService {
	
	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		return new MynetWidgetRemoteViewsFactory(this.getApplicationContext(), intent);
	}

}
