/*
 * A WebView that builds its own wrapper layout from custom_screen and inserts itself into that
 * layout's content frame. Callers add getLayout() to their screen rather than the view itself. It
 * handles HTML5 fullscreen video by moving the page's custom view into a separate container while
 * the WebView is hidden. Page-finished, enter-fullscreen and leave-fullscreen events go to
 * registered IHTML5ViewListener objects through handleFullScreen. URL clicks stay inside this
 * view, except for two host patterns and, optionally, store links, which go to an outside
 * activity.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorneto.android.mynetapp.event.HTML5ViewEvent;
import com.lorneto.android.mynetapp.interfce.IHTML5ViewListener;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("SetJavaScriptEnabled")
public class HTML5WebView extends WebView {
	
	static final String LOGTAG = "HTML5WebView";
	/**
	 * Match-parent in both directions, used to make the inflated browser frame fill mLayout.
	 */
	static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	
	private MyWebChromeClient mWebChromeClient;
    /**
     * Not null only while a fullscreen custom view is shown. inCustomView, onKeyDown and both
     * chrome callbacks use it as the fullscreen flag.
     */
    private View mCustomView;
    private FrameLayout mCustomViewContainer;
    private FrameLayout mContentView;
    /**
     * This field is not read by onCheckIsTextEditor, which returns the superclass result.
     */
    private boolean mOverrideCheckIsTextEditor = true;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    private FrameLayout mBrowserFrameLayout;
    private FrameLayout mLayout;

    private LinearLayout splashLayout;
    
    private Context mContext;

    /**
     * Starts at -1 until a caller sets it. It is readable both directly and through the accessors.
     */
    public int newsIndex = -1;
    
    public int getNewsIndex() {
		return newsIndex;
	}

	public void setNewsIndex(int newsIndex) {
		this.newsIndex = newsIndex;
	}
	
	/**
	 * Becomes true only through fireEvent for a page-finished event, and no shown code resets it.
	 */
	private boolean isFinishedLoading;
	/**
	 * Guards loadNewsUrl so only the first URL handed to it is loaded.
	 */
	private boolean startedLoading;
	
	/**
	 * Read and changed only inside the synchronized add, remove and fire methods.
	 */
	private ArrayList<IHTML5ViewListener> listeners = new ArrayList<IHTML5ViewListener>();

    public HTML5WebView(Context context) {
        super(context);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The context must be an Activity. Otherwise the cast throws before mLayout is created, the
     * catch only prints the trace, and getLayout returns null.
     */
    private void init(Context context) {
    	try{
    		mContext = context;
        	Activity a = (Activity) mContext;
        	
        	mLayout = new FrameLayout(context);

            // Inflated with no parent, then attached to mLayout with cover-screen params, so the
            // whole browser frame fills the outer layout.
            mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(a).inflate(R.layout.custom_screen, null);
            mContentView = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.main_content);
            mCustomViewContainer = (FrameLayout) mBrowserFrameLayout.findViewById(R.id.fullscreen_custom_content);
            splashLayout = (LinearLayout)mBrowserFrameLayout.findViewById(R.id.splashLayout);
            
            // mLayout is what callers place on screen. The custom-view container inside it gives
            // fullscreen video its space.
            mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);

            // Configure the webview
            mWebChromeClient = new MyWebChromeClient();
            // The chrome client is kept in a field so hideCustomView can call its onHideCustomView
            // directly.
            setWebChromeClient(mWebChromeClient);
            setWebViewClient(new MyWebViewClient());
            WebSettings s = getSettings();
            s.setBuiltInZoomControls(false);
            s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            s.setUseWideViewPort(true);
            s.setLoadWithOverviewMode(true);
            s.setSavePassword(false);
            s.setSaveFormData(true);
            
            s.setCacheMode(WebSettings.LOAD_DEFAULT);
            s.setAppCacheEnabled(true);
            // 10L * 1024 * 1024 is 10,485,760 bytes, a 10 MiB limit on the application cache.
            s.setAppCacheMaxSize(10L * 1024 * 1024);
            s.setRenderPriority(WebSettings.RenderPriority.HIGH);
            
            s.setLoadsImagesAutomatically(true);
			s.setJavaScriptEnabled(true);	
			s.setDatabaseEnabled(true);
            
			PackageManager manager = context.getPackageManager();
	        PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
	        
	        // The variable named versionCode holds the package's versionName string.
	        String versionCode = info.versionName;
	        
	        // Appends a tag ending in the versionName to the default user agent, in parentheses.
	        String userAgent = s.getUserAgentString() + "(mynet_android_" + versionCode + ")";
	        s.setUserAgentString(userAgent);
            
            s.setDomStorageEnabled(true);
            
            // The content starts visible with the splash hidden. onPageFinished sets the same
            // states again.
            mContentView.setVisibility(View.VISIBLE);
            splashLayout.setVisibility(View.GONE);
            // The view adds itself to its own content frame, so it already has a parent. Adding
            // this view to another parent would throw, which is why callers use getLayout().
            mContentView.addView(this);
    	}catch(Exception ex){ex.printStackTrace();}
    }

    public FrameLayout getLayout() {
        return mLayout;
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * Does nothing when no custom view is shown, because onHideCustomView returns early.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }
    
    private boolean openGooglePlayLinks = false;
    
    public void setOpenGooglePlayLinks(boolean openGooglePlayLinks) {
		this.openGooglePlayLinks = openGooglePlayLinks;
	}

	private Activity containerActivity;
    
	public void setContainerActivity(Activity containerActivity) {
		this.containerActivity = containerActivity;
	}

	/**
	 * Calls after the first one are ignored even if the URL differs, and no shown code clears the
	 * flag.
	 */
	public void loadNewsUrl(String url) {
		if(!startedLoading){
			this.loadUrl(url);
			startedLoading = true;
		}
	}
	
	public boolean isStartedLoading() {
		return startedLoading;
	}

	public boolean isFinishedLoading() {
		return isFinishedLoading;
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = true;
        // Back is consumed only when no fullscreen view is shown and the page has history. The
        // view then goes back one page and returns true. In every other case, fullscreen included,
        // the key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mCustomView == null) && this.canGoBack()) {
            this.goBack();
        }
        else{
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
    
    @Override
    public boolean onCheckIsTextEditor() {
        return super.onCheckIsTextEditor();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load URLs for these two hosts itself.
            if (url.contains("finans.newsportal.example") || url.contains("finanshaber.newsportal.example")) {
            	return false;
            } else if (openGooglePlayLinks && containerActivity != null && url != null && (url.startsWith("market://") || url.startsWith("https://play.google.com/store/apps/details?id=") || url.startsWith("http://play.google.com/store/search?q="))) {
            	try{
            		containerActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            	}catch(Exception ex){}
            	
            	return true;
            } else{
            	// Every other URL is loaded into this same view, and true is returned so it does
            	// not also go through default handling.
            	view.loadUrl(url);
            	return true;
            }
        }
        
        @Override
        public void onPageFinished(WebView view, String url) {
        	try{
        		// The splash is hidden and the content shown before listeners are told the page
        		// finished. fireEvent then marks isFinishedLoading.
        		splashLayout.setVisibility(View.GONE);
        		mContentView.setVisibility(View.VISIBLE);
            	fireEvent("PAGEFINISHED_EVENT");
        	}catch(Exception ex){
        		Log.i("HATA3", TraceUtil.getStackTrace(ex));
        	}
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // The WebView is hidden so the custom view alone fills the screen.
            HTML5WebView.this.setVisibility(View.GONE);
            
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                // Only one custom view is kept at a time. A second request is ended at once
                // through its own callback.
                callback.onCustomViewHidden();
                return;
            }
            
            // The view and its callback are stored so onHideCustomView can remove the view and
            // tell the WebView it is gone.
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            
            try{
            	mCustomViewContainer.setVisibility(View.VISIBLE);
                fireEvent("FULLSCREEN_EVENT");
            }catch(Exception ex){

            }
        }

        @Override
        public void onHideCustomView() {
        	// Returning when nothing is shown makes repeated hide calls harmless.
        	if (mCustomView == null)
                return;        

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            mCustomViewContainer.removeView(mCustomView);
            // Cleared before the event fires, so listeners already see inCustomView as false.
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            fireEvent("DEFAULTSCREEN_EVENT");
            // Tells the WebView that fullscreen has ended. The WebView is then made visible again.
            mCustomViewCallback.onCustomViewHidden();

            try{
            	HTML5WebView.this.setVisibility(View.VISIBLE);
            }catch(Exception ex){
            	Log.i("HATA2", TraceUtil.getStackTrace(ex));
            }
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once on first request and reused for later videos.
            if (mDefaultVideoPoster == null) {
                mDefaultVideoPoster = BitmapFactory.decodeResource(getResources(), R.drawable.default_video_poster);
            }
            return mDefaultVideoPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once with the activity context and returned again on every later request.
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                mVideoProgressView = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            ((Activity) mContext).setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            ((Activity) mContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, progress*100);
        }
        
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Copied into final locals so the dialog's listeners can use them.
            final String requestOrigin = origin;
            final GeolocationPermissions.Callback permissionCallback = callback;
            try{
                // OK grants access, while Cancel or dismissing the dialog denies it. The last
                // argument is false, so the choice is not remembered. If the dialog cannot be
                // shown, the request is denied.
                new AlertDialog.Builder(mContext)
                        .setTitle(requestOrigin)
                        .setMessage("Bu sayfa konumunuzu kullanmak istiyor.")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                permissionCallback.invoke(requestOrigin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                permissionCallback.invoke(requestOrigin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                permissionCallback.invoke(requestOrigin, false, false);
                            }
                        })
                        .show();
            }catch(Exception ex){
                permissionCallback.invoke(requestOrigin, false, false);
            }
        }
    }
    
    public synchronized void addEventListener(IHTML5ViewListener listener) {
    	listeners.add(listener);
    }
    
    public synchronized void removeEventListener(IHTML5ViewListener listener) {
        listeners.remove(listener);
    }
    
    /**
     * One event object is built and passed to each listener in registration order. A page-finished
     * event then marks loading as done. Exceptions are logged and do not reach the WebView
     * callbacks that called this.
     */
    private synchronized void fireEvent(String event) {
    	try{
    		HTML5ViewEvent evt = new HTML5ViewEvent(this, event);
            
            Iterator<IHTML5ViewListener> i = listeners.iterator();
            while(i.hasNext())  {
            	i.next().handleFullScreen(evt, this);
            }
            
            if(event != null && event.equals("PAGEFINISHED_EVENT")){
            	isFinishedLoading = true;
            }
    	}catch(Exception ex){
            Log.e("MynetAndroidApp", TraceUtil.getStackTrace(ex));
    	}
    }
    
    @Override
	public boolean onTouchEvent(MotionEvent event) {
        // Down and up touches pull focus to this view when it lacks it, so on-page inputs can
        // receive key input. The event is then passed on for normal handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!hasFocus()) {
                    requestFocus();
                }
                break;
        }

        return super.onTouchEvent(event);
    }
}
