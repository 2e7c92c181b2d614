/*
 * Provides a full-size overlay that paints a dark translucent color and cuts a spotlight for each
 * Target in a list. build stores the targets and attaches the overlay. If a ViewGroup was given,
 * it goes into that group, in front of or behind the other children; otherwise it goes on top of
 * the activity's decor view. Each onDraw fills the overlay, works out each target view's position,
 * and hands it to the target's Shape with a CLEAR-mode paint. The shape then erases a hole and
 * draws the label. The hardware layer set in init is what lets that clearing reveal the content
 * underneath.
 */
package com.lorneto.android.mynetapp.libraries.multilamp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class MultiLamp extends RelativeLayout {

	/**
	 * When true, build inserts the overlay at index 0 of viewGroup so it sits behind the group's
	 * other children.
	 */
	private boolean addViewToExistingLayoutsBehind;
	/**
	 * ARGB with alpha 0xD9: a mostly opaque black that fills everything except the cleared holes.
	 */
	private int overlayColor = Color.parseColor("#D9000000");
	/**
	 * When set, build attaches the overlay here and onDraw maps target rects through the root
	 * view.
	 */
	private ViewGroup viewGroup;
	private Callback callback;
	private ArrayList<Target> list;
	private Activity activity;
	private Context context;

	/**
	 * Direction codes, compared in Circle.draw against Target.getDirection; BOTTOM_START has no
	 * case there.
	 */
	public static final char TOP_ALIGN_TEXT_LEFT = (char) 0x9;
	public static final char BOTTOM_ALIGN_TEXT_LEFT = (char) 0x8;
	public static final char BOTTOM_START = (char) 0x6;
	public static final char BOTTOM_ALIGN_TEXT_RIGHT = (char) 0x7;
	public static final char RIGHT_CORNER = (char) 0x5;
	public static final char BOTTOM = (char) 0x4;
	public static final char TOP = (char) 0x3;
	public static final char RIGHT = (char) 0x2;
	public static final char LEFT = (char) 0x1;

	public MultiLamp(Activity activity) {
		super(activity.getApplicationContext());
		this.activity = activity;
		this.context = activity.getApplicationContext();
		init();
	}

	public MultiLamp(Activity activity, AttributeSet attrs) {
		super(activity.getApplicationContext(), attrs);
		this.activity = activity;
		this.context = activity.getApplicationContext();
		init();
	}

	public MultiLamp(Activity activity, AttributeSet attrs, int defStyleAttr) {
		super(activity.getApplicationContext(), attrs, defStyleAttr);
		this.activity = activity;
		this.context = activity.getApplicationContext();
		init();
	}

	public MultiLamp(Activity activity, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(activity.getApplicationContext(), attrs, defStyleAttr, defStyleRes);
		this.activity = activity;
		this.context = activity.getApplicationContext();
		init();
	}

	public MultiLamp(Activity activity, ViewGroup viewGroup) {
		super(activity.getApplicationContext());
		this.viewGroup = viewGroup;
		this.activity = activity;
		this.context = activity.getApplicationContext();
		init();
	}

	/**
	 * This constructor leaves activity null, so build attaches the overlay only when viewGroup is
	 * non-null.
	 */
	public MultiLamp(Context context, ViewGroup viewGroup) {
		super(context);
		this.viewGroup = viewGroup;
		this.context = context.getApplicationContext();
		init();
	}

	/**
	 * Initialize all values
	 */
	private void init() {
		// Starting with an empty list means onDraw paints only the overlay until build supplies
		// targets.
		list = new ArrayList<>();
		// Required for clear the spotlight
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	/**
	 * Keeps the passed list itself, so later changes to it appear on the next draw.
	 */
	public void build(ArrayList<Target> mList) {
		this.list = mList;
		// Will not call draw unless forced
		setWillNotDraw(false);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setClickable(false);

		// Detaches the overlay from any current parent first, because addView rejects a view that
		// already has one. This lets build run again with new targets.
		if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
		if (viewGroup != null) {
			// Remove the view if exists
			viewGroup.removeView(this);

			// Add the onboarding to existing view
			if (addViewToExistingLayoutsBehind) {
				viewGroup.addView(this, 0);
			} else {
				viewGroup.addView(this);
			}

		} else if (activity != null) {
			// Add it on top of the activity window
			((ViewGroup) activity.getWindow().getDecorView()).addView(this);
		}

		// A null or empty list skips the explicit invalidate.
		if (mList != null && mList.size() > 0)
			invalidate();
	}

	/**
	 * This option will add view to existing viewGroup to back of everything
	 * This option only works when viewGroup not activity window
	 */
	public void addViewToExistingLayoutsBehind(boolean addViewToExistingLayoutsBehind) {
		this.addViewToExistingLayoutsBehind = addViewToExistingLayoutsBehind;
	}

	/**
	 * Callback on completion
	 */
	public void addCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Paint background color to canvas
		canvas.drawColor(overlayColor);

		// The null check is needed because build may store a null list.
		if (list != null && list.size() > 0) {
			for (Target r : list) {

				// Get x and y cord of current point we want to draw
				View view = r.getView();

				// Create clear paint
				Paint clear = new Paint();
				// CLEAR mode erases whatever the shape draws with this paint; Circle later
				// replaces this text size with its own.
				clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
				clear.setTextSize(60f);
				clear.setTypeface(Typeface.create("Arial", Typeface.NORMAL));

				if (view != null) {
					float x;
					float y;
					// With a viewGroup, the position is the view's drawing rect mapped into
					// root-view coordinates. Otherwise getX/getY give the position relative to the
					// view's own parent.
					if (viewGroup != null) {
						Rect search = new Rect();
						view.getDrawingRect(search);
						((ViewGroup) view.getRootView()).offsetDescendantRectToMyCoords(view, search);

						y = search.top;
						x = search.left;
					} else {
						x = view.getX();
						y = view.getY();
					}
					// Raises the point by 24dp before Circle shifts it to the view's center.
					y -= DeviceUtils.dpToPx(24);
					Shape shape = r.getShape();
					// The inflation factor is passed as 0, and Circle.draw does not read it.
					shape.draw(canvas, context, new PointF(x, y), 0f, r, clear);

				}
			}
		}
	}


	/**
	 * Callback to get notify when tutorial is done
	 */
	public interface Callback {
		/**
		 * Declared for completion notice; addCallback stores the implementation.
		 */
		void onTutorialFinished();
	}
}
