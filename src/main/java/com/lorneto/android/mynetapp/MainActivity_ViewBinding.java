/*
 * Binds MainActivity's fields for ButterKnife. Two views must exist in the layout, and a tablet
 * flag and two error strings are read once from resources. unbind clears only the view fields and
 * may run only once.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.customviews.MyTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.progressDetail = Utils.findRequiredViewAsType(source, R.id.progress_detail, "field 'progressDetail'", ContentLoadingProgressBar.class);
    target.tvGetNews = Utils.findRequiredViewAsType(source, R.id.tv_get_news, "field 'tvGetNews'", MyTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.isTablet = res.getBoolean(R.bool.isTablet);
    target.baglanti_hatasi = res.getString(R.string.baglanti_hatasi);
    target.internetBaglantisiBulunamadi = res.getString(R.string.internet_baglantisi_bulunamadi);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The resource values are plain values, so only the view references are dropped.
    target.progressDetail = null;
    target.tvGetNews = null;
  }
}
