/*
 * Shows a translucent full-screen dialog about dark mode and tells a listener when it is
 * dismissed. The static show() stores the listener directly and marks the tutorial as seen. When
 * no listener was set, as after the fragment is recreated, onAttach falls back to the parent
 * fragment or the host context. onDismiss calls the listener and then clears it.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;

/**
 * Full-screen dialog that presents dark mode once. Either close icon dismisses it, and the listener
 * hears of the dismissal so the next first-launch prompt can follow.
 */
public class DarkModeTutorialFragment extends DialogFragment {

    public interface DarkModeTutorialFragmentListener {
        void onDismiss();
    }

    ImageView iv_close_dialog_1;
    ImageView iv_close_dialog_2;

    private Unbinder unbinder;
    /**
     * A plain field that is not saved with the fragment's state, so after recreation it can only
     * come from onAttach.
     */
    private DarkModeTutorialFragmentListener listener;

    /**
     * The tutorial counts as seen once it is shown, so it does not come back even when the app is
     * closed over it.
     */
    public static void show(FragmentActivity activity, DarkModeTutorialFragmentListener listener) {
        DarkModeTutorialFragment fragment = new DarkModeTutorialFragment();
        fragment.listener = listener;
        fragment.show(activity.getSupportFragmentManager(), "DarkModeTutorialFragment");
        // show() only queues a fragment transaction, so the seen flag is written before the dialog
        // is actually on screen.
        OnboardingDataStorage.setDarkModeTutorial(activity, true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener passed to show() takes precedence. Otherwise the parent fragment is checked
        // before the context, and if neither implements the interface the listener stays null.
        if (listener == null) {
            if (getParentFragment() instanceof DarkModeTutorialFragmentListener) {
                listener = (DarkModeTutorialFragmentListener) getParentFragment();
            } else if (context instanceof DarkModeTutorialFragmentListener) {
                listener = (DarkModeTutorialFragmentListener) context;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent no-title theme lets the layout cover the whole screen above the
        // activity.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dark_mode_tutorial, container, false);
        // The two close icons are only assigned by this bind call, so the click listeners must be
        // set after it.
        unbinder = ButterKnife.bind(this, view);
        iv_close_dialog_1.setOnClickListener(v -> dismiss());
        iv_close_dialog_2.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
            // Clearing the listener means it hears of one dismissal only, even if onDismiss runs
            // again.
            listener = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views bound in onCreateView; the binder is not cleared afterwards.
        unbinder.unbind();
    }
}
