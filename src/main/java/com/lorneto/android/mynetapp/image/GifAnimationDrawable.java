/*
 * Decodes a GIF stream with Movie and renders it ahead of time into a list of full bitmap frames,
 * each shown for FRAME_MS, that play through once.
 */
package com.lorneto.android.mynetapp.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * An animated GIF as an AnimationDrawable: the GIF is decoded from the stream and drawn into one
 * frame every FRAME_MS.
 */
public class GifAnimationDrawable extends AnimationDrawable {

	private static final int FRAME_MS = 100;

	public GifAnimationDrawable(InputStream in) throws IOException {
		Movie movie = Movie.decodeStream(in);
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			throw new IOException("not a GIF image");
		}
		// Example: a duration of 250 ms gives frames at 0, 100 and 200 ms, and a duration of 0
		// still gives one frame at time 0.
		int duration = Math.max(movie.duration(), FRAME_MS);
		for (int time = 0; time < duration; time += FRAME_MS) {
			Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
			movie.setTime(time);
			movie.draw(new Canvas(frame), 0, 0);
			addFrame(new BitmapDrawable(null, frame), FRAME_MS);
		}
		setOneShot(true);
	}

}
