/*
 * Shows the login form, fills it from LoginDataStorage when remember-me is on, and sends the typed
 * credentials through RetrofitManager.login. The login callback goes to onLoginSucceed or
 * onLoginFail. Both dismiss the progress dialog, set the host activity's result (1 on success, -1
 * on failure) and show a toast. On success the stored username, password and remember-me flag are
 * updated first, and then the host intent's "sender" extra decides which screen comes next. The
 * username and password fields keep the last submitted values so the success path stores exactly
 * what was sent.
 */
package com.lorneto.android.mynetapp.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.ForgotPasswordActivity;
import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.UserMailActivity;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.DeviceInfoManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.UserLoginFinishEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.Utils;

public class UserLoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ly_container)
    LinearLayout ly_container;
    @BindView(R.id.et_login_username)
    EditText etUsername;
    @BindView(R.id.tv_login_password_missing)
    MyTextView tvPasswordMissing;
    @BindView(R.id.et_login_password)
    EditText etPassword;
    @BindView(R.id.cb_remember_me)
    CheckBox cbRememberMe;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_social_login)
    MyTextView tvSocialLogin;
    @BindView(R.id.iv_login_facebook)
    ImageView ivLoginFacebook;
    @BindView(R.id.iv_login_twitter)
    ImageView ivLoginTwitter;
    @BindView(R.id.iv_login_google)
    ImageView ivLoginGoogle;
    @BindView(R.id.subsLoginMessageTextView)
    MyTextView subsLoginMessageTextView;
    @BindView(R.id.button_forgot_password)
    Button button_forgot_password;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.iv_membership_icon)
    ImageView iv_membership_icon;

    /**
     * Copied from the text fields on each login tap; onLoginSucceed reads these copies rather than
     * the fields, whose text may have changed while the request ran.
     */
    private String username;
    private String password;
    /**
     * A new dialog is assigned on every showProgressDialog call; dismissProgressDialog sets it
     * back to null after dismissing it.
     */
    private ProgressDialog progressDialog;

    public static UserLoginFragment newInstance() {
        return new UserLoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_login, container, false);
        // The unbinder is kept in the BaseFragment field; every @BindView field below is null
        // until this bind call has run.
        unbinder = ButterKnife.bind(this, rootView);

        btnLogin.setOnClickListener(this);
        tvPasswordMissing.setOnClickListener(this);
        ivLoginFacebook.setOnClickListener(this);
        ivLoginTwitter.setOnClickListener(this);
        ivLoginGoogle.setOnClickListener(this);

        // Both values are read up front because the checkbox state below depends on whether any
        // login has happened before, not only on the stored flag.
        final boolean isRememberMe = LoginDataStorage.getInstance().isRememberMe();
        final long lastLoginTime = LoginDataStorage.getInstance().getLastLoginTime();
        if (isRememberMe) {
            etUsername.setText(LoginDataStorage.getInstance().getUsername());
            etPassword.setText(LoginDataStorage.getInstance().getPassword());
            etUsername.clearFocus();
        } else {
            // bos olacak
            etUsername.setText("");
            etPassword.setText("");
            etUsername.requestFocus();
        }
        // A last login time of zero or less counts as never logged in, so the box defaults to
        // checked; for example, on a first launch with isRememberMe false, the fields are empty
        // but the box is still checked.
        if (lastLoginTime > 0L) {
            cbRememberMe.setChecked(isRememberMe);
        } else {
            cbRememberMe.setChecked(true);
        }

        // The listener is attached after the setChecked calls above, so the initial state is not
        // written back; each later toggle is saved at once, even if no login follows.
        cbRememberMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoginDataStorage.getInstance().setRememberMe(isChecked);
            }
        });
        // The subscription message is shown only when the host was opened with sender
        // "subs_purchase" in any letter case; any exception, such as a null activity, leaves it
        // hidden.
        try {
            final String sender = getActivity().getIntent().getStringExtra("sender");
            if ("subs_purchase".equalsIgnoreCase(sender)) {
                this.subsLoginMessageTextView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignore) {
        }

        //dark mode
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            int bgColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext());
            int textColor = AppUIHelper.getDefaultFeedSubtitleColor(getContext());

            rootView.setBackgroundColor(bgColor);
            ly_container.setBackgroundColor(bgColor);

            etUsername.setBackgroundResource(R.drawable.edit_text_shape_dark);
            etPassword.setBackgroundResource(R.drawable.edit_text_shape_dark);
            etUsername.setHintTextColor(textColor);
            etPassword.setHintTextColor(textColor);
            etUsername.setTextColor(textColor);
            etPassword.setTextColor(textColor);

            button_forgot_password.setTextColor(textColor);
            cbRememberMe.setTextColor(textColor);

            iv_membership_icon.setImageResource(R.drawable.uyelik_white);

            btn_register.setBackgroundResource(R.drawable.register_button_background_shape_dark);
            btn_register.setTextColor(textColor);

            btnLogin.setBackgroundResource(R.drawable.login_button_background_shape_dark);
            // The background colour is reused as the login button's text colour, so the button
            // reads inverted against its dark shape.
            btnLogin.setTextColor(bgColor);

            if (subsLoginMessageTextView != null) {
                subsLoginMessageTextView.setTextColor(textColor);
            }

            //checkbox
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            };

            // Colours pair with the states by index: a checked box is tinted white, and any other
            // state matches the empty state set and gets the subtitle colour.
            int[] colors = new int[]{
                    Color.WHITE,
                    AppUIHelper.getDefaultFeedSubtitleColor(getContext())
            };
            CompoundButtonCompat.setButtonTintList(cbRememberMe, new ColorStateList(states, colors));
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall to default and the click is ignored.
        switch (v.getId()) {
            case R.id.btn_login:
                clickLoginButton();
                break;
            case R.id.tv_login_password_missing:
                clickPasswordMissing();
                break;
            case R.id.iv_login_facebook:
                clickLoginFacebook();
                break;
            case R.id.iv_login_twitter:
                clickLoginTwitter();
                break;
            case R.id.iv_login_google:
                clickLoginGoogle();
                break;
            default:
                break;
        }
    }

    private void clickLoginButton() {
        // The text is not trimmed, so a field that holds only spaces counts as non-empty and is
        // sent as is.
        username = etUsername.getText().toString();
        password = etPassword.getText().toString();
        // If either field is empty nothing happens: no request, no dialog and no toast.
        if (!username.isEmpty() && !password.isEmpty()) {
            loginUser(username, password);
        }
    }

    private void clickPasswordMissing() {
    }

    private void clickLoginFacebook() {
    }

    private void clickLoginTwitter() {
    }

    private void clickLoginGoogle() {
    }

    @OnClick(R.id.btn_register)
    public void showRegister() {
        // The cast requires the host to be a LoginRegisterActivity; the method then selects the
        // tab at index 1 of the host's tab layout.
        LoginRegisterActivity loginRegisterActivity = (LoginRegisterActivity) getActivity();
        loginRegisterActivity.getTabLayout().getTabAt(1).select();
    }

    @OnClick(R.id.button_forgot_password)
    public void showForgotPassword() {
        Intent forgotPasswordIntent = new Intent(mContext, ForgotPasswordActivity.class);
        getActivity().startActivity(forgotPasswordIntent);
    }

    private void showProgressDialog(String title, String message) {
        // The dialog cannot be closed by back or by an outside touch, so it stays up until the
        // login callback dismisses it.
        progressDialog = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void loginUser(String username, String password) {
        try {
            // The attempted username is saved before the request starts, so it is kept even when
            // the login fails.
            CommonUtilities.saveStringToSharedPrefs(mContext, "MynetHaberAndroidDefaultPrefFileName", "last_attempted_login_username", username);
            showProgressDialog("Giriş yapılıyor...", "Lütfen bekleyiniz.");

            // The callback runs after the request completes, when the fragment may already be
            // detached; that is why both outcome methods check getActivity() first.
            RetrofitManager.getInstance().login(username, password, new RetrofitManager.DataLoadInterface() {
                @Override
                public void onSuccess(Object entity) {
                    if (entity != null && entity instanceof UserLoginEntity) {
                        UserLoginEntity loginEntity = (UserLoginEntity) entity;
                        // Only a non-null UserLoginEntity whose isValid() returns true counts as
                        // success; an invalid entity is reported through the failure path.
                        if (loginEntity.isValid()) {
                            onLoginSucceed(loginEntity);
                        } else {
                            onLoginFail();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    onLoginFail();
                }
            });

        } catch (Exception e) {
            // An exception while saving the username, showing the dialog or starting the request
            // is logged and then reported like a failed login.
            Utils.catchExceptions(e);
            onLoginFail();
        }
    }

    private void onLoginSucceed(UserLoginEntity loginEntity) {
        // When the fragment is detached it returns before anything is stored and before any
        // navigation.
        if (getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        getActivity().setResult(1);

        // This is read before updateAndSave replaces the stored login, so the events posted below
        // can tell whether a subscription login existed before this one.
        boolean wasLoggedInBeforeSubsLogin = LoginDataStorage.isLoggedInForSubs();
        LoginDataStorage.getInstance().setRememberMe(cbRememberMe.isChecked());
        // The password is stored only when remember-me is checked; the username is stored in every
        // case.
        if (cbRememberMe.isChecked()) {
            LoginDataStorage.getInstance().setPassword(this.password);
        }
        LoginDataStorage.getInstance().setUsername(this.username);
        LoginDataStorage.getInstance().updateAndSave(loginEntity, getContext());

        TrackingHelper.getInstance().setFirebaseUserProperties();
        TrackingHelper.getInstance().sendFirebaseUserActionEvent("login", SubsManager.isProUser() ? "1" : "0");
        Toast.makeText(mContext, "Üye girişi başarılı", Toast.LENGTH_SHORT).show();
        // The sender picks the follow-up. "comment" and "mail" are matched case-sensitively; the
        // other values ignore case. "comment" and "subs_restore" finish the host. "mail" and any
        // unmatched value open UserMailActivity. "subs_purchase" posts a finish event and stays.
        // "webview_game" sets a cookie, posts the event and finishes.
        final String sender = getActivity().getIntent().getStringExtra("sender");
        if ("comment".equals(sender)) {
            getActivity().finish();
        } else if ("mail".equals(sender)) {
            // When credentials are not remembered, the fields are cleared so they are empty when
            // the user returns from the mail screen.
            if (!cbRememberMe.isChecked()) {
                etUsername.setText("");
                etPassword.setText("");
                if (etUsername.isFocused()) {
                    etUsername.clearFocus();
                } else if (etPassword.isFocused()) {
                    etPassword.clearFocus();
                }
            }
            // Only the mail path adds previous="login"; both UserMailActivity starts use request
            // code 1.
            startActivityForResult(new Intent(mContext, UserMailActivity.class).putExtra("previous", "login"), 1);
        } else if ("subs_purchase".equalsIgnoreCase(sender)) {
            BusProvider.getInstance().post(new UserLoginFinishEvent(true, wasLoggedInBeforeSubsLogin));
        } else if ("subs_restore".equalsIgnoreCase(sender)) {
            getActivity().setResult(1);
            getActivity().finish();
        } else if ("webview_game".equalsIgnoreCase(sender)) {
            // Set cookies after login
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // The cookie value is read after updateAndSave, so it comes from this login's stored
            // data.
            String cookie = "loginstate=" + LoginDataStorage.getInstance().getCookie() + ";Domain=.newsportal.example;Path=/;Secure;HttpOnly";
            cookieManager.setCookie("https://mail.newsportal.example", cookie);

            BusProvider.getInstance().post(new UserLoginFinishEvent(true, wasLoggedInBeforeSubsLogin));
            getActivity().finish();
        } else {
            startActivityForResult(new Intent(mContext, UserMailActivity.class), 1);
        }
        // Runs after every successful login whatever the sender, including after finish() has been
        // called on the host.
        DeviceInfoManager.sendDeviceInfoToServer(mContext);
    }

    private void onLoginFail() {
        if (getActivity() != null) {
            // Pairs with the result 1 set on success, so the caller can tell the two outcomes
            // apart.
            getActivity().setResult(-1);
            dismissProgressDialog();
            Toast.makeText(mContext, "Üye girişi başarısız", Toast.LENGTH_SHORT).show();
        }
    }

    private void dismissProgressDialog() {
        // The dialog is dismissed only when the activity is present and not finishing; otherwise
        // the reference is left as is.
        if ((getActivity() != null) && (!getActivity().isFinishing()) && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        sendScreenTracking("Uye Girisi Sayfasi");
    }
}
