/*
 * Inflates or wraps the view_notification_badge_live_score layout and exposes its FrameLayout root
 * and one required TextView. Each inflate overload calls bind, the single place that checks the
 * hierarchy. A binding therefore exists only when the view with id notificationsBadgeTextView is
 * present.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ViewNotificationBadgeLiveScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the same R.id constant as in ViewNotificationBadgeBinding, but searched only
   * within this layout's root.
   */
  @NonNull
  public final TextView notificationsBadgeTextView;

  private ViewNotificationBadgeLiveScoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationsBadgeTextView) {
    this.rootView = rootView;
    this.notificationsBadgeTextView = notificationsBadgeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBadgeLiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBadgeLiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root. The manual addView below attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification_badge_live_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBadgeLiveScoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, jumps out with its id and throws below.
    int id;
    missingId: {
      id = R.id.notificationsBadgeTextView;
      TextView notificationsBadgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsBadgeTextView == null) {
        break missingId;
      }

      return new ViewNotificationBadgeLiveScoreBinding((FrameLayout) rootView,
          notificationsBadgeTextView);
    }
    // Runs only after the break. Since there is a single lookup, id always names
    // notificationsBadgeTextView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
