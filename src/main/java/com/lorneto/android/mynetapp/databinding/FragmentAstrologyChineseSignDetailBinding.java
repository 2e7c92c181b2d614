/*
 * Binds the fragment_astrology_chinese_sign_detail layout, a FrameLayout root holding six named
 * views: an ImageView, a LinearLayout, three TextViews and a FrameLayout. Callers either inflate
 * the layout through one of the inflate methods or pass an existing root to bind; both routes end
 * in bind's checked lookups. txt_sign_title and fl_astrology_ad_holder also occur in other
 * layouts, but each lookup searches only under the root given to bind.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class FragmentAstrologyChineseSignDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAstrologyAdHolder;

  @NonNull
  public final ImageView imgAstrologySignIcon;

  @NonNull
  public final LinearLayout llSignTitleContainer;

  @NonNull
  public final TextView txtChineseSignDetailText;

  @NonNull
  public final TextView txtSignTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes the views bind has already resolved; the order of arguments follows the alphabetical
   * order of the lookups.
   */
  private FragmentAstrologyChineseSignDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAstrologyAdHolder, @NonNull ImageView imgAstrologySignIcon,
      @NonNull LinearLayout llSignTitleContainer, @NonNull TextView txtChineseSignDetailText,
      @NonNull TextView txtSignTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.flAstrologyAdHolder = flAstrologyAdHolder;
    this.imgAstrologySignIcon = imgAstrologySignIcon;
    this.llSignTitleContainer = llSignTitleContainer;
    this.txtChineseSignDetailText = txtChineseSignDetailText;
    this.txtSignTitle = txtSignTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstrologyChineseSignDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a detached root; the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstrologyChineseSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build the root's layout params here. Attaching
    // happens separately so that bind receives the layout root rather than the parent.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_astrology_chinese_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstrologyChineseSignDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves the block early with id set to the missing view's ID. Because the
    // checks go in a fixed alphabetical order, a layout lacking several views reports only the
    // earliest one, such as img_astrology_sign_icon ahead of txt_title.
    missingId: {
      id = R.id.fl_astrology_ad_holder;
      FrameLayout flAstrologyAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAstrologyAdHolder == null) {
        break missingId;
      }

      id = R.id.img_astrology_sign_icon;
      ImageView imgAstrologySignIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAstrologySignIcon == null) {
        break missingId;
      }

      id = R.id.ll_sign_title_container;
      LinearLayout llSignTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSignTitleContainer == null) {
        break missingId;
      }

      id = R.id.txt_chinese_sign_detail_text;
      TextView txtChineseSignDetailText = ViewBindings.findChildViewById(rootView, id);
      if (txtChineseSignDetailText == null) {
        break missingId;
      }

      id = R.id.txt_sign_title;
      TextView txtSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSignTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Runs only after all six views are found. The root must actually be a FrameLayout for this
      // cast to succeed.
      return new FragmentAstrologyChineseSignDetailBinding((FrameLayout) rootView,
          flAstrologyAdHolder, imgAstrologySignIcon, llSignTitleContainer,
          txtChineseSignDetailText, txtSignTitle, txtTitle);
    }
    // The thrown message carries the resource name, e.g. package:id/txt_title, instead of the raw
    // integer, so it can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
