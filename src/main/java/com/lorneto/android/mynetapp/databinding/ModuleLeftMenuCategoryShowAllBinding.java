/*
 * Connects the module_left_menu_category_show_all layout to its LinearLayout root and one divider
 * view. inflate builds the tree and passes its root to bind. bind finds the divider by id and
 * creates the binding. If the divider is absent, bind throws a NullPointerException that names it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 * 左侧菜单的显示所有布局文件绑定类
 */
public final class ModuleLeftMenuCategoryShowAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any kind of view carrying this id satisfies the binding.
     */
    @NonNull
    public final View viewLeftMenuCategoryItemDivider;

    private ModuleLeftMenuCategoryShowAllBinding(@NonNull LinearLayout rootView,
                                                 @NonNull View viewLeftMenuCategoryItemDivider) {
        this.rootView = rootView;
        this.viewLeftMenuCategoryItemDivider = viewLeftMenuCategoryItemDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuCategoryShowAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuCategoryShowAllBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflated against parent but not attached, so the inflated root itself reaches bind.
        // Attaching happens afterwards, and needs a non-null parent.
        View root = inflater.inflate(R.layout.module_left_menu_category_show_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the constructor call's cast throws ClassCastException.
     */
    @NonNull
    public static ModuleLeftMenuCategoryShowAllBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The divider is the only required child, so this is the only id that can appear in
            // the error.
            id = R.id.view_left_menu_category_item_divider;
            // No cast is applied, so unlike the other lookups in these bindings, a wrong view type
            // here cannot cause a ClassCastException.
            View viewLeftMenuCategoryItemDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftMenuCategoryItemDivider == null) {
                break missingId;
            }

            return new ModuleLeftMenuCategoryShowAllBinding((LinearLayout) rootView,
                    viewLeftMenuCategoryItemDivider);
        }
        // Looks up the resource name of the divider id to make the message readable instead of a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
