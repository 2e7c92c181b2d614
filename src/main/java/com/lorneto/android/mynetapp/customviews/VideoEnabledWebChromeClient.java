/*
 * Switches a WebView's HTML5 video between inline and full screen by moving the view the page
 * offers into a host layout and back again. onShowCustomView records that view and its callback,
 * hides the normal layout and shows the video layout. onHideCustomView reverses those steps, tells
 * the WebView the view is gone and clears both references. isVideoFullscreen is the shared state
 * that callers can read and that stops an exit from running twice. The loading view is made
 * visible when the WebView asks for it and is hidden again on exit.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A WebChromeClient that plays a page's HTML5 video full screen: when the page asks for it, the
 * video's view goes into the given video layout, which is shown while the normal layout is hidden,
 * and the callback hears the switch; onHideCustomView switches back. The loading view is shown while
 * the video loads. The layouts may be null, then only the state and the callback change.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private View activityNonVideoView;
    private ViewGroup activityVideoView;
    private View loadingView;
    private WebView webView;

    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, WebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only a FrameLayout is taken. Any other view leaves the state and layouts untouched, and
        // its callback is never called.
        if (view instanceof FrameLayout) {
            isVideoFullscreen = true;
            videoView = view;
            videoViewCallback = callback;
            if (activityNonVideoView != null) {
                activityNonVideoView.setVisibility(View.INVISIBLE);
            }
            if (activityVideoView != null) {
                // MATCH_PARENT in both directions makes the video fill the video layout.
                activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                activityVideoView.setVisibility(View.VISIBLE);
            }
            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored, and the view is handled exactly as in the
        // two-argument form.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // A call made while not in full screen does nothing, so the WebView callback and the
        // listener hear each exit only once.
        if (!isVideoFullscreen) {
            return;
        }
        isVideoFullscreen = false;
        if (activityVideoView != null) {
            activityVideoView.setVisibility(View.INVISIBLE);
            activityVideoView.removeView(videoView);
        }
        if (activityNonVideoView != null) {
            activityNonVideoView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Tells the WebView its custom view was removed. This has to happen before the stored
        // callback is cleared below.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The view becomes visible each time the WebView asks for it, and only onHideCustomView
        // hides it again. Without a loading view, the superclass default is returned.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
