/*
 * Wraps one inflated copy of the module_card_story_no_image_v4 layout and exposes its eleven
 * id-bearing child views as typed final fields. Callers can use either inflate overload, which
 * builds the view tree and passes it to bind. They can also call bind directly on a tree they
 * already hold. bind resolves every view before construction, so an instance with a null field is
 * never created. A layout that lacks any listed id makes bind throw instead of returning.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

/**
 * Instances cannot be changed: each reference is assigned once in the private constructor, and
 * only bind calls it, after every lookup has succeeded.
 */
public final class ModuleCardStoryNoImageV4Binding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the one method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvNewsCardNoImage;

  @NonNull
  public final ImageView imgCommentNoImage;

  @NonNull
  public final ImageView imgTimeNoImage;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll22;

  @NonNull
  public final RelativeLayout rl1;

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

  private ModuleCardStoryNoImageV4Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cvNewsCardNoImage, @NonNull ImageView imgCommentNoImage,
      @NonNull ImageView imgTimeNoImage, @NonNull LinearLayout ll11, @NonNull LinearLayout ll22,
      @NonNull RelativeLayout rl1, @NonNull MyTextView tvCommentCountNoImage,
      @NonNull MyTextView tvElapsedTimeNoImage, @NonNull MyTextView tvNewsAdvertorialNoImage,
      @NonNull MyTextView tvNewsCategoryNoImage, @NonNull MyTextView tvNewsTitleNoImage) {
    this.rootView = rootView;
    this.cvNewsCardNoImage = cvNewsCardNoImage;
    this.imgCommentNoImage = imgCommentNoImage;
    this.imgTimeNoImage = imgTimeNoImage;
    this.ll11 = ll11;
    this.ll22 = ll22;
    this.rl1 = rl1;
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
  public static ModuleCardStoryNoImageV4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies LayoutParams and nothing is attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardStoryNoImageV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build LayoutParams from parent. The explicit addView
    // below then attaches the view. This way root is the layout's own top view: inflating with
    // attachment would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.module_card_story_no_image_v4, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardStoryNoImageV4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from any check skips the return and falls through to the throw after this block,
    // with id still holding the lookup that failed. For example, if tv_elapsed_time_no_image is
    // absent, the first seven lookups succeed, and the eighth sets id before breaking.
    missingId: {
      id = R.id.cv_news_card_no_image;
      // The result is cast to the declared type on assignment. A view that carries this id but is
      // not a CardView therefore throws ClassCastException rather than reaching the null check.
      CardView cvNewsCardNoImage = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsCardNoImage == null) {
        break missingId;
      }

      id = R.id.img_comment_no_image;
      ImageView imgCommentNoImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentNoImage == null) {
        break missingId;
      }

      id = R.id.img_time_no_image;
      ImageView imgTimeNoImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeNoImage == null) {
        break missingId;
      }

      id = R.id.ll11;
      LinearLayout ll11 = ViewBindings.findChildViewById(rootView, id);
      if (ll11 == null) {
        break missingId;
      }

      id = R.id.ll22;
      LinearLayout ll22 = ViewBindings.findChildViewById(rootView, id);
      if (ll22 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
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

      // Reached only when all eleven lookups returned non-null. rootView is cast to FrameLayout,
      // so a layout whose top view is another type fails here.
      return new ModuleCardStoryNoImageV4Binding((FrameLayout) rootView, cvNewsCardNoImage,
          imgCommentNoImage, imgTimeNoImage, ll11, ll22, rl1, tvCommentCountNoImage,
          tvElapsedTimeNoImage, tvNewsAdvertorialNoImage, tvNewsCategoryNoImage, tvNewsTitleNoImage);
    }
    // getResourceName yields the full package:type/entry form, so the message names the exact id
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller receives either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
