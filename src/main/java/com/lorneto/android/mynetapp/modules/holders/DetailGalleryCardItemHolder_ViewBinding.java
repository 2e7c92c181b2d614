/*
 * Finds each of the six views that DetailGalleryCardItemHolder declares and assigns it to the
 * matching holder field; unbind sets those fields back to null. Utils.findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and the message names the field, such as
 * 'iv_picture'.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class DetailGalleryCardItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind clears it, which marks this binding as used up.
   */
  private DetailGalleryCardItemHolder target;

  @UiThread
  public DetailGalleryCardItemHolder_ViewBinding(DetailGalleryCardItemHolder target, View source) {
    this.target = target;

    target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_related_news, "field 'iv_picture'", ImageView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", MyTextView.class);
    target.tv_caption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tv_caption'", MyTextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", MyTextView.class);
    target.rlGalleryItem = Utils.findRequiredViewAsType(source, R.id.rl_gallery_item, "field 'rlGalleryItem'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_gallery_item, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailGalleryCardItemHolder target = this.target;
    // A second call to unbind throws, so each binding instance can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_picture = null;
    target.tv_position = null;
    target.tv_caption = null;
    target.tv_description = null;
    target.rlGalleryItem = null;
    target.cardView = null;
  }
}
