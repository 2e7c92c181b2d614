/*
 * Binds the story detail screen's three views into a DetailStoryFragment: the story list, a
 * loading progress bar and a swipe-to-refresh container. Each one is required, so binding fails if
 * any id is absent from the layout. unbind() nulls the three fields and may be called only once.
 */
package com.lorneto.android.mynetapp.fragments;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.DetailRecyclerView;

public class DetailStoryFragment_ViewBinding implements Unbinder {
  private DetailStoryFragment target;

  public DetailStoryFragment_ViewBinding(DetailStoryFragment target, View source) {
    this.target = target;

    // The list is bound as the DetailRecyclerView subclass, so the fragment can use that class's
    // own members without casting.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_detail_story, "field 'recyclerView'", DetailRecyclerView.class);
    target.contentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.content_loading_progress_detail_fragment, "field 'contentLoadingProgressBar'", ContentLoadingProgressBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_detail_story, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DetailStoryFragment target = this.target;
    // The first unbind() clears target, so a repeated call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contentLoadingProgressBar = null;
    target.swipeRefreshLayout = null;
  }
}
