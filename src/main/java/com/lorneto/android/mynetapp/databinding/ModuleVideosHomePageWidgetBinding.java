/*
 * Exposes the views of the module_videos_home_page_widget layout, a card holding a progress area,
 * a list inside a scroll host and two text views, as typed final fields. inflate inflates the
 * layout and delegates to bind, which checks the six required children in a fixed order. Only then
 * does it build the binding, so every field is non-null. Callers switch between the progress views
 * and the list and set the texts through these fields.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.NestedScrollableHost;

public final class ModuleVideosHomePageWidgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the root by a cast rather than
   * by a child lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout progressbarLayout;

  @NonNull
  public final RecyclerView rcyPopularVideos;

  /**
   * Typed to the app's NestedScrollableHost class, so a plain view under this ID fails the cast on
   * assignment.
   */
  @NonNull
  public final NestedScrollableHost rcyPopularVideosLayout;

  @NonNull
  public final AppCompatTextView txtPopularVideosSeeAll;

  @NonNull
  public final AppCompatTextView txtPopularVideosTitle;

  private ModuleVideosHomePageWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout progressbarLayout, @NonNull RecyclerView rcyPopularVideos,
      @NonNull NestedScrollableHost rcyPopularVideosLayout,
      @NonNull AppCompatTextView txtPopularVideosSeeAll,
      @NonNull AppCompatTextView txtPopularVideosTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progressBar2 = progressBar2;
    this.progressbarLayout = progressbarLayout;
    this.rcyPopularVideos = rcyPopularVideos;
    this.rcyPopularVideosLayout = rcyPopularVideosLayout;
    this.txtPopularVideosSeeAll = txtPopularVideosSeeAll;
    this.txtPopularVideosTitle = txtPopularVideosTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVideosHomePageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVideosHomePageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching is a separate step below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.module_videos_home_page_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVideosHomePageWidgetBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required child; its ID goes into the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before missing children are reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookup order fixes which ID the exception names: with both progressBar2 and
      // txt_popular_videos_title absent, the message names progressBar2.
      id = R.id.progressBar2;
      // findChildViewById is generic, so the assignment casts the result; a view with this ID but
      // another class throws ClassCastException here.
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressbar_layout;
      LinearLayout progressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLayout == null) {
        break missingId;
      }

      id = R.id.rcy_popular_videos;
      RecyclerView rcyPopularVideos = ViewBindings.findChildViewById(rootView, id);
      if (rcyPopularVideos == null) {
        break missingId;
      }

      id = R.id.rcy_popular_videos_layout;
      NestedScrollableHost rcyPopularVideosLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcyPopularVideosLayout == null) {
        break missingId;
      }

      id = R.id.txt_popular_videos_see_all;
      AppCompatTextView txtPopularVideosSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularVideosSeeAll == null) {
        break missingId;
      }

      id = R.id.txt_popular_videos_title;
      AppCompatTextView txtPopularVideosTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPopularVideosTitle == null) {
        break missingId;
      }

      // rootView and cardView are the same object, so the root is passed twice, once for getRoot
      // and once for the public field.
      return new ModuleVideosHomePageWidgetBinding((MaterialCardView) rootView, cardView,
          progressBar2, progressbarLayout, rcyPopularVideos, rcyPopularVideosLayout,
          txtPopularVideosSeeAll, txtPopularVideosTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.lorneto.android.mynetapp:id/txt_popular_videos_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
