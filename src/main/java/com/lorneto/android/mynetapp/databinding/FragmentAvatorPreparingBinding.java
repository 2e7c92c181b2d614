/*
 * Binds the avator preparing layout to typed fields for a Lottie animation view, an OK button and
 * the root container. inflate inflates the layout and hands the root to bind. bind looks up the
 * two children by id and throws with the missing id's resource name if either is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.android.mynetapp.R;

public final class FragmentAvatorPreparingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout clAvatorPreparingContainer;

  /**
   * Private; only bind constructs it, after both lookups succeed.
   */
  private FragmentAvatorPreparingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnOk,
      @NonNull ConstraintLayout clAvatorPreparingContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnOk = btnOk;
    this.clAvatorPreparingContainer = clAvatorPreparingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatorPreparingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatorPreparingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_avator_preparing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatorPreparingBinding bind(@NonNull View rootView) {
    int id;
    // If btn_ok is missing, the animation check has passed, id holds R.id.btn_ok and the break
    // sends control to the error path naming it.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      ConstraintLayout clAvatorPreparingContainer = (ConstraintLayout) rootView;

      return new FragmentAvatorPreparingBinding((ConstraintLayout) rootView, animationView, btnOk,
          clAvatorPreparingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
