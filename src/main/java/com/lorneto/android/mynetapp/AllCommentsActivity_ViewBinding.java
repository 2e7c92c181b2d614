/*
 * Connects AllCommentsActivity's annotated fields to its layout. The constructor looks up each
 * view by id and stores it into the activity, wires the back icon's click to clickBack, and loads
 * the colour and string resources from the root view's context. unbind() reverses this only once:
 * it clears the view fields and detaches the click listener.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public class AllCommentsActivity_ViewBinding implements Unbinder {
  private AllCommentsActivity target;

  private View view2131362709;

  /**
   * Uses the window's decor view as the root for every lookup, so setContentView must already have
   * run.
   */
  public AllCommentsActivity_ViewBinding(AllCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCommentsActivity_ViewBinding(final AllCommentsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_all_comments, "field 'toolbar'", Toolbar.class);
    target.tvAllCommentsTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_comments_title, "field 'tvAllCommentsTitle'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_all_comments, "field 'ivBackAllComments' and method 'clickBack'");
    target.ivBackAllComments = Utils.castView(view, R.id.iv_back_all_comments, "field 'ivBackAllComments'", ImageView.class);
    // Kept so that unbind() can remove the listener later.
    view2131362709 = view;
    // The debouncing listener ignores a repeated click until the main thread has handled the
    // previous one, so a quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_comments, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_comments, "field 'tabLayout'", TabLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.toolbarBackgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
    target.neDusunuyorsun = res.getString(R.string.ne_dusunuyorsunuz);
  }

  @Override
  public void unbind() {
    AllCommentsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the colour and string fields keep their values.
    target.toolbar = null;
    target.tvAllCommentsTitle = null;
    target.ivBackAllComments = null;
    target.viewPager = null;
    target.tabLayout = null;

    view2131362709.setOnClickListener(null);
    view2131362709 = null;
  }
}
