package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A determinate progress bar (0 to 100) with no default style, so the progress drawable that the
 * code sets (a ring) is drawn at the given level.
 */
public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setIndeterminate(false);
        setMax(100);
    }
}
