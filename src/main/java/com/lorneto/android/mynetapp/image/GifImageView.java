package com.lorneto.android.mynetapp.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows a GifAnimationDrawable and lets it go when cleared.
 */
public class GifImageView extends AppCompatImageView {

	public GifImageView(Context context) {
		super(context);
	}

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stops a running animation and drops the image.
	 */
	public void clear() {
		Drawable drawable = getDrawable();
		if (drawable instanceof GifAnimationDrawable) {
			((GifAnimationDrawable) drawable).stop();
		}
		setImageDrawable(null);
	}

}
