/*
 * Connects the detail screen's layout, whose root is a DrawerLayout, to typed fields. inflate
 * turns the layout resource into a view tree and hands its root to bind. bind looks up seven
 * required descendants in a fixed order and also exposes the root itself through
 * drawerLayoutDetail. The holder is built only when every lookup succeeds; the first absent view
 * ends binding with an exception that names its id. Because all fields are final, a new binding is
 * needed for each inflated tree.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyShareBottomBar;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyViewPagerDetail;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout clDetail;

  /**
   * The same object as rootView and getRoot, taken by cast rather than by lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayoutDetail;

  @NonNull
  public final LeftMenuView2 leftMenuDetail;

  @NonNull
  public final MyShareBottomBar myShareBottombar;

  @NonNull
  public final RelativeLayout rlVideoContainerDetail;

  @NonNull
  public final MyToolbarIconic toolbarDetailStory;

  /**
   * Declared as plain View, so any view class carrying this id in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final MyViewPagerDetail vpDetailStory;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout clDetail, @NonNull DrawerLayout drawerLayoutDetail,
      @NonNull LeftMenuView2 leftMenuDetail, @NonNull MyShareBottomBar myShareBottombar,
      @NonNull RelativeLayout rlVideoContainerDetail,
      @NonNull MyToolbarIconic toolbarDetailStory, @NonNull View view1,
      @NonNull MyViewPagerDetail vpDetailStory) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.drawerLayoutDetail = drawerLayoutDetail;
    this.leftMenuDetail = leftMenuDetail;
    this.myShareBottombar = myShareBottombar;
    this.rlVideoContainerDetail = rlVideoContainerDetail;
    this.toolbarDetailStory = toolbarDetailStory;
    this.view1 = view1;
    this.vpDetailStory = vpDetailStory;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; when
    // attachToParent is true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written, and id keeps the value of the one that failed, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.cl_detail;
      CoordinatorLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById only searches beneath the root; since
      // this cast follows the cl_detail lookup, a missing cl_detail gives the missing-view error,
      // and only after it is found does a non-DrawerLayout root fail with ClassCastException.
      DrawerLayout drawerLayoutDetail = (DrawerLayout) rootView;

      id = R.id.left_menu_detail;
      LeftMenuView2 leftMenuDetail = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuDetail == null) {
        break missingId;
      }

      id = R.id.my_share_bottombar;
      MyShareBottomBar myShareBottombar = ViewBindings.findChildViewById(rootView, id);
      if (myShareBottombar == null) {
        break missingId;
      }

      id = R.id.rl_video_container_detail;
      RelativeLayout rlVideoContainerDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoContainerDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_detail_story;
      MyToolbarIconic toolbarDetailStory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailStory == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.vp_detail_story;
      MyViewPagerDetail vpDetailStory = ViewBindings.findChildViewById(rootView, id);
      if (vpDetailStory == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as drawerLayoutDetail.
      return new ActivityDetailBinding((DrawerLayout) rootView, clDetail, drawerLayoutDetail,
          leftMenuDetail, myShareBottombar, rlVideoContainerDetail, toolbarDetailStory, view1,
          vpDetailStory);
    }
    // Reached only through a break; getResourceName gives the full package:id/name of the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
