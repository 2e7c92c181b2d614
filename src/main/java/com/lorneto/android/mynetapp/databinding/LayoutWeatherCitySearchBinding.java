/*
 * Gives typed access to the layout_weather_city_search layout, a LinearLayout holding a search
 * bar, a close icon, a text field and a RecyclerView. The inflate overloads build the tree and
 * pass its root to bind. bind also exposes the root as bottomSheet, then resolves the remaining
 * five views by id. It throws a NullPointerException naming the first one it cannot find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class LayoutWeatherCitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned by bind without a lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A separate child found by R.id.root. The lookup searches only below rootView, so this is never
   * the layout root that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout searchBar;

  private LayoutWeatherCitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView btnClose,
      @NonNull EditText editTextSearch, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root, @NonNull ConstraintLayout searchBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.editTextSearch = editTextSearch;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherCitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherCitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the check below attaches by hand, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_weather_city_search, parent, false);
    // Calling with true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherCitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root, so it cannot be missing, but it throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reaching this lookup means btnClose, editTextSearch and recyclerView were already found,
      // so a failure here reports R.id.root.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.searchBar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new LayoutWeatherCitySearchBinding((LinearLayout) rootView, bottomSheet, btnClose,
          editTextSearch, recyclerView, root, searchBar);
    }
    // The id still holds the failed lookup, whose resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
