/*
 * Binds the live-score matches layout, whose root is a SwipeRefreshLayout around a matches
 * RecyclerView and an empty-view text. The inflate overloads inflate the layout resource and pass
 * it to bind. bind returns a binding only when both children are found, and otherwise throws
 * naming the missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentLiveScoreMatchesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcyLiveScoreMatches;

  /**
   * The root itself, exposed under its own name; bind casts the root instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLiveScoreMatches;

  @NonNull
  public final TextView txtEmptyViewText;

  private FragmentLiveScoreMatchesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rcyLiveScoreMatches,
      @NonNull SwipeRefreshLayout swipeRefreshLiveScoreMatches,
      @NonNull TextView txtEmptyViewText) {
    this.rootView = rootView;
    this.rcyLiveScoreMatches = rcyLiveScoreMatches;
    this.swipeRefreshLiveScoreMatches = swipeRefreshLiveScoreMatches;
    this.txtEmptyViewText = txtEmptyViewText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveScoreMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveScoreMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; the optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_score_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveScoreMatchesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a null result breaks out with id naming that view.
    missingId: {
      id = R.id.rcy_live_score_matches;
      RecyclerView rcyLiveScoreMatches = ViewBindings.findChildViewById(rootView, id);
      if (rcyLiveScoreMatches == null) {
        break missingId;
      }

      // This step has no null check because the root is used directly; a root that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLiveScoreMatches = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty_view_text;
      TextView txtEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyViewText == null) {
        break missingId;
      }

      return new FragmentLiveScoreMatchesBinding((SwipeRefreshLayout) rootView,
          rcyLiveScoreMatches, swipeRefreshLiveScoreMatches, txtEmptyViewText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
