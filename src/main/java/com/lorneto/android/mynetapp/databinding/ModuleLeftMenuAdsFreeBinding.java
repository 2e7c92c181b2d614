/*
 * Connects the module_left_menu_ads_free layout to its FrameLayout root and one logo image.
 * inflate builds the tree and hands its root to bind, which finds the image by id and creates the
 * binding. If the image is absent, bind throws a NullPointerException naming the missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 * 左侧菜单无广告显示布局文件绑定类
 */
public final class ModuleLeftMenuAdsFreeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgLeftMenuAdsFreeLogo;

    private ModuleLeftMenuAdsFreeBinding(@NonNull FrameLayout rootView,
                                         @NonNull ImageView imgLeftMenuAdsFreeLogo) {
        this.rootView = rootView;
        this.imgLeftMenuAdsFreeLogo = imgLeftMenuAdsFreeLogo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleLeftMenuAdsFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleLeftMenuAdsFreeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not parent, is what reaches bind. A null parent with attachToParent
        // true makes addView throw.
        View root = inflater.inflate(R.layout.module_left_menu_ads_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout raises ClassCastException when the binding is constructed.
     */
    @NonNull
    public static ModuleLeftMenuAdsFreeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // This is the only required child, so a missing logo is always the id reported.
            id = R.id.img_left_menu_ads_free_logo;
            ImageView imgLeftMenuAdsFreeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLeftMenuAdsFreeLogo == null) {
                break missingId;
            }

            return new ModuleLeftMenuAdsFreeBinding((FrameLayout) rootView, imgLeftMenuAdsFreeLogo);
        }
        // Builds the message from the resource name of img_left_menu_ads_free_logo, the single id
        // that can be missing here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
