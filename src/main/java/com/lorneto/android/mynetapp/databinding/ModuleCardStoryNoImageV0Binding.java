/*
 * Binds the views of the module_card_story_no_image_v0 layout to typed public fields so callers
 * need no findViewById calls of their own. Both inflate overloads inflate the layout and then pass
 * its root to bind, and a caller may also call bind directly on a root it already has. bind looks
 * up each required child by id in a fixed order and builds an instance only when every one is
 * found. The first absent view ends the lookups with a NullPointerException that names its id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCardStoryNoImageV0Binding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot. bind casts the view it receives to FrameLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvNewsCardNoImage;

  /**
   * This field is never looked up by id. bind assigns the root view itself here, so this field and
   * getRoot refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flBackgroundNoImage;

  @NonNull
  public final LinearLayout llRootContainer;

  @NonNull
  public final MyTextView tvCommentCountNoImage;

  @NonNull
  public final MyTextView tvElapsedTimeNoImage;

  @NonNull
  public final MyTextView tvNewsAdvertorialNoImage;

  @NonNull
  public final MyTextView tvNewsCategoryNoImage;

  @NonNull
  public final MyTextView tvNewsTitleNoImage;

  private ModuleCardStoryNoImageV0Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cvNewsCardNoImage, @NonNull FrameLayout flBackgroundNoImage,
      @NonNull LinearLayout llRootContainer, @NonNull MyTextView tvCommentCountNoImage,
      @NonNull MyTextView tvElapsedTimeNoImage, @NonNull MyTextView tvNewsAdvertorialNoImage,
      @NonNull MyTextView tvNewsCategoryNoImage, @NonNull MyTextView tvNewsTitleNoImage) {
    this.rootView = rootView;
    this.cvNewsCardNoImage = cvNewsCardNoImage;
    this.flBackgroundNoImage = flBackgroundNoImage;
    this.llRootContainer = llRootContainer;
    this.tvCommentCountNoImage = tvCommentCountNoImage;
    this.tvElapsedTimeNoImage = tvElapsedTimeNoImage;
    this.tvNewsAdvertorialNoImage = tvNewsAdvertorialNoImage;
    this.tvNewsCategoryNoImage = tvNewsCategoryNoImage;
    this.tvNewsTitleNoImage = tvNewsTitleNoImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardStoryNoImageV0Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are generated for the root and the root is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardStoryNoImageV0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false and attaching is done by addView below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_card_story_no_image_v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardStoryNoImageV0Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cv_news_card_no_image;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its result
      // type is inferred from this variable, so a view that has this id but a different class
      // causes a ClassCastException rather than a null.
      CardView cvNewsCardNoImage = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsCardNoImage == null) {
        break missingId;
      }

      // This cast runs only after the card view lookup succeeds. A root that is not a FrameLayout
      // therefore fails here, and only once the card view is found.
      FrameLayout flBackgroundNoImage = (FrameLayout) rootView;

      id = R.id.ll_root_container;
      LinearLayout llRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRootContainer == null) {
        break missingId;
      }

      id = R.id.tv_comment_count_no_image;
      MyTextView tvCommentCountNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCountNoImage == null) {
        break missingId;
      }

      id = R.id.tv_elapsed_time_no_image;
      MyTextView tvElapsedTimeNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTimeNoImage == null) {
        break missingId;
      }

      id = R.id.tv_news_advertorial_no_image;
      MyTextView tvNewsAdvertorialNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdvertorialNoImage == null) {
        break missingId;
      }

      id = R.id.tv_news_category_no_image;
      MyTextView tvNewsCategoryNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCategoryNoImage == null) {
        break missingId;
      }

      id = R.id.tv_news_title_no_image;
      MyTextView tvNewsTitleNoImage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitleNoImage == null) {
        break missingId;
      }

      return new ModuleCardStoryNoImageV0Binding((FrameLayout) rootView, cvNewsCardNoImage,
          flBackgroundNoImage, llRootContainer, tvCommentCountNoImage, tvElapsedTimeNoImage,
          tvNewsAdvertorialNoImage, tvNewsCategoryNoImage, tvNewsTitleNoImage);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if the card view is found but ll_root_container is not, getResourceName
    // returns that id's full package:id/ll_root_container name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
