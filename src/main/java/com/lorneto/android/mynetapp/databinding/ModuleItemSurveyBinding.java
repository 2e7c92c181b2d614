/*
 * Connects the module_item_survey layout to typed fields for a grid of choices, an image and a
 * title. inflate builds the tree from the layout and passes its root to bind. bind finds the three
 * children by id and wraps them with the LinearLayoutCompat root. If any child is absent, bind
 * throws a NullPointerException naming it, and no binding is created.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

/**
 * 调查项的布局文件绑定类
 */
public final class ModuleItemSurveyBinding implements ViewBinding {
    /**
     * Root of the survey item tree, returned by getRoot; the three public fields are views below
     * it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final GridView gridViewSurveyChoices;

    @NonNull
    public final ImageView imgSurveyImage;

    @NonNull
    public final TextView txtSurveyTitle;

    /**
     * Only reachable through bind, so every field is non-null once an instance exists.
     */
    private ModuleItemSurveyBinding(@NonNull LinearLayoutCompat rootView,
                                    @NonNull GridView gridViewSurveyChoices,
                                    @NonNull ImageView imgSurveyImage,
                                    @NonNull TextView txtSurveyTitle) {
        this.rootView = rootView;
        this.gridViewSurveyChoices = gridViewSurveyChoices;
        this.imgSurveyImage = imgSurveyImage;
        this.txtSurveyTitle = txtSurveyTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating against parent without attaching keeps the inflated root as the return value,
        // which is then added by hand. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.module_item_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayoutCompat; the constructor call's cast throws ClassCastException
     * for other types.
     */
    @NonNull
    public static ModuleItemSurveyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId:
        {
            // Lookups run grid, then image, then title; when several are absent, only the first in
            // this order is reported.
            id = R.id.grid_view_survey_choices;
            GridView gridViewSurveyChoices = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (gridViewSurveyChoices == null) {
                break missingId;
            }

            id = R.id.img_survey_image;
            ImageView imgSurveyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSurveyImage == null) {
                break missingId;
            }

            id = R.id.txt_survey_title;
            TextView txtSurveyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSurveyTitle == null) {
                break missingId;
            }

            // Reached only after all three lookups have returned views.
            return new ModuleItemSurveyBinding((LinearLayoutCompat) rootView, gridViewSurveyChoices,
                    imgSurveyImage, txtSurveyTitle);
        }
        // Turns the failing id into its resource name for the message, such as a name ending in
        // id/img_survey_image when the image is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
