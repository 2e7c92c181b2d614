/*
 * Holds the TextView that forms the whole country_news_spinner_item_dark layout and returns it
 * from getRoot. Instances come only from bind, reached directly or through either inflate
 * overload, so the root has always passed bind's null check and TextView cast.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class CountryNewsSpinnerItemDarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CountryNewsSpinnerItemDarkBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryNewsSpinnerItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryNewsSpinnerItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // Attaching is then done explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.country_news_spinner_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryNewsSpinnerItemDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new CountryNewsSpinnerItemDarkBinding((TextView) rootView);
  }
}
