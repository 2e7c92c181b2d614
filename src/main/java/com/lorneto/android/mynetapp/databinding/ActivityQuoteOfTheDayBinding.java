/*
 * Binds the activity_quote_of_the_day layout to typed fields. inflate builds the view tree from
 * the layout resource and passes it to bind. bind finds each required child by id and hands them
 * all to the private constructor. The root must be a DrawerLayout and is stored twice, as rootView
 * and as drawerLayoutDetail, so both names refer to one object. If any child is missing, bind
 * throws instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.customviews.SecretTextView;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityQuoteOfTheDayBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final FrameLayout flAdHolder;

  @NonNull
  public final FrameLayout flQuoteOfTheDayContainer;

  @NonNull
  public final ForYouTitleHeader fythQuoteOfTheDayHeader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgQuoteOfTheDayBg;

  @NonNull
  public final LeftMenuView2 leftMenuQuote;

  @NonNull
  public final LinearLayout llChanegeThemeLayout;

  @NonNull
  public final LinearLayout llShareLayout;

  @NonNull
  public final MyToolbarIconic toolbarActivityQuote;

  @NonNull
  public final SecretTextView txtQuoteOfTheDayAuthor;

  @NonNull
  public final SecretTextView txtQuoteOfTheDayBody;

  /**
   * Private, so every instance comes from bind after all its lookups succeed; each argument is
   * stored as given in a final field.
   */
  private ActivityQuoteOfTheDayBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutDetail, @NonNull FrameLayout flAdHolder,
      @NonNull FrameLayout flQuoteOfTheDayContainer,
      @NonNull ForYouTitleHeader fythQuoteOfTheDayHeader, @NonNull Guideline guideline,
      @NonNull ImageView imgQuoteOfTheDayBg, @NonNull LeftMenuView2 leftMenuQuote,
      @NonNull LinearLayout llChanegeThemeLayout, @NonNull LinearLayout llShareLayout,
      @NonNull MyToolbarIconic toolbarActivityQuote,
      @NonNull SecretTextView txtQuoteOfTheDayAuthor, @NonNull SecretTextView txtQuoteOfTheDayBody) {
    this.rootView = rootView;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.flAdHolder = flAdHolder;
    this.flQuoteOfTheDayContainer = flQuoteOfTheDayContainer;
    this.fythQuoteOfTheDayHeader = fythQuoteOfTheDayHeader;
    this.guideline = guideline;
    this.imgQuoteOfTheDayBg = imgQuoteOfTheDayBg;
    this.leftMenuQuote = leftMenuQuote;
    this.llChanegeThemeLayout = llChanegeThemeLayout;
    this.llShareLayout = llShareLayout;
    this.toolbarActivityQuote = toolbarActivityQuote;
    this.txtQuoteOfTheDayAuthor = txtQuoteOfTheDayAuthor;
    this.txtQuoteOfTheDayBody = txtQuoteOfTheDayBody;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteOfTheDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout params are not generated from the XML until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteOfTheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the addView below does the attaching; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quote_of_the_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so when a child is missing the
    // exception comes after the root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteOfTheDayBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a DrawerLayout fails with
    // ClassCastException rather than the missing-view error below.
    DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

    int id;
    // Each lookup stores its resource id in id before searching. A null result breaks out of the
    // labeled block with id still naming that view, and only reaching the return inside skips the
    // throw. For example, if fl_ad_holder exists but fl_quote_of_the_day_container does not, id
    // holds the latter and no later views are looked up.
    missingId: {
      id = R.id.fl_ad_holder;
      FrameLayout flAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (flAdHolder == null) {
        break missingId;
      }

      id = R.id.fl_quote_of_the_day_container;
      FrameLayout flQuoteOfTheDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flQuoteOfTheDayContainer == null) {
        break missingId;
      }

      id = R.id.fyth_quote_of_the_day_header;
      ForYouTitleHeader fythQuoteOfTheDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (fythQuoteOfTheDayHeader == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_quote_of_the_day_bg;
      ImageView imgQuoteOfTheDayBg = ViewBindings.findChildViewById(rootView, id);
      if (imgQuoteOfTheDayBg == null) {
        break missingId;
      }

      id = R.id.left_menu_quote;
      LeftMenuView2 leftMenuQuote = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuQuote == null) {
        break missingId;
      }

      id = R.id.ll_chanege_theme_layout;
      LinearLayout llChanegeThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llChanegeThemeLayout == null) {
        break missingId;
      }

      id = R.id.ll_share_layout;
      LinearLayout llShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShareLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_activity_quote;
      MyToolbarIconic toolbarActivityQuote = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActivityQuote == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day_author;
      SecretTextView txtQuoteOfTheDayAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayAuthor == null) {
        break missingId;
      }

      id = R.id.txt_quote_of_the_day_body;
      SecretTextView txtQuoteOfTheDayBody = ViewBindings.findChildViewById(rootView, id);
      if (txtQuoteOfTheDayBody == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; rootView is cast again for the
      // private field, giving the same object as drawerLayoutDetail.
      return new ActivityQuoteOfTheDayBinding((DrawerLayout) rootView, drawerLayoutDetail,
          flAdHolder, flQuoteOfTheDayContainer, fythQuoteOfTheDayHeader, guideline,
          imgQuoteOfTheDayBg, leftMenuQuote, llChanegeThemeLayout, llShareLayout,
          toolbarActivityQuote, txtQuoteOfTheDayAuthor, txtQuoteOfTheDayBody);
    }
    // Turns the numeric id left by the failed lookup into its resource name, which is appended to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
