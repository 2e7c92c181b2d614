/*
 * Creates the ListProvider that supplies the rows of the large news widget's list.
 */
package com.lorneto.android.mynetapp.widget.news;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return(new ListProvider(getApplicationContext(), intent));
    }
}
