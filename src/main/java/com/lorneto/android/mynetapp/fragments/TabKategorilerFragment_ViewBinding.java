/*
 * Generated ButterKnife binding for TabKategorilerFragment. The constructor looks up each bound
 * view by id in the inflated layout and assigns it to the fragment's field. It also routes clicks
 * on the menu icon to the fragment's no-argument onClick. Calling unbind clears those fields and
 * the listener, which is how the fragment's onResume can find listView null.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public class TabKategorilerFragment_ViewBinding implements Unbinder {
  private TabKategorilerFragment target;

  private View ivKategorilerMenuView;

  @UiThread
  public TabKategorilerFragment_ViewBinding(final TabKategorilerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvEditCategories = Utils.findRequiredViewAsType(source, R.id.tv_kategoriler_edit, "field 'tvEditCategories'", TextView.class);
    target.toolbarKategoriler = Utils.findRequiredViewAsType(source, R.id.toolbar_kategoriler, "field 'toolbarKategoriler'", MyToolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_kategoriler, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_kategoriler_menu, "field 'ivKategorilerMenu' and method 'onClick'");
    target.ivKategorilerMenu = Utils.castView(view, R.id.iv_kategoriler_menu, "field 'ivKategorilerMenu'", ImageView.class);
    // The menu view is kept so that unbind can remove its listener after the fragment's field has
    // been cleared.
    ivKategorilerMenuView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the menu icon
    // toggles the drawer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TabKategorilerFragment target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditCategories = null;
    target.toolbarKategoriler = null;
    target.listView = null;
    target.ivKategorilerMenu = null;

    ivKategorilerMenuView.setOnClickListener(null);
    ivKategorilerMenuView = null;
  }
}
