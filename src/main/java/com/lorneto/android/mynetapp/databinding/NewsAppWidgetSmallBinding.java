/*
 * Binds the news_app_widget_small layout, a FrameLayout root with an image, a LinearLayout and a
 * title text view, into final typed fields. Either inflate overload passes the inflated root to
 * bind. bind looks up the three children in order and throws a NullPointerException naming the
 * first absent id, so a binding it returns holds no null view.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class NewsAppWidgetSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNewsWidget;

  @NonNull
  public final LinearLayout llNewsWidgetSmallRoot;

  @NonNull
  public final TextView txtNewsTitle;

  private NewsAppWidgetSmallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNewsWidget, @NonNull LinearLayout llNewsWidgetSmallRoot,
      @NonNull TextView txtNewsTitle) {
    this.rootView = rootView;
    this.imgNewsWidget = imgNewsWidget;
    this.llNewsWidgetSmallRoot = llNewsWidgetSmallRoot;
    this.txtNewsTitle = txtNewsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAppWidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The view is attached by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_app_widget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAppWidgetSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The lookups run in this order: image, LinearLayout, title. If several are missing, the
    // earliest in that order is the one named.
    missingId: {
      id = R.id.img_news_widget;
      ImageView imgNewsWidget = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsWidget == null) {
        break missingId;
      }

      id = R.id.ll_news_widget_small_root;
      LinearLayout llNewsWidgetSmallRoot = ViewBindings.findChildViewById(rootView, id);
      if (llNewsWidgetSmallRoot == null) {
        break missingId;
      }

      id = R.id.txt_news_title;
      TextView txtNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind receives a root of another
      // class, even after all three children were found.
      return new NewsAppWidgetSmallBinding((FrameLayout) rootView, imgNewsWidget,
          llNewsWidgetSmallRoot, txtNewsTitle);
    }
    // The numeric id is turned into its resource name, so the message shows the id's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
