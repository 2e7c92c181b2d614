/*
 * Binds a MyShareBottomBar to its layout. The constructor looks up each required child in source
 * and stores it in the target's fields. It gives the five share views a debouncing click listener
 * that calls the matching target method, and it loads a string resource into target.baglantiYok.
 * The clicked views are also kept in private fields so that unbind can detach their listeners.
 * unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.lorneto.android.mynetapp.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

public class MyShareBottomBar_ViewBinding implements Unbinder {
  private MyShareBottomBar target;

  /**
   * These hold the five clickable views only so that unbind can remove their listeners; the
   * target's own fields are nulled separately.
   */
  private View viewShareFacebook;
  private View viewShareTwitter;
  private View viewShareWhatsapp;
  private View viewShareOther;
  private View viewShareComment;

  @UiThread
  public MyShareBottomBar_ViewBinding(MyShareBottomBar target) {
    // Uses the target itself as the search root, which works when the target view already contains
    // these children.
    this(target, target);
  }

  @UiThread
  public MyShareBottomBar_ViewBinding(final MyShareBottomBar target, View source) {
    this.target = target;

    View view;
    // The quoted description is the text ButterKnife puts in the exception it throws when the id
    // is missing or the view has the wrong type.
    target.llBottombar = Utils.findRequiredViewAsType(source, R.id.ll_bottombar, "field 'llBottombar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bottombar_share_facebook, "field 'ivBottombarShareFacebook' and method 'onClickShareFacebook'");
    target.ivBottombarShareFacebook = Utils.castView(view, R.id.iv_bottombar_share_facebook, "field 'ivBottombarShareFacebook'", ImageView.class);
    viewShareFacebook = view;
    // ButterKnife's debouncing listener drops a repeat click until the first one has been handled,
    // so a double tap starts only one share action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottombar_share_twitter, "field 'ivBottombarShareTwitter' and method 'onClickShareTwitter'");
    target.ivBottombarShareTwitter = Utils.castView(view, R.id.iv_bottombar_share_twitter, "field 'ivBottombarShareTwitter'", ImageView.class);
    viewShareTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottombar_share_whatsapp, "field 'ivBottombarShareWhatsapp' and method 'onClickShareWhatsapp'");
    target.ivBottombarShareWhatsapp = Utils.castView(view, R.id.iv_bottombar_share_whatsapp, "field 'ivBottombarShareWhatsapp'", ImageView.class);
    viewShareWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareWhatsapp();
      }
    });
    // The "other" view calls onClickShareMessenger, so a rename on either side must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.iv_bottombar_share_other, "field 'ivBottombarShareOther' and method 'onClickShareMessenger'");
    target.ivBottombarShareOther = Utils.castView(view, R.id.iv_bottombar_share_other, "field 'ivBottombarShareOther'", ImageView.class);
    viewShareOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareMessenger();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottombar_share_comment, "field 'tvBottombarShareComment' and method 'onClickShareComment'");
    target.tvBottombarShareComment = Utils.castView(view, R.id.tv_bottombar_share_comment, "field 'tvBottombarShareComment'", MyTextView.class);
    viewShareComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareComment();
      }
    });

    // Resources come from the source view's context, so the string resolves for that view's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.baglantiYok = res.getString(R.string.internet_baglantisi_bulunamadi);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareBottomBar target = this.target;
    // The target is nulled before any fields are cleared, which makes a repeated unbind fail fast
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBottombar = null;
    target.ivBottombarShareFacebook = null;
    target.ivBottombarShareTwitter = null;
    target.ivBottombarShareWhatsapp = null;
    target.ivBottombarShareOther = null;
    target.tvBottombarShareComment = null;

    // The anonymous listeners capture target, so they are removed so that the views no longer keep
    // it reachable.
    viewShareFacebook.setOnClickListener(null);
    viewShareFacebook = null;
    viewShareTwitter.setOnClickListener(null);
    viewShareTwitter = null;
    viewShareWhatsapp.setOnClickListener(null);
    viewShareWhatsapp = null;
    viewShareOther.setOnClickListener(null);
    viewShareOther = null;
    viewShareComment.setOnClickListener(null);
    viewShareComment = null;
  }
}
