/*
 * Binds the fragment_my_list layout: its ConstraintLayout root plus six children looked up by id,
 * with the root also exposed a second time as clCollection. inflate builds the tree and passes the
 * root to bind. bind throws naming the first missing id, so a returned binding never holds a null
 * field.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, not a separate child; bind fills it by casting rootView
   * rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clCollection;

  @NonNull
  public final FrameLayout flAdHolder;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final RecyclerView rcyMyList;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMyList;

  @NonNull
  public final TextView tvCountryNewsHeader;

  private FragmentMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollection, @NonNull FrameLayout flAdHolder,
      @NonNull LinearLayout llEmptyView, @NonNull RecyclerView rcyMyList,
      @NonNull RelativeLayout rlToolbar, @NonNull SwipeRefreshLayout swipeRefreshMyList,
      @NonNull TextView tvCountryNewsHeader) {
    this.rootView = rootView;
    this.clCollection = clCollection;
    this.flAdHolder = flAdHolder;
    this.llEmptyView = llEmptyView;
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
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root instead of parent, so bind
    // gets the right view; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    ConstraintLayout clCollection = (ConstraintLayout) rootView;

    // The root cast for clCollection happens before any child lookup, so a root of the wrong type
    // fails with ClassCastException before a missing child could be reported.
    int id;
    // A break jumps past the return to the throw below, with id left at the lookup that failed.
    // For example, if rcy_my_list is missing, fl_ad_holder and ll_empty_view were already found,
    // id equals R.id.rcy_my_list, and the message names it.
    missingId: {
      id = R.id.fl_ad_holder;
      FrameLayout flAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAdHolder == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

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

      // rootView is passed twice, once as the root and once as clCollection, so both fields refer
      // to the same view.
      return new FragmentMyListBinding((ConstraintLayout) rootView, clCollection, flAdHolder,
          llEmptyView, rcyMyList, rlToolbar, swipeRefreshMyList, tvCountryNewsHeader);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
