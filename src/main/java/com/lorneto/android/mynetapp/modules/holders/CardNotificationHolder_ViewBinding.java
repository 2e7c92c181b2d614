/*
 * Injects the four views of a CardNotificationHolder by resource id and clears them again on
 * unbind. Each lookup throws if its id is missing under source or the view has another type.
 * unbind can run only once: it drops the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class CardNotificationHolder_ViewBinding implements Unbinder {
  private CardNotificationHolder target;

  public CardNotificationHolder_ViewBinding(CardNotificationHolder target, View source) {
    this.target = target;

    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.card_notification_image, "field 'notificationImage'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.card_notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationDesc = Utils.findRequiredViewAsType(source, R.id.card_notification_desc, "field 'notificationDesc'", TextView.class);
    target.notificationDate = Utils.findRequiredViewAsType(source, R.id.card_notification_date, "field 'notificationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CardNotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to this layout's views.
    target.notificationImage = null;
    target.notificationTitle = null;
    target.notificationDesc = null;
    target.notificationDate = null;
  }
}
