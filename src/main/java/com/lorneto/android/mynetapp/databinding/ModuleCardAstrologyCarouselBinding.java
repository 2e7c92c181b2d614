/*
 * Binds the astrology carousel card layout, giving typed access to a CardView, its LinearLayout
 * container, a RecyclerView and title and subtitle text views. inflate inflates the layout and
 * passes its root to bind, which finds each child by ID in a fixed order and throws naming the
 * first missing one. The FrameLayout root is exposed both through getRoot and as flBackground.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCardAstrologyCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final LinearLayout cvCardContainer;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView tvSubitle;

  @NonNull
  public final MyTextView tvTitle;

  private ModuleCardAstrologyCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvCard, @NonNull LinearLayout cvCardContainer,
      @NonNull FrameLayout flBackground, @NonNull RecyclerView recyclerView,
      @NonNull MyTextView tvSubitle, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.cvCardContainer = cvCardContainer;
    this.flBackground = flBackground;
    this.recyclerView = recyclerView;
    this.tvSubitle = tvSubitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCardAstrologyCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCardAstrologyCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself when asked, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.module_card_astrology_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCardAstrologyCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each required ID is stored in id before its lookup, so leaving the block by break tells the
    // code after it which view was missing.
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.cv_card_container;
      LinearLayout cvCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvCardContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never sets id; a root of another type throws
      // ClassCastException here, before the RecyclerView lookup.
      FrameLayout flBackground = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_subitle;
      MyTextView tvSubitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubitle == null) {
        break missingId;
      }

      // Last required lookup; only when it succeeds does control reach the constructor call.
      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleCardAstrologyCarouselBinding((FrameLayout) rootView, cvCard, cvCardContainer,
          flBackground, recyclerView, tvSubitle, tvTitle);
    }
    // Reached only by a break; getResourceName converts the last attempted ID into a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
