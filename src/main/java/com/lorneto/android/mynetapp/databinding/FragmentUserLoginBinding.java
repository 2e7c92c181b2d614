/*
 * Gives typed access to the fourteen views that the user login layout needs, under a ScrollView
 * root, so callers never call findViewById themselves. Callers get an instance in one of two ways:
 * inflate creates R.layout.fragment_user_login and passes the new root to bind, or they call bind
 * directly on a hierarchy they already have. bind looks up every required id before the private
 * constructor runs, so a returned instance never holds a null field. getRoot returns the
 * ScrollView that callers attach or hand back as the screen's view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class FragmentUserLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ScrollView so callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final Button buttonForgotPassword;

    @NonNull
    public final CheckBox cbRememberMe;

    @NonNull
    public final EditText etLoginPassword;

    @NonNull
    public final EditText etLoginUsername;

    @NonNull
    public final ImageView ivLoginFacebook;

    @NonNull
    public final ImageView ivLoginGoogle;

    @NonNull
    public final ImageView ivLoginTwitter;

    @NonNull
    public final ImageView ivMembershipIcon;

    @NonNull
    public final LinearLayout lyContainer;

    @NonNull
    public final MyTextView subsLoginMessageTextView;

    @NonNull
    public final MyTextView tvLoginPasswordMissing;

    @NonNull
    public final MyTextView tvSocialLogin;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup has returned a non-null view.
     */
    private FragmentUserLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
            @NonNull Button btnRegister, @NonNull Button buttonForgotPassword,
            @NonNull CheckBox cbRememberMe, @NonNull EditText etLoginPassword,
            @NonNull EditText etLoginUsername, @NonNull ImageView ivLoginFacebook,
            @NonNull ImageView ivLoginGoogle, @NonNull ImageView ivLoginTwitter,
            @NonNull ImageView ivMembershipIcon, @NonNull LinearLayout lyContainer,
            @NonNull MyTextView subsLoginMessageTextView, @NonNull MyTextView tvLoginPasswordMissing,
            @NonNull MyTextView tvSocialLogin) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.buttonForgotPassword = buttonForgotPassword;
        this.cbRememberMe = cbRememberMe;
        this.etLoginPassword = etLoginPassword;
        this.etLoginUsername = etLoginUsername;
        this.ivLoginFacebook = ivLoginFacebook;
        this.ivLoginGoogle = ivLoginGoogle;
        this.ivLoginTwitter = ivLoginTwitter;
        this.ivMembershipIcon = ivMembershipIcon;
        this.lyContainer = lyContainer;
        this.subsLoginMessageTextView = subsLoginMessageTextView;
        this.tvLoginPasswordMissing = tvLoginPasswordMissing;
        this.tvSocialLogin = tvSocialLogin;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build LayoutParams from, so the root's
        // layout_ attributes in the XML only take effect once something attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams that match it. attachToRoot
        // is always false because with true the inflater would return the parent, and bind would
        // then search the wrong view.
        View root = inflater.inflate(R.layout.fragment_user_login, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserLoginBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup fails, the code after
        // the block can name exactly that view.
        int id;
        // The labelled block ends in a return, so the statements after it run only when a lookup
        // breaks out with a null result.
        missingId: {
            id = R.id.btn_login;
            // Lookups run in field order and stop at the first miss. For example, if btn_login is
            // found but btn_register is absent, the break leaves id at R.id.btn_register and that
            // is the name reported. Each result is assigned to its declared type, so a view with
            // the right id but a different class throws ClassCastException instead.
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.button_forgot_password;
            Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (buttonForgotPassword == null) {
                break missingId;
            }

            id = R.id.cb_remember_me;
            CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
            if (cbRememberMe == null) {
                break missingId;
            }

            id = R.id.et_login_password;
            EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (etLoginPassword == null) {
                break missingId;
            }

            id = R.id.et_login_username;
            EditText etLoginUsername = ViewBindings.findChildViewById(rootView, id);
            if (etLoginUsername == null) {
                break missingId;
            }

            id = R.id.iv_login_facebook;
            ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginFacebook == null) {
                break missingId;
            }

            id = R.id.iv_login_google;
            ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginGoogle == null) {
                break missingId;
            }

            id = R.id.iv_login_twitter;
            ImageView ivLoginTwitter = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginTwitter == null) {
                break missingId;
            }

            id = R.id.iv_membership_icon;
            ImageView ivMembershipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMembershipIcon == null) {
                break missingId;
            }

            id = R.id.ly_container;
            LinearLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
            if (lyContainer == null) {
                break missingId;
            }

            id = R.id.subsLoginMessageTextView;
            MyTextView subsLoginMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (subsLoginMessageTextView == null) {
                break missingId;
            }

            id = R.id.tv_login_password_missing;
            MyTextView tvLoginPasswordMissing = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginPasswordMissing == null) {
                break missingId;
            }

            id = R.id.tv_social_login;
            MyTextView tvSocialLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvSocialLogin == null) {
                break missingId;
            }

            // The cast fails with ClassCastException, not the missing-view error, if the root
            // passed to bind is not a ScrollView.
            return new FragmentUserLoginBinding((ScrollView) rootView, btnLogin, btnRegister,
                    buttonForgotPassword, cbRememberMe, etLoginPassword, etLoginUsername,
                    ivLoginFacebook, ivLoginGoogle, ivLoginTwitter, ivMembershipIcon, lyContainer,
                    subsLoginMessageTextView, tvLoginPasswordMissing, tvSocialLogin);
        }
        // getResourceName returns the full "package:type/entry" form, for example one ending in
        // ":id/btn_register", so the message identifies the layout id that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
