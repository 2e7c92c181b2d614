/*
 * One test walks three screens in turn: it flips the beacon check box and reads the stored
 * preference back, taps the list screen's back icon, and checks that the beacon reminder ignores
 * Back but closes with result code 3 from its don't-ask button.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy settings, list and beacon opt-in screens that the manifest exports. */
@RunWith(RobolectricTestRunner.class)
public class LegacySettingsActivitiesTest {

    @Test
    @SuppressWarnings("deprecation")
    public void settingsListAndBeaconScreens() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        CheckBoxPreference beacon = (CheckBoxPreference) settings.findPreference(settings.getString(R.string.pref_beacon_enable_key));
        assertEquals("Konum bildirimleri", beacon.getTitle().toString());
        beacon.setChecked(!beacon.isChecked());
        // The default passed is the opposite of the expected value, so the check passes only when
        // the preference was really written.
        assertEquals(beacon.isChecked(), PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean(settings.getString(R.string.pref_beacon_enable_key), !beacon.isChecked()));

        MyListActivity list = Robolectric.buildActivity(MyListActivity.class).setup().get();
        list.findViewById(R.id.iv_timeline_back).performClick();
        assertTrue(list.isFinishing());

        BeaconReminderActivity reminder = Robolectric.buildActivity(BeaconReminderActivity.class).setup().get();
        // Back alone does not finish this screen.
        reminder.onBackPressed();
        assertTrue(!reminder.isFinishing());
        reminder.findViewById(R.id.btnBeaconDontAskMeAgain).performClick();
        assertTrue(reminder.isFinishing());
        assertEquals(3, shadowOf(reminder).getResultCode());
    }
}
