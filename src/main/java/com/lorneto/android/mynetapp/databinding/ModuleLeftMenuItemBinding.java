/*
 * Connects the module_left_menu_item layout to typed fields for an icon, an edit label and a
 * title. inflate builds the tree and passes its root to bind. bind looks up the three children by
 * id and wraps them with the LinearLayout root. If any child is absent, bind throws a
 * NullPointerException naming the first missing one.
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
 * 左侧菜单子项内部布局文件绑定类
 */
public final class ModuleLeftMenuItemBinding implements ViewBinding {
    /**
     * Root of the menu item tree, returned by getRoot; the three public fields sit below it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeftMenuItemIcon;

    @NonNull
    public final MyTextView tvLeftMenuItemEdit;

    @NonNull
    public final MyTextView tvLeftMenuItemTitle;

    /**
     * Private, so instances exist only after bind has found all three children.
     */
    private ModuleLeftMenuItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView ivLeftMenuItemIcon,
                                      @NonNull MyTextView tvLeftMenuItemEdit,
                                      @NonNull MyTextView tvLeftMenuItemTitle) {
        this.rootView = rootView;
        this.ivLeftMenuItemIcon = ivLeftMenuItemIcon;
        this.tvLeftMenuItemEdit = tvLeftMenuItemEdit;
        this.tvLeftMenuItemTitle = tvLeftMenuItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the inflated root as the value passed to bind and attaches it only when asked. In
        // that case parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.module_left_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ModuleLeftMenuItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The order is icon, then edit label, then title. If the icon and title are both
            // absent, the message names only iv_left_menu_item_icon.
            id = R.id.iv_left_menu_item_icon;
            ImageView ivLeftMenuItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftMenuItemIcon == null) {
                break missingId;
            }

            id = R.id.tv_left_menu_item_edit;
            MyTextView tvLeftMenuItemEdit = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftMenuItemEdit == null) {
                break missingId;
            }

            id = R.id.tv_left_menu_item_title;
            MyTextView tvLeftMenuItemTitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftMenuItemTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups have succeeded.
            return new ModuleLeftMenuItemBinding((LinearLayout) rootView, ivLeftMenuItemIcon,
                    tvLeftMenuItemEdit, tvLeftMenuItemTitle);
        }
        // id holds whichever id failed, and its resource name, such as one ending in
        // id/tv_left_menu_item_edit, becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
