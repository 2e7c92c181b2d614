/*
 * Binds the item_pray_times_religious_day layout: a ConstraintLayout root with four text views,
 * txtReligiousDayDate, txtReligiousDayHDate, txtReligiousDayTitle and txtReligiousDayYear. The
 * inflate overloads create the tree and forward it to bind, which resolves the four views by id in
 * that order. A binding is built only when all four are found; otherwise the first missing id's
 * resource name goes into a NullPointerException.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemPrayTimesReligiousDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtReligiousDayDate;

  @NonNull
  public final TextView txtReligiousDayHDate;

  @NonNull
  public final TextView txtReligiousDayTitle;

  @NonNull
  public final TextView txtReligiousDayYear;

  private ItemPrayTimesReligiousDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtReligiousDayDate, @NonNull TextView txtReligiousDayHDate,
      @NonNull TextView txtReligiousDayTitle, @NonNull TextView txtReligiousDayYear) {
    // Stores references only; bind has already checked every argument for null.
    this.rootView = rootView;
    this.txtReligiousDayDate = txtReligiousDayDate;
    this.txtReligiousDayHDate = txtReligiousDayHDate;
    this.txtReligiousDayTitle = txtReligiousDayTitle;
    this.txtReligiousDayYear = txtReligiousDayYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayTimesReligiousDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayTimesReligiousDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params for that parent. The false flag
    // keeps inflate returning the ConstraintLayout itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_pray_times_religious_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayTimesReligiousDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Example: if txt_religious_day_title is absent, the date and h date lookups succeed, id is
      // then set to the title id, and the null check breaks out. The message names
      // txt_religious_day_title even if the year view is also missing.
      id = R.id.txt_religious_day_date;
      TextView txtReligiousDayDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReligiousDayDate == null) {
        break missingId;
      }

      id = R.id.txt_religious_day_h_date;
      TextView txtReligiousDayHDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReligiousDayHDate == null) {
        break missingId;
      }

      id = R.id.txt_religious_day_title;
      TextView txtReligiousDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReligiousDayTitle == null) {
        break missingId;
      }

      id = R.id.txt_religious_day_year;
      TextView txtReligiousDayYear = ViewBindings.findChildViewById(rootView, id);
      if (txtReligiousDayYear == null) {
        break missingId;
      }

      return new ItemPrayTimesReligiousDayBinding((ConstraintLayout) rootView, txtReligiousDayDate,
          txtReligiousDayHDate, txtReligiousDayTitle, txtReligiousDayYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
