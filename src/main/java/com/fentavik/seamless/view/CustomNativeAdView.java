/*
 * Binds a custom native ad to this frame. When the model's advertisement is a NativeResponse, the
 * response gets this view, a click listener forwards clicks to it, and the observer, if there is
 * one, watches the view for the impression. Any other advertisement leaves the view with no click
 * listener.
 */
package com.fentavik.seamless.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fentavik.seamless.CustomViewBinder;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.mopub.nativeads.NativeResponse;
import com.fentavik.seamless.util.ViewImpressionObserver;

/**
 * Holds the binder's layout of a custom native ad and hands the view to the ad's response, which
 * records the impression and handles clicks.
 */
public class CustomNativeAdView extends FrameLayout {

    public CustomNativeAdView(Context context) {
        super(context);
    }

    public void loadMoPubNative(Context context, InstreamAdModel model, ViewImpressionObserver impressionObserver,
                                CustomViewBinder viewBinder) {
        // Clearing the listener matters when the view is reused, since a click handler set for an
        // earlier native ad would otherwise stay.
        if (!(model.getAdvertisement() instanceof NativeResponse)) {
            setOnClickListener(null);
            return;
        }
        final NativeResponse response = (NativeResponse) model.getAdvertisement();
        response.prepare(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                response.handleClick(view);
            }
        });
        if (impressionObserver != null) {
            impressionObserver.observe(this, response);
        }
    }
}
