/*
 * Wraps the module_detail_webview layout, whose root is a FrameLayout, without looking up any
 * child views. inflate builds the tree and hands its root to bind, which casts that root once and
 * stores it in both fields.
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
 * 网页详情的布局文件绑定类
 */
public final class ModuleDetailWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same FrameLayout object as rootView, so changes made through either field affect
     * the same view.
     */
    @NonNull
    public final FrameLayout linearLayout;

    private ModuleDetailWebviewBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout linearLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleDetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleDetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflated root is returned rather than parent and is then added manually. A null
        // parent combined with attachToParent true fails inside addView.
        View root = inflater.inflate(R.layout.module_detail_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleDetailWebviewBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException carrying the parameter name, before any
        // cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type raises ClassCastException here.
        FrameLayout linearLayout = (FrameLayout) rootView;

        return new ModuleDetailWebviewBinding((FrameLayout) rootView,
                linearLayout);
    }
}
