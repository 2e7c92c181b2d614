/*
 * Binds the notification settings item layout, a MaterialCardView root holding a SwitchMaterial
 * and a TextView, to typed fields. inflate creates the tree from the layout resource and bind
 * resolves the two child ids, throwing on the first that is absent. The root itself also fills
 * mcvNotificationContainer.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;

public final class ItemLiveScoreNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the root, assigned in bind by casting rather than by lookup.
   */
  @NonNull
  public final MaterialCardView mcvNotificationContainer;

  @NonNull
  public final SwitchMaterial switchLiveScoreNotificationSetting;

  @NonNull
  public final TextView txtLiveScoreNotificationSettingTitle;

  /**
   * Private, reached only from bind once both children have been found.
   */
  private ItemLiveScoreNotificationSettingsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvNotificationContainer,
      @NonNull SwitchMaterial switchLiveScoreNotificationSetting,
      @NonNull TextView txtLiveScoreNotificationSettingTitle) {
    this.rootView = rootView;
    this.mcvNotificationContainer = mcvNotificationContainer;
    this.switchLiveScoreNotificationSetting = switchLiveScoreNotificationSetting;
    this.txtLiveScoreNotificationSettingTitle = txtLiveScoreNotificationSettingTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveScoreNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveScoreNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result equal to the layout root. attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_live_score_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveScoreNotificationSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Casting first means a root of another type throws ClassCastException before any child
      // lookup. id is assigned only afterwards, and no break comes before that assignment.
      MaterialCardView mcvNotificationContainer = (MaterialCardView) rootView;

      id = R.id.switch_live_score_notification_setting;
      SwitchMaterial switchLiveScoreNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveScoreNotificationSetting == null) {
        break missingId;
      }

      id = R.id.txt_live_score_notification_setting_title;
      TextView txtLiveScoreNotificationSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveScoreNotificationSettingTitle == null) {
        break missingId;
      }

      return new ItemLiveScoreNotificationSettingsBinding((MaterialCardView) rootView,
          mcvNotificationContainer, switchLiveScoreNotificationSetting,
          txtLiveScoreNotificationSettingTitle);
    }
    // Names whichever of the two ids was missing first; the switch is checked before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
