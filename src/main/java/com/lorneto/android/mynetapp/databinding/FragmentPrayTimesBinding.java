/*
 * Inflates or wraps the fragment_pray_times layout and exposes fifteen of its descendant views,
 * plus the LinearLayout root, as public final fields that callers read directly. Both inflate
 * overloads end in bind. Bind looks up every required child in a fixed order and passes all of
 * them to the private constructor in a single call, so no instance exists until every view is
 * found. If a view is missing, construction stops with a NullPointerException that names the first
 * absent ID, so a partly filled binding is never returned.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class FragmentPrayTimesBinding implements ViewBinding {
    /**
     * The layout root is kept private and is reached only through getRoot. Bind casts the view it
     * is given to LinearLayout, so the layout's top-level element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is assigned once, in the constructor, from a lookup that bind has
     * already checked for null. Reading any of them therefore never yields null.
     */
    @NonNull
    public final FrameLayout flPrayTimeAdHolder;

    @NonNull
    public final FrameLayout flPrayTimesFragmentHolder;

    @NonNull
    public final ConstraintLayout fragmentPrayTimesContainer;

    @NonNull
    public final MyTextView imgPrayQBlaFinder;

    @NonNull
    public final MyTextView imgPrayReligiousDays;

    @NonNull
    public final MyTextView imgPrayTimeSettings;

    @NonNull
    public final ImageView imgPrayTimesHeader;

    @NonNull
    public final MyTextView myTextView;

    @NonNull
    public final RecyclerView rcyPrayTimes;

    @NonNull
    public final ImageView seperator;

    @NonNull
    public final MyTextView txtPrayTimeCountdown;

    @NonNull
    public final MyTextView txtPrayTimeDate;

    @NonNull
    public final MyTextView txtPrayTimeTitle;

    @NonNull
    public final MyTextView txtPrayTimesCityIndicator;

    @NonNull
    public final MyTextView txtPrayTimesStateIndicator;

    /**
     * Only bind can call this constructor, so every argument has already passed its null check. It
     * stores references and does no lookups of its own.
     */
    private FragmentPrayTimesBinding(@NonNull LinearLayout rootView,
        @NonNull FrameLayout flPrayTimeAdHolder, @NonNull FrameLayout flPrayTimesFragmentHolder,
        @NonNull ConstraintLayout fragmentPrayTimesContainer,
        @NonNull MyTextView imgPrayQBlaFinder, @NonNull MyTextView imgPrayReligiousDays,
        @NonNull MyTextView imgPrayTimeSettings, @NonNull ImageView imgPrayTimesHeader,
        @NonNull MyTextView myTextView, @NonNull RecyclerView rcyPrayTimes,
        @NonNull ImageView seperator, @NonNull MyTextView txtPrayTimeCountdown,
        @NonNull MyTextView txtPrayTimeDate, @NonNull MyTextView txtPrayTimeTitle,
        @NonNull MyTextView txtPrayTimesCityIndicator,
        @NonNull MyTextView txtPrayTimesStateIndicator) {
        this.rootView = rootView;
        this.flPrayTimeAdHolder = flPrayTimeAdHolder;
        this.flPrayTimesFragmentHolder = flPrayTimesFragmentHolder;
        this.fragmentPrayTimesContainer = fragmentPrayTimesContainer;
        this.imgPrayQBlaFinder = imgPrayQBlaFinder;
        this.imgPrayReligiousDays = imgPrayReligiousDays;
        this.imgPrayTimeSettings = imgPrayTimeSettings;
        this.imgPrayTimesHeader = imgPrayTimesHeader;
        this.myTextView = myTextView;
        this.rcyPrayTimes = rcyPrayTimes;
        this.seperator = seperator;
        this.txtPrayTimeCountdown = txtPrayTimeCountdown;
        this.txtPrayTimeDate = txtPrayTimeDate;
        this.txtPrayTimeTitle = txtPrayTimeTitle;
        this.txtPrayTimesCityIndicator = txtPrayTimesCityIndicator;
        this.txtPrayTimesStateIndicator = txtPrayTimesStateIndicator;
    }

    /**
     * Returns the exact view that was handed to bind, which is the view to place on screen.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is created detached and gets no layout params from a container.
     */
    @NonNull
    public static FragmentPrayTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because it is
     * dereferenced for addView.
     */
    @NonNull
    public static FragmentPrayTimesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's own root as the returned view
        // instead of the parent, while a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_pray_times, parent, false);
        if (attachToParent) {
            // The view is attached only after inflation, so bind always receives the layout root
            // and never the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrayTimesBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup being tried. After a break it still names the view that was
        // not found, and the message after the block uses it.
        int id;
        // Labeled block: any failed lookup breaks out to the throw below, and only the path where
        // every view is found returns.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first one
            // in this sequence is reported.
            id = R.id.fl_pray_time_ad_holder;
            FrameLayout flPrayTimeAdHolder = ViewBindings.findChildViewById(rootView, id);
            if (flPrayTimeAdHolder == null) {
                break missingId;
            }

            id = R.id.fl_pray_times_fragment_holder;
            FrameLayout flPrayTimesFragmentHolder = ViewBindings.findChildViewById(rootView, id);
            if (flPrayTimesFragmentHolder == null) {
                break missingId;
            }

            id = R.id.fragment_pray_times_container;
            ConstraintLayout fragmentPrayTimesContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPrayTimesContainer == null) {
                break missingId;
            }

            id = R.id.img_pray_qıbla_finder;
            MyTextView imgPrayQBlaFinder = ViewBindings.findChildViewById(rootView, id);
            if (imgPrayQBlaFinder == null) {
                break missingId;
            }

            id = R.id.img_pray_religious_days;
            MyTextView imgPrayReligiousDays = ViewBindings.findChildViewById(rootView, id);
            if (imgPrayReligiousDays == null) {
                break missingId;
            }

            id = R.id.img_pray_time_settings;
            MyTextView imgPrayTimeSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgPrayTimeSettings == null) {
                break missingId;
            }

            id = R.id.img_pray_times_header;
            ImageView imgPrayTimesHeader = ViewBindings.findChildViewById(rootView, id);
            if (imgPrayTimesHeader == null) {
                break missingId;
            }

            id = R.id.myTextView;
            MyTextView myTextView = ViewBindings.findChildViewById(rootView, id);
            if (myTextView == null) {
                break missingId;
            }

            id = R.id.rcy_pray_times;
            RecyclerView rcyPrayTimes = ViewBindings.findChildViewById(rootView, id);
            if (rcyPrayTimes == null) {
                break missingId;
            }

            id = R.id.seperator;
            ImageView seperator = ViewBindings.findChildViewById(rootView, id);
            if (seperator == null) {
                break missingId;
            }

            id = R.id.txt_pray_time_countdown;
            MyTextView txtPrayTimeCountdown = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimeCountdown == null) {
                break missingId;
            }

            id = R.id.txt_pray_time_date;
            MyTextView txtPrayTimeDate = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimeDate == null) {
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

            // The cast runs only after every lookup succeeds. A root of the wrong type therefore
            // surfaces here as a ClassCastException, not as a missing-ID error.
            return new FragmentPrayTimesBinding((LinearLayout) rootView, flPrayTimeAdHolder,
                flPrayTimesFragmentHolder, fragmentPrayTimesContainer, imgPrayQBlaFinder,
                imgPrayReligiousDays, imgPrayTimeSettings, imgPrayTimesHeader, myTextView,
                rcyPrayTimes, seperator, txtPrayTimeCountdown, txtPrayTimeDate, txtPrayTimeTitle,
                txtPrayTimesCityIndicator, txtPrayTimesStateIndicator);
        }
        // Example: the first eight lookups succeed and rcy_pray_times is absent. The break leaves
        // id equal to R.id.rcy_pray_times, and getResourceName turns it into a name ending in
        // id/rcy_pray_times for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches the exception, so it reaches whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
