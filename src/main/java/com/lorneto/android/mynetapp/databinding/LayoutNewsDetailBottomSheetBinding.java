/*
 * Wraps the news detail bottom sheet layout, rooted at a FrameLayout, and holds its ad holder
 * FrameLayout, ConstraintLayout, four images, two text views and the root, also exposed as
 * standardBottomSheet. Both inflate methods finish by calling bind, which also works on a view
 * tree the caller already has. bind looks up eight required children in a fixed order and casts
 * the root partway through. It leaves at the first missing child with that child's ID. A root of
 * the wrong type fails with ClassCastException at the cast, but only if the six lookups before it
 * succeed.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class LayoutNewsDetailBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same FrameLayout as standardBottomSheet.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout, separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout bottomAdHolder;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imgAiSummaryHeader;

  @NonNull
  public final ImageView imgDismiss;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivAiNewsDetailNoData;

  /**
   * Points to the root itself, because bind casts rootView rather than searching for it.
   */
  @NonNull
  public final FrameLayout standardBottomSheet;

  /**
   * The name is used as it stands. This is one of the required text children.
   */
  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtDetailAiSummaryContent;

  private LayoutNewsDetailBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomAdHolder, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imgAiSummaryHeader, @NonNull ImageView imgDismiss,
      @NonNull ImageView imgShare, @NonNull ImageView ivAiNewsDetailNoData,
      @NonNull FrameLayout standardBottomSheet, @NonNull TextView textView9,
      @NonNull TextView txtDetailAiSummaryContent) {
    this.rootView = rootView;
    this.bottomAdHolder = bottomAdHolder;
    this.constraintLayout = constraintLayout;
    this.imgAiSummaryHeader = imgAiSummaryHeader;
    this.imgDismiss = imgDismiss;
    this.imgShare = imgShare;
    this.ivAiNewsDetailNoData = ivAiNewsDetailNoData;
    this.standardBottomSheet = standardBottomSheet;
    this.textView9 = textView9;
    this.txtDetailAiSummaryContent = txtDetailAiSummaryContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params.
    // Attaching is done separately below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_news_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through the same checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before every search, so on a break it names the first view not found. For example,
    // if bottom_ad_holder and constraintLayout exist but img_ai_summary_header does not, the exit
    // reports R.id.img_ai_summary_header.
    missingId: {
      id = R.id.bottom_ad_holder;
      FrameLayout bottomAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdHolder == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_ai_summary_header;
      ImageView imgAiSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgAiSummaryHeader == null) {
        break missingId;
      }

      id = R.id.img_dismiss;
      ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_ai_news_detail_no_data;
      ImageView ivAiNewsDetailNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivAiNewsDetailNoData == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first six
      // lookups.
      FrameLayout standardBottomSheet = (FrameLayout) rootView;

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Last required child. Only when it is found is the binding constructed.
      id = R.id.txt_detail_ai_summary_content;
      TextView txtDetailAiSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailAiSummaryContent == null) {
        break missingId;
      }

      return new LayoutNewsDetailBottomSheetBinding((FrameLayout) rootView, bottomAdHolder,
          constraintLayout, imgAiSummaryHeader, imgDismiss, imgShare, ivAiNewsDetailNoData,
          standardBottomSheet, textView9, txtDetailAiSummaryContent);
    }
    // The numeric ID is resolved to a resource name only when a view is missing, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
