/*
 * Binds the views of R.layout.module_card_story_v2 to final fields through the same
 * inflate-then-bind path as the other story card bindings. It has the same view set as the V1
 * binding minus the RelativeLayout. The inflate overloads build the tree and pass its root to
 * bind. bind looks up eleven ids in a fixed order and either returns a binding holding all of them
 * or throws, naming the first absent id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

/**
 * Every public field is set once by the private constructor to a view that bind confirmed is
 * present, so callers need no null checks.
 */
public final class ModuleCardStoryV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvNewsCard;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final ImageView ivNewsPicture;

  @NonNull
  public final LinearLayout ll11;

  @NonNull
  public final LinearLayout ll22;

  @NonNull
  public final MyTextView tvCommentCount;

  @NonNull
  public final MyTextView tvElapsedTime;

  @NonNull
  public final MyTextView tvNewsAdvertorial;

  @NonNull
  public final MyTextView tvNewsCategory;

  @NonNull
  public final MyTextView tvNewsTitle;

  /**
   * Reachable only from bind, after all eleven lookups have returned non-null views.
   */
  private ModuleCardStoryV2Binding(@NonNull FrameLayout rootView, @NonNull CardView cvNewsCard,
      @NonNull ImageView imgComment, @NonNull ImageView imgTime, @NonNull ImageView ivNewsPicture,
      @NonNull LinearLayout ll11, @NonNull LinearLayout ll22, @NonNull MyTextView tvCommentCount,
      @NonNull MyTextView tvElapsedTime, @NonNull MyTextView tvNewsAdvertorial,
      @NonNull MyTextView tvNewsCategory, @NonNull MyTextView tvNewsTitle) {
    this.rootView = rootView;
    this.cvNewsCard = cvNewsCard;
    this.imgComment = imgComment;
    this.imgTime = imgTime;
    this.ivNewsPicture = ivNewsPicture;
    this.ll11 = ll11;
    this.ll22 = ll22;
    this.tvCommentCount = tvCommentCount;
    this.tvElapsedTime = tvElapsedTime;
    this.tvNewsAdvertorial = tvNewsAdvertorial;
    this.tvNewsCategory = tvNewsCategory;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardStoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView, so parent is required in that case.
   */
  @NonNull
  public static ModuleCardStoryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card's own root while still letting parent
    // shape its layout parameters; the addView that follows is the only attachment.
    View root = inflater.inflate(R.layout.module_card_story_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root may already be in parent when this runs, and it stays there if bind throws.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout. The cast happens only when the result is built,
   * so a different root type raises ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ModuleCardStoryV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so leaving the block by break keeps the id of the
    // view that was not found. The checks stop at the first absent view in the order written.
    missingId: {
      id = R.id.cv_news_card;
      // The search covers the views below rootView. The assignment casts to the declared type, so
      // an id on a view of the wrong class throws ClassCastException instead of returning null.
      CardView cvNewsCard = ViewBindings.findChildViewById(rootView, id);
      if (cvNewsCard == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.iv_news_picture;
      ImageView ivNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPicture == null) {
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

      id = R.id.tv_comment_count;
      MyTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_elapsed_time;
      MyTextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tv_news_advertorial;
      MyTextView tvNewsAdvertorial = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdvertorial == null) {
        break missingId;
      }

      id = R.id.tv_news_category;
      MyTextView tvNewsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsCategory == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      MyTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out of the block.
      return new ModuleCardStoryV2Binding((FrameLayout) rootView, cvNewsCard, imgComment, imgTime,
          ivNewsPicture, ll11, ll22, tvCommentCount, tvElapsedTime, tvNewsAdvertorial,
          tvNewsCategory, tvNewsTitle);
    }
    // For example, a layout lacking the category text leaves id at R.id.tv_news_category, and its
    // resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
