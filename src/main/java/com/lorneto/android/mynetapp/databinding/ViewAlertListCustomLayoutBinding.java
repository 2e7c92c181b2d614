/*
 * Binds the view_alert_list_custom_layout layout, a RelativeLayout root holding a close button, a
 * RecyclerView and a MyTextView. The inflate overloads build the tree and pass it to bind. bind
 * resolves the three children by id in order and either returns a binding over them or throws
 * naming the first absent id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewAlertListCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView rvAlertList;

  @NonNull
  public final MyTextView textView2;

  private ViewAlertListCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull RecyclerView rvAlertList,
      @NonNull MyTextView textView2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rvAlertList = rvAlertList;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertListCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertListCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the inflated root itself. With
    // attachToParent true, the root is added to parent afterwards, and parent then must not be
    // null.
    View root = inflater.inflate(R.layout.view_alert_list_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertListCustomLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run closeButton, then rvAlertList, then textView2, and id is left on the one that
    // failed. If only rvAlertList is absent, the message names rvAlertList, not textView2.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rvAlertList;
      RecyclerView rvAlertList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlertList == null) {
        break missingId;
      }

      id = R.id.textView2;
      MyTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three children were found.
      return new ViewAlertListCustomLayoutBinding((RelativeLayout) rootView, closeButton,
          rvAlertList, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
