package com.lorneto.android.mynetapp.updates.tools;

import android.content.Context;
import android.widget.ImageView;

import com.lorneto.android.mynetapp.widget.MynetWidgetProvider;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

/**
 * Image helper of the card views.
 */
public class Utils {

    /**
     * Shows the image at url in imageView, decoded for the given width at the cards' 640x360 ratio.
     */
    public static void showImage(Context context, ImageView imageView, int width, String url) {
        MynetWidgetProvider.checkAndInitImageLoaderIfNeeds(context);
        ImageLoader.getInstance().displayImage(url, imageView, new ImageSize(width, width * 360 / 640));
    }
}
