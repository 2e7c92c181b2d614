/*
 * Draws one onboarding spotlight for a target. It moves the given point to the center of the
 * target's view and erases a circle there with the caller's paint. Next to the circle it draws the
 * target's message in white, one line per newline-separated piece. Depending on the target's
 * direction code, it also draws a dashed connector or an arrow bitmap. MultiLamp.onDraw calls it
 * once per target and passes a CLEAR-mode paint, so the circle becomes a see-through hole in the
 * dark overlay.
 */
package com.lorneto.android.mynetapp.libraries.multilamp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

public class Circle implements Shape {

	/**
	 * Radius in dp: draw multiplies it by display density, and getWidth/getHeight return it
	 * truncated to an int.
	 */
	private float radius;
	/**
	 * Loaded from the asset on the first draw and reused by later draws.
	 */
	Typeface typeface;

	public Circle(float radius) {
		this.radius = radius;
	}

	@Override
	public int getWidth() {
		return (int) radius;
	}

	@Override
	public int getHeight() {
		return (int) radius;
	}

	@Override
	public void draw(Canvas canvas, Context context, PointF point, float radiusInflationFactor, Target target, Paint eraser) {
		final float scale = context.getResources().getDisplayMetrics().density;
		int[] location = new int[2];
		if (typeface==null) typeface = Typeface.createFromAsset(context.getAssets(), "RobotoBold.ttf");
		target.getView().getLocationOnScreen(location);
		// Shifts the point from the view's top-left to its center; this changes the caller's
		// PointF.
		point.x += target.getView().getWidth()/2;
		point.y += target.getView().getHeight()/2;

		// The eraser from MultiLamp is in CLEAR mode, so this clears a transparent hole instead of
		// painting.
		canvas.drawCircle(point.x, point.y, radius * scale, eraser);
		eraser.setTextSize(15*scale);
		String[] message = target.getMessage().split("\n");
		Log.d("Lines ", String.valueOf(message.length));
		Paint mTextPaint = new Paint();
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(scale*13);
		mTextPaint.setTypeface(typeface);

		// A direction with no case here, such as BOTTOM_START, leaves only the cleared circle.
		switch (target.getDirection()){
			case MultiLamp.LEFT:
				mTextPaint.setTextAlign(Paint.Align.RIGHT);
				// Centers the block vertically by raising the first baseline by half the line
				// count, using integer division, times 14dp. For 3 lines at density 2: 3/2 = 1, so
				// texty = y + 12 - 28 = y - 16, and the lines fall at y-16, y+12 and y+40.
				float texty = point.y+(6f*scale);
				if (message.length>0)
					texty -= (message.length/2)*14*scale;
				for (int i = 0; i < message.length; i++){
					Log.d("texty", String.valueOf(texty));
					// With right alignment, each line ends 52dp left of the circle edge.
					canvas.drawText(message[i], point.x-((radius*scale)+52f*scale), texty, mTextPaint);
					texty+=(14*scale);
				}
				float x = point.x-radius*scale;
				float offset = 10f*scale;
				float endx = x - offset;
				// Draws four 10dp dashes with 3dp gaps, heading outward from the circle edge, for
				// a span of 49dp.
				for (int i = 0; i < 4; i ++){
					canvas.drawLine(x, point.y, endx, point.y, mTextPaint);
					x = endx - 3f*scale;
					endx = x - offset;
				}
				break;
			case MultiLamp.RIGHT:
				texty = point.y+(6f*scale);
				if (message.length>0)
					texty -= (message.length/2)*14*scale;
				for (int i = 0; i < message.length; i++){
					Log.d("texty", String.valueOf(texty));

					// Paint aligns left by default, so the text starts 60dp right of the circle
					// edge, past the 49dp of dashes.
					canvas.drawText(message[i], point.x+((radius*scale)+60f*scale), texty, mTextPaint);
					texty+=(14*scale);
				}
				x = point.x+radius*scale;
				offset = 10f*scale;
				endx = x + offset;
				for (int i = 0; i < 4; i ++){
					canvas.drawLine(x, point.y, endx, point.y, mTextPaint);
					x= endx + 3f*scale;
					endx = x + offset;
				}
				break;
			case MultiLamp.TOP:
				Bitmap map = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onboarding_arrow_down);
				mTextPaint.setTextAlign(Paint.Align.CENTER);
				// The first baseline starts 30dp plus 14dp per line above the circle's top edge,
				// so the last baseline lands 44dp above that edge.
				texty = point.y - (30f*scale) - (radius*scale);
				if (message.length>0)
					texty -= (message.length)*14*scale;
				for (int  i = 0; i < message.length; i++){
					Log.d("texty", String.valueOf(texty));
					canvas.drawText(message[i], point.x, texty, mTextPaint);
					texty+=(14*scale);
				}
				float y = point.y - map.getHeight()-(radius*scale) - DeviceUtils.dpToPx(12);
				// The arrow is drawn only when the message has more than one line.
				if (message.length>1)
					canvas.drawBitmap(map, point.x - (map.getWidth()/2f), y, null);
				break;
			case MultiLamp.BOTTOM:
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onboarding_arrow_up);
				mTextPaint.setTextAlign(Paint.Align.CENTER);
				// Text starts below the arrow, at the circle bottom plus bitmap height plus 24dp;
				// the arrow itself sits 8dp under the circle.
				texty = point.y+(radius*scale)+bitmap.getHeight()+ DeviceUtils.dpToPx(24);
				for (int i = 0; i < message.length; i++){
					Log.d("texty", String.valueOf(texty));

					canvas.drawText(message[i], point.x, texty, mTextPaint);
					texty+=(14*scale);
				}
				y = point.y+radius*scale;
				canvas.drawBitmap(bitmap, point.x- bitmap.getWidth()/2f, y+DeviceUtils.dpToPx(8), null);
				break;
			case MultiLamp.RIGHT_CORNER:
				bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onboarding_arrow_left_corner_up);
				mTextPaint.setTextAlign(Paint.Align.LEFT);
				texty = point.y+(radius*scale)+bitmap.getHeight()+ DeviceUtils.dpToPx(24);
				for (int i = 0; i < message.length; i++){
					// Half the view's width added to its center puts the text start at the view's
					// right edge.
					canvas.drawText(message[i], point.x+((target.getView().getWidth()/2f)), texty, mTextPaint);
					texty+=(14*scale);
				}
				y = point.y+radius*scale;
				canvas.drawBitmap(bitmap, point.x+ (bitmap.getWidth()/2f), y+DeviceUtils.dpToPx(8), null);
				break;
			case MultiLamp.BOTTOM_ALIGN_TEXT_LEFT:
				y = point.y+(radius*scale);
				mTextPaint.setTextAlign(Paint.Align.LEFT);
				// Messages with this prefix get a pinch icon, shifted 30dp right, in place of the
				// arrow, and their text starts 10dp right of center.
				if (target.getMessage().startsWith("Gazeteyi")){
					Bitmap imap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pinch);
					canvas.drawBitmap(imap, point.x- (imap.getWidth()/2f)+ DeviceUtils.dpToPx(30), y + DeviceUtils.dpToPx(8), null);
					texty = point.y+(radius*scale)+imap.getHeight()+ DeviceUtils.dpToPx(24);
					for (int i = 0; i < message.length; i++){
						canvas.drawText(message[i], point.x + DeviceUtils.dpToPx(10), texty, mTextPaint);
						texty+=(14*scale);
					}
				} else {
					map = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onboarding_arrow_up);
					canvas.drawBitmap(map, point.x- (map.getWidth()/2f), y + DeviceUtils.dpToPx(8), null);
					texty = point.y+(radius*scale)+map.getHeight()+ DeviceUtils.dpToPx(24);
					Rect result = new Rect();
					// Only the first line is measured, and every line is shifted left by that
					// width. The block's left edge therefore lands one first-line width left of
					// center, plus 8dp.
					mTextPaint.getTextBounds(message[0], 0, message[0].length(), result);
					for (int i = 0; i < message.length; i++){
						canvas.drawText(message[i], point.x-result.width() + DeviceUtils.dpToPx(8), texty, mTextPaint);
						texty+=(14*scale);
					}
				}
				break;
			case MultiLamp.TOP_ALIGN_TEXT_LEFT:
				map = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onboarding_arrow_down);
				mTextPaint.setTextAlign(Paint.Align.LEFT);
				// The down arrow is drawn above the circle, while the text starts below it at the
				// circle bottom plus arrow height plus 24dp.
				texty = point.y+(radius*scale)+map.getHeight()+ DeviceUtils.dpToPx(24);
				for (int i = 0; i < message.length; i++){
					canvas.drawText(message[i], point.x, texty, mTextPaint);
					texty+=(14*scale);
				}
				y = point.y - map.getHeight()-(radius*scale) - DeviceUtils.dpToPx(12);
				canvas.drawBitmap(map, point.x - (map.getWidth()/2f), y, null);
				break;
			case MultiLamp.BOTTOM_ALIGN_TEXT_RIGHT:
				map = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_onboarding_arrow_up);
				mTextPaint.setTextAlign(Paint.Align.RIGHT);
				texty = point.y+(radius*scale)+map.getHeight()+ DeviceUtils.dpToPx(24);
				for (int i = 0; i < message.length; i++){
					// Right-aligned lines end 10dp left of center, and the up arrow sits 8dp under
					// the circle.
					canvas.drawText(message[i], point.x- DeviceUtils.dpToPx(10), texty, mTextPaint);
					texty+=(14*scale);
				}
				y = point.y+radius*scale;
				canvas.drawBitmap(map, point.x - (map.getWidth()/2f), y + DeviceUtils.dpToPx(8), null);
				break;


		}

	}
}
