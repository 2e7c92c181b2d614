/*
 * Binds the views of the activity_no_ads layout to typed final fields under a DrawerLayout root.
 * inflate creates the tree, attaches it to the parent when asked, and hands it to bind. bind
 * checks nineteen views in field order and builds the binding only when all of them are present. A
 * missing view ends the search at once and is reported by its resource name. drawerLayoutDetail is
 * not looked up but is the root itself, so it and getRoot return the same object.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityNoAdsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbarNoAds;

  @NonNull
  public final CheckBox checkboxAgreement;

  @NonNull
  public final ConstraintLayout clNoAds;

  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final ForYouTitleHeader fythNoAdsHeader;

  @NonNull
  public final ImageView imgAdsFreeHeader;

  @NonNull
  public final ImageView ivNoAdsBack;

  @NonNull
  public final ImageView ivNoAdsLogo;

  @NonNull
  public final ImageView ivNoAdsShare;

  @NonNull
  public final LeftMenuView2 leftMenuNoAds;

  @NonNull
  public final RecyclerView rcyItems;

  @NonNull
  public final Toolbar toolbarNoAds;

  @NonNull
  public final TextView txtAdsFreeDesc;

  @NonNull
  public final TextView txtAdsFreeDesc1;

  @NonNull
  public final TextView txtAdsFreeDesc2;

  @NonNull
  public final TextView txtAdsFreeDesc3;

  @NonNull
  public final TextView txtAgreement;

  @NonNull
  public final TextView txtKvkk;

  @NonNull
  public final TextView txtRestorePurchases;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null; the
   * first argument and drawerLayoutDetail receive the same DrawerLayout.
   */
  private ActivityNoAdsBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbarNoAds,
      @NonNull CheckBox checkboxAgreement, @NonNull ConstraintLayout clNoAds,
      @NonNull DrawerLayout drawerLayoutDetail, @NonNull ForYouTitleHeader fythNoAdsHeader,
      @NonNull ImageView imgAdsFreeHeader, @NonNull ImageView ivNoAdsBack,
      @NonNull ImageView ivNoAdsLogo, @NonNull ImageView ivNoAdsShare,
      @NonNull LeftMenuView2 leftMenuNoAds, @NonNull RecyclerView rcyItems,
      @NonNull Toolbar toolbarNoAds, @NonNull TextView txtAdsFreeDesc,
      @NonNull TextView txtAdsFreeDesc1, @NonNull TextView txtAdsFreeDesc2,
      @NonNull TextView txtAdsFreeDesc3, @NonNull TextView txtAgreement, @NonNull TextView txtKvkk,
      @NonNull TextView txtRestorePurchases) {
    this.rootView = rootView;
    this.appbarNoAds = appbarNoAds;
    this.checkboxAgreement = checkboxAgreement;
    this.clNoAds = clNoAds;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.fythNoAdsHeader = fythNoAdsHeader;
    this.imgAdsFreeHeader = imgAdsFreeHeader;
    this.ivNoAdsBack = ivNoAdsBack;
    this.ivNoAdsLogo = ivNoAdsLogo;
    this.ivNoAdsShare = ivNoAdsShare;
    this.leftMenuNoAds = leftMenuNoAds;
    this.rcyItems = rcyItems;
    this.toolbarNoAds = toolbarNoAds;
    this.txtAdsFreeDesc = txtAdsFreeDesc;
    this.txtAdsFreeDesc1 = txtAdsFreeDesc1;
    this.txtAdsFreeDesc2 = txtAdsFreeDesc2;
    this.txtAdsFreeDesc3 = txtAdsFreeDesc3;
    this.txtAgreement = txtAgreement;
    this.txtKvkk = txtKvkk;
    this.txtRestorePurchases = txtRestorePurchases;
  }

  /**
   * The narrowed DrawerLayout return type lets callers use drawer methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params taken from a
   * parent.
   */
  @NonNull
  public static ActivityNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so this method always returns the binding for the
    // inflated root; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_no_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first missing child ID, or with ClassCastException when
   * rootView is not a DrawerLayout.
   */
  @NonNull
  public static ActivityNoAdsBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the ID of the first missing view.
    missingId: {
      // id is set before each search so that, on a break, it names the view that was not found;
      // later views are never searched once one is missing.
      id = R.id.appbar_no_ads;
      AppBarLayout appbarNoAds = ViewBindings.findChildViewById(rootView, id);
      if (appbarNoAds == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.cl_no_ads;
      ConstraintLayout clNoAds = ViewBindings.findChildViewById(rootView, id);
      if (clNoAds == null) {
        break missingId;
      }

      // This cast comes partway through the checks, so a wrong root type fails only when
      // appbar_no_ads, checkbox_agreement and cl_no_ads have all been found.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.fyth_no_ads_header;
      ForYouTitleHeader fythNoAdsHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythNoAdsHeader == null) {
        break missingId;
      }

      id = R.id.img_ads_free_header;
      ImageView imgAdsFreeHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgAdsFreeHeader == null) {
        break missingId;
      }

      id = R.id.iv_no_ads_back;
      ImageView ivNoAdsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAdsBack == null) {
        break missingId;
      }

      id = R.id.iv_no_ads_logo;
      ImageView ivNoAdsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAdsLogo == null) {
        break missingId;
      }

      id = R.id.iv_no_ads_share;
      ImageView ivNoAdsShare = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAdsShare == null) {
        break missingId;
      }

      id = R.id.left_menu_no_ads;
      LeftMenuView2 leftMenuNoAds = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuNoAds == null) {
        break missingId;
      }

      id = R.id.rcy_items;
      RecyclerView rcyItems = ViewBindings.findChildViewById(rootView, id);
      if (rcyItems == null) {
        break missingId;
      }

      id = R.id.toolbar_no_ads;
      Toolbar toolbarNoAds = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoAds == null) {
        break missingId;
      }

      id = R.id.txt_ads_free_desc;
      TextView txtAdsFreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsFreeDesc == null) {
        break missingId;
      }

      // txt_ads_free_desc and txt_ads_free_desc_1 to txt_ads_free_desc_3 are four separate IDs,
      // each required on its own, and each is bound to its own field.
      id = R.id.txt_ads_free_desc_1;
      TextView txtAdsFreeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsFreeDesc1 == null) {
        break missingId;
      }

      id = R.id.txt_ads_free_desc_2;
      TextView txtAdsFreeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsFreeDesc2 == null) {
        break missingId;
      }

      id = R.id.txt_ads_free_desc_3;
      TextView txtAdsFreeDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsFreeDesc3 == null) {
        break missingId;
      }

      id = R.id.txt_agreement;
      TextView txtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreement == null) {
        break missingId;
      }

      id = R.id.txt_kvkk;
      TextView txtKvkk = ViewBindings.findChildViewById(rootView, id);
      if (txtKvkk == null) {
        break missingId;
      }

      id = R.id.txt_restore_purchases;
      TextView txtRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (txtRestorePurchases == null) {
        break missingId;
      }

      // rootView is passed twice, once cast to the private root and once already cast as
      // drawerLayoutDetail.
      return new ActivityNoAdsBinding((DrawerLayout) rootView, appbarNoAds, checkboxAgreement,
          clNoAds, drawerLayoutDetail, fythNoAdsHeader, imgAdsFreeHeader, ivNoAdsBack, ivNoAdsLogo,
          ivNoAdsShare, leftMenuNoAds, rcyItems, toolbarNoAds, txtAdsFreeDesc, txtAdsFreeDesc1,
          txtAdsFreeDesc2, txtAdsFreeDesc3, txtAgreement, txtKvkk, txtRestorePurchases);
    }
    // For example, if only txt_kvkk is absent, every earlier lookup succeeds, id holds
    // R.id.txt_kvkk, and the message ends in that ID's package:id/txt_kvkk name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
