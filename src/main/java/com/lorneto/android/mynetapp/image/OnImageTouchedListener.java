/*
 * Callback interface whose single no-argument method reacts to an image being touched.
 */
package com.lorneto.android.mynetapp.image;

public interface OnImageTouchedListener {

	void onImageTouched();
	
}
