/*
 * Binds the video list layout, whose CoordinatorLayout root holds an app bar, a toolbar and three
 * image views, to typed fields. inflate creates R.layout.fragment_video_list and delegates to
 * bind. bind checks the children in a fixed order and either returns a fully populated instance or
 * throws on the first id it cannot find. The root is reachable both through getRoot and through
 * the public clFragmentAnasayfa field.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbar;

public final class FragmentVideoListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarFragmentAnasayfa;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root rather than
     * searching for a child.
     */
    @NonNull
    public final CoordinatorLayout clFragmentAnasayfa;

    @NonNull
    public final ImageView ivAnasayfaLogo;

    @NonNull
    public final ImageView ivAnasayfaMail;

    @NonNull
    public final ImageView ivAnasayfaMenu;

    @NonNull
    public final MyToolbar toolbarFragmentAnasayfa;

    private FragmentVideoListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarFragmentAnasayfa,
            @NonNull CoordinatorLayout clFragmentAnasayfa, @NonNull ImageView ivAnasayfaLogo,
            @NonNull ImageView ivAnasayfaMail, @NonNull ImageView ivAnasayfaMenu,
            @NonNull MyToolbar toolbarFragmentAnasayfa) {
        this.rootView = rootView;
        this.appbarFragmentAnasayfa = appbarFragmentAnasayfa;
        this.clFragmentAnasayfa = clFragmentAnasayfa;
        this.ivAnasayfaLogo = ivAnasayfaLogo;
        this.ivAnasayfaMail = ivAnasayfaMail;
        this.ivAnasayfaMenu = ivAnasayfaMenu;
        this.toolbarFragmentAnasayfa = toolbarFragmentAnasayfa;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root pick up parent-matched LayoutParams
        // while still returning the CoordinatorLayout itself for bind.
        View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error after the block can report which view was
        // absent.
        int id;
        missingId: {
            id = R.id.appbar_fragment_anasayfa;
            AppBarLayout appbarFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
            if (appbarFragmentAnasayfa == null) {
                break missingId;
            }

            // This step is a cast, not a lookup, and it leaves id unchanged, so it can fail only
            // with ClassCastException and never reaches the missing-id path.
            CoordinatorLayout clFragmentAnasayfa = (CoordinatorLayout) rootView;

            id = R.id.iv_anasayfa_logo;
            ImageView ivAnasayfaLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAnasayfaLogo == null) {
                break missingId;
            }

            id = R.id.iv_anasayfa_mail;
            ImageView ivAnasayfaMail = ViewBindings.findChildViewById(rootView, id);
            if (ivAnasayfaMail == null) {
                break missingId;
            }

            // If ivAnasayfaMail was found but this id is absent, the break leaves id at
            // iv_anasayfa_menu and the message names that view.
            id = R.id.iv_anasayfa_menu;
            ImageView ivAnasayfaMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivAnasayfaMenu == null) {
                break missingId;
            }

            id = R.id.toolbar_fragment_anasayfa;
            MyToolbar toolbarFragmentAnasayfa = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFragmentAnasayfa == null) {
                break missingId;
            }

            // rootView is cast again here, so the constructor receives the same CoordinatorLayout
            // twice, as root and as clFragmentAnasayfa.
            return new FragmentVideoListBinding((CoordinatorLayout) rootView,
                    appbarFragmentAnasayfa, clFragmentAnasayfa, ivAnasayfaLogo, ivAnasayfaMail,
                    ivAnasayfaMenu, toolbarFragmentAnasayfa);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
