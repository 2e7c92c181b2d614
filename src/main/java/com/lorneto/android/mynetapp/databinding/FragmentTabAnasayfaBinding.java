/*
 * Binds the fragment_tab_anasayfa layout, whose root is a CoordinatorLayout, to typed fields for
 * its app bar, tab layout and view pager. inflate creates the tree and delegates to bind, which
 * checks three children by id in a fixed order. It throws a NullPointerException naming the first
 * absent one, and only a full set reaches the private constructor.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTabLayout;

public final class FragmentTabAnasayfaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarFragmentAnasayfa;

  /**
   * Refers to the root itself, the same instance that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout clFragmentAnasayfa;

  @NonNull
  public final MyTabLayout tablayoutFragmentAnasayfa;

  @NonNull
  public final ViewPager vpFragmentAnasayfa;

  private FragmentTabAnasayfaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarFragmentAnasayfa,
      @NonNull CoordinatorLayout clFragmentAnasayfa,
      @NonNull MyTabLayout tablayoutFragmentAnasayfa, @NonNull ViewPager vpFragmentAnasayfa) {
    this.rootView = rootView;
    this.appbarFragmentAnasayfa = appbarFragmentAnasayfa;
    this.clFragmentAnasayfa = clFragmentAnasayfa;
    this.tablayoutFragmentAnasayfa = tablayoutFragmentAnasayfa;
    this.vpFragmentAnasayfa = vpFragmentAnasayfa;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabAnasayfaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabAnasayfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params; attaching happens
    // through addView and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_anasayfa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabAnasayfaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.appbar_fragment_anasayfa;
      AppBarLayout appbarFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (appbarFragmentAnasayfa == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot reach the missing-id path; it sits after the
      // appbar check, so a missing appbar is reported before the root's type is checked.
      CoordinatorLayout clFragmentAnasayfa = (CoordinatorLayout) rootView;

      id = R.id.tablayout_fragment_anasayfa;
      MyTabLayout tablayoutFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutFragmentAnasayfa == null) {
        break missingId;
      }

      id = R.id.vp_fragment_anasayfa;
      ViewPager vpFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentAnasayfa == null) {
        break missingId;
      }

      return new FragmentTabAnasayfaBinding((CoordinatorLayout) rootView, appbarFragmentAnasayfa,
          clFragmentAnasayfa, tablayoutFragmentAnasayfa, vpFragmentAnasayfa);
    }
    // id still holds the value set just before the failed lookup; if tablayout_fragment_anasayfa
    // is absent, vp_fragment_anasayfa is never searched and the message names the tab layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
