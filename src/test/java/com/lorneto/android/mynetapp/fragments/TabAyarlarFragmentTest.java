/*
 * Robolectric tests of the settings page, opened inside PrincipalActivity through the
 * "app_settings" route extra. setUp prepares the device id, the launch flag, Picasso's provider
 * and a Firebase Remote Config default for for_you_config. The tearDown and closeHome methods
 * clear the stored subscriber and the remote defaults and end the last home that was built.
 * openSettings builds the home, advances the looper clock and finds the page by its tag. topics()
 * reads FirebaseMessaging's topic set through reflection, so that tests can check which topics
 * each switch subscribes to.
 */
package com.lorneto.android.mynetapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuViewTest;
import com.lorneto.android.mynetapp.modules.models.ModuleTitleModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Set;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class TabAyarlarFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Holds the controller from the latest openSettings call; closeHome ends that controller.
     */
    private ActivityController<PrincipalActivity> home;

    /** Ends the home shell, so that it leaves the bus (as on a device) before the next test posts there. */
    @After
    public void closeHome() {
        if (home != null) home.pause().stop().destroy();
    }

    /**
     * The activity from the latest openSettings call, where tests look for started activities and
     * the dark mode state.
     */
    private PrincipalActivity principal;

    @Before
    public void setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        MainActivity.isAppLaunchedFromExternalSource = false;
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A for_you_config default with an empty android data list, set before the home is built.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("for_you_config", "{\"android\":{\"data\":[]}}"));
    }

    @After
    public void tearDown() {
        // SubsManager is a singleton, so a subscriber that one test saves would otherwise carry
        // into the next test.
        SubsManager.getInstance().saveSubsUser(null);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    /** Opens the home shell as the settings link does (route app_settings) and returns the settings page. */
    private TabAyarlarFragment openSettings() {
        home = Robolectric.buildActivity(PrincipalActivity.class, new Intent().putExtra("route", "app_settings")).setup();
        principal = home.get();
        // Advances the main looper clock by 1600 ms, so that tasks posted with delays up to then
        // run before the page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Finds the page by its fragment tag "tab_ayarlar"; the cast fails if another fragment
        // holds that tag.
        TabAyarlarFragment settings = (TabAyarlarFragment) principal.getSupportFragmentManager().findFragmentByTag("tab_ayarlar");
        assertTrue(settings.isVisible());
        LeftMenuViewTest.assertCoversTheFeed(principal, settings);
        return settings;
    }

    @SuppressWarnings("unchecked")
    private static Set<String> topics() throws Exception {
        // Reads the private field "topics" of the FirebaseMessaging class on the test classpath;
        // the cast is unchecked.
        Field topics = FirebaseMessaging.class.getDeclaredField("topics");
        topics.setAccessible(true);
        return (Set<String>) topics.get(FirebaseMessaging.getInstance());
    }

    @Test
    public void switchesChangeTheTopicsAndDarkModeRestartsTheHome() throws Exception {
        TabAyarlarFragment settings = openSettings();

        // Flipping first makes the setChecked(true) below a real change whatever the starting
        // state. If the switch starts on, this turns it off and the next line turns it back on; if
        // it starts off, this call already turns it on.
        settings.switcherNotificationWeather.getMySwitch().setChecked(!settings.switcherNotificationWeather.getMySwitch().isChecked());
        settings.switcherNotificationWeather.getMySwitch().setChecked(true);
        assertTrue(CommonUtilities.isWeatherNotificationShouldShow());
        assertTrue(topics().contains("weather_notifications"));

        // With the main switch off, the topic all_disabled is subscribed and and_news_v2 is
        // dropped; switching it back on reverses both.
        settings.switcherNotificationMain.getMySwitch().setChecked(false);
        assertFalse(SettingsDataStorage.getInstance().isNotificationEnabled());
        assertTrue(topics().contains("all_disabled"));
        assertFalse(topics().contains("and_news_v2"));
        settings.switcherNotificationMain.getMySwitch().setChecked(true);
        assertTrue(topics().contains("and_news_v2"));
        assertFalse(topics().contains("all_disabled"));

        settings.switcherDarkMode.getMySwitch().setChecked(true);
        assertTrue(CommonUtilities.isDarkModeEnabled(principal));
        // The restart comes after a delay, so the clock is advanced 500 ms before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent restart = shadowOf(principal).getNextStartedActivity();
        assertEquals(PrincipalActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(principal.isFinishing());
        // The restarted home is dark, and its unselected tab titles stand out from the header.
        ActivityController<PrincipalActivity> dark = Robolectric.buildActivity(PrincipalActivity.class, restart).setup();
        TabAnasayfaFragment home = (TabAnasayfaFragment) dark.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TabAnasayfaFragment).findFirst().get();
        TextView title = home.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_title);
        // The unselected tab title's text colour must differ from the header tab background
        // colour.
        assertNotEquals(AppUIHelper.getDefaultHomePageHeaderTabBgColor(dark.get()), title.getCurrentTextColor());
        dark.pause().stop().destroy();
        // Dark mode is stored, so it is switched back off or later tests would open dark.
        CommonUtilities.setDarkModeEnabled(principal, false);
    }

    @Test
    public void onlyAProUserGetsTheSubscriptionRow() throws Exception {
        ModulesRVA rows = (ModulesRVA) openSettings().recyclerView.getAdapter();
        // With no subscriber saved, the first row of the list is the notification settings title.
        assertEquals("Bildirim Ayarları", ((ModuleTitleModel) rows.getItemByPosition(0)).text);

        // The subscriber is valid and has one product of type 1 with status 1 and a management
        // URL, which together should add the subscription row.
        SubsManager.getInstance().saveSubsUser(new Gson().fromJson("{\"isValid\":true,\"user\":{\"username\":\"demo\"},\"products\":"
                + "[{\"type\":1,\"status\":1,\"subscription_management_url\":\"https://abone.portal.example/manage\"}]}", SubsUser.class));
        // A second home is opened so that the page is built again with the subscriber present.
        TabAyarlarFragment settings = openSettings();
        rows = (ModulesRVA) settings.recyclerView.getAdapter();
        assertEquals("Mynet Pro Ayarları", ((ModuleTitleModel) rows.getItemByPosition(0)).text);
        // Measured and laid out at 1080×4000 so that child 1, the row after the title, is bound
        // and can be clicked.
        settings.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        settings.recyclerView.layout(0, 0, 1080, 4000);
        settings.recyclerView.getChildAt(1).performClick();
        Intent manage = shadowOf(principal).getNextStartedActivity();
        // The intent opens the product's subscription_management_url behind a navigate prefix.
        assertEquals("googlechrome://navigate?url=https://abone.portal.example/manage", manage.getDataString());
    }

    /** On a screen (a split one, say) that shows one row at a time the reader scrolls the settings down and back up: each switch row shows its own switch again. */
    @Test
    public void switchesShowAgainAfterAScrollDownAndBack() throws Exception {
        TabAyarlarFragment settings = openSettings();
        RecyclerView list = settings.recyclerView;
        // A list 50 px tall shows about one row at a time.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 50);
        // Scrolls 20 × 40 = 800 px down and then the same back, so that rows are recycled and
        // bound again.
        for (int i = 0; i < 20; i++) list.scrollBy(0, 40);
        for (int i = 0; i < 20; i++) list.scrollBy(0, -40);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // Row 1 must hold the fragment's own switcherNotificationMain view again, as the first
        // child of its fl_settings_switcher container.
        assertSame(settings.switcherNotificationMain, ((ViewGroup) row.findViewById(R.id.fl_settings_switcher)).getChildAt(0));
    }
}
