/*
 * Binds a RelativeLayout-rooted title layout. The root serves both as getRoot() and as the
 * rlRelatedNews field, so only the MyTextView child is looked up by id. bind throws a
 * NullPointerException naming tv_module_title if that child is absent, and both inflate overloads
 * end in bind.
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

public final class ModuleModuleTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRelatedNews;

  @NonNull
  public final MyTextView tvModuleTitle;

  private ModuleModuleTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRelatedNews, @NonNull MyTextView tvModuleTitle) {
    this.rootView = rootView;
    this.rlRelatedNews = rlRelatedNews;
    this.tvModuleTitle = tvModuleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_module_title, parent, false);
    // Needs a non-null parent when attachToParent is true. The child is added after inflation so
    // the inflater returns the root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleModuleTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup here: the root itself is rlRelatedNews, so this step cannot be reported missing.
      // A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlRelatedNews = (RelativeLayout) rootView;

      id = R.id.tv_module_title;
      MyTextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      return new ModuleModuleTitleBinding((RelativeLayout) rootView, rlRelatedNews, tvModuleTitle);
    }
    // id is always R.id.tv_module_title at this point, as it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
