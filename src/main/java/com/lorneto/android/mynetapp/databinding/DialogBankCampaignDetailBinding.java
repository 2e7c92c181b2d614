/*
 * Gives typed access to the dialog_bank_campaign_detail layout, whose root is a MaterialCardView
 * holding ten required child views. Either inflate overload inflates the layout, adds it to a
 * parent if asked, and passes the root to bind. bind looks up each child by id in a fixed order
 * and stops at the first one that is absent. Only when all ten are found does it call the private
 * constructor, so every child field of an instance refers to a view that was found.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;

public final class DialogBankCampaignDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView btnBecomeABankCustomer;

  @NonNull
  public final MaterialCardView cardCampaignConditions;

  /**
   * Typed only as View, so callers need a cast for any subclass-specific method.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final ImageView imgBank;

  @NonNull
  public final ImageView ivBankCampaignClose;

  @NonNull
  public final LinearLayout llBankCampaignImgAndBtnContainer;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvBankCampaignDialogTitle;

  @NonNull
  public final TextView tvCampaignConditionsTitle;

  @NonNull
  public final WebView webviewCampaignCondition;

  /**
   * Private, so bind is the only way to create an instance, and bind passes each child here only
   * after its null check.
   */
  private DialogBankCampaignDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnBecomeABankCustomer,
      @NonNull MaterialCardView cardCampaignConditions, @NonNull View dragHandle,
      @NonNull ImageView imgBank, @NonNull ImageView ivBankCampaignClose,
      @NonNull LinearLayout llBankCampaignImgAndBtnContainer,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvBankCampaignDialogTitle,
      @NonNull TextView tvCampaignConditionsTitle, @NonNull WebView webviewCampaignCondition) {
    this.rootView = rootView;
    this.btnBecomeABankCustomer = btnBecomeABankCustomer;
    this.cardCampaignConditions = cardCampaignConditions;
    this.dragHandle = dragHandle;
    this.imgBank = imgBank;
    this.ivBankCampaignClose = ivBankCampaignClose;
    this.llBankCampaignImgAndBtnContainer = llBankCampaignImgAndBtnContainer;
    this.scrollContent = scrollContent;
    this.tvBankCampaignDialogTitle = tvBankCampaignDialogTitle;
    this.tvCampaignConditionsTitle = tvCampaignConditionsTitle;
    this.webviewCampaignCondition = webviewCampaignCondition;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent. The root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params. Adding the view is
    // left to the explicit check below.
    View root = inflater.inflate(R.layout.dialog_bank_campaign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankCampaignDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that was being looked up.
    missingId: {
      id = R.id.btn_become_a_bank_customer;
      MaterialCardView btnBecomeABankCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeABankCustomer == null) {
        break missingId;
      }

      id = R.id.card_campaign_conditions;
      MaterialCardView cardCampaignConditions = ViewBindings.findChildViewById(rootView, id);
      if (cardCampaignConditions == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.img_bank;
      ImageView imgBank = ViewBindings.findChildViewById(rootView, id);
      if (imgBank == null) {
        break missingId;
      }

      id = R.id.iv_bank_campaign_close;
      ImageView ivBankCampaignClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCampaignClose == null) {
        break missingId;
      }

      id = R.id.ll_bank_campaign_img_and_btn_container;
      LinearLayout llBankCampaignImgAndBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBankCampaignImgAndBtnContainer == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_bank_campaign_dialog_title;
      TextView tvBankCampaignDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCampaignDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_campaign_conditions_title;
      TextView tvCampaignConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignConditionsTitle == null) {
        break missingId;
      }

      id = R.id.webview_campaign_condition;
      WebView webviewCampaignCondition = ViewBindings.findChildViewById(rootView, id);
      if (webviewCampaignCondition == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new DialogBankCampaignDetailBinding((MaterialCardView) rootView,
          btnBecomeABankCustomer, cardCampaignConditions, dragHandle, imgBank, ivBankCampaignClose,
          llBankCampaignImgAndBtnContainer, scrollContent, tvBankCampaignDialogTitle,
          tvCampaignConditionsTitle, webviewCampaignCondition);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if img_bank is absent, the first three lookups succeed, id is left at
    // R.id.img_bank, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
