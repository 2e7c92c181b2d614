/*
 * Binds the live-score settings layout, a ScrollView holding a container, two header cards with
 * their arrow images and titles, a notifications label and a save text. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up all nine children by id and
 * returns a populated binding only when every one is present. On the first absent child it throws
 * a NullPointerException naming that id, so a returned instance never carries a null field.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class FragmentLiveScoreSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgFavoriteMatchesHeaderArrow;

  @NonNull
  public final ImageView imgFavoriteTeamsHeaderArrow;

  /**
   * Found by id beneath the root, so it is null-checked like every other child.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MaterialCardView mcvFavoriteMatchesHeader;

  @NonNull
  public final MaterialCardView mcvFavoriteTeamsHeader;

  @NonNull
  public final TextView txtFavoriteMatchesHeader;

  @NonNull
  public final TextView txtFavoriteTeamsHeader;

  @NonNull
  public final TextView txtLiveScoreNotificationSettingsSave;

  @NonNull
  public final TextView txtNotifications;

  private FragmentLiveScoreSettingsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgFavoriteMatchesHeaderArrow,
      @NonNull ImageView imgFavoriteTeamsHeaderArrow, @NonNull LinearLayout llContainer,
      @NonNull MaterialCardView mcvFavoriteMatchesHeader,
      @NonNull MaterialCardView mcvFavoriteTeamsHeader,
      @NonNull TextView txtFavoriteMatchesHeader, @NonNull TextView txtFavoriteTeamsHeader,
      @NonNull TextView txtLiveScoreNotificationSettingsSave,
      @NonNull TextView txtNotifications) {
    this.rootView = rootView;
    this.imgFavoriteMatchesHeaderArrow = imgFavoriteMatchesHeaderArrow;
    this.imgFavoriteTeamsHeaderArrow = imgFavoriteTeamsHeaderArrow;
    this.llContainer = llContainer;
    this.mcvFavoriteMatchesHeader = mcvFavoriteMatchesHeader;
    this.mcvFavoriteTeamsHeader = mcvFavoriteTeamsHeader;
    this.txtFavoriteMatchesHeader = txtFavoriteMatchesHeader;
    this.txtFavoriteTeamsHeader = txtFavoriteTeamsHeader;
    this.txtLiveScoreNotificationSettingsSave = txtLiveScoreNotificationSettingsSave;
    this.txtNotifications = txtNotifications;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView root rather than the parent.
    // When attachToParent is true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_score_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order and stop at the first null, since every check breaks out
    // of this block. id is assigned before each search, so it names the failing view. For example,
    // if txt_notifications is the only absent view, the first eight lookups succeed, id ends as
    // R.id.txt_notifications, and the message reports that entry.
    missingId: {
      id = R.id.img_favorite_matches_header_arrow;
      ImageView imgFavoriteMatchesHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteMatchesHeaderArrow == null) {
        break missingId;
      }

      id = R.id.img_favorite_teams_header_arrow;
      ImageView imgFavoriteTeamsHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteTeamsHeaderArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mcv_favorite_matches_header;
      MaterialCardView mcvFavoriteMatchesHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvFavoriteMatchesHeader == null) {
        break missingId;
      }

      id = R.id.mcv_favorite_teams_header;
      MaterialCardView mcvFavoriteTeamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mcvFavoriteTeamsHeader == null) {
        break missingId;
      }

      id = R.id.txt_favorite_matches_header;
      TextView txtFavoriteMatchesHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteMatchesHeader == null) {
        break missingId;
      }

      id = R.id.txt_favorite_teams_header;
      TextView txtFavoriteTeamsHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteTeamsHeader == null) {
        break missingId;
      }

      id = R.id.txt_live_score_notification_settings_save;
      TextView txtLiveScoreNotificationSettingsSave = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveScoreNotificationSettingsSave == null) {
        break missingId;
      }

      id = R.id.txt_notifications;
      TextView txtNotifications = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifications == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups have succeeded; a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new FragmentLiveScoreSettingsBinding((ScrollView) rootView,
          imgFavoriteMatchesHeaderArrow, imgFavoriteTeamsHeaderArrow, llContainer,
          mcvFavoriteMatchesHeader, mcvFavoriteTeamsHeader, txtFavoriteMatchesHeader,
          txtFavoriteTeamsHeader, txtLiveScoreNotificationSettingsSave, txtNotifications);
    }
    // getResourceName gives the package:type/entry form of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
