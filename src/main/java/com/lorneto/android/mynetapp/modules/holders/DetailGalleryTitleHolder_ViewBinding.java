/*
 * Finds the title and summary text views by id for DetailGalleryTitleHolder and assigns them to
 * its fields; unbind sets them back to null. A missing view, or one that is not a MyTextView,
 * makes the lookup throw with a message that names the field.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class DetailGalleryTitleHolder_ViewBinding implements Unbinder {
  private DetailGalleryTitleHolder target;

  @UiThread
  public DetailGalleryTitleHolder_ViewBinding(DetailGalleryTitleHolder target, View source) {
    this.target = target;

    target.tvGalleryHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_gallery_title, "field 'tvGalleryHeaderTitle'", MyTextView.class);
    target.tvGalleryHeaderSpot = Utils.findRequiredViewAsType(source, R.id.tv_detail_gallery_summary, "field 'tvGalleryHeaderSpot'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailGalleryTitleHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGalleryHeaderTitle = null;
    target.tvGalleryHeaderSpot = null;
  }
}
