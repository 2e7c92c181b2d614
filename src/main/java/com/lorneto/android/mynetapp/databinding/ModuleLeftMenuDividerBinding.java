/*
 * Wraps the module_left_menu_divider layout, whose root is a FrameLayout, without looking up any
 * child views. inflate builds the tree and hands its root to bind. bind casts the root once and
 * stores the same object in both fields.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

/**
 * 左侧菜单内的分割线布局文件绑定类
 */
public final class ModuleLeftMenuDividerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, because the root itself is treated as the divider.
     */
    @NonNull
    public final FrameLayout flLeftMenuDivider;

    private ModuleLeftMenuDividerBinding(@NonNull FrameLayout rootView,
                                         @NonNull FrameLayout flLeftMenuDivider) {
        this.rootView = rootView;
        this.flLeftMenuDivider = flLeftMenuDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned rather than parent and is then added by hand. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.module_left_menu_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleLeftMenuDividerBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException named after the parameter before any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than FrameLayout raises ClassCastException here.
        FrameLayout flLeftMenuDivider = (FrameLayout) rootView;

        return new ModuleLeftMenuDividerBinding((FrameLayout) rootView,
                flLeftMenuDivider);
    }
}
