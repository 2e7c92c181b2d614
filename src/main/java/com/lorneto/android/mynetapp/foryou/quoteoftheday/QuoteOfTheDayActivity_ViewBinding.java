/*
 * Binds a QuoteOfTheDayActivity's view fields to views looked up by resource id under a source
 * view, and sends clicks on the change-theme layout to onChangeThemeClicked through a debouncing
 * listener. The constructor must run after the activity's content view is set, because every
 * lookup is required and fails if the view is absent. unbind later clears every bound field and
 * the one listener, and it may be called at most once.
 */
package com.lorneto.android.mynetapp.foryou.quoteoftheday;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.customviews.SecretTextView;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class QuoteOfTheDayActivity_ViewBinding implements Unbinder {
  private QuoteOfTheDayActivity target;

  private View view7f0a0446;

  /**
   * With one argument, the window's decor view is the lookup root, so the search covers the
   * activity's whole layout.
   */
  public QuoteOfTheDayActivity_ViewBinding(QuoteOfTheDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteOfTheDayActivity_ViewBinding(final QuoteOfTheDayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.body = Utils.findRequiredViewAsType(source, R.id.txt_quote_of_the_day_body, "field 'body'", SecretTextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.txt_quote_of_the_day_author, "field 'author'", SecretTextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.img_quote_of_the_day_bg, "field 'backgroundImage'", ImageView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'shareLayout'", LinearLayout.class);
    target.quoteLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fl_quote_of_the_day_container, "field 'quoteLayoutContainer'", FrameLayout.class);
    target.bottomAdHolder = Utils.findRequiredViewAsType(source, R.id.fl_ad_holder, "field 'bottomAdHolder'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_quote, "field 'toolbar'", MyToolbarIconic.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_quote, "field 'leftMenu'", LeftMenuView2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
    target.forYouTitleHeader = Utils.findRequiredViewAsType(source, R.id.fyth_quote_of_the_day_header, "field 'forYouTitleHeader'", ForYouTitleHeader.class);
    // This is the only view that gets a listener, and it is kept in view7f0a0446 so that unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.ll_chanege_theme_layout, "method 'onChangeThemeClicked'");
    view7f0a0446 = view;
    // DebouncingOnClickListener ignores clicks that follow another one too closely, so a quick
    // double tap calls onChangeThemeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeThemeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuoteOfTheDayActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views that belong to a layout that
    // is going away.
    target.body = null;
    target.author = null;
    target.backgroundImage = null;
    target.shareLayout = null;
    target.quoteLayoutContainer = null;
    target.bottomAdHolder = null;
    target.toolbar = null;
    target.leftMenu = null;
    target.drawerLayout = null;
    target.forYouTitleHeader = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    view7f0a0446.setOnClickListener(null);
    view7f0a0446 = null;
  }
}
