/*
 * Shows a registration web page in a WebView and swaps the progress bar for the page once the
 * first page finishes loading. After that first load, the client handles every link itself by
 * loading it in the same view. If a link matches the prefix checked in shouldOverrideUrlLoading
 * and the host was opened with a sender starting with "subs", the client also shows an alert.
 * Dismissing that alert moves the host activity to its login screen.
 */
package com.lorneto.android.mynetapp.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;

public class UserRegisterFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.webview_mail)
    WebView webview;
    @BindView(R.id.progress_mail_detail)
    ContentLoadingProgressBar contentLoadingProgressBar;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserRegisterFragment.
     */
    public static UserRegisterFragment newInstance(String param1, String param2) {
        // The values go into an arguments Bundle so the system can restore them when it re-creates
        // the fragment.
        UserRegisterFragment fragment = new UserRegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both values stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_user_register, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        WebSettings webSettings = webview.getSettings();
        // The app tag is appended to the WebView's default agent string rather than replacing it.
        String newUA = webSettings.getUserAgentString() + "(mynet_android_4.188)";
        webSettings.setUserAgentString(newUA);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Set WebView clients
        webview.setWebViewClient(new MynetRegisterWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());

        // The page is loaded only after the client is set, so the first onPageFinished reaches
        // MynetRegisterWebViewClient.
        loadWebView();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        sendScreenTracking("Uye Kayit Sayfasi");
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped and the client detached before the view is torn down, so no page
        // callback touches the webview or progress bar fields afterwards.
        webview.stopLoading();
        webview.setWebViewClient(null);
        super.onDestroyView();
    }

    public void loadWebView() {
        // Skips loading when the WebView is not bound.
        if (webview != null) {
            webview.loadUrl(Consts.MynetMembetRegisterUrl);
        }
    }

    private class MynetRegisterWebViewClient extends WebViewClient {
        /**
         * Stays false until the first page finishes; until then link handling is left to the
         * WebView.
         */
        boolean isPageFinished = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself, which covers redirects during
            // the first page load.
            if (!isPageFinished) {
                return false;
            }
            try {
                // Only URLs with this prefix can raise the alert, and only when the sender starts
                // with "subs" and the host is a LoginRegisterActivity; every other URL is simply
                // loaded below.
                if (url != null && url.startsWith("https://uyeler.newsportal.example/index/newregister/v4register-two.htm")) {
                    final String sender = getActivity().getIntent().getStringExtra("sender");
                    if (sender != null && sender.startsWith("subs")) {
                        if (getActivity() instanceof LoginRegisterActivity) {
                            alertSignupSucceedAndOpenLoginPage();
                        }
                    }
                }
            } catch (Exception e) {
                // A failure here, such as a null activity, is only logged; the URL is still loaded
                // below.
                LogUtil.d("Signup", e.getMessage());
            }
            try {
                // Loading in the same view and returning true keeps every link inside this
                // WebView.
                view.loadUrl(url);
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            isPageFinished = true;
            // The visibility swap happens once; later page finishes find the WebView already
            // visible and do nothing.
            if (webview.getVisibility() != View.VISIBLE) {
                webview.setVisibility(View.VISIBLE);
                contentLoadingProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds an alert that cannot be cancelled; its button dismisses it, and the dismiss listener
     * then calls scrollToLoginScreen on the host. Any exception, such as a missing context,
     * silently skips the alert.
     */
    private void alertSignupSucceedAndOpenLoginPage() {
        try {
            final String cloneAlertMessage = getString(R.string.subs_signup_succed_alert_message);
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            alertDialog.setTitle(getString(R.string.app_name));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setMessage(cloneAlertMessage);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Tamam", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((LoginRegisterActivity) getActivity()).scrollToLoginScreen();
                }
            });

            // Swallow the back key so the dialog can only be closed with its button
            alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Only the back key's ACTION_UP is consumed; its ACTION_DOWN and all other
                    // keys return false and get the default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            return true;
                        }
                    }
                    return false;
                }
            });
            alertDialog.show();
        } catch (Exception ignore) {
        }
    }
}
