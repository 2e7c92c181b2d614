/*
 * Links TabAyarlarFragment's fields to views in the inflated layout. The constructor looks up each
 * required view and sends menu icon clicks to the fragment's onClick; unbind clears those fields
 * and the click listener.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public class TabAyarlarFragment_ViewBinding implements Unbinder {
  private TabAyarlarFragment target;

  /**
   * Holds the menu icon view so that unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view7f0a0393;

  public TabAyarlarFragment_ViewBinding(final TabAyarlarFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarAyarlar = Utils.findRequiredViewAsType(source, R.id.toolbar_ayarlar, "field 'toolbarAyarlar'", MyToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_settings_apps, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ayarlar_menu, "field 'ivAyarlarMenu' and method 'onClick'");
    target.ivAyarlarMenu = Utils.castView(view, R.id.iv_ayarlar_menu, "field 'ivAyarlarMenu'", ImageView.class);
    view7f0a0393 = view;
    // A debouncing listener, so rapid repeat clicks on the menu icon do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tv_ayarlar_title = Utils.findRequiredViewAsType(source, R.id.tv_ayarlar_title, "field 'tv_ayarlar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TabAyarlarFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarAyarlar = null;
    target.recyclerView = null;
    target.ivAyarlarMenu = null;
    target.tv_ayarlar_title = null;

    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
  }
}
