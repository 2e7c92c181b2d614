/*
 * Binds the item_tv_guide layout to typed fields. inflate turns the layout resource into a view
 * tree, and bind looks up each required child by id and passes them all to the private
 * constructor. Callers then read views straight from fields instead of repeating lookups. bind
 * runs its lookups in a fixed order and fails on the first id it cannot find, and the root itself
 * must be a ConstraintLayout.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 * Represents the XML item_tv_guide view.
 */
public final class ItemTvGuideBinding implements ViewBinding {

  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as tvGuideItemContainer.
   */
  private final ConstraintLayout rootView;

  public final View divider;

  public final AppCompatImageView imgFavoriteIndicator;

  public final AppCompatImageView imgTvChannelLogo;

  public final ProgressBar progressProgram;

  public final ConstraintLayout tvGuideItemContainer;

  public final AppCompatTextView txtCurrentProgramName;

  public final TextView txtCurrentProgramStartTime;

  public final TextView txtUpcomingProgram;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemTvGuideBinding(ConstraintLayout rootView, View divider,
      AppCompatImageView imgFavoriteIndicator, AppCompatImageView imgTvChannelLogo,
      ProgressBar progressProgram, ConstraintLayout tvGuideItemContainer,
      AppCompatTextView txtCurrentProgramName, TextView txtCurrentProgramStartTime,
      TextView txtUpcomingProgram) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgFavoriteIndicator = imgFavoriteIndicator;
    this.imgTvChannelLogo = imgTvChannelLogo;
    this.progressProgram = progressProgram;
    this.tvGuideItemContainer = tvGuideItemContainer;
    this.txtCurrentProgramName = txtCurrentProgramName;
    this.txtCurrentProgramStartTime = txtCurrentProgramStartTime;
    this.txtUpcomingProgram = txtUpcomingProgram;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's own root layout parameters have no parent to be
   * resolved against; the caller adds the root to a container later.
   */
  public static ItemTvGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only to build matching layout parameters, always with attach
   * false, then adds the view itself when attachToParent is true; a null parent with
   * attachToParent true fails at addView.
   */
  public static ItemTvGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tv_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so when a view is missing the break leaves id naming that view, and
   * the code after the labelled block turns it into a resource name for the exception. Only the
   * first missing id in this order is reported. Assigning the generic lookup result to a typed
   * local throws ClassCastException if the layout holds a different view type.
   */
  public static ItemTvGuideBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_favorite_indicator;
      AppCompatImageView imgFavoriteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteIndicator == null) {
        break missingId;
      }

      id = R.id.img_tv_channel_logo;
      AppCompatImageView imgTvChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTvChannelLogo == null) {
        break missingId;
      }

      id = R.id.progress_program;
      ProgressBar progressProgram = ViewBindings.findChildViewById(rootView, id);
      if (progressProgram == null) {
        break missingId;
      }

      // The container is the root itself: findChildViewById searches only views below rootView, so
      // it could not find the root's own id. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout tvGuideItemContainer = (ConstraintLayout) rootView;

      id = R.id.txt_current_program_name;
      AppCompatTextView txtCurrentProgramName = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentProgramName == null) {
        break missingId;
      }

      id = R.id.txt_current_program_start_time;
      TextView txtCurrentProgramStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentProgramStartTime == null) {
        break missingId;
      }

      id = R.id.txt_upcoming_program;
      TextView txtUpcomingProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcomingProgram == null) {
        break missingId;
      }

      return new ItemTvGuideBinding((ConstraintLayout) rootView, divider, imgFavoriteIndicator,
          imgTvChannelLogo, progressProgram, tvGuideItemContainer, txtCurrentProgramName,
          txtCurrentProgramStartTime, txtUpcomingProgram);
    }
    // Reached only through a break, with id holding the missing view's id; for example, a layout
    // without progress_program ends here after the first three lookups succeed, and the message
    // names progress_program.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
