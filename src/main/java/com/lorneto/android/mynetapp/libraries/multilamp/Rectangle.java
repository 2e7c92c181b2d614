/*
 * Draws a rounded rectangle around a target view, then the target's multi-line message in white
 * bold text and an arrow bitmap, placed by the target's direction. The rectangle's insets and some
 * text offsets depend on fixed message prefixes ("Yönünüz", "Tarihler", "Listenize") and on
 * "kaydet" anywhere in the message. Lines come from splitting the message on newlines and are
 * drawn with a second Paint carrying the cached typeface. The caller's Paint draws only the
 * rectangle and is left with white color and a larger text size. For TOP, TOP_ALIGN_TEXT_LEFT and
 * BOTTOM, the caller's PointF is moved right by half the view width, in place.
 */
package com.lorneto.android.mynetapp.libraries.multilamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.Log;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

/**
 * Each direction has a fixed layout of text and arrow; getWidth and getHeight both report 0.
 */
public class Rectangle  implements Shape {
    /**
     * Loaded from the RobotoBold.ttf asset on the first draw and reused by every later call on
     * this instance.
     */
    Typeface typeface;
    @Override
    public void draw(Canvas canvas, Context context, PointF point, float radius, Target target, Paint paint) {
        // Display density, used to scale text sizes and spacing; at density 2 the 15 and 13 sizes
        // become 30 and 26 pixels.
        float size = context.getResources().getDisplayMetrics().density;
        // Up-arrow bitmap, decoded on every draw; only BOTTOM and BOTTOM_START use it, and both
        // also start their text below its height.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_onboarding_arrow_up);

        if(typeface==null)
            typeface = Typeface.createFromAsset(context.getAssets(), "RobotoBold.ttf");

        // The rectangle uses the caller's paint before its color is changed, and its bounds depend
        // on the message prefix; the "Yönünüz" box starts 8dp above the view and ends 8dp above
        // the view's bottom edge.
        if(target.getMessage().startsWith("Yönünüz")){
            canvas.drawRoundRect(point.x - DeviceUtils.dpToPx(4), point.y - DeviceUtils.dpToPx(8),  point.x + target.getView().getWidth() + DeviceUtils.dpToPx(4), point.y + target.getView().getHeight() - DeviceUtils.dpToPx(8), 15f, 15f, paint);
        }
        else if(target.getMessage().startsWith("Tarihler")){
            // This box grows upward, from four view heights above point.y down to 2dp below
            // point.y; a view 20px tall gets a box about 80px tall, above the anchor.
            canvas.drawRoundRect(point.x - DeviceUtils.dpToPx(2), point.y - (target.getView().getHeight()*4) - DeviceUtils.dpToPx(2),  point.x + target.getView().getWidth() + DeviceUtils.dpToPx(2), point.y + DeviceUtils.dpToPx(2), 15f, 15f, paint);
        }
        else if(target.getMessage().startsWith("Listenize")){
            // The "Listenize" box keeps the view's width and height but is shifted 24dp down from
            // point.
            canvas.drawRoundRect(point.x, point.y + DeviceUtils.dpToPx(24),  point.x + target.getView().getWidth() + DeviceUtils.dpToPx(2), point.y + target.getView().getHeight() + DeviceUtils.dpToPx(24), 15f, 15f, paint);
        }
        else{
            // Default: the view bounds, padded by 4dp on the left and right and 8dp above and
            // below.
            canvas.drawRoundRect(point.x - DeviceUtils.dpToPx(4), point.y - DeviceUtils.dpToPx(8),  point.x + target.getView().getWidth() + DeviceUtils.dpToPx(4), point.y + target.getView().getHeight() + DeviceUtils.dpToPx(8), 15f, 15f, paint);
        }

        // These settings change only the caller's paint; every text line below is drawn with
        // paint2.
        paint.setTextSize(15*size);
        String[] lines = target.getMessage().split("\n");
        paint.setColor(Color.WHITE);

        // paint2 is created on each call, so an alignment set in one direction case never carries
        // over to a later draw.
        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        paint2.setTextSize(13*size);
        paint2.setTypeface(typeface);

        Log.d("Lines ", String.valueOf(lines.length));
        // There is no default case: an unmatched direction leaves only the rectangle drawn.
        switch (target.getDirection()){

            case MultiLamp.TOP:
                Bitmap bitmaplead = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_onboarding_arrow_down);
                // Moves the caller's PointF itself to the view's horizontal center, so the rest of
                // this case sees the shifted x, and so does the caller afterwards. The width is
                // halved as an int, so odd widths round down.
                point.x += (float) (target.getView().getWidth() / 2);
                paint2.setTextAlign(Paint.Align.CENTER);
                float textystart = point.y - (30*size);

                if(lines.length>0){
                    // The block is lifted 16*size per line, but lines advance only 14*size; with 3
                    // lines at density 2 the first baseline is point.y-156, followed by -128 and
                    // -100.
                    textystart = textystart - ((16*lines.length)*size);
                }

                for(int i=0; i<lines.length; i++){
                    Log.d("texty", String.valueOf(textystart));
                    canvas.drawText(lines[i], point.x, textystart, paint2);
                    textystart += 14*size;
                }

                // The down arrow's top sits its own height plus 16dp above the anchor, centered on
                // the shifted x, between the text and the view.
                float y = point.y - bitmaplead.getHeight() - DeviceUtils.dpToPx(16);
                canvas.drawBitmap(bitmaplead, point.x - bitmaplead.getWidth() / 2f, y, null);
                break;

            // Left-aligned text is stacked above the down arrow, with point.x moved by half the
            // view width.
            case MultiLamp.TOP_ALIGN_TEXT_LEFT:
                Bitmap bitmaplead4 = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_onboarding_arrow_down);
                point.x += (float) (target.getView().getWidth() / 2);
                paint2.setTextAlign(Paint.Align.LEFT);
                float textystart4 = point.y - (30*size);

                if(lines.length>0){
                    // Here the lift and the spacing are both 14*size, so for any n lines the last
                    // baseline lands at point.y - 44*size.
                    textystart4 = textystart4 - ((14*lines.length)*size);
                }

                for(int i=0; i<lines.length; i++){
                    Log.d("texty", String.valueOf(textystart4));
                    canvas.drawText(lines[i], point.x - DeviceUtils.dpToPx(12), textystart4, paint2);
                    textystart4 += 14*size;
                }

                float y4 = point.y - bitmaplead4.getHeight() - DeviceUtils.dpToPx(16);
                canvas.drawBitmap(bitmaplead4, point.x - bitmaplead4.getWidth() / 2f, y4, null);
                break;

            case MultiLamp.LEFT:
                Bitmap bitmaplead2 = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_onboarding_arrow_right_2);
                paint2.setTextAlign(Paint.Align.LEFT);
                float texty2 = point.y + (target.getView().getHeight() / 2) + (6*size);

                if(lines.length>0){
                    // The block is centered on the view's middle plus 6*size and lifted
                    // lines.length/2 rows; the division is integer, so 3 lines lift one 14*size
                    // row and 1 line lifts none.
                    texty2 = texty2 - ((lines.length/2)*14*size);
                }

                for(int i=0; i<lines.length; i++){
                    Log.d("texty", String.valueOf(texty2));
                    // Text starts two view widths plus 60*size left of point.x; the right arrow is
                    // drawn one view width left of point.x, at the view's vertical middle.
                    canvas.drawText(lines[i], point.x - (target.getView().getWidth()*2) - (60*size), texty2, paint2);
                    texty2 += 14*size;
                }

                canvas.drawBitmap(bitmaplead2, point.x - target.getView().getWidth(), point.y + (target.getView().getHeight() / 2), null);
                break;

            case MultiLamp.BOTTOM:
                point.x += (float) (target.getView().getWidth() / 2);
                paint2.setTextAlign(Paint.Align.CENTER);
                float textystart2;
                // Text starts below the up arrow; the "Tarihler" case leaves out the view height
                // to match its upward box, and "Listenize" adds 18dp more to follow its box, which
                // sits 24dp lower.
                if(target.getMessage().startsWith("Tarihler"))
                    textystart2 = point.y + bitmap.getHeight() + DeviceUtils.dpToPx(30);
                else if(target.getMessage().startsWith("Listenize"))
                    textystart2 = point.y + target.getView().getHeight() + bitmap.getHeight() + DeviceUtils.dpToPx(48);
                else
                    textystart2 = point.y + target.getView().getHeight() + bitmap.getHeight() + DeviceUtils.dpToPx(30);

                for(int i=0; i<lines.length; i++){
                    Log.d("texty", String.valueOf(textystart2));
                    // Messages containing "kaydet" move 80 raw pixels left, a shift that is not
                    // scaled by density.
                    if(target.getMessage().contains("kaydet"))
                        canvas.drawText(lines[i], point.x - 80, textystart2, paint2);
                    else
                        canvas.drawText(lines[i], point.x, textystart2, paint2);
                    textystart2 += 16*size;
                }

                // The arrow's top lands at point.y+12dp for "Tarihler", the view bottom+32dp for
                // "Listenize", and the view bottom+12dp otherwise.
                float belowViewY = point.y + target.getView().getHeight() + DeviceUtils.dpToPx(4);
                if(target.getMessage().startsWith("Tarihler"))
                    canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, point.y + DeviceUtils.dpToPx(12), null);
                else if(target.getMessage().startsWith("Listenize"))
                    canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, belowViewY + DeviceUtils.dpToPx(28), null);
                else
                    canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, belowViewY + DeviceUtils.dpToPx(8), null);
                break;

            case MultiLamp.BOTTOM_START:
                // Unlike BOTTOM, point.x is not shifted here, so text and arrow center on point.x
                // rather than the view's middle.
                paint2.setTextAlign(Paint.Align.CENTER);
                float textystart3 = point.y + target.getView().getHeight() + bitmap.getHeight() + DeviceUtils.dpToPx(30);

                for(int i=0; i<lines.length; i++){
                    Log.d("texty", String.valueOf(textystart3));
                    canvas.drawText(lines[i], point.x, textystart3, paint2);
                    textystart3 += 14*size;
                }

                float z = point.y + target.getView().getHeight() + DeviceUtils.dpToPx(10);
                // The arrow's top ends up 18dp below the view bottom (10dp plus 8dp).
                canvas.drawBitmap(bitmap, point.x - bitmap.getWidth() / 2f, z + DeviceUtils.dpToPx(8), null);
                break;
            case MultiLamp.RIGHT:
                Bitmap bitmaplead3 = BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_onboarding_arrow_left_2);
                // RIGHT sets no alignment, so paint2 keeps Paint's default left alignment; text
                // starts 40*size past the view's right edge and is centered vertically as in LEFT.
                float texty3 = point.y + (target.getView().getHeight() / 2) + (6*size);

                if(lines.length>0){
                    texty3 = texty3 - ((lines.length/2)*14*size);
                }

                for(int i=0; i<lines.length; i++){
                    Log.d("texty", String.valueOf(texty3));
                    canvas.drawText(lines[i], point.x + (target.getView().getWidth() + (40*size)), texty3, paint2);
                    texty3 += 14*size;
                }

                float x3 = point.x+ target.getView().getWidth();
                float y3 = point.y + (target.getView().getHeight() / 2);
                // The left arrow is drawn half its own width past the view's right edge, with its
                // top at the view's vertical middle.
                canvas.drawBitmap(bitmaplead3, x3+bitmaplead3.getWidth() / 2f, y3, null);
                break;
        }
    }

    /**
     * draw takes every size from the target view, not from these getters.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }
}
