/*
 * Binds the photo-selection screen's layout to typed references: its continue button, bottom-sheet
 * card, three recycler lists, containers, counter text and plain view. Callers go through either
 * inflate overload, which inflates the layout and passes its root to bind, or call bind directly
 * on a root inflated elsewhere. bind looks up each required child in a fixed order and builds the
 * holder only when every lookup succeeds. Otherwise it throws, naming the first absent id. getRoot
 * returns the root CoordinatorLayout, which is also exposed as selectPhotosRootContainer.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class FragmentAvatorSelectPhotosBinding implements ViewBinding {
    public final Button btnContinueSelectPhotos;
    public final CardView layoutBottomSheet;
    public final RecyclerView rcyAvatorCorrectPhotos;
    public final RecyclerView rcyAvatorWrongPhotos;
    public final RecyclerView rcySelectedPhotos;
    public final RelativeLayout rlButtonContainer;
    /**
     * Kept private and reached through getRoot; bind stores the same object in
     * selectPhotosRootContainer.
     */
    private final CoordinatorLayout rootView;
    public final LinearLayout selectPhotosHeaderContainer;
    public final CoordinatorLayout selectPhotosRootContainer;
    public final DarkModeAwareTextView txtSelectedPhotosCounter;
    public final View view;

    /**
     * Private, so instances come from bind alone, after it has checked that every view argument is
     * non-null.
     */
    private FragmentAvatorSelectPhotosBinding(CoordinatorLayout rootView, Button btnContinueSelectPhotos, CardView layoutBottomSheet, RecyclerView rcyAvatorCorrectPhotos, RecyclerView rcyAvatorWrongPhotos, RecyclerView rcySelectedPhotos, RelativeLayout rlButtonContainer, LinearLayout selectPhotosHeaderContainer, CoordinatorLayout selectPhotosRootContainer, DarkModeAwareTextView txtSelectedPhotosCounter, View view) {
        this.rootView = rootView;
        this.btnContinueSelectPhotos = btnContinueSelectPhotos;
        this.layoutBottomSheet = layoutBottomSheet;
        this.rcyAvatorCorrectPhotos = rcyAvatorCorrectPhotos;
        this.rcyAvatorWrongPhotos = rcyAvatorWrongPhotos;
        this.rcySelectedPhotos = rcySelectedPhotos;
        this.rlButtonContainer = rlButtonContainer;
        this.selectPhotosHeaderContainer = selectPhotosHeaderContainer;
        this.selectPhotosRootContainer = selectPhotosRootContainer;
        this.txtSelectedPhotosCounter = txtSelectedPhotosCounter;
        this.view = view;
    }

    /**
     * Returns the root typed as CoordinatorLayout rather than View, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent and no attaching, the root's layout attributes are not turned into layout
     * params, and the caller must add getRoot to a container itself.
     */
    public static FragmentAvatorSelectPhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater gets the parent only to build layout params and is told not to attach. The
     * root is then added by hand when attachToParent is true, which needs a non-null parent.
     */
    public static FragmentAvatorSelectPhotosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avator_select_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step first stores its resource id in id and then searches rootView's children; a null
     * result drops out of the nesting to the throw below, with id still naming that view. Example:
     * if the button and layoutBottomSheet are found but rcy_avator_correct_photos is not, id holds
     * R.id.rcy_avator_correct_photos and the later lookups are never tried.
     */
    public static FragmentAvatorSelectPhotosBinding bind(View rootView) {
        int id = R.id.btn_continue_select_photos;
        Button btn_continue_select_photos = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_continue_select_photos);
        if (btn_continue_select_photos != null) {
            id = R.id.layoutBottomSheet;
            CardView layoutBottomSheet = (CardView) ViewBindings.findChildViewById(rootView, R.id.layoutBottomSheet);
            if (layoutBottomSheet != null) {
                id = R.id.rcy_avator_correct_photos;
                RecyclerView rcy_avator_correct_photos = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcy_avator_correct_photos);
                if (rcy_avator_correct_photos != null) {
                    id = R.id.rcy_avator_wrong_photos;
                    RecyclerView rcy_avator_wrong_photos = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcy_avator_wrong_photos);
                    if (rcy_avator_wrong_photos != null) {
                        id = R.id.rcy_selected_photos;
                        RecyclerView rcy_selected_photos = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcy_selected_photos);
                        if (rcy_selected_photos != null) {
                            id = R.id.rl_button_container;
                            RelativeLayout rl_button_container = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_button_container);
                            if (rl_button_container != null) {
                                id = R.id.select_photos_header_container;
                                LinearLayout select_photos_header_container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.select_photos_header_container);
                                if (select_photos_header_container != null) {
                                    // findChildViewById searches beneath the root, so the root
                                    // itself is taken by cast. A root that is not a
                                    // CoordinatorLayout throws ClassCastException here, before the
                                    // counter and view lookups.
                                    CoordinatorLayout selectPhotosRootContainer = (CoordinatorLayout) rootView;
                                    id = R.id.txt_selected_photos_counter;
                                    DarkModeAwareTextView txt_selected_photos_counter = (DarkModeAwareTextView) ViewBindings.findChildViewById(rootView, R.id.txt_selected_photos_counter);
                                    if (txt_selected_photos_counter != null) {
                                        id = R.id.view;
                                        View view = ViewBindings.findChildViewById(rootView, R.id.view);
                                        if (view != null) {
                                            return new FragmentAvatorSelectPhotosBinding((CoordinatorLayout) rootView, btn_continue_select_photos, layoutBottomSheet, rcy_avator_correct_photos, rcy_avator_wrong_photos, rcy_selected_photos, rl_button_container, select_photos_header_container, selectPhotosRootContainer, txt_selected_photos_counter, view);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry form, so the message
        // shows a readable name ending in, for example, id/layoutBottomSheet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
