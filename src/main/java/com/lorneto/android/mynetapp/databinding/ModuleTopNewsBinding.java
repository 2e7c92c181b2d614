/*
 * Exposes the views of the module_top_news layout as typed final fields on one object. inflate
 * inflates the layout and delegates to bind; bind looks up each required child by ID in a fixed
 * order and constructs the binding only once all of them are found. As a result, every public
 * field is non-null after construction, and callers update the UI through these fields.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ModuleTopNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTopNewsHeader;

  @NonNull
  public final ImageView imgTopNewsHeaderTitleIndicator;

  @NonNull
  public final LinearLayout llTopNewsHeaderTitleContainer;

  @NonNull
  public final TextView txtTopNewsHeaderTitle;

  @NonNull
  public final TextView txtTopNewsTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ModuleTopNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTopNewsHeader, @NonNull ImageView imgTopNewsHeaderTitleIndicator,
      @NonNull LinearLayout llTopNewsHeaderTitleContainer,
      @NonNull TextView txtTopNewsHeaderTitle, @NonNull TextView txtTopNewsTitle) {
    this.rootView = rootView;
    this.imgTopNewsHeader = imgTopNewsHeader;
    this.imgTopNewsHeaderTitleIndicator = imgTopNewsHeaderTitleIndicator;
    this.llTopNewsHeaderTitleContainer = llTopNewsHeaderTitleContainer;
    this.txtTopNewsHeaderTitle = txtTopNewsHeaderTitle;
    this.txtTopNewsTitle = txtTopNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container; the
    // caller supplies them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_top_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTopNewsBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required child; its ID goes into the exception.
    int id;
    missingId: {
      // Lookup order decides which ID the exception names: if both img_top_news_header and
      // txt_top_news_title are absent, this first check breaks out, so the message names
      // img_top_news_header.
      id = R.id.img_top_news_header;
      // findChildViewById is generic, so the assignment casts the result; a view with this ID but
      // another class throws ClassCastException here instead.
      ImageView imgTopNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgTopNewsHeader == null) {
        break missingId;
      }

      id = R.id.img_top_news_header_title_indicator;
      ImageView imgTopNewsHeaderTitleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgTopNewsHeaderTitleIndicator == null) {
        break missingId;
      }

      id = R.id.ll_top_news_header_title_container;
      LinearLayout llTopNewsHeaderTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopNewsHeaderTitleContainer == null) {
        break missingId;
      }

      id = R.id.txt_top_news_header_title;
      TextView txtTopNewsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopNewsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.txt_top_news_title;
      TextView txtTopNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopNewsTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException even though every child was found.
      return new ModuleTopNewsBinding((ConstraintLayout) rootView, imgTopNewsHeader,
          imgTopNewsHeaderTitleIndicator, llTopNewsHeaderTitleContainer, txtTopNewsHeaderTitle,
          txtTopNewsTitle);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.lorneto.android.mynetapp:id/txt_top_news_title when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
