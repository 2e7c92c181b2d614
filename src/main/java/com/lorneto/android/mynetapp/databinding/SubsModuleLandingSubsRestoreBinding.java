/*
 * Binds the subs_module_landing_subs_restore layout, a LinearLayout root holding one required
 * Button, into an immutable holder. inflate(inflater) delegates with no parent and no attach,
 * while the three-argument inflate creates the view and may add it to a parent. Both hand the root
 * to bind, which looks up the button and either returns the holder or throws. The root reference
 * and flBackground point to the same LinearLayout.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class SubsModuleLandingSubsRestoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flBackground;

  @NonNull
  public final Button subsRestoreButton;

  private SubsModuleLandingSubsRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flBackground, @NonNull Button subsRestoreButton) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.subsRestoreButton = subsRestoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleLandingSubsRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until a container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleLandingSubsRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subs_module_landing_subs_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleLandingSubsRestoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast assumes the layout's root is a LinearLayout, and any other root type fails here
      // with a ClassCastException before the button lookup.
      LinearLayout flBackground = (LinearLayout) rootView;

      id = R.id.subsRestoreButton;
      Button subsRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (subsRestoreButton == null) {
        break missingId;
      }

      return new SubsModuleLandingSubsRestoreBinding((LinearLayout) rootView, flBackground,
          subsRestoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
