/*
 * Connects CategoryEditActivity's annotated fields to its layout. Views are looked up by id under
 * a root view and stored in the activity. The save text is wired to save(View) and the back icon
 * to onClick(). unbind() clears those fields, removes both click listeners, and may be called only
 * once.
 */
package com.lorneto.android.mynetapp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.MyToolbar;
import com.lorneto.android.mynetapp.libraries.dragsortlistview.DragSortListView;

public class CategoryEditActivity_ViewBinding implements Unbinder {
  private CategoryEditActivity target;

  private View view2131363796;

  private View view2131362710;

  /**
   * Looks up views under the window's decor view, so the content view must be set before binding.
   */
  public CategoryEditActivity_ViewBinding(CategoryEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryEditActivity_ViewBinding(final CategoryEditActivity target, View source) {
    this.target = target;

    View view;
    // The save text is both a field and a click target, so it is found once, cast to the field
    // type, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_save_list, "field 'tvSave' and method 'save'");
    target.tvSave = Utils.castView(view, R.id.tv_save_list, "field 'tvSave'", MyTextView.class);
    view2131363796 = view;
    // Debounced: a repeated tap before the main thread handles the first one is ignored, so save
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.save(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_category_edit, "field 'toolbar'", MyToolbar.class);
    target.dragSortListView = Utils.findRequiredViewAsType(source, R.id.drag_sort_listview, "field 'dragSortListView'", DragSortListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_category_edit, "field 'ivBackCategoryEdit' and method 'onClick'");
    target.ivBackCategoryEdit = Utils.castView(view, R.id.iv_back_category_edit, "field 'ivBackCategoryEdit'", ImageView.class);
    view2131362710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, since onClick() takes no arguments.
        target.onClick();
      }
    });
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tv_bar_title'", MyTextView.class);
  }

  @Override
  public void unbind() {
    CategoryEditActivity target = this.target;
    // A second call throws instead of clearing an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.toolbar = null;
    target.dragSortListView = null;
    target.ivBackCategoryEdit = null;
    target.tv_bar_title = null;

    // Clearing the listeners drops their references to the activity.
    view2131363796.setOnClickListener(null);
    view2131363796 = null;
    view2131362710.setOnClickListener(null);
    view2131362710 = null;
  }
}
