package com.lorneto.android.mynetapp.utility;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a remote image into a view of the legacy screens.
 */
public class MynetImageLoader {

	private final Context context;

	public MynetImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Nothing is loaded for an empty URL or into a finishing activity.
	 */
	public void loadImageFromUrl(String url, Context caller, ImageView imageView) {
		if (url == null || url.isEmpty() || imageView == null) {
			return;
		}
		Context ctx = caller != null ? caller : context;
		if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
			return;
		}
		Glide.with(ctx).load(url).into(imageView);
	}

}
