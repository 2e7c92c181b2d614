/*
 * Binds the views of a MyToolbarIconic to its fields and routes clicks on four of them to the
 * target's handler methods. The constructor looks up each view by id under the source view. It
 * attaches a debouncing click listener to the back, menu, logo and share views, and keeps those
 * four views so the listeners can be removed later. unbind() clears every bound field and detaches
 * those listeners. It may run only once per binding, because a second call throws.
 */
package com.lorneto.android.mynetapp.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator2;

public class MyToolbarIconic_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind call is detected.
   */
  private MyToolbarIconic target;

  /**
   * The four click views are held only so unbind() can remove their listeners after the target's
   * own fields have been cleared.
   */
  private View backStoryClickView;

  private View menuClickView;

  private View logoClickView;

  private View shareClickView;

  /**
   * Uses the target itself as the root for the id lookups, so every bound id must be inside the
   * target's own hierarchy.
   */
  public MyToolbarIconic_ViewBinding(MyToolbarIconic target) {
    this(target, target);
  }

  public MyToolbarIconic_ViewBinding(final MyToolbarIconic target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, and the quoted
    // field name appears in that error message.
    target.ivHomeIconRight = Utils.findRequiredViewAsType(source, R.id.iv_home_icon_right, "field 'ivHomeIconRight'", ImageView.class);
    target.ivHomeIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_home_icon_left, "field 'ivHomeIconLeft'", ImageView.class);
    target.ivTextSize = Utils.findRequiredViewAsType(source, R.id.iv_text_size, "field 'ivTextSize'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.toolbarIndicator, "field 'indicator'", CirclePageIndicator2.class);
    target.myViewFlipper = Utils.findRequiredViewAsType(source, R.id.my_view_flipper, "field 'myViewFlipper'", ViewFlipper.class);
    target.textToSpeech = Utils.findRequiredViewAsType(source, R.id.iv_text_to_speech, "field 'textToSpeech'", ImageView.class);
    // Fetched first as a plain View so the same instance can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back_detail_story, "field 'iv_back_detail_story' and method 'onClickBack'");
    target.iv_back_detail_story = Utils.castView(view, R.id.iv_back_detail_story, "field 'iv_back_detail_story'", ImageView.class);
    backStoryClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_menu, "field 'iv_detail_menu' and method 'onClickMenu'");
    target.iv_detail_menu = Utils.castView(view, R.id.iv_detail_menu, "field 'iv_detail_menu'", ImageView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_story_logo, "field 'iv_detail_story_logo' and method 'onClickLogo'");
    target.iv_detail_story_logo = Utils.castView(view, R.id.iv_detail_story_logo, "field 'iv_detail_story_logo'", ImageView.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogo(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share, "field 'ivShare' and method 'onShareClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_detail_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onShareClicked takes no argument, so the clicked view is not passed on here, unlike the
        // other three handlers.
        target.onShareClicked();
      }
    });
    target.darkModeSwitch = Utils.findRequiredViewAsType(source, R.id.switch_detail_dark_mode, "field 'darkModeSwitch'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
    MyToolbarIconic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binder counts as spent even when
    // later steps run.
    this.target = null;

    target.ivHomeIconRight = null;
    target.ivHomeIconLeft = null;
    target.ivTextSize = null;
    target.indicator = null;
    target.myViewFlipper = null;
    target.textToSpeech = null;
    target.iv_back_detail_story = null;
    target.iv_detail_menu = null;
    target.iv_detail_story_logo = null;
    target.ivShare = null;
    target.darkModeSwitch = null;

    // Removing the listeners drops their captured reference to the target, so the views no longer
    // keep it reachable.
    backStoryClickView.setOnClickListener(null);
    backStoryClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
