package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.R;

import java.util.ArrayList;

/**
 * Binds the holder's click handlers; its fields it looks up itself. The reaction, share and detail
 * buttons are in both of its layouts (item_timeline, item_express_shorts) and are required; the
 * card roots and the sound button are optional and get a listener only where the layout has them.
 */
public class TimelineItemViewHolder_ViewBinding implements Unbinder {
  private TimelineItemViewHolder target;

  private final ArrayList<View> views = new ArrayList<>();

  public TimelineItemViewHolder_ViewBinding(final TimelineItemViewHolder target, View source) {
    this.target = target;

    bind(Utils.findRequiredView(source, R.id.txt_like, "method 'onLikeButtonClicked'"), target::onLikeButtonClicked);
    bind(Utils.findRequiredView(source, R.id.txt_dislike, "method 'onDislikeButtonClicked'"), target::onDislikeButtonClicked);
    bind(Utils.findRequiredView(source, R.id.txt_share, "method 'onShareClicked'"), target::onShareClicked);
    bind(Utils.findRequiredView(source, R.id.txt_show_detail, "method 'onShowMoreClicked'"), target::onShowMoreClicked);
    bind(source.findViewById(R.id.cv_story_card_row), target::onShowMoreClicked);
    bind(source.findViewById(R.id.cv_card_row), target::onShowMoreClicked);
    bind(source.findViewById(R.id.ib_my_videoview_sound), target::onClickSound);
  }

  private void bind(View view, final Runnable handler) {
    if (view == null) return;
    views.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        handler.run();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : views) {
      view.setOnClickListener(null);
    }
    views.clear();
  }
}
