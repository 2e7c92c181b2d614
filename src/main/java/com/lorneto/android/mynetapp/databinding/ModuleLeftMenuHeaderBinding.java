/*
 * Connects the module_left_menu_header layout to its RelativeLayout root and a single header
 * image. inflate builds the tree and passes its root to bind. bind finds the image by id and wraps
 * it with the root, or throws a NullPointerException naming the missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 *  左侧菜单顶部部分布局文件绑定类
 */
public final class ModuleLeftMenuHeaderBinding implements ViewBinding {
    /**
     * Root of the header tree, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLeftMenuHeader;

    private ModuleLeftMenuHeaderBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView ivLeftMenuHeader) {
        this.rootView = rootView;
        this.ivLeftMenuHeader = ivLeftMenuHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflated root, rather than parent,
        // reach bind. A null parent with attachToParent true fails in addView.
        View root = inflater.inflate(R.layout.module_left_menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout; any other type raises ClassCastException in the
     * constructor call.
     */
    @NonNull
    public static ModuleLeftMenuHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // This is the only required child, so its absence is the only way to reach the error
            // path.
            id = R.id.iv_left_menu_header;
            ImageView ivLeftMenuHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftMenuHeader == null) {
                break missingId;
            }

            // Reached once the header image has been found.
            return new ModuleLeftMenuHeaderBinding((RelativeLayout) rootView, ivLeftMenuHeader);
        }
        // Reports iv_left_menu_header by its full resource name, which is the only id this method
        // can report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
