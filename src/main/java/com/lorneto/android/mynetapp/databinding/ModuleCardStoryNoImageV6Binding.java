/*
 * Binds the module_card_story_no_image_v6 layout to ten typed view fields. Either inflate overload
 * creates the tree and forwards it to bind. bind looks each view up by id in a fixed order and
 * only then constructs the instance. A missing view aborts with an exception naming its id.
 * getRoot returns the top FrameLayout for the caller to place or show.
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
 * All fields are final and set by the private constructor, so a binding's views cannot be swapped
 * after bind returns.
 */
public final class ModuleCardStoryNoImageV6Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvNewsCardNoImage;

  @NonNull
  public final ImageView imgCommentNoImage;

  @NonNull
  public final ImageView imgTimeNoImage;

  /**
   * bind casts the ll11_no_image view to RelativeLayout, so that view must keep this type in the
   * layout or binding fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout ll11NoImage;

  @NonNull
  public final LinearLayout ll22NoImage;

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

  private ModuleCardStoryNoImageV6Binding(@NonNull FrameLayout rootView,
      @NonNull CardView cvNewsCardNoImage, @NonNull ImageView imgCommentNoImage,
      @NonNull ImageView imgTimeNoImage, @NonNull RelativeLayout ll11NoImage,
      @NonNull LinearLayout ll22NoImage, @NonNull MyTextView tvCommentCountNoImage,
      @NonNull MyTextView tvElapsedTimeNoImage, @NonNull MyTextView tvNewsAdvertorialNoImage,
      @NonNull MyTextView tvNewsCategoryNoImage, @NonNull MyTextView tvNewsTitleNoImage) {
    this.rootView = rootView;
    this.cvNewsCardNoImage = cvNewsCardNoImage;
    this.imgCommentNoImage = imgCommentNoImage;
    this.imgTimeNoImage = imgTimeNoImage;
    this.ll11NoImage = ll11NoImage;
    this.ll22NoImage = ll22NoImage;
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
  public static ModuleCardStoryNoImageV6Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root starts detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardStoryNoImageV6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is this layout's top view and not parent.
    // Any attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.module_card_story_no_image_v6, parent, false);
    // A true attachToParent assumes parent is non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardStoryNoImageV6Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this block and reaches the throw, skipping construction. For example, if
    // tv_news_category_no_image is missing, eight lookups succeed first, and the ninth stores that
    // id and breaks.
    missingId: {
      id = R.id.cv_news_card_no_image;
      // The inferred cast happens at assignment: a view that has this id but a different class
      // throws ClassCastException instead of breaking.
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

      id = R.id.ll11_no_image;
      RelativeLayout ll11NoImage = ViewBindings.findChildViewById(rootView, id);
      if (ll11NoImage == null) {
        break missingId;
      }

      id = R.id.ll22_no_image;
      LinearLayout ll22NoImage = ViewBindings.findChildViewById(rootView, id);
      if (ll22NoImage == null) {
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

      // Runs only after all ten views were found. rootView must itself be a FrameLayout for this
      // cast to succeed.
      return new ModuleCardStoryNoImageV6Binding((FrameLayout) rootView, cvNewsCardNoImage,
          imgCommentNoImage, imgTimeNoImage, ll11NoImage, ll22NoImage, tvCommentCountNoImage,
          tvElapsedTimeNoImage, tvNewsAdvertorialNoImage, tvNewsCategoryNoImage, tvNewsTitleNoImage);
    }
    // Turns the last assigned id into its full resource name, so the error points at the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a caller either receives a binding with every field set or gets
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
