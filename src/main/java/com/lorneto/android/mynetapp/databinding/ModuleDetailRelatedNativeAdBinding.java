/*
 * Gives typed access to a native ad card from the module_detail_related_native_ad layout. The
 * layout has a FrameLayout root containing a Google Mobile Ads NativeAdView, an ad image, an ad
 * title TextView and a MyTextView label. inflate builds the tree and passes it to bind. bind
 * resolves the four children by id in a fixed order before calling the private constructor. This
 * class only locates the views; it does not register them with the NativeAdView or load any ad.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleDetailRelatedNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDetailNativeAdImage;

  @NonNull
  public final NativeAdView nativeAdRelatedDetail;

  @NonNull
  public final MyTextView tvNewsAdvertorial;

  @NonNull
  public final TextView txtDetailNativeAdTitle;

  private ModuleDetailRelatedNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDetailNativeAdImage, @NonNull NativeAdView nativeAdRelatedDetail,
      @NonNull MyTextView tvNewsAdvertorial, @NonNull TextView txtDetailNativeAdTitle) {
    this.rootView = rootView;
    this.imgDetailNativeAdImage = imgDetailNativeAdImage;
    this.nativeAdRelatedDetail = nativeAdRelatedDetail;
    this.tvNewsAdvertorial = tvNewsAdvertorial;
    this.txtDetailNativeAdTitle = txtDetailNativeAdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailRelatedNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRelatedNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given without attaching, it only supplies layout params for the root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_detail_related_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRelatedNativeAdBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup searches from rootView, not from the NativeAdView. So the image, label and title
    // are found wherever they sit under the root, including inside the ad view.
    missingId: {
      id = R.id.img_detail_native_ad_image;
      ImageView imgDetailNativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailNativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_related_detail;
      NativeAdView nativeAdRelatedDetail = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdRelatedDetail == null) {
        break missingId;
      }

      id = R.id.tv_news_advertorial;
      MyTextView tvNewsAdvertorial = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAdvertorial == null) {
        break missingId;
      }

      id = R.id.txt_detail_native_ad_title;
      TextView txtDetailNativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailNativeAdTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The FrameLayout cast throws ClassCastException
      // if the layout root has another type.
      return new ModuleDetailRelatedNativeAdBinding((FrameLayout) rootView, imgDetailNativeAdImage,
          nativeAdRelatedDetail, tvNewsAdvertorial, txtDetailNativeAdTitle);
    }
    // id is the one whose lookup failed. For example, if txt_detail_native_ad_title is absent, the
    // other three views found earlier are discarded and that title id's resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
