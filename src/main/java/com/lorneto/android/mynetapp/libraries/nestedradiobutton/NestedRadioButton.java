package com.lorneto.android.mynetapp.libraries.nestedradiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A radio button that may sit at any depth inside a NestedRadioGroupInterface container: once
 * attached it registers with the nearest such ancestor, which keeps one button of the group checked.
 */
public class NestedRadioButton extends AppCompatRadioButton {

    public NestedRadioButton(Context context) {
        super(context);
    }

    public NestedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof NestedRadioGroupInterface)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((NestedRadioGroupInterface) parent).addNestedRadioButton(this);
        }
    }
}
