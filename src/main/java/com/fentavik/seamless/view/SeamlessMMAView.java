/*
 * A FrameLayout that serves as a banner container and passes ad events on to the
 * BannerManagerListener set on it. Load and failure report this view itself, while a click reports
 * the MoPubView and URL it was given. With no listener, a load is printed to standard output and
 * failures and clicks are dropped.
 */
package com.fentavik.seamless.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;

public class SeamlessMMAView extends FrameLayout {

	Context context;
	private BannerManagerListener mListener;
	private com.google.android.gms.ads.AdListener gListener;
	/**
	 * Plain stored values; nothing in this class reads them for measuring or layout.
	 */
	int adWidth, adHeight;
	
	public SeamlessMMAView(Context context) {
		this(context, null);
	}

	public SeamlessMMAView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	/**
	 * Both scrollbars are turned off so a banner placed inside never shows scroll indicators.
	 */
	private void initialize(Context context) {
		this.context = context;
		this.setHorizontalScrollBarEnabled(false);
		this.setVerticalScrollBarEnabled(false);
	}
	
	public void adLoaded()  {
		if(mListener != null) {
			// Passes this container, not the inner ad view, so the listener receives the view that
			// holds the banner.
			mListener.onBannerLoad(SeamlessMMAView.this);
		} else {
			System.out.println("SeamlessMMAView.adLoaded");
		}
	}
	
	public void adFailed() {
		if(mListener != null) {
			mListener.onBannerFailed(SeamlessMMAView.this, "Ad Failed");
		}
	}
	
	/**
	 * The clicked view comes from the caller and may not be this container.
	 */
	public void adClicked(MoPubView view, String clickedURL) {
		if(mListener != null) {
			mListener.onBannerClicked(view, clickedURL);
		}
	}

	public BannerManagerListener getBannerManagerListener() {
		return mListener;
	}

	public void setBannerManagerListener(BannerManagerListener listener) {
		this.mListener = listener;
	}

	public com.google.android.gms.ads.AdListener getgListener() {
		return gListener;
	}

	public void setgListener(com.google.android.gms.ads.AdListener gListener) {
		this.gListener = gListener;
	}

	public int getAdWidth() {
		return adWidth;
	}

	public void setAdWidth(int adWidth) {
		this.adWidth = adWidth;
	}

	public int getAdHeight() {
		return adHeight;
	}

	public void setAdHeight(int adHeight) {
		this.adHeight = adHeight;
	}
}
