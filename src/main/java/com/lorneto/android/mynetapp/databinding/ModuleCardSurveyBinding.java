/*
 * Gives typed access to the views of the module_card_survey layout, whose root is a CardView. The
 * inflate overloads build that layout and pass it to bind. bind takes the card straight from the
 * root, then finds an image, a container and a title below it, and throws with the resource name
 * of the first one missing. rootView and cvNewsCard end up holding the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCardSurveyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvNewsCard;

  @NonNull
  public final ImageView ivNewsPicture;

  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final MyTextView tvNewsTitle;

  /**
   * cvNewsCard is always the same object as rootView, because bind passes the root for both.
   */
  private ModuleCardSurveyBinding(@NonNull CardView rootView, @NonNull CardView cvNewsCard,
      @NonNull ImageView ivNewsPicture, @NonNull LinearLayout llRootContainer,
      @NonNull MyTextView tvNewsTitle) {
    this.rootView = rootView;
    this.cvNewsCard = cvNewsCard;
    this.ivNewsPicture = ivNewsPicture;
    this.llRootContainer = llRootContainer;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attaching happens afterwards, and only
    // when asked.
    View root = inflater.inflate(R.layout.module_card_survey, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, so it is cast rather than searched for, since
      // findChildViewById never matches the root. A root that is not a CardView throws
      // ClassCastException here, before any lookup runs.
      CardView cvNewsCard = (CardView) rootView;

      id = R.id.iv_news_picture;
      ImageView ivNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPicture == null) {
        break missingId;
      }

      // Checked only after the picture, so a layout missing both is reported by iv_news_picture.
      id = R.id.ll_root_container;
      LinearLayout llRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRootContainer == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      MyTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new ModuleCardSurveyBinding((CardView) rootView, cvNewsCard, ivNewsPicture,
          llRootContainer, tvNewsTitle);
    }
    // id holds the last value set before the break, so the message names the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
