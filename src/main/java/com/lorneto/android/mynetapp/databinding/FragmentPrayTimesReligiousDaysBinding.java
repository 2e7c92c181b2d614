/*
 * Binds the fragment_pray_times_religious_days layout: a ConstraintLayout root, which also serves
 * as the clPrayTimesReligiousDaysContainer field, plus four required descendants. Inflate builds
 * the view tree and passes it to bind. Bind checks each child lookup in turn and throws with the
 * first missing ID; otherwise it builds an instance whose fields are all non-null.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentPrayTimesReligiousDaysBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout clPrayTimesReligiousDaysContainer;

    @NonNull
    public final FrameLayout flPrayTimeAdHolderReligiousDays;

    @NonNull
    public final RecyclerView rcyReligiousDays;

    @NonNull
    public final RelativeLayout rlPrayTimesReligiousDaysActionLayout;

    @NonNull
    public final TextView txtReligiousDaysCloseBtn;

    /**
     * Reached only through bind, which supplies the root as both the first and the second
     * argument.
     */
    private FragmentPrayTimesReligiousDaysBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clPrayTimesReligiousDaysContainer,
        @NonNull FrameLayout flPrayTimeAdHolderReligiousDays,
        @NonNull RecyclerView rcyReligiousDays,
        @NonNull RelativeLayout rlPrayTimesReligiousDaysActionLayout,
        @NonNull TextView txtReligiousDaysCloseBtn) {
        this.rootView = rootView;
        this.clPrayTimesReligiousDaysContainer = clPrayTimesReligiousDaysContainer;
        this.flPrayTimeAdHolderReligiousDays = flPrayTimeAdHolderReligiousDays;
        this.rcyReligiousDays = rcyReligiousDays;
        this.rlPrayTimesReligiousDaysActionLayout = rlPrayTimesReligiousDaysActionLayout;
        this.txtReligiousDaysCloseBtn = txtReligiousDaysCloseBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrayTimesReligiousDaysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrayTimesReligiousDaysBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root rather than the parent; the
        // parent only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_pray_times_religious_days, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrayTimesReligiousDaysBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout fails at
            // once with ClassCastException, ahead of any missing-ID check. It needs no id, because
            // no search is done for it.
            ConstraintLayout clPrayTimesReligiousDaysContainer = (ConstraintLayout) rootView;

            // Order decides what is reported. If both the ad holder and rcy_religious_days are
            // absent, only fl_pray_time_ad_holder_religious_days appears in the message.
            id = R.id.fl_pray_time_ad_holder_religious_days;
            FrameLayout flPrayTimeAdHolderReligiousDays = ViewBindings.findChildViewById(rootView, id);
            if (flPrayTimeAdHolderReligiousDays == null) {
                break missingId;
            }

            id = R.id.rcy_religious_days;
            RecyclerView rcyReligiousDays = ViewBindings.findChildViewById(rootView, id);
            if (rcyReligiousDays == null) {
                break missingId;
            }

            id = R.id.rl_pray_times_religious_days_action_layout;
            RelativeLayout rlPrayTimesReligiousDaysActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlPrayTimesReligiousDaysActionLayout == null) {
                break missingId;
            }

            id = R.id.txt_religious_days_close_btn;
            TextView txtReligiousDaysCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (txtReligiousDaysCloseBtn == null) {
                break missingId;
            }

            return new FragmentPrayTimesReligiousDaysBinding((ConstraintLayout) rootView,
                clPrayTimesReligiousDaysContainer, flPrayTimeAdHolderReligiousDays, rcyReligiousDays,
                rlPrayTimesReligiousDaysActionLayout, txtReligiousDaysCloseBtn);
        }
        // id still holds the ID of the lookup that returned null, and getResourceName turns it
        // into a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
