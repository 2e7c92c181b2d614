/*
 * Checks that the app's generated view bindings inflate against AppTheme in both day and night
 * configurations, and that the bottom menu, string arrays, bitmaps, font and tablet flag have the
 * shapes that app code relies on. Both layout tests share inflateBindings, which takes a context
 * from themed(). The resource checks read the application's Resources directly and need no theme.
 * Everything runs under Robolectric with a plain Application, so no app start-up code runs first.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.Menu;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorneto.android.mynetapp.databinding.DialogNoAdsBinding;
import com.lorneto.android.mynetapp.databinding.FragmentLiveScoreMainBinding;
import com.lorneto.android.mynetapp.databinding.FragmentPrayTimesSettingsBinding;
import com.lorneto.android.mynetapp.databinding.LayoutAffiliateBottomSheetBinding;
import com.lorneto.android.mynetapp.databinding.ModuleVideosHomePageWidgetBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsAndResourcesTest {

    /**
     * Makes a new wrapper on each call, so theme attributes that the layouts and material views
     * reference resolve against AppTheme rather than the bare application context.
     */
    private static ContextThemeWrapper themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    // bind() throws when a view that the binding names is missing from its layout.
    private static void inflateBindings(ContextThemeWrapper context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        assertNotNull(FragmentLiveScoreMainBinding.inflate(inflater).tabLayout);
        assertNotNull(LayoutAffiliateBottomSheetBinding.inflate(inflater).btnSendEmail);
        assertNotNull(FragmentPrayTimesSettingsBinding.inflate(inflater).checkboxCuma);
        assertNotNull(DialogNoAdsBinding.inflate(inflater).btnBuy);
        // VideosHomePageWidgetViewHolder finds its card by R.id.cardView.
        ModuleVideosHomePageWidgetBinding videos = ModuleVideosHomePageWidgetBinding.inflate(inflater);
        // View.findViewById also matches the view it is called on, so assertSame passes only when
        // the root view itself carries R.id.cardView; a child with that id would make this fail.
        assertSame(videos.getRoot(), videos.getRoot().findViewById(R.id.cardView));
    }

    @Test
    public void bindingLayoutsInflateInDayMode() {
        inflateBindings(themed());
    }

    @Test
    @Config(qualifiers = "night")
    public void bindingLayoutsInflateInNightMode() {
        ContextThemeWrapper context = themed();
        // Masks out the night bits of uiMode to confirm that the "night" qualifier reached this
        // context's resources, so the inflation below really uses night resources.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        inflateBindings(context);
    }

    // PrincipalActivity renames R.id.affiliate and disables item 2 of its bottom bar by position.
    @Test
    public void bottomNavigationMenuHoldsTheTabsThatTheHomeScreenSelects() {
        BottomNavigationView bottomNavigation = new BottomNavigationView(themed());
        bottomNavigation.inflateMenu(R.menu.bottom_navigation_menu);
        Menu menu = bottomNavigation.getMenu();
        // The positions are pinned as well as the ids. Item 2 is checked only for being disabled,
        // since code elsewhere reaches it by position, not by id.
        assertEquals(5, menu.size());
        assertEquals(R.id.anasayfa, menu.getItem(0).getItemId());
        assertEquals(R.id.for_you, menu.getItem(1).getItemId());
        assertFalse(menu.getItem(2).isEnabled());
        assertEquals(R.id.live_score, menu.getItem(3).getItemId());
        assertEquals(R.id.affiliate, menu.getItem(4).getItemId());
    }

    @Test
    public void arraysFitTheCodeThatIndexesThem() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] names = res.getStringArray(R.array.city_names);
        // Paired by index (WeatherDataStorage, CardRamazanHolder); index 39 is CardRamazanHolder's default.
        assertEquals(names.length, res.getStringArray(R.array.city_values).length);
        assertEquals(names.length, res.getStringArray(R.array.city_values_ramazan).length);
        assertEquals("istanbul", res.getStringArray(R.array.city_values_ramazan)[39]);
        // Sign ids 1..12 index these; rising sign positions are taken mod 12.
        assertEquals(12, res.getStringArray(R.array.for_you_astrology_sign_names).length);
        assertEquals(12, res.getStringArray(R.array.astrology_date_intervals).length);
        assertEquals(12, res.getStringArray(R.array.astrology_hour_intervals).length);
        assertEquals(4, res.getStringArray(R.array.for_you_astrology_tabs).length);
        assertEquals(3, res.getStringArray(R.array.finance_converter_widget_tabs).length);
        // PrayTimesSettingsFragment maps positions 0..4 to no reminder, 5, 10, 30 and 60 minutes.
        assertEquals(5, res.getStringArray(R.array.pray_times_reminder_intervals).length);
    }

    @Test
    public void bitmapsAndFontsThatTheCodeDecodesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        // BitmapFactory.decodeResource returns null when a resource cannot be decoded as a bitmap,
        // for example a vector drawable, so these asserts catch a drawable format that this call
        // cannot read.
        assertNotNull(BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_onboarding_arrow_down));
        assertNotNull(BitmapFactory.decodeResource(app.getResources(), R.drawable.default_video_poster));
        assertNotNull(ResourcesCompat.getFont(app, R.font.pt_sans_bold));
        // Robolectric's default configuration carries no tablet qualifier, so this reads the
        // default value of the flag.
        assertFalse(app.getResources().getBoolean(R.bool.isTablet));
    }
}
