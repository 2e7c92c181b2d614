/*
 * Shows the popup held by the state manager as web content in a wrap-content window. onCreate
 * reads the popup's action JSON for tap-to-close and timed close, keeps the window untouchable
 * until the page first becomes visible, and hands the WebView to the action manager. It also
 * registers the activity with the event bus and the state manager, and onDestroy undoes both. Back
 * is the only close path that sends a dismiss request, and only once the WebView history is empty.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObsalioWebViewPopupActivity extends Activity {

    /**
     * The integer under this action key is the auto-close delay in seconds.
     */
    private static final String WEB_VIEW_DISMISS_TIME = "ptl";

    private final StateManager stateManager = NMSDKModule.getStateManager();
    private final RequestSender requestSender = NMSDKModule.getRequestSender();
    private final ActionManager actionManager = NMSDKModule.getActionManager();
    private final ObsalioLogger logger = NMSDKModule.getLogger();

    private WebView obsalioWebView;
    private Popup popup;

    public static Intent newIntent(Context context) {
        return new Intent(context, ObsalioWebViewPopupActivity.class);
    }

    private void setPopupWindowStyle() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(windowParams);
    }

    /**
     * Every String posted on the bus reaches this method on the main thread; only the CLOSE name
     * finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeBroadcastReceiver(String eventName) {
        if (eventName.equals("com.obsalio.web.content.CLOSE"))
            finish();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through WebView history, so the dismiss request goes out only when no
        // history is left and the popup has a non-empty id.
        if (obsalioWebView.canGoBack()) {
            obsalioWebView.goBack();
        } else {
            if (popup != null && !TextUtils.isEmpty(popup.getId())) {
                EventPopupDismiss event = new EventPopupDismiss(popup.getId(), popup.getInstanceId());
                requestSender.sendRequestEvent(event);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.obsalio_layout_activity_web_view);

        // Touches pass to whatever is behind this window until onPageCommitVisible clears the
        // flag, so the buttons and tap-to-close work only once content is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        popup = stateManager.getPopup();

        if (popup != null) {
            JsonObject tprmsJson = popup.getAction().getAsJsonObject("tprms");
            if (tprmsJson != null) {
                JsonElement cocJson = tprmsJson.get("COC");
                // COC must be the string "true". A container tap then closes the popup without
                // sending the dismiss request.
                if (cocJson != null && cocJson.getAsString().equals("true")) {
                    View containerView = findViewById(R.id.obsalio_web_view_container);
                    containerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }

                try {
                    // The delay is in seconds, so 5 posts finish after 5000 ms. A missing key
                    // makes get return null, the exception is swallowed and no timer is set; a
                    // value of 0 or less also sets none.
                    int webViewDismissTime = popup.getAction().get(WEB_VIEW_DISMISS_TIME).getAsInt();
                    if (webViewDismissTime > 0) {
                        new Handler().postDelayed(this::finish, webViewDismissTime * 1000);
                    }
                } catch (Exception ignore) {

                }
            }
        }

        findViewById(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        obsalioWebView = findViewById(R.id.obsalio_web_view);

        // This registration is paired with the unregister in onDestroy. While registered, a
        // "com.obsalio.web.content.CLOSE" event finishes this activity.
        stateManager.getObsalioEventBus().register(this);

        actionManager.handleWebContent(obsalioWebView, new ObsalioWebViewCallback() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                findViewById(R.id.obsalio_web_view_toolbar_cancel).setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every URL itself.
                return false;
            }

            @Override
            public void onPageLoaded(WebView view, String finishedUrl) {
                logger.i("Popup page load was completed for " + finishedUrl);
                // The state manager drops the popup once the page has loaded, but the popup field
                // keeps it for the back-press dismiss.
                stateManager.removePopup();
            }
        }, action -> {
            if ("close".equals(action)) {
                finish();
            } else {
                logger.e("Unknown action was triggered by WebActionListener");
            }
        });

        // This is cleared in onDestroy, so the state manager holds this activity only while it
        // exists.
        stateManager.setObsalioWebViewPopupActivity(this);

        setPopupWindowStyle();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        try {
            // Failures are ignored so that the unregister steps below still run.
            obsalioWebView.clearCache(true);
        } catch (Exception ignore) {

        }
        stateManager.getObsalioEventBus().unregister(this);
        stateManager.setObsalioWebViewPopupActivity(null);
        super.onDestroy();
    }
}
