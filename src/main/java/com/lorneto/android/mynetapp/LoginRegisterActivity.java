/*
 * Shows login and register pages in a ViewPager linked to a TabLayout, with a back icon in the
 * toolbar. Intent extras steer it: "force_login" hides the back icon and swallows back presses,
 * and a "sender" starting with "subs_" turns off interstitials. Changing pages hides the soft
 * keyboard, and a result code of 5 from a launched activity closes the screen.
 */
package com.lorneto.android.mynetapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.adapters.LoginRegisterVPA;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.LogUtil;

public class LoginRegisterActivity extends BaseActivity {

    @BindView(R.id.iv_back_login_register)
    ImageView ivBack;
    @BindView(R.id.toolbar_login_register)
    Toolbar toolbar;
    @BindView(R.id.tabs_login_register)
    TabLayout tabLayout;
    public TabLayout getTabLayout() {
        return tabLayout;
    }
    @BindView(R.id.appbar_login_register)
    AppBarLayout appbar;
    @BindView(R.id.vp_login_register)
    ViewPager mViewPager;
    @BindView(R.id.cl_login_register)
    CoordinatorLayout mainContent;

    private LoginRegisterVPA mLoginRegisterVPA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The same extra also decides onBackPressed, so a forced login leaves no back path at all.
        if (isForceToLogin())
            ivBack.setVisibility(View.GONE);
        else
            ivBack.setVisibility(View.VISIBLE);
        // subscription'dan gelindiginde interstitial gosterilmiyor
        enableToShowInterstitial = !isSenderFromSubscriptionEvents();

        mLoginRegisterVPA = new LoginRegisterVPA(getSupportFragmentManager());
        mViewPager.setAdapter(mLoginRegisterVPA);
        // setupWithViewPager takes the tab titles from the adapter, so tabs and pages stay in the
        // same order.
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the keyboard on each page change so that a field focused on one page does
                // not keep it open over the other. With nothing focused, a fresh View stands in
                // only so that getWindowToken is not called on null. Errors are logged and
                // ignored.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    View view = getCurrentFocus();
                    if (view == null) {
                        view = new View(LoginRegisterActivity.this);
                    }
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (CommonUtilities.isDarkModeEnabled(this)) {
            mViewPager.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            toolbar.setBackgroundColor(Color.BLACK);
            ivBack.setImageResource(R.drawable.back_icon_white);
            tabLayout.setBackgroundColor(AppUIHelper.getDefaultHomePageHeaderTabBgColor(this));
        }

    }

    @Override
    public void onBackPressed() {
        // When login is forced, back does nothing. The toolbar icon also goes through this method.
        if (isForceToLogin())
            return;
        super.onBackPressed();
    }

    @OnClick(R.id.iv_back_login_register)
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request's result code 5 closes this screen; the request code is not checked.
        if (resultCode == 5) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Login - Register");
    }

    private boolean isSenderFromWebviewGame() {
        String sender = this.getIntent().getStringExtra("sender");
        if (sender != null) {
            if (sender.equalsIgnoreCase("webview_game")) {
                return true;
            }
        }
        return false;
    }

    private boolean isSenderFromSubscriptionPurchase() {
        String sender = this.getIntent().getStringExtra("sender");
        if (sender != null) {
            if (sender.equalsIgnoreCase("subs_purchase")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The prefix match is case-sensitive, unlike the exact sender checks above: "subs_purchase"
     * gives true, "SUBS_purchase" gives false, and a missing extra gives false.
     */
    private boolean isSenderFromSubscriptionEvents() {
        String sender = this.getIntent().getStringExtra("sender");
        if (sender != null) {
            if (sender.startsWith("subs_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing extra gives false, and any exception while reading the intent is also treated as
     * false.
     */
    private boolean isForceToLogin() {
        try {
            return getIntent().getBooleanExtra("force_login", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Selects the pager's first page, index 0.
     */
    public void scrollToLoginScreen() {
        mViewPager.setCurrentItem(0);
    }

}
