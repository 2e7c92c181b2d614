/*
 * Connects the module_left_menu_item_sub layout to its LinearLayout root, an icon and a subtitle
 * text view. inflate builds the tree and passes its root to bind. bind finds both children by id
 * in a fixed order and wraps them with the root. If either child is absent, bind throws a
 * NullPointerException naming the first missing id.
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
 * 左侧菜单子项的下级布局文件绑定类
 */
public final class ModuleLeftMenuItemSubBinding implements ViewBinding {
    /**
     * Root of the sub-item tree, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLeftMenuItemSubIcon;

    @NonNull
    public final MyTextView tvLeftMenuItemSubSubtitle;

    /**
     * Only bind calls this, after both lookups have returned views.
     */
    private ModuleLeftMenuItemSubBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivLeftMenuItemSubIcon,
                                         @NonNull MyTextView tvLeftMenuItemSubSubtitle) {
        this.rootView = rootView;
        this.ivLeftMenuItemSubIcon = ivLeftMenuItemSubIcon;
        this.tvLeftMenuItemSubSubtitle = tvLeftMenuItemSubSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuItemSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuItemSubBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned rather than parent and is then attached manually. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.module_left_menu_item_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the constructor call's cast throws ClassCastException.
     */
    @NonNull
    public static ModuleLeftMenuItemSubBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // The icon is checked first, so when both children are absent, only the icon id is
            // reported.
            id = R.id.iv_left_menu_item_sub_icon;
            ImageView ivLeftMenuItemSubIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftMenuItemSubIcon == null) {
                break missingId;
            }

            // Reached only if the icon was found, so a missing subtitle is reported only when the
            // icon is present.
            id = R.id.tv_left_menu_item_sub_subtitle;
            MyTextView tvLeftMenuItemSubSubtitle = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftMenuItemSubSubtitle == null) {
                break missingId;
            }

            return new ModuleLeftMenuItemSubBinding((LinearLayout) rootView, ivLeftMenuItemSubIcon,
                    tvLeftMenuItemSubSubtitle);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
