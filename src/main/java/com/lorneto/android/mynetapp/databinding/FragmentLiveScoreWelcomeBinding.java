/*
 * Holds typed references to seven required children of the fragment_live_score_welcome layout and
 * to its ConstraintLayout root. Either inflate overload builds the tree and hands its root to
 * bind. bind finds each child by id in a fixed order and throws with the missing id's resource
 * name if any is absent, so a returned binding has every field set. The fields are final, so they
 * stay tied to the tree that was bound.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class FragmentLiveScoreWelcomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; typed as ConstraintLayout through the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSeeAllTeams;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView mcvTeam1;

  @NonNull
  public final MaterialCardView mcvTeam2;

  @NonNull
  public final MaterialCardView mcvTeam3;

  @NonNull
  public final MaterialCardView mcvTeam4;

  @NonNull
  public final TextView txtSkipContinue;

  private FragmentLiveScoreWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSeeAllTeams, @NonNull LinearLayout linearLayout,
      @NonNull MaterialCardView mcvTeam1, @NonNull MaterialCardView mcvTeam2,
      @NonNull MaterialCardView mcvTeam3, @NonNull MaterialCardView mcvTeam4,
      @NonNull TextView txtSkipContinue) {
    this.rootView = rootView;
    this.buttonSeeAllTeams = buttonSeeAllTeams;
    this.linearLayout = linearLayout;
    this.mcvTeam1 = mcvTeam1;
    this.mcvTeam2 = mcvTeam2;
    this.mcvTeam3 = mcvTeam3;
    this.mcvTeam4 = mcvTeam4;
    this.txtSkipContinue = txtSkipContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against any parent and the
    // root is attached nowhere; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // parent, while parent still supplies the root's layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_live_score_welcome, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreWelcomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break leaves this labeled block, skips the constructor call and falls through to the
    // throw, with id still holding the id that just failed. For example, if mcv_team_3 is absent,
    // the first three lookups succeed, id equals R.id.mcv_team_3 at the break, and the exception
    // names that id.
    missingId: {
      id = R.id.button_see_all_teams;
      MaterialButton buttonSeeAllTeams = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAllTeams == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mcv_team_1;
      MaterialCardView mcvTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvTeam1 == null) {
        break missingId;
      }

      id = R.id.mcv_team_2;
      MaterialCardView mcvTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (mcvTeam2 == null) {
        break missingId;
      }

      id = R.id.mcv_team_3;
      MaterialCardView mcvTeam3 = ViewBindings.findChildViewById(rootView, id);
      if (mcvTeam3 == null) {
        break missingId;
      }

      id = R.id.mcv_team_4;
      MaterialCardView mcvTeam4 = ViewBindings.findChildViewById(rootView, id);
      if (mcvTeam4 == null) {
        break missingId;
      }

      id = R.id.txt_skip_continue;
      TextView txtSkipContinue = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipContinue == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentLiveScoreWelcomeBinding((ConstraintLayout) rootView, buttonSeeAllTeams,
          linearLayout, mcvTeam1, mcvTeam2, mcvTeam3, mcvTeam4, txtSkipContinue);
    }
    // getResourceName turns the failing integer id into its full package:id/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
