/*
 * Wraps the fragment_summary_of_the_day layout so callers reach its child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads create the view tree and
 * hand its root to bind. bind looks up each required child by id and builds the instance through
 * the private constructor only when all five are found. A missing child aborts binding with a
 * NullPointerException naming that id, so a layout edit that drops or renames a view fails at bind
 * time, not on first use.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class FragmentSummaryOfTheDayBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSponsorLogo;

  @NonNull
  public final MaterialCardView mcvPromotionBanner;

  @NonNull
  public final RecyclerView rcySummaryOfTheDay;

  @NonNull
  public final AppCompatTextView txtSponsorHeaderTitle;

  @NonNull
  public final View viewSeparator;

  private FragmentSummaryOfTheDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSponsorLogo, @NonNull MaterialCardView mcvPromotionBanner,
      @NonNull RecyclerView rcySummaryOfTheDay, @NonNull AppCompatTextView txtSponsorHeaderTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.imgSponsorLogo = imgSponsorLogo;
    this.mcvPromotionBanner = mcvPromotionBanner;
    this.rcySummaryOfTheDay = rcySummaryOfTheDay;
    this.txtSponsorHeaderTitle = txtSponsorHeaderTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for root from it; attaching, when asked for, is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_summary_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryOfTheDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first one not
    // found; if img_sponsor_logo and mcv_promotion_banner are found but rcy_summary_of_the_day is
    // not, the message names rcy_summary_of_the_day and the last two lookups never run.
    missingId: {
      id = R.id.img_sponsor_logo;
      ImageView imgSponsorLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSponsorLogo == null) {
        break missingId;
      }

      id = R.id.mcv_promotion_banner;
      MaterialCardView mcvPromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (mcvPromotionBanner == null) {
        break missingId;
      }

      id = R.id.rcy_summary_of_the_day;
      RecyclerView rcySummaryOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (rcySummaryOfTheDay == null) {
        break missingId;
      }

      id = R.id.txt_sponsor_header_title;
      AppCompatTextView txtSponsorHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsorHeaderTitle == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new FragmentSummaryOfTheDayBinding((ConstraintLayout) rootView, imgSponsorLogo,
          mcvPromotionBanner, rcySummaryOfTheDay, txtSponsorHeaderTitle, viewSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
