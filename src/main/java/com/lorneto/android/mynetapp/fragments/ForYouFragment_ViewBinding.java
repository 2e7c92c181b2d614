/*
 * Copies four views of a ForYouFragment, looked up by id in its root view, into the fragment's
 * fields, and clears them again on unbind. The constructor fills the fields. unbind nulls both
 * those fields and the held target, so a second unbind throws.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

/**
 * Binds the fragment's four views. Each is required: a missing id or a wrong view type throws
 * during binding.
 */
public class ForYouFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and doubles as the marker that the bindings were already cleared.
   */
  private ForYouFragment target;

  public ForYouFragment_ViewBinding(ForYouFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.for_you_scroll_view, "field 'scrollView'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_for_you_widget_container, "field 'container'", LinearLayout.class);
    target.prayTimesCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_pray_times_card_layout, "field 'prayTimesCardLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForYouFragment target = this.target;
    // A second unbind fails with IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.container = null;
    target.prayTimesCardLayout = null;
  }
}
