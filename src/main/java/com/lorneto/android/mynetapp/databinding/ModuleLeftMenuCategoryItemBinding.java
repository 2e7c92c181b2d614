/*
 * Wraps the module_left_menu_category_item layout, exposing only its LinearLayout root and no
 * child views. inflate builds the tree and passes the root to bind, which checks it for null and
 * casts it.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

/**
 * 左侧菜单的子项布局文件绑定类
 */
public final class ModuleLeftMenuCategoryItemBinding implements ViewBinding {
    /**
     * The whole item view; getRoot returns it, and nothing else is held.
     */
    @NonNull
    private final LinearLayout rootView;

    private ModuleLeftMenuCategoryItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // The inflated root is returned instead of parent and is then attached manually when
        // requested. This needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.module_left_menu_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleLeftMenuCategoryItemBinding bind(@NonNull View rootView) {
        // Fails fast on a null root with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout raises ClassCastException here.
        return new ModuleLeftMenuCategoryItemBinding((LinearLayout) rootView);
    }
}
