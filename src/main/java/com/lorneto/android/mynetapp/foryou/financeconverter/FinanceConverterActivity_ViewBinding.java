/*
 * Fills the four @BindView fields of FinanceConverterActivity by finding each id in a view tree
 * and checking its type, and clears them again in unbind. The one-argument constructor searches
 * the window's decor view. unbind may run only once and throws on a second call.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public class FinanceConverterActivity_ViewBinding implements Unbinder {
  private FinanceConverterActivity target;

  @UiThread
  public FinanceConverterActivity_ViewBinding(FinanceConverterActivity target) {
    // The decor view is the window's root, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceConverterActivity_ViewBinding(FinanceConverterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_activity_finance, "field 'toolbar'", MyToolbarIconic.class);
    target.forYouTitleHeader = Utils.findRequiredViewAsType(source, R.id.fyth_finance_converter_header, "field 'forYouTitleHeader'", ForYouTitleHeader.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.left_menu_finance, "field 'leftMenu'", LeftMenuView2.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_detail, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceConverterActivity target = this.target;
    // A second unbind call gets here with target already null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated call is detected by the check above.
    this.target = null;

    target.toolbar = null;
    target.forYouTitleHeader = null;
    target.leftMenu = null;
    target.drawerLayout = null;
  }
}
