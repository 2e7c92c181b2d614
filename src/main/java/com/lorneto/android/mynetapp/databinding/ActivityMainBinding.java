/*
 * Maps the activity_main layout, whose root is a FrameLayout, onto thirteen public view fields.
 * Both inflate overloads end in bind, which finds twelve views by ID and takes mainContainer from
 * the root itself. It calls the private constructor only once all twelve are present. The
 * DrawerLayout here is a descendant found by ID, not the root. Lookups run in a fixed order, and
 * the first absent ID aborts with a NullPointerException naming it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ViewPager2 contentViewPager;

  /**
   * Found by ID beneath the root, so it can be missing like any other looked-up child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BottomNavigationView fragmentAnasayfaBottomNavigation;

  @NonNull
  public final FrameLayout fragmentAnasayfaBottomNavigationContainer;

  @NonNull
  public final ImageView ivAnasayfaLogo;

  @NonNull
  public final ImageView ivAnasayfaMail;

  @NonNull
  public final ImageView ivAnasayfaMenu;

  @NonNull
  public final ImageView ivCollectionBack;

  @NonNull
  public final LeftMenuView leftMenu;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FloatingActionButton timelineFab;

  @NonNull
  public final Toolbar toolbarFragmentAnasayfa;

  /**
   * Arguments follow rootView in the same order bind resolves them; several share a type, such as
   * the four ImageViews and the three FrameLayout parameters after rootView, so swapping two of
   * them still compiles, and the order must match the parameter names.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull ViewPager2 contentViewPager, @NonNull DrawerLayout drawerLayout,
      @NonNull BottomNavigationView fragmentAnasayfaBottomNavigation,
      @NonNull FrameLayout fragmentAnasayfaBottomNavigationContainer,
      @NonNull ImageView ivAnasayfaLogo, @NonNull ImageView ivAnasayfaMail,
      @NonNull ImageView ivAnasayfaMenu, @NonNull ImageView ivCollectionBack,
      @NonNull LeftMenuView leftMenu, @NonNull FrameLayout mainContainer,
      @NonNull FloatingActionButton timelineFab, @NonNull Toolbar toolbarFragmentAnasayfa) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentViewPager = contentViewPager;
    this.drawerLayout = drawerLayout;
    this.fragmentAnasayfaBottomNavigation = fragmentAnasayfaBottomNavigation;
    this.fragmentAnasayfaBottomNavigationContainer = fragmentAnasayfaBottomNavigationContainer;
    this.ivAnasayfaLogo = ivAnasayfaLogo;
    this.ivAnasayfaMail = ivAnasayfaMail;
    this.ivAnasayfaMenu = ivAnasayfaMenu;
    this.ivCollectionBack = ivCollectionBack;
    this.leftMenu = leftMenu;
    this.mainContainer = mainContainer;
    this.timelineFab = timelineFab;
    this.toolbarFragmentAnasayfa = toolbarFragmentAnasayfa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the view is added below only when asked; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; the error path after the block reads it after a break.
    int id;
    // Breaking out of this block on any missing view skips the constructor and lands on the error
    // path; the block itself always ends in the return.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.content_view_pager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_anasayfa_bottom_navigation;
      BottomNavigationView fragmentAnasayfaBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnasayfaBottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_anasayfa_bottom_navigation_container;
      FrameLayout fragmentAnasayfaBottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAnasayfaBottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.iv_anasayfa_logo;
      ImageView ivAnasayfaLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAnasayfaLogo == null) {
        break missingId;
      }

      id = R.id.iv_anasayfa_mail;
      ImageView ivAnasayfaMail = ViewBindings.findChildViewById(rootView, id);
      if (ivAnasayfaMail == null) {
        break missingId;
      }

      id = R.id.iv_anasayfa_menu;
      ImageView ivAnasayfaMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAnasayfaMenu == null) {
        break missingId;
      }

      id = R.id.iv_collection_back;
      ImageView ivCollectionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionBack == null) {
        break missingId;
      }

      id = R.id.left_menu;
      LeftMenuView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      // Not looked up but cast from the root, so a root that is not a FrameLayout throws
      // ClassCastException here after the ten earlier lookups succeed; id keeps R.id.left_menu
      // meanwhile.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.timeline_fab;
      FloatingActionButton timelineFab = ViewBindings.findChildViewById(rootView, id);
      if (timelineFab == null) {
        break missingId;
      }

      id = R.id.toolbar_fragment_anasayfa;
      Toolbar toolbarFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFragmentAnasayfa == null) {
        break missingId;
      }

      // The first argument and mainContainer are the same object.
      return new ActivityMainBinding((FrameLayout) rootView, contentFrame, contentViewPager,
          drawerLayout, fragmentAnasayfaBottomNavigation,
          fragmentAnasayfaBottomNavigationContainer, ivAnasayfaLogo, ivAnasayfaMail, ivAnasayfaMenu,
          ivCollectionBack, leftMenu, mainContainer, timelineFab, toolbarFragmentAnasayfa);
    }
    // Example: if every view through left_menu is found but timeline_fab is absent, id is
    // R.id.timeline_fab and the message gives its resource name; toolbar_fragment_anasayfa is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
