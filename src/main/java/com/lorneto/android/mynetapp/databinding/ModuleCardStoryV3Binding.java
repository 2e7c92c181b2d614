/*
 * Holds references to the eleven child views of the module_card_story_v3 layout, whose root is a
 * FrameLayout, so callers can reach them as final fields without repeated lookups. Both inflate
 * overloads end in bind. Inflation builds the view tree, then bind resolves each required id in a
 * fixed order. It either builds the instance through the private constructor or throws, naming the
 * first id it could not find.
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

public final class ModuleCardStoryV3Binding implements ViewBinding {
  /**
   * Returned by getRoot; its type is FrameLayout because bind casts the given root view to that
   * class.
   */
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
   * Only bind calls this, and it passes views it has already checked for null, so every field
   * really is non-null as annotated.
   */
  private ModuleCardStoryV3Binding(@NonNull FrameLayout rootView, @NonNull CardView cvNewsCard,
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
  public static ModuleCardStoryV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardStoryV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // keeps the inflater from attaching it; attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.module_card_story_v3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardStoryV3Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below; the return inside the
    // block runs only when all eleven lookups succeed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed; e.g.
      // with cv_news_card and img_comment found but img_time absent, id is R.id.img_time and the
      // message reports it.
      id = R.id.cv_news_card;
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

      // The cast needs the root itself to be a FrameLayout; any other root class fails here with a
      // ClassCastException even though every child was found.
      return new ModuleCardStoryV3Binding((FrameLayout) rootView, cvNewsCard, imgComment, imgTime,
          ivNewsPicture, ll11, ll22, tvCommentCount, tvElapsedTime, tvNewsAdvertorial,
          tvNewsCategory, tvNewsTitle);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
