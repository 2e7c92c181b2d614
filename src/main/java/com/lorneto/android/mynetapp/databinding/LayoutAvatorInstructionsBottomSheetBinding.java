/*
 * Wraps the avatar instructions bottom sheet layout, with a CardView root, and holds its button,
 * its LinearLayout container, two RecyclerViews, a plain View and the root card. Both inflate
 * methods route the inflated tree into bind, which can also be called on an existing tree. bind
 * looks up the required children in a fixed order and stops at the first missing one. The root is
 * cast rather than looked up, and a root of another type fails with ClassCastException.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class LayoutAvatorInstructionsBottomSheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same instance as rootCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAvatorPhotoInstructions;

  @NonNull
  public final LinearLayout containerRoot;

  @NonNull
  public final RecyclerView rcyAvatorCorrectPhotos;

  @NonNull
  public final RecyclerView rcyAvatorWrongPhotos;

  /**
   * Shares its instance with rootView, because bind casts the root directly.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final View view;

  private LayoutAvatorInstructionsBottomSheetBinding(@NonNull CardView rootView,
      @NonNull Button btnAvatorPhotoInstructions, @NonNull LinearLayout containerRoot,
      @NonNull RecyclerView rcyAvatorCorrectPhotos, @NonNull RecyclerView rcyAvatorWrongPhotos,
      @NonNull CardView rootCard, @NonNull View view) {
    this.rootView = rootView;
    this.btnAvatorPhotoInstructions = btnAvatorPhotoInstructions;
    this.containerRoot = containerRoot;
    this.rcyAvatorCorrectPhotos = rcyAvatorCorrectPhotos;
    this.rcyAvatorWrongPhotos = rcyAvatorWrongPhotos;
    this.rootCard = rootCard;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatorInstructionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatorInstructionsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout params
    // without adding it. The add happens below only when asked, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_avator_instructions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatorInstructionsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view. For example, a tree lacking rcy_avator_wrong_photos exits with that ID after the first
    // three lookups succeed.
    missingId: {
      id = R.id.btn_avator_photo_instructions;
      Button btnAvatorPhotoInstructions = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatorPhotoInstructions == null) {
        break missingId;
      }

      id = R.id.container_root;
      LinearLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.rcy_avator_correct_photos;
      RecyclerView rcyAvatorCorrectPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvatorCorrectPhotos == null) {
        break missingId;
      }

      id = R.id.rcy_avator_wrong_photos;
      RecyclerView rcyAvatorWrongPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rcyAvatorWrongPhotos == null) {
        break missingId;
      }

      // This cast sits between lookups, so a wrong root type is reported only if the four lookups
      // before it succeed.
      CardView rootCard = (CardView) rootView;

      // Last required child. Without it the binding is never built, even if everything above was
      // found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutAvatorInstructionsBottomSheetBinding((CardView) rootView,
          btnAvatorPhotoInstructions, containerRoot, rcyAvatorCorrectPhotos, rcyAvatorWrongPhotos,
          rootCard, view);
    }
    // Converts the ID to its resource name only on the failure path, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
