/*
 * Binds the module_comment_title layout, whose root is a RelativeLayout that is also exposed as
 * rlCommentNews. inflate creates the layout, adds it to a parent only on request, and passes the
 * root to bind. bind then requires one child, tv_comment_title. A missing title is reported as a
 * NullPointerException naming that id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ModuleCommentTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlCommentNews;

  @NonNull
  public final MyTextView tvCommentTitle;

  private ModuleCommentTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommentNews, @NonNull MyTextView tvCommentTitle) {
    this.rootView = rootView;
    this.rlCommentNews = rlCommentNews;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root for bind; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.module_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCommentTitleBinding bind(@NonNull View rootView) {
    // The root itself is the comment news container; the title is a required child.
    RelativeLayout rlCommentNews = (RelativeLayout) rootView;

    // Unlike the multi-view bindings, the root cast happens before any lookup, so a root of the
    // wrong class throws ClassCastException even if the title is missing.
    int id;
    missingId: {
      id = R.id.tv_comment_title;
      MyTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as rlCommentNews.
      return new ModuleCommentTitleBinding((RelativeLayout) rootView, rlCommentNews, tvCommentTitle);
    }
    // With only one lookup, id here is always tv_comment_title, turned into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
