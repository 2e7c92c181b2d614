/*
 * Connects the module_left_menu_show_all layout to its LinearLayout root, an icon and a title text
 * view. inflate builds the tree and passes its root to bind. bind looks up the two children by id
 * in order and wraps them with the root. If a child is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

/**
 * 左侧菜单的显示全部布局文件绑定类
 */
public final class ModuleLeftMenuShowAllBinding implements ViewBinding {
    /**
     * Root of the show-all row, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeftMenuShowAllIcon;

    @NonNull
    public final MyTextView tvLeftMenuShowAllTitle;

    /**
     * Private, so only bind creates instances, and it does so once both children are found.
     */
    private ModuleLeftMenuShowAllBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivLeftMenuShowAllIcon,
                                         @NonNull MyTextView tvLeftMenuShowAllTitle) {
        this.rootView = rootView;
        this.ivLeftMenuShowAllIcon = ivLeftMenuShowAllIcon;
        this.tvLeftMenuShowAllTitle = tvLeftMenuShowAllTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuShowAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuShowAllBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the inflated root as the value given to
        // bind. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.module_left_menu_show_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout; any other type raises ClassCastException when the binding
     * is built.
     */
    @NonNull
    public static ModuleLeftMenuShowAllBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Icon first, then title. With both children absent, the message names only
            // iv_left_menu_show_all_icon.
            id = R.id.iv_left_menu_show_all_icon;
            ImageView ivLeftMenuShowAllIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftMenuShowAllIcon == null) {
                break missingId;
            }

            id = R.id.tv_left_menu_show_all_title;
            // The cast to MyTextView throws ClassCastException if a view of another type carries
            // this id.
            MyTextView tvLeftMenuShowAllTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftMenuShowAllTitle == null) {
                break missingId;
            }

            return new ModuleLeftMenuShowAllBinding((LinearLayout) rootView, ivLeftMenuShowAllIcon,
                    tvLeftMenuShowAllTitle);
        }
        // Reports the failing id by its full resource name, for example one ending in
        // id/tv_left_menu_show_all_title when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
