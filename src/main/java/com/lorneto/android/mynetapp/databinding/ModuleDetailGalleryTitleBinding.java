/*
 * Binds the module_detail_gallery_title layout, a LinearLayout root holding two MyTextView fields
 * for the gallery title and summary. inflate builds the tree and hands the root to bind. bind
 * finds the summary first and then the title, and builds the binding only if both exist.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleDetailGalleryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvDetailGallerySummary;

  @NonNull
  public final MyTextView tvDetailGalleryTitle;

  private ModuleDetailGalleryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvDetailGallerySummary, @NonNull MyTextView tvDetailGalleryTitle) {
    this.rootView = rootView;
    this.tvDetailGallerySummary = tvDetailGallerySummary;
    this.tvDetailGalleryTitle = tvDetailGalleryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailGalleryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailGalleryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView. With a non-null parent and false,
    // the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.module_detail_gallery_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailGalleryTitleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_detail_gallery_summary;
      MyTextView tvDetailGallerySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGallerySummary == null) {
        break missingId;
      }

      id = R.id.tv_detail_gallery_title;
      MyTextView tvDetailGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailGalleryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. This can only happen
      // after both children were found.
      return new ModuleDetailGalleryTitleBinding((LinearLayout) rootView, tvDetailGallerySummary,
          tvDetailGalleryTitle);
    }
    // If the summary is missing, the title is never looked up, so the message names only the
    // summary even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
