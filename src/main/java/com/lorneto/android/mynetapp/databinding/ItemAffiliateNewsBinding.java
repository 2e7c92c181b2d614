/*
 * Gives typed access to the image and title views of the item_affiliate_news layout, which has a
 * LinearLayout root. Callers use inflate to create the views or bind to wrap an existing tree.
 * Both paths end in bind, which finds the image first, then the title, and throws
 * NullPointerException naming the first id it could not find.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ItemAffiliateNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAffiliateNews;

  @NonNull
  public final AppCompatTextView txtAffiliateNewsTitle;

  /**
   * Only bind calls this constructor, after both lookups have returned non-null views.
   */
  private ItemAffiliateNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAffiliateNews, @NonNull AppCompatTextView txtAffiliateNewsTitle) {
    this.rootView = rootView;
    this.imgAffiliateNews = imgAffiliateNews;
    this.txtAffiliateNewsTitle = txtAffiliateNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAffiliateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAffiliateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_affiliate_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAffiliateNewsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.img_affiliate_news;
      ImageView imgAffiliateNews = ViewBindings.findChildViewById(rootView, id);
      if (imgAffiliateNews == null) {
        break missingId;
      }

      id = R.id.txt_affiliate_news_title;
      // The declared type is AppCompatTextView, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      AppCompatTextView txtAffiliateNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAffiliateNewsTitle == null) {
        break missingId;
      }

      return new ItemAffiliateNewsBinding((LinearLayout) rootView, imgAffiliateNews,
          txtAffiliateNewsTitle);
    }
    // id is the value set just before the failed lookup. For example, if the image is present but
    // the title is missing, the message carries the title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
