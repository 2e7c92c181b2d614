/*
 * Contract for shapes drawn onto a Canvas at a position for a Target, reporting width and height.
 */
package com.lorneto.android.mynetapp.libraries.multilamp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    int getWidth();
    int getHeight();
    void draw(Canvas canvas, Context context, PointF position, float radius, Target target, Paint paint);
}
