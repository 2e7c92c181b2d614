/*
 * Wraps the module_card_user_reactions layout: a LinearLayout root with a RecyclerView and a title
 * TextView below it. inflate builds the view tree and hands it to bind, which finds both children
 * by id in a fixed order. If a child is missing, bind throws with that id's resource name and
 * never returns a partial binding.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleCardUserReactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserReactions;

  @NonNull
  public final TextView tvUserReactionsTitle;

  /**
   * Private; reached only from bind once both children are known to exist.
   */
  private ModuleCardUserReactionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUserReactions, @NonNull TextView tvUserReactionsTitle) {
    this.rootView = rootView;
    this.rvUserReactions = rvUserReactions;
    this.tvUserReactionsTitle = tvUserReactionsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardUserReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardUserReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is done below only
    // on request.
    View root = inflater.inflate(R.layout.module_card_user_reactions, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardUserReactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so if both children are absent the error names
      // rv_user_reactions.
      id = R.id.rv_user_reactions;
      RecyclerView rvUserReactions = ViewBindings.findChildViewById(rootView, id);
      if (rvUserReactions == null) {
        break missingId;
      }

      id = R.id.tv_user_reactions_title;
      TextView tvUserReactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserReactionsTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups; a root of another type throws
      // ClassCastException here.
      return new ModuleCardUserReactionsBinding((LinearLayout) rootView, rvUserReactions,
          tvUserReactionsTitle);
    }
    // The resource name of the missing id goes into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
