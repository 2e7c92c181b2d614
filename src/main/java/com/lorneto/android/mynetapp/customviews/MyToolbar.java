package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The app bar of the app's screens, set as their support action bar.
 */
public class MyToolbar extends Toolbar {

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
