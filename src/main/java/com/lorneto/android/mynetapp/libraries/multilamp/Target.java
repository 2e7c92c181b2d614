package com.lorneto.android.mynetapp.libraries.multilamp;

import android.view.View;

/**
 * One spotlight of a MultiLamp tutorial: the view to light, its message, where the message goes
 * (one of the MultiLamp direction codes) and the shape that draws it.
 */
public class Target {

    private View view;
    private String message;
    private int direction;
    private Shape shape;

    public Target(View view, String message, int direction, Shape shape) {
        this.view = view;
        this.message = message;
        this.direction = direction;
        this.shape = shape;
    }

    public View getView() {
        return view;
    }

    public String getMessage() {
        return message;
    }

    public int getDirection() {
        return direction;
    }

    public Shape getShape() {
        return shape;
    }
}
