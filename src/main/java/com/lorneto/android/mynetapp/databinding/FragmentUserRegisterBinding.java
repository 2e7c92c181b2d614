/*
 * Binds the registration layout, a RelativeLayout root holding a ContentLoadingProgressBar and a
 * WebView, to typed fields. inflate creates R.layout.fragment_user_register and passes the result
 * to bind. bind resolves both children and throws on the first one that is absent, so a returned
 * instance always carries two non-null child references.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentUserRegisterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar progressMailDetail;

    @NonNull
    public final WebView webviewMail;

    private FragmentUserRegisterBinding(@NonNull RelativeLayout rootView,
            @NonNull ContentLoadingProgressBar progressMailDetail, @NonNull WebView webviewMail) {
        this.rootView = rootView;
        this.progressMailDetail = progressMailDetail;
        this.webviewMail = webviewMail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than parent.
        // Attaching is then done explicitly below, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_user_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserRegisterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The progress bar is checked first, so if both views are missing the exception names
            // progress_mail_detail.
            id = R.id.progress_mail_detail;
            ContentLoadingProgressBar progressMailDetail = ViewBindings.findChildViewById(rootView, id);
            if (progressMailDetail == null) {
                break missingId;
            }

            id = R.id.webview_mail;
            WebView webviewMail = ViewBindings.findChildViewById(rootView, id);
            if (webviewMail == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException, after both
            // lookups have already succeeded.
            return new FragmentUserRegisterBinding((RelativeLayout) rootView, progressMailDetail,
                    webviewMail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
