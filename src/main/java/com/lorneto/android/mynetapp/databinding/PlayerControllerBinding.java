/*
 * Collects the controls of the player_controller layout into final typed fields: a LinearLayout
 * root, five image buttons, a SeekBar and two MyTextView labels. Callers either use inflate, which
 * builds the hierarchy and delegates to bind, or call bind directly on a root they already have.
 * bind resolves each id in a fixed order and throws a NullPointerException naming the first one
 * absent, so a returned binding has every control.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class PlayerControllerBinding implements ViewBinding {
  /**
   * This is the same object as llSettingsBar, because bind casts the root view into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton exoFullscreenEnter;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPip;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton ibMyVideoviewSound;

  /**
   * This is the root LinearLayout itself, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout llSettingsBar;

  @NonNull
  public final SeekBar sbMyVideoviewProgress;

  /**
   * The field is typed as MyTextView, so a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MyTextView tvMyVideoviewRemainingTime;

  @NonNull
  public final MyTextView tvMyVideoviewTime;

  /**
   * Reached only from bind once every lookup has succeeded, so no argument is null.
   */
  private PlayerControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton exoFullscreenEnter, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPip, @NonNull ImageButton exoPlay,
      @NonNull ImageButton ibMyVideoviewSound, @NonNull LinearLayout llSettingsBar,
      @NonNull SeekBar sbMyVideoviewProgress, @NonNull MyTextView tvMyVideoviewRemainingTime,
      @NonNull MyTextView tvMyVideoviewTime) {
    this.rootView = rootView;
    this.exoFullscreenEnter = exoFullscreenEnter;
    this.exoPause = exoPause;
    this.exoPip = exoPip;
    this.exoPlay = exoPlay;
    this.ibMyVideoviewSound = ibMyVideoviewSound;
    this.llSettingsBar = llSettingsBar;
    this.sbMyVideoviewProgress = sbMyVideoviewProgress;
    this.tvMyVideoviewRemainingTime = tvMyVideoviewRemainingTime;
    this.tvMyVideoviewTime = tvMyVideoviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy with no parent, so the root has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params suited to parent. The addView
    // below then attaches it only if requested, and it requires parent to be non-null in that
    // case.
    View root = inflater.inflate(R.layout.player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // After a break, id holds the value of the lookup that failed. The buttons are checked first,
    // then the seek bar, then the two labels.
    missingId: {
      id = R.id.exo_fullscreen_enter;
      ImageButton exoFullscreenEnter = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenEnter == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_pip;
      ImageButton exoPip = ViewBindings.findChildViewById(rootView, id);
      if (exoPip == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.ib_my_videoview_sound;
      ImageButton ibMyVideoviewSound = ViewBindings.findChildViewById(rootView, id);
      if (ibMyVideoviewSound == null) {
        break missingId;
      }

      // There is no lookup or break here, because the root doubles as llSettingsBar. A root that
      // is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout llSettingsBar = (LinearLayout) rootView;

      id = R.id.sb_my_videoview_progress;
      SeekBar sbMyVideoviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbMyVideoviewProgress == null) {
        break missingId;
      }

      id = R.id.tv_my_videoview_remaining_time;
      MyTextView tvMyVideoviewRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideoviewRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_my_videoview_time;
      MyTextView tvMyVideoviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVideoviewTime == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the same LinearLayout fills both that field and
      // llSettingsBar.
      return new PlayerControllerBinding((LinearLayout) rootView, exoFullscreenEnter, exoPause,
          exoPip, exoPlay, ibMyVideoviewSound, llSettingsBar, sbMyVideoviewProgress,
          tvMyVideoviewRemainingTime, tvMyVideoviewTime);
    }
    // The name has the package:type/entry form, for example
    // com.lorneto.android.mynetapp:id/exo_pip if that button was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
