/*
 * Binds the fragment_surveys layout to typed fields: inflate creates the tree, and bind resolves
 * four required children by id before the private constructor stores them. The root is exposed
 * twice, through getRoot and as clCollection, and both refer to the same ConstraintLayout. Binding
 * stops with a NullPointerException naming the first id it could not find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentSurveysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root view, not by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clCollection;

  @NonNull
  public final RecyclerView rcyMyList;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyList;

  @NonNull
  public final TextView tvCountryNewsHeader;

  private FragmentSurveysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollection, @NonNull RecyclerView rcyMyList,
      @NonNull RelativeLayout rlToolbar, @NonNull SwipeRefreshLayout swipeRefreshMyList,
      @NonNull TextView tvCountryNewsHeader) {
    this.rootView = rootView;
    this.clCollection = clCollection;
    this.rcyMyList = rcyMyList;
    this.rlToolbar = rlToolbar;
    this.swipeRefreshMyList = swipeRefreshMyList;
    this.tvCountryNewsHeader = tvCountryNewsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here since attach is false; addView below attaches when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveysBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than producing the missing-id error.
      ConstraintLayout clCollection = (ConstraintLayout) rootView;

      id = R.id.rcy_my_list;
      RecyclerView rcyMyList = ViewBindings.findChildViewById(rootView, id);
      if (rcyMyList == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_my_list;
      SwipeRefreshLayout swipeRefreshMyList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshMyList == null) {
        break missingId;
      }

      id = R.id.tv_country_news_header;
      TextView tvCountryNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNewsHeader == null) {
        break missingId;
      }

      return new FragmentSurveysBinding((ConstraintLayout) rootView, clCollection, rcyMyList,
          rlToolbar, swipeRefreshMyList, tvCountryNewsHeader);
    }
    // Reached only through a break, so id holds the last id assigned; with rcy_my_list and
    // rl_toolbar present but swipe_refresh_my_list absent, the message names swipe_refresh_my_list
    // and tv_country_news_header is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
