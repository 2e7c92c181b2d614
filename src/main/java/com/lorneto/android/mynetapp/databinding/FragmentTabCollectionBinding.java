/*
 * Binds the fragment_tab_collection layout to typed fields: a toolbar frame, a MyCategory view,
 * two header rows with their texts, and a Spinner. inflate creates the tree and calls bind, which
 * takes the CoordinatorLayout root as clCollection and then looks up seven children by id in a
 * fixed order. The private constructor stores them only when every lookup succeeds; the first null
 * ends binding with a NullPointerException carrying that view's resource name. Holding a binding
 * therefore means every public field is non-null.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyCategory;

public final class FragmentTabCollectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, so there is no lookup for it
   * that could fail.
   */
  @NonNull
  public final CoordinatorLayout clCollection;

  @NonNull
  public final FrameLayout frameLyToolbar;

  @NonNull
  public final MyCategory myCategoryCollection;

  @NonNull
  public final RelativeLayout rlCollectionTabHeader;

  @NonNull
  public final RelativeLayout rlCountryNewsTabHeader;

  @NonNull
  public final Spinner spCitiesCountryNews;

  @NonNull
  public final TextView tvCollectionTabHeader;

  @NonNull
  public final TextView tvCountryNewsHeader;

  /**
   * Receives the root twice, once as rootView and once as clCollection, and bind passes the same
   * reference for both.
   */
  private FragmentTabCollectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clCollection, @NonNull FrameLayout frameLyToolbar,
      @NonNull MyCategory myCategoryCollection,
      @NonNull RelativeLayout rlCollectionTabHeader,
      @NonNull RelativeLayout rlCountryNewsTabHeader, @NonNull Spinner spCitiesCountryNews,
      @NonNull TextView tvCollectionTabHeader, @NonNull TextView tvCountryNewsHeader) {
    this.rootView = rootView;
    this.clCollection = clCollection;
    this.frameLyToolbar = frameLyToolbar;
    this.myCategoryCollection = myCategoryCollection;
    this.rlCollectionTabHeader = rlCollectionTabHeader;
    this.rlCountryNewsTabHeader = rlCountryNewsTabHeader;
    this.spCitiesCountryNews = spCitiesCountryNews;
    this.tvCollectionTabHeader = tvCollectionTabHeader;
    this.tvCountryNewsHeader = tvCountryNewsHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater use parent's layout params for the new
   * root; attaching is then done with addView, which throws NullPointerException if attachToParent
   * is true and parent is null.
   */
  @NonNull
  public static FragmentTabCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Runs before id is set, so a root that is not a CoordinatorLayout throws ClassCastException
      // here rather than producing the missing-id error.
      CoordinatorLayout clCollection = (CoordinatorLayout) rootView;

      id = R.id.frame_ly_toolbar;
      FrameLayout frameLyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameLyToolbar == null) {
        break missingId;
      }

      id = R.id.my_category_collection;
      MyCategory myCategoryCollection = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryCollection == null) {
        break missingId;
      }

      id = R.id.rl_collection_tab_header;
      RelativeLayout rlCollectionTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCollectionTabHeader == null) {
        break missingId;
      }

      id = R.id.rl_country_news_tab_header;
      RelativeLayout rlCountryNewsTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryNewsTabHeader == null) {
        break missingId;
      }

      id = R.id.sp_cities_country_news;
      Spinner spCitiesCountryNews = ViewBindings.findChildViewById(rootView, id);
      if (spCitiesCountryNews == null) {
        break missingId;
      }

      id = R.id.tv_collection_tab_header;
      TextView tvCollectionTabHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTabHeader == null) {
        break missingId;
      }

      id = R.id.tv_country_news_header;
      TextView tvCountryNewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNewsHeader == null) {
        break missingId;
      }

      return new FragmentTabCollectionBinding((CoordinatorLayout) rootView, clCollection,
          frameLyToolbar, myCategoryCollection, rlCollectionTabHeader, rlCountryNewsTabHeader,
          spCitiesCountryNews, tvCollectionTabHeader, tvCountryNewsHeader);
    }
    // Reached only by a break, so id is the id of the first failed lookup; with the toolbar,
    // category and both header rows present but sp_cities_country_news absent, the message names
    // sp_cities_country_news and the two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
