/*
 * Hosts the finance converter full screen, with a toolbar, a left drawer menu and a pin header,
 * and places a FinanceConverterMainFragment in FULL_SCREEN mode into its container. The pin state
 * from the launching intent is kept in isPinned and compared with the header's state in onDestroy,
 * so a pin change event goes out only when the user actually toggled it. The activity also
 * finishes on a CloseAllPages bus event. On any touch while a view has focus, it hides the soft
 * keyboard and moves focus to the fragment's root layout.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

public class FinanceConverterActivity extends BaseActivity {

    @BindView(R.id.left_menu_finance)
    LeftMenuView2 leftMenu;

    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;

    @BindView(R.id.toolbar_activity_finance)
    MyToolbarIconic toolbar;

    @BindView(R.id.fyth_finance_converter_header)
    ForYouTitleHeader forYouTitleHeader;

    boolean isPinned = false;
    FinanceConverterMainFragment fragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_widget);

        // The @BindView fields stay null until this bind call, so it must come before any toolbar,
        // header or menu use below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        toolbar.setDrawerLayout(drawerLayout);
        // The text size, share and dark mode controls of the shared toolbar are hidden on this
        // screen.
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.GONE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);

        if (leftMenu != null)
            leftMenu.setupDrawerListener(drawerLayout);

        toolbar.setup(this, "", "");

        CommonUtilities.isDarkModeEnabled(this);

        if (getIntent() != null){
            // A missing extra counts as not pinned; this value is the baseline that onDestroy
            // compares against.
            isPinned = getIntent().getBooleanExtra("isPinned",false);
            forYouTitleHeader.setPinChecked(isPinned);
        }

        forYouTitleHeader.setOnboardingHelpVisibility(View.GONE);

        // The fragment is kept in a field because dispatchTouchEvent reaches into its view to move
        // focus.
        fragment = FinanceConverterMainFragment.newInstance(ModuleViewType.FULL_SCREEN);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // replace leaves the container holding only this fragment, found by the given tag.
        trans.replace(R.id.fl_finance_widget_fragment_container, fragment, "finance_converter_widget_full_screen");
        trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        trans.commit();

    }

    @Override protected void onStart() {
        super.onStart();
        sendScreenTracking("Sana \u00d6zel : Finansal \u00c7evirici");
    }

    @Override protected void onDestroy() {
        // An event is posted only on a change. Example: launched with isPinned true and unpinned
        // by the user, the header reads false, so the event carries false; if the state is
        // untouched, nothing is posted.
        if(forYouTitleHeader.isPinChecked() != isPinned)
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("finans", forYouTitleHeader.isPinChecked()));

        super.onDestroy();
    }

    /**
     * Otto calls this for each posted CloseAllPages. It flags the home tab as selected, and the
     * isFinishing check avoids calling finish a second time while the activity is already closing.
     */
    @Subscribe
    public void messageReceived(CloseAllPages closeAllPages) {
        TabAnasayfaFragment.isSelected = true;
        if (!isFinishing())
            finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs for every touch before normal dispatch. When some view holds focus, the
        // keyboard is hidden and focus goes to the fragment's root layout so the focused input
        // gives it up, and the touch is then delivered as usual.
        if(getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            fragment.getView().findViewById(R.id.ll_finance_widget_root).setFocusableInTouchMode(true);
            fragment.getView().findViewById(R.id.ll_finance_widget_root).requestFocus();
        }

        return super.dispatchTouchEvent(ev);

    }



}
