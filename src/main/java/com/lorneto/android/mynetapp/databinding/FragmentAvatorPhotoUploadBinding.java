/*
 * Binds the avator photo upload layout to typed fields for a Lottie animation view, a logo image
 * and a status text view, with the root also exposed as a ConstraintLayout container. inflate
 * inflates the layout and passes the root to bind. bind finds the three children by id in order
 * and throws, naming the first missing one, if any lookup returns null.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DarkModeAwareTextView;

public final class FragmentAvatorPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clAvatorPhotoUploadContainer;

  @NonNull
  public final ImageView imgAvatorLogo;

  @NonNull
  public final DarkModeAwareTextView txtAvatorPhotoUploadStatus;

  private FragmentAvatorPhotoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout clAvatorPhotoUploadContainer, @NonNull ImageView imgAvatorLogo,
      @NonNull DarkModeAwareTextView txtAvatorPhotoUploadStatus) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.clAvatorPhotoUploadContainer = clAvatorPhotoUploadContainer;
    this.imgAvatorLogo = imgAvatorLogo;
    this.txtAvatorPhotoUploadStatus = txtAvatorPhotoUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatorPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatorPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_avator_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatorPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it names the failed view; if
    // txt_avator_photo_upload_status is missing, the animation and logo checks passed and the
    // message names it.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, once the animation
      // view has been found.
      ConstraintLayout clAvatorPhotoUploadContainer = (ConstraintLayout) rootView;

      id = R.id.img_avator_logo;
      ImageView imgAvatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatorLogo == null) {
        break missingId;
      }

      id = R.id.txt_avator_photo_upload_status;
      DarkModeAwareTextView txtAvatorPhotoUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatorPhotoUploadStatus == null) {
        break missingId;
      }

      return new FragmentAvatorPhotoUploadBinding((ConstraintLayout) rootView, animationView,
          clAvatorPhotoUploadContainer, imgAvatorLogo, txtAvatorPhotoUploadStatus);
    }
    // Builds the exception text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
