/*
 * Connects the category-edit screen's layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up five required descendants by id
 * and, only when all of them are found, wraps them with the CoordinatorLayout root in a holder
 * whose fields are final. A caller normally inflates once, sets getRoot as the content view and
 * then uses the public fields instead of repeated lookups.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.libraries.dragsortlistview.DragSortListView;

public final class ActivityCategoryEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DragSortListView dragSortListview;

  @NonNull
  public final ImageView ivBackCategoryEdit;

  @NonNull
  public final MyToolbar toolbarCategoryEdit;

  @NonNull
  public final MyTextView tvBarTitle;

  @NonNull
  public final MyTextView tvSaveList;

  /**
   * Private, so an instance exists only after bind has found every view; the constructor itself
   * checks nothing.
   */
  private ActivityCategoryEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DragSortListView dragSortListview, @NonNull ImageView ivBackCategoryEdit,
      @NonNull MyToolbar toolbarCategoryEdit, @NonNull MyTextView tvBarTitle,
      @NonNull MyTextView tvSaveList) {
    this.rootView = rootView;
    this.dragSortListview = dragSortListview;
    this.ivBackCategoryEdit = ivBackCategoryEdit;
    this.toolbarCategoryEdit = toolbarCategoryEdit;
    this.tvBarTitle = tvBarTitle;
    this.tvSaveList = tvSaveList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent LayoutParams to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs for its cast; attaching is then done by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the error names the
    // first missing view in this order; for example, if the list is found but
    // iv_back_category_edit is not, id is R.id.iv_back_category_edit at the break.
    missingId: {
      id = R.id.drag_sort_listview;
      DragSortListView dragSortListview = ViewBindings.findChildViewById(rootView, id);
      if (dragSortListview == null) {
        break missingId;
      }

      id = R.id.iv_back_category_edit;
      ImageView ivBackCategoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCategoryEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_category_edit;
      MyToolbar toolbarCategoryEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCategoryEdit == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      MyTextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_list;
      MyTextView tvSaveList = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityCategoryEditBinding((CoordinatorLayout) rootView, dragSortListview,
          ivBackCategoryEdit, toolbarCategoryEdit, tvBarTitle, tvSaveList);
    }
    // getResourceName yields the full package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
