/*
 * Binds the fragment_pray_times_widget layout, a LinearLayout root with six required MyTextView
 * descendants. Inflate produces the view tree and passes it to bind. Bind looks up the six IDs in
 * order and either builds the binding from all of them or throws a NullPointerException naming the
 * first absent ID. Four of these IDs, such as txt_pray_time_countdown and
 * txt_pray_times_city_indicator, are the same constants the main pray-times binding looks up.
 * Because each search is limited to its own root, each binding finds its own copy.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class FragmentPrayTimesWidgetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTextView txtPrayTimeCountdown;

    @NonNull
    public final MyTextView txtPrayTimeItemHour;

    @NonNull
    public final MyTextView txtPrayTimeItemTitle;

    @NonNull
    public final MyTextView txtPrayTimeTitle;

    @NonNull
    public final MyTextView txtPrayTimesCityIndicator;

    @NonNull
    public final MyTextView txtPrayTimesStateIndicator;

    /**
     * Bind is the only caller, and it guarantees that none of the seven arguments is null.
     */
    private FragmentPrayTimesWidgetBinding(@NonNull LinearLayout rootView,
        @NonNull MyTextView txtPrayTimeCountdown, @NonNull MyTextView txtPrayTimeItemHour,
        @NonNull MyTextView txtPrayTimeItemTitle, @NonNull MyTextView txtPrayTimeTitle,
        @NonNull MyTextView txtPrayTimesCityIndicator,
        @NonNull MyTextView txtPrayTimesStateIndicator) {
        this.rootView = rootView;
        this.txtPrayTimeCountdown = txtPrayTimeCountdown;
        this.txtPrayTimeItemHour = txtPrayTimeItemHour;
        this.txtPrayTimeItemTitle = txtPrayTimeItemTitle;
        this.txtPrayTimeTitle = txtPrayTimeTitle;
        this.txtPrayTimesCityIndicator = txtPrayTimesCityIndicator;
        this.txtPrayTimesStateIndicator = txtPrayTimesStateIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrayTimesWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null. The view is inflated detached and added
     * afterwards, so bind always receives the layout's root.
     */
    @NonNull
    public static FragmentPrayTimesWidgetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pray_times_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrayTimesWidgetBinding bind(@NonNull View rootView) {
        // The last ID attempted, read after the labeled block only when a lookup failed.
        int id;
        missingId: {
            // Views are searched in this order. If txt_pray_time_item_hour and txt_pray_time_title
            // are both missing, the message names txt_pray_time_item_hour, because its lookup
            // breaks out first.
            id = R.id.txt_pray_time_countdown;
            MyTextView txtPrayTimeCountdown = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimeCountdown == null) {
                break missingId;
            }

            id = R.id.txt_pray_time_item_hour;
            MyTextView txtPrayTimeItemHour = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimeItemHour == null) {
                break missingId;
            }

            id = R.id.txt_pray_time_item_title;
            MyTextView txtPrayTimeItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimeItemTitle == null) {
                break missingId;
            }

            id = R.id.txt_pray_time_title;
            MyTextView txtPrayTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimeTitle == null) {
                break missingId;
            }

            id = R.id.txt_pray_times_city_indicator;
            MyTextView txtPrayTimesCityIndicator = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimesCityIndicator == null) {
                break missingId;
            }

            id = R.id.txt_pray_times_state_indicator;
            MyTextView txtPrayTimesStateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimesStateIndicator == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a different
            // root type raises ClassCastException here.
            return new FragmentPrayTimesWidgetBinding((LinearLayout) rootView, txtPrayTimeCountdown,
                txtPrayTimeItemHour, txtPrayTimeItemTitle, txtPrayTimeTitle, txtPrayTimesCityIndicator,
                txtPrayTimesStateIndicator);
        }
        // Converts the failing numeric ID into its resource name before throwing, so the message
        // names the view instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
