/*
 * Binds the four views of one category row to the fields of a CategoryEditHolder by view id. Each
 * lookup throws if the view is missing or has another type. unbind nulls those fields and drops
 * the target.
 */
package com.lorneto.android.mynetapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class TabKategorilerLVA$CategoryEditHolder_ViewBinding implements Unbinder {
  private TabKategorilerLVA.CategoryEditHolder target;

  public TabKategorilerLVA$CategoryEditHolder_ViewBinding(TabKategorilerLVA.CategoryEditHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cv_category_item, "field 'cardView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvTitle'", MyTextView.class);
    target.ivCategoryIcon = Utils.findRequiredViewAsType(source, R.id.iv_category_icon, "field 'ivCategoryIcon'", ImageView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabKategorilerLVA.CategoryEditHolder target = this.target;
    // A second call to unbind fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind stops at the check
    // above.
    this.target = null;

    target.cardView = null;
    target.tvTitle = null;
    target.ivCategoryIcon = null;
    target.ivCardIcon = null;
  }
}
