/*
 * A SwitchCompat that always turns itself off when it is disabled; init only stores the context.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class MySwitch extends SwitchCompat  {
    private Context context;

    public MySwitch(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MySwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Unchecking happens before the state change, so a disabled switch always shows off, and
        // re-enabling it does not restore the old checked state; setChecked also notifies any
        // change listener.
        if(!enabled) {
            setChecked(false);
        }
        super.setEnabled(enabled);
    }
}
