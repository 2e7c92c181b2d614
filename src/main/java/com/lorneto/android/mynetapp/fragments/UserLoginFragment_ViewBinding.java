/*
 * Binds UserLoginFragment's view fields to views found in the inflated layout. It also wires the
 * forgot-password and register buttons to showForgotPassword and showRegister through debouncing
 * click listeners. unbind reverses this: it nulls every bound field and removes both listeners. A
 * second unbind throws IllegalStateException.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class UserLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserLoginFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewForgotPassword;

  /**
   * Kept for the same reason as viewForgotPassword, for the register button.
   */
  private View viewRegister;

  public UserLoginFragment_ViewBinding(UserLoginFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout mismatch fails when the fragment binds rather than later on a null field.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etUsername'", EditText.class);
    target.tvPasswordMissing = Utils.findRequiredViewAsType(source, R.id.tv_login_password_missing, "field 'tvPasswordMissing'", MyTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    target.cbRememberMe = Utils.findRequiredViewAsType(source, R.id.cb_remember_me, "field 'cbRememberMe'", CheckBox.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvSocialLogin = Utils.findRequiredViewAsType(source, R.id.tv_social_login, "field 'tvSocialLogin'", MyTextView.class);
    target.ivLoginFacebook = Utils.findRequiredViewAsType(source, R.id.iv_login_facebook, "field 'ivLoginFacebook'", ImageView.class);
    target.ivLoginTwitter = Utils.findRequiredViewAsType(source, R.id.iv_login_twitter, "field 'ivLoginTwitter'", ImageView.class);
    target.ivLoginGoogle = Utils.findRequiredViewAsType(source, R.id.iv_login_google, "field 'ivLoginGoogle'", ImageView.class);
    target.subsLoginMessageTextView = Utils.findRequiredViewAsType(source, R.id.subsLoginMessageTextView, "field 'subsLoginMessageTextView'", MyTextView.class);
    target.ly_container = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'ly_container'", LinearLayout.class);
    // The view is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.button_forgot_password, "field 'button_forgot_password' and method 'showForgotPassword'");
    target.button_forgot_password = Utils.castView(view, R.id.button_forgot_password, "field 'button_forgot_password'", Button.class);
    viewForgotPassword = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not call
    // showForgotPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showForgotPassword();
      }
    });
    target.iv_membership_icon = Utils.findRequiredViewAsType(source, R.id.iv_membership_icon, "field 'iv_membership_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'showRegister'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRegister();
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginFragment target = this.target;
    // A second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.tvPasswordMissing = null;
    target.etPassword = null;
    target.cbRememberMe = null;
    target.btnLogin = null;
    target.tvSocialLogin = null;
    target.ivLoginFacebook = null;
    target.ivLoginTwitter = null;
    target.ivLoginGoogle = null;
    target.subsLoginMessageTextView = null;
    target.ly_container = null;
    target.button_forgot_password = null;
    target.iv_membership_icon = null;
    target.btn_register = null;

    // Removing the listeners stops the views from calling into the fragment after its fields have
    // been cleared.
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
