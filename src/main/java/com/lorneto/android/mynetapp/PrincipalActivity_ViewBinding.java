/*
 * Binds PrincipalActivity's views, click handlers and resources through ButterKnife. The
 * constructor assigns view fields from the root and attaches four debounced click listeners that
 * call the activity's handler methods. It also copies two colors and six strings from resources
 * into fields. Each clickable view is kept in its own field, so unbind can detach its listener
 * after clearing the activity's view fields; unbind may run only once.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;

public class PrincipalActivity_ViewBinding implements Unbinder {
  private PrincipalActivity target;

  /**
   * Held so unbind can remove the mail click listener; the other three View fields serve the same
   * purpose for their views.
   */
  private View ivAnasayfaMailView;

  private View ivAnasayfaMenuView;

  private View ivAnasayfaLogoView;

  private View ivCollectionBackView;

  public PrincipalActivity_ViewBinding(PrincipalActivity target) {
    // Uses the decor view as the root, so ids anywhere in the window layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public PrincipalActivity_ViewBinding(final PrincipalActivity target, View source) {
    this.target = target;

    View view;
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu, "field 'leftMenu'", LeftMenuView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'rlContent'", DrawerLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_fragment_anasayfa, "field 'toolbar'", Toolbar.class);
    // The view is fetched once, cast for the field and reused for the listener. The description
    // string names both the field and the method, so the error message says which binding failed
    // when the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.iv_anasayfa_mail, "field 'ivAnasayfaMail' and method 'onClickMail'");
    target.ivAnasayfaMail = Utils.castView(view, R.id.iv_anasayfa_mail, "field 'ivAnasayfaMail'", ImageView.class);
    ivAnasayfaMailView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after a handled one, so a
    // quick double tap calls onClickMail only once; the other three listeners behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anasayfa_menu, "field 'ivAnasayfaMenu' and method 'onClick'");
    target.ivAnasayfaMenu = Utils.castView(view, R.id.iv_anasayfa_menu, "field 'ivAnasayfaMenu'", ImageView.class);
    ivAnasayfaMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anasayfa_logo, "field 'iv_anasayfa_logo' and method 'onClickLogo'");
    target.iv_anasayfa_logo = Utils.castView(view, R.id.iv_anasayfa_logo, "field 'iv_anasayfa_logo'", ImageView.class);
    ivAnasayfaLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogo();
      }
    });
    target.bottomNavigationContainer = Utils.findRequiredViewAsType(source, R.id.fragment_anasayfa_bottom_navigation_container, "field 'bottomNavigationContainer'", FrameLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.fragment_anasayfa_bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'contentViewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_collection_back, "field 'ivCollectionBack' and method 'onClickBack'");
    target.ivCollectionBack = Utils.castView(view, R.id.iv_collection_back, "field 'ivCollectionBack'", ImageView.class);
    ivCollectionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.timelineFab = Utils.findRequiredViewAsType(source, R.id.timeline_fab, "field 'timelineFab'", FloatingActionButton.class);
    // Colors and strings are read once here and stored as plain values, so the fields keep the
    // values resolved against this layout's context until a new binding is made.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tabTextColor = ContextCompat.getColor(context, R.color.tabTextColor);
    target.tabTextPressedColor = ContextCompat.getColor(context, R.color.tabTextPressedColor);
    target.tabAnasayfa = res.getString(R.string.tab_anasayfa);
    target.tabSonDakika = res.getString(R.string.tab_son_dakika);
    target.tabGununOzeti = res.getString(R.string.tab_gunun_ozeti);
    target.tabKategoriler = res.getString(R.string.tab_kategoriler);
    target.tabAyarlar = res.getString(R.string.tab_ayarlar);
    target.cikis_uyari = res.getString(R.string.cikis_uyari);
  }

  @Override
  public void unbind() {
    PrincipalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call throws instead of clearing everything twice.
    this.target = null;

    target.leftMenu = null;
    target.rlContent = null;
    target.mainContainer = null;
    target.toolbar = null;
    target.ivAnasayfaMail = null;
    target.ivAnasayfaMenu = null;
    target.iv_anasayfa_logo = null;
    target.bottomNavigationContainer = null;
    target.bottomNavigation = null;
    target.contentFrame = null;
    target.contentViewPager = null;
    target.ivCollectionBack = null;
    target.timelineFab = null;

    // Removing each listener drops its reference to the activity through target; each kept view
    // reference is then set to null.
    ivAnasayfaMailView.setOnClickListener(null);
    ivAnasayfaMailView = null;
    ivAnasayfaMenuView.setOnClickListener(null);
    ivAnasayfaMenuView = null;
    ivAnasayfaLogoView.setOnClickListener(null);
    ivAnasayfaLogoView = null;
    ivCollectionBackView.setOnClickListener(null);
    ivCollectionBackView = null;
  }
}
