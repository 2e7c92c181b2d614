/*
 * Binds the widget_layout layout to typed fields: a LinearLayout root holding an empty-state text,
 * a news ListView and a logo image. The inflate overloads inflate without attaching, optionally
 * add the view to the parent, and hand the root to bind. bind resolves each required child by id
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class WidgetLayoutBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as llNewWidgetBigRoot; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listEmptyView;

  @NonNull
  public final LinearLayout llNewWidgetBigRoot;

  @NonNull
  public final ListView newsList;

  @NonNull
  public final ImageView widgetLogo;

  private WidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView listEmptyView,
      @NonNull LinearLayout llNewWidgetBigRoot, @NonNull ListView newsList,
      @NonNull ImageView widgetLogo) {
    this.rootView = rootView;
    this.listEmptyView = listEmptyView;
    this.llNewWidgetBigRoot = llNewWidgetBigRoot;
    this.newsList = newsList;
    this.widgetLogo = widgetLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards so parent still supplies layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Any break skips construction and falls through to the throw. Lookups run in the order
    // list_empty_view, news_list, widget_logo, so the first missing one is the one reported.
    missingId: {
      id = R.id.list_empty_view;
      TextView listEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyView == null) {
        break missingId;
      }

      // The root is used directly as llNewWidgetBigRoot, so the layout's root must be a
      // LinearLayout for this cast.
      LinearLayout llNewWidgetBigRoot = (LinearLayout) rootView;

      id = R.id.news_list;
      ListView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.widget_logo;
      ImageView widgetLogo = ViewBindings.findChildViewById(rootView, id);
      if (widgetLogo == null) {
        break missingId;
      }

      return new WidgetLayoutBinding((LinearLayout) rootView, listEmptyView, llNewWidgetBigRoot,
          newsList, widgetLogo);
    }
    // getResourceName turns the failed int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
