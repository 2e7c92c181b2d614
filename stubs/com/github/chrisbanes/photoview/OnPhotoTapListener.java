// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): OnPhotoTapListener. x and y are the tap's
// position on the drawable, as fractions (0..1) of its width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
