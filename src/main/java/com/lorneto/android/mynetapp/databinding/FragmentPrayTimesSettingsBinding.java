/*
 * Binds the fragment_pray_times_settings layout, whose root is a ScrollView, to its fourteen
 * required descendants: seven SwitchMaterial toggles, four Spinners, a LinearLayout, a Button and
 * a TextView. The inflate overloads build the view tree and pass its root to bind. Bind searches
 * for each child ID in declaration order. It then either hands all of them to the private
 * constructor or throws a NullPointerException naming the first one it could not find. Callers
 * work with the widgets through the public final fields and display getRoot.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;

public final class FragmentPrayTimesSettingsBinding implements ViewBinding {
    /**
     * Private root reference. Bind casts to ScrollView only after all fourteen lookups have
     * succeeded.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * This class reads no state from the seven SwitchMaterial fields here and below and sets no
     * listeners on them; the caller handles both.
     */
    @NonNull
    public final SwitchMaterial checkboxAksam;

    @NonNull
    public final SwitchMaterial checkboxCuma;

    @NonNull
    public final SwitchMaterial checkboxGunes;

    @NonNull
    public final SwitchMaterial checkboxIkindi;

    @NonNull
    public final SwitchMaterial checkboxImsak;

    @NonNull
    public final SwitchMaterial checkboxOgle;

    @NonNull
    public final SwitchMaterial checkboxYatsi;

    @NonNull
    public final LinearLayout llPrayImesNotificationSettingsLayout;

    /**
     * This class attaches no adapter or listener to any of the four Spinners, so filling them and
     * reacting to selections falls to the caller.
     */
    @NonNull
    public final Spinner reminderTimesSpinner;

    @NonNull
    public final Spinner spinnerPrayTimesSelectCities;

    @NonNull
    public final Spinner spinnerPrayTimesSelectCountry;

    @NonNull
    public final Spinner spinnerPrayTimesSelectStates;

    /**
     * Declared as a Button. Bind asks for this type under this ID, so the view in the layout must
     * be a Button or a subclass of it.
     */
    @NonNull
    public final Button txtPrayTimesSettingsDone;

    @NonNull
    public final TextView txtSelectCountry;

    /**
     * Called only from bind, after every argument has been null-checked. It just stores the
     * references.
     */
    private FragmentPrayTimesSettingsBinding(@NonNull ScrollView rootView,
        @NonNull SwitchMaterial checkboxAksam, @NonNull SwitchMaterial checkboxCuma,
        @NonNull SwitchMaterial checkboxGunes, @NonNull SwitchMaterial checkboxIkindi,
        @NonNull SwitchMaterial checkboxImsak, @NonNull SwitchMaterial checkboxOgle,
        @NonNull SwitchMaterial checkboxYatsi,
        @NonNull LinearLayout llPrayImesNotificationSettingsLayout,
        @NonNull Spinner reminderTimesSpinner, @NonNull Spinner spinnerPrayTimesSelectCities,
        @NonNull Spinner spinnerPrayTimesSelectCountry,
        @NonNull Spinner spinnerPrayTimesSelectStates, @NonNull Button txtPrayTimesSettingsDone,
        @NonNull TextView txtSelectCountry) {
        this.rootView = rootView;
        this.checkboxAksam = checkboxAksam;
        this.checkboxCuma = checkboxCuma;
        this.checkboxGunes = checkboxGunes;
        this.checkboxIkindi = checkboxIkindi;
        this.checkboxImsak = checkboxImsak;
        this.checkboxOgle = checkboxOgle;
        this.checkboxYatsi = checkboxYatsi;
        this.llPrayImesNotificationSettingsLayout = llPrayImesNotificationSettingsLayout;
        this.reminderTimesSpinner = reminderTimesSpinner;
        this.spinnerPrayTimesSelectCities = spinnerPrayTimesSelectCities;
        this.spinnerPrayTimesSelectCountry = spinnerPrayTimesSelectCountry;
        this.spinnerPrayTimesSelectStates = spinnerPrayTimesSelectStates;
        this.txtPrayTimesSettingsDone = txtPrayTimesSettingsDone;
        this.txtSelectCountry = txtSelectCountry;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the ScrollView is created detached and gets no layout params
     * from a container.
     */
    @NonNull
    public static FragmentPrayTimesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrayTimesSettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own ScrollView root, which bind
        // needs; a non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_pray_times_settings, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null, because parent is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrayTimesSettingsBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched. When a lookup fails, the break leaves it pointing at that
        // ID for the message after the block.
        int id;
        missingId: {
            // Each step assigns id, then looks the view up, then breaks on null, and this order
            // keeps the error message accurate. Example: if checkboxAksam through checkboxYatsi
            // are present but the LinearLayout is absent, the break happens with id equal to
            // R.id.ll_pray_imes_notification_settings_layout.
            id = R.id.checkboxAksam;
            SwitchMaterial checkboxAksam = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAksam == null) {
                break missingId;
            }

            id = R.id.checkboxCuma;
            SwitchMaterial checkboxCuma = ViewBindings.findChildViewById(rootView, id);
            if (checkboxCuma == null) {
                break missingId;
            }

            id = R.id.checkboxGunes;
            SwitchMaterial checkboxGunes = ViewBindings.findChildViewById(rootView, id);
            if (checkboxGunes == null) {
                break missingId;
            }

            id = R.id.checkboxIkindi;
            SwitchMaterial checkboxIkindi = ViewBindings.findChildViewById(rootView, id);
            if (checkboxIkindi == null) {
                break missingId;
            }

            id = R.id.checkboxImsak;
            SwitchMaterial checkboxImsak = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImsak == null) {
                break missingId;
            }

            id = R.id.checkboxOgle;
            SwitchMaterial checkboxOgle = ViewBindings.findChildViewById(rootView, id);
            if (checkboxOgle == null) {
                break missingId;
            }

            id = R.id.checkboxYatsi;
            SwitchMaterial checkboxYatsi = ViewBindings.findChildViewById(rootView, id);
            if (checkboxYatsi == null) {
                break missingId;
            }

            id = R.id.ll_pray_imes_notification_settings_layout;
            LinearLayout llPrayImesNotificationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPrayImesNotificationSettingsLayout == null) {
                break missingId;
            }

            id = R.id.reminderTimesSpinner;
            Spinner reminderTimesSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reminderTimesSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_pray_times_select_cities;
            Spinner spinnerPrayTimesSelectCities = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrayTimesSelectCities == null) {
                break missingId;
            }

            id = R.id.spinner_pray_times_select_country;
            Spinner spinnerPrayTimesSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrayTimesSelectCountry == null) {
                break missingId;
            }

            id = R.id.spinner_pray_times_select_states;
            Spinner spinnerPrayTimesSelectStates = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPrayTimesSelectStates == null) {
                break missingId;
            }

            id = R.id.txt_pray_times_settings_done;
            // A view with this ID that is not a Button fails here with ClassCastException, not
            // with the missing-ID exception.
            Button txtPrayTimesSettingsDone = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimesSettingsDone == null) {
                break missingId;
            }

            id = R.id.txt_select_country;
            TextView txtSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectCountry == null) {
                break missingId;
            }

            // Reached only if all fourteen lookups succeeded. The ScrollView cast is the last
            // check, so a wrong root type shows up here.
            return new FragmentPrayTimesSettingsBinding((ScrollView) rootView, checkboxAksam,
                checkboxCuma, checkboxGunes, checkboxIkindi, checkboxImsak, checkboxOgle, checkboxYatsi,
                llPrayImesNotificationSettingsLayout, reminderTimesSpinner, spinnerPrayTimesSelectCities,
                spinnerPrayTimesSelectCountry, spinnerPrayTimesSelectStates, txtPrayTimesSettingsDone,
                txtSelectCountry);
        }
        // Turns the numeric ID into its resource name so the message is readable, for example
        // ending in id/reminderTimesSpinner when that spinner is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
