/*
 * Maps the user mail screen layout, rooted at a CoordinatorLayout, to six typed child views that
 * include a web view, a progress bar and a title text. inflate builds the layout and forwards the
 * root to bind, which looks up each id in turn and throws with the first missing one's name. No
 * public field refers to the root; it is cast only when the binding is constructed.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class ActivityUserMailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivBackMail;

    @NonNull
    public final LinearLayout lyContainer;

    @NonNull
    public final ContentLoadingProgressBar progressMailDetail;

    @NonNull
    public final MyToolbar toolbarMail;

    @NonNull
    public final MyTextView tvMailTitle;

    @NonNull
    public final WebView webviewMail;

    /**
     * Called only by bind after all six lookups succeed, so no field is null.
     */
    private ActivityUserMailBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivBackMail,
            @NonNull LinearLayout lyContainer, @NonNull ContentLoadingProgressBar progressMailDetail,
            @NonNull MyToolbar toolbarMail, @NonNull MyTextView tvMailTitle, @NonNull WebView webviewMail) {
        this.rootView = rootView;
        this.ivBackMail = ivBackMail;
        this.lyContainer = lyContainer;
        this.progressMailDetail = progressMailDetail;
        this.toolbarMail = toolbarMail;
        this.tvMailTitle = tvMailTitle;
        this.webviewMail = webviewMail;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserMailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params; adding the root is done explicitly
        // below, so the inflater's attach flag stays false.
        View root = inflater.inflate(R.layout.activity_user_mail, parent, false);
        // addView is called on parent here, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout containing all six ids; otherwise an exception is
     * thrown.
     */
    @NonNull
    public static ActivityUserMailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each lookup searches the descendants of rootView, not only its direct children.
            id = R.id.iv_back_mail;
            ImageView ivBackMail = ViewBindings.findChildViewById(rootView, id);
            if (ivBackMail == null) {
                break missingId;
            }

            id = R.id.ly_container;
            LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyContainer == null) {
                break missingId;
            }

            id = R.id.progress_mail_detail;
            ContentLoadingProgressBar progressMailDetail = ViewBindings.findChildViewById(rootView, id);
            if (progressMailDetail == null) {
                break missingId;
            }

            id = R.id.toolbar_mail;
            MyToolbar toolbarMail = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMail == null) {
                break missingId;
            }

            id = R.id.tv_mail_title;
            MyTextView tvMailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMailTitle == null) {
                break missingId;
            }

            id = R.id.webview_mail;
            WebView webviewMail = ViewBindings.findChildViewById(rootView, id);
            if (webviewMail == null) {
                break missingId;
            }

            // The root cast runs only after all lookups, so a wrong root type with every child
            // present fails here with ClassCastException.
            return new ActivityUserMailBinding((CoordinatorLayout) rootView, ivBackMail, lyContainer,
                    progressMailDetail, toolbarMail, tvMailTitle, webviewMail);
        }
        // Example: if only webview_mail is absent, id holds R.id.webview_mail and the message ends
        // with "id/webview_mail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
