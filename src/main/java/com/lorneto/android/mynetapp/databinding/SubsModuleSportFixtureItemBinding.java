/*
 * Collects the seven required child views of the subs_module_sport_fixture_item layout: two
 * ImageViews, four MyTextViews and one plain TextView under a LinearLayout root. inflate creates
 * the root and optionally attaches it, then bind resolves each child in turn and builds the
 * holder. Construction either yields a holder with every field set or throws, so no partly filled
 * holder is returned.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class SubsModuleSportFixtureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTeam1Icon;

  @NonNull
  public final ImageView ivTeam2Icon;

  @NonNull
  public final MyTextView tvTeam1Name;

  @NonNull
  public final MyTextView tvTeam1Point;

  @NonNull
  public final MyTextView tvTeam2Name;

  @NonNull
  public final MyTextView tvTeam2Point;

  /**
   * Typed as a plain TextView while the other text fields are MyTextView, so the local variable in
   * bind uses that type as well.
   */
  @NonNull
  public final TextView txtMatchDateTime;

  private SubsModuleSportFixtureItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTeam1Icon, @NonNull ImageView ivTeam2Icon,
      @NonNull MyTextView tvTeam1Name, @NonNull MyTextView tvTeam1Point,
      @NonNull MyTextView tvTeam2Name, @NonNull MyTextView tvTeam2Point,
      @NonNull TextView txtMatchDateTime) {
    this.rootView = rootView;
    this.ivTeam1Icon = ivTeam1Icon;
    this.ivTeam2Icon = ivTeam2Icon;
    this.tvTeam1Name = tvTeam1Name;
    this.tvTeam1Point = tvTeam1Point;
    this.tvTeam2Name = tvTeam2Name;
    this.tvTeam2Point = tvTeam2Point;
    this.txtMatchDateTime = txtMatchDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsModuleSportFixtureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsModuleSportFixtureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource fixes which ids bind must find. If they no longer match, bind throws
    // instead of returning a holder.
    View root = inflater.inflate(R.layout.subs_module_sport_fixture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsModuleSportFixtureItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_team1_icon;
      // findChildViewById is generic, so its result is cast to the local variable's type. A child
      // with the right id but an incompatible class fails with ClassCastException rather than the
      // missing-view exception.
      ImageView ivTeam1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam1Icon == null) {
        break missingId;
      }

      id = R.id.iv_team2_icon;
      ImageView ivTeam2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam2Icon == null) {
        break missingId;
      }

      id = R.id.tv_team1_name;
      MyTextView tvTeam1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Name == null) {
        break missingId;
      }

      id = R.id.tv_team1_point;
      MyTextView tvTeam1Point = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam1Point == null) {
        break missingId;
      }

      id = R.id.tv_team2_name;
      MyTextView tvTeam2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Name == null) {
        break missingId;
      }

      id = R.id.tv_team2_point;
      MyTextView tvTeam2Point = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam2Point == null) {
        break missingId;
      }

      // The last of seven checks: a break here means all six earlier lookups succeeded and only
      // txt_match_date_time is absent.
      id = R.id.txt_match_date_time;
      TextView txtMatchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchDateTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order: the two icons, then the team1
      // name and point, then the team2 name and point, then the date label.
      return new SubsModuleSportFixtureItemBinding((LinearLayout) rootView, ivTeam1Icon,
          ivTeam2Icon, tvTeam1Name, tvTeam1Point, tvTeam2Name, tvTeam2Point, txtMatchDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
