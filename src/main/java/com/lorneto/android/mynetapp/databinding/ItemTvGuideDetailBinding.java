/*
 * Binds the item_tv_guide_detail layout, a LinearLayout root with a divider, a reminder switch and
 * two text views below it, to typed fields. inflate builds the view tree and passes it to bind.
 * bind checks each child id in turn and either builds the binding through the private constructor
 * or throws, naming the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;

/**
 * Represents the XML item_tv_guide_detail view.
 */
public final class ItemTvGuideDetailBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final View divider;

  public final SwitchMaterial switchTvGuideProgramReminder;

  public final TextView txtTvProgramStartTime;

  public final TextView txtTvProgramTitle;

  private ItemTvGuideDetailBinding(LinearLayout rootView, View divider,
      SwitchMaterial switchTvGuideProgramReminder, TextView txtTvProgramStartTime,
      TextView txtTvProgramTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.switchTvGuideProgramReminder = switchTvGuideProgramReminder;
    this.txtTvProgramStartTime = txtTvProgramStartTime;
    this.txtTvProgramTitle = txtTvProgramTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTvGuideDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout parameters but never lets the inflater attach; the view
   * is added here only when attachToParent is true, so parent must be non-null in that case.
   */
  public static ItemTvGuideDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tv_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in a fixed order; a missing switch_tv_guide_program_reminder, for example,
   * breaks out with id still set to it and skips the start-time and title checks. The final cast
   * to LinearLayout throws ClassCastException for any other root type.
   */
  public static ItemTvGuideDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switch_tv_guide_program_reminder;
      SwitchMaterial switchTvGuideProgramReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchTvGuideProgramReminder == null) {
        break missingId;
      }

      id = R.id.txt_tv_program_start_time;
      TextView txtTvProgramStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTvProgramStartTime == null) {
        break missingId;
      }

      id = R.id.txt_tv_program_title;
      TextView txtTvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTvProgramTitle == null) {
        break missingId;
      }

      return new ItemTvGuideDetailBinding((LinearLayout) rootView, divider,
          switchTvGuideProgramReminder, txtTvProgramStartTime, txtTvProgramTitle);
    }
    // Converts the numeric id to its full resource name, so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
