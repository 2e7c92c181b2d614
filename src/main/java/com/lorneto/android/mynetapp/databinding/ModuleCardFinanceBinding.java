/*
 * Holds typed references to every view with an id in the module_card_finance layout, so callers
 * use fields instead of looking each view up. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by id, stops at the
 * first one it cannot find, and otherwise passes all of them to the private constructor. The
 * object keeps no other state: every reference is final and set once at construction. getRoot
 * exposes the top LinearLayout so it can be placed in a screen or a parent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

@SuppressWarnings("ALL")
public final class ModuleCardFinanceBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and reached only through getRoot; it is typed as
     * LinearLayout because bind casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Six ConstraintLayout containers, each found by id below the root in bind; none of them is
     * the root itself, so each must exist somewhere beneath it.
     */
    @NonNull
    public final ConstraintLayout clBistContainer;

    @NonNull
    public final ConstraintLayout clBtcUsdContainer;

    @NonNull
    public final ConstraintLayout clDolarContainer;

    @NonNull
    public final ConstraintLayout clEuroContainer;

    @NonNull
    public final ConstraintLayout clGoldContainer;

    @NonNull
    public final ConstraintLayout clLiveStockContainer;

    /**
     * Six ImageView references found by id; bind fails if any one is absent, so none of these
     * fields is null once an instance exists.
     */
    @NonNull
    public final ImageView ivAltin;

    @NonNull
    public final ImageView ivBist;

    @NonNull
    public final ImageView ivBtcUsd;

    @NonNull
    public final ImageView ivDolar;

    @NonNull
    public final ImageView ivEuro;

    @NonNull
    public final ImageView ivLiveStock;

    /**
     * myTextView2 is the one MyTextView here outside the title, value and percentage groups; it is
     * required like all the others.
     */
    @NonNull
    public final MyTextView myTextView2;

    /**
     * From here the MyTextView fields come in groups of three per prefix (percentage, title,
     * value) for five prefixes, fifteen fields in all; there is no such group for the LiveStock
     * container or image.
     */
    @NonNull
    public final MyTextView tvAltinPercentage;

    @NonNull
    public final MyTextView tvAltinTitle;

    @NonNull
    public final MyTextView tvAltinValue;

    @NonNull
    public final MyTextView tvBistPercentage;

    @NonNull
    public final MyTextView tvBistTitle;

    @NonNull
    public final MyTextView tvBistValue;

    @NonNull
    public final MyTextView tvBtcUsdPercentage;

    @NonNull
    public final MyTextView tvBtcUsdTitle;

    @NonNull
    public final MyTextView tvBtcUsdValue;

    @NonNull
    public final MyTextView tvDolarPercentage;

    @NonNull
    public final MyTextView tvDolarTitle;

    @NonNull
    public final MyTextView tvDolarValue;

    @NonNull
    public final MyTextView tvEuroPercentage;

    @NonNull
    public final MyTextView tvEuroTitle;

    @NonNull
    public final MyTextView tvEuroValue;

    /**
     * Private, so an instance can only come from bind or from the inflate overloads that call it.
     * The argument order must match the call in bind exactly: many parameters share a type, so a
     * swapped pair would still compile.
     */
    private ModuleCardFinanceBinding(@NonNull LinearLayout rootView,
                                     @NonNull ConstraintLayout clBistContainer,
                                     @NonNull ConstraintLayout clBtcUsdContainer,
                                     @NonNull ConstraintLayout clDolarContainer,
                                     @NonNull ConstraintLayout clEuroContainer,
                                     @NonNull ConstraintLayout clGoldContainer,
                                     @NonNull ConstraintLayout clLiveStockContainer,
                                     @NonNull ImageView ivAltin, @NonNull ImageView ivBist,
                                     @NonNull ImageView ivBtcUsd, @NonNull ImageView ivDolar,
                                     @NonNull ImageView ivEuro, @NonNull ImageView ivLiveStock,
                                     @NonNull MyTextView myTextView2,
                                     @NonNull MyTextView tvAltinPercentage,
                                     @NonNull MyTextView tvAltinTitle,
                                     @NonNull MyTextView tvAltinValue,
                                     @NonNull MyTextView tvBistPercentage,
                                     @NonNull MyTextView tvBistTitle,
                                     @NonNull MyTextView tvBistValue,
                                     @NonNull MyTextView tvBtcUsdPercentage,
                                     @NonNull MyTextView tvBtcUsdTitle,
                                     @NonNull MyTextView tvBtcUsdValue,
                                     @NonNull MyTextView tvDolarPercentage,
                                     @NonNull MyTextView tvDolarTitle,
                                     @NonNull MyTextView tvDolarValue,
                                     @NonNull MyTextView tvEuroPercentage,
                                     @NonNull MyTextView tvEuroTitle,
                                     @NonNull MyTextView tvEuroValue) {
        // Each argument is copied into its same-named final field with no checks, because bind has
        // already rejected every null lookup.
        this.rootView = rootView;
        this.clBistContainer = clBistContainer;
        this.clBtcUsdContainer = clBtcUsdContainer;
        this.clDolarContainer = clDolarContainer;
        this.clEuroContainer = clEuroContainer;
        this.clGoldContainer = clGoldContainer;
        this.clLiveStockContainer = clLiveStockContainer;
        this.ivAltin = ivAltin;
        this.ivBist = ivBist;
        this.ivBtcUsd = ivBtcUsd;
        this.ivDolar = ivDolar;
        this.ivEuro = ivEuro;
        this.ivLiveStock = ivLiveStock;
        this.myTextView2 = myTextView2;
        this.tvAltinPercentage = tvAltinPercentage;
        this.tvAltinTitle = tvAltinTitle;
        this.tvAltinValue = tvAltinValue;
        this.tvBistPercentage = tvBistPercentage;
        this.tvBistTitle = tvBistTitle;
        this.tvBistValue = tvBistValue;
        this.tvBtcUsdPercentage = tvBtcUsdPercentage;
        this.tvBtcUsdTitle = tvBtcUsdTitle;
        this.tvBtcUsdValue = tvBtcUsdValue;
        this.tvDolarPercentage = tvDolarPercentage;
        this.tvDolarTitle = tvDolarTitle;
        this.tvDolarValue = tvDolarValue;
        this.tvEuroPercentage = tvEuroPercentage;
        this.tvEuroTitle = tvEuroTitle;
        this.tvEuroValue = tvEuroValue;
    }

    /**
     * Returns the LinearLayout passed to the constructor, narrowing the ViewBinding return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent, LayoutInflater does not
     * generate layout parameters for the root from a parent.
     */
    @NonNull
    public static ModuleCardFinanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, because the root is then added to it
     * with addView.
     */
    @NonNull
    public static ModuleCardFinanceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
        // would return parent instead of the layout's own root, and bind would then search the
        // wrong view. Passing parent still lets the inflater derive the root's layout parameters
        // from it.
        View root = inflater.inflate(R.layout.module_card_finance, parent, false);
        // Attaching by hand here keeps the returned root pointing at the layout's top view,
        // whatever the flag is.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads hand all lookups to bind, so they fail the same way when a required view
        // is missing.
        return bind(root);
    }

    /**
     * Works on a view tree inflated anywhere. rootView must be a LinearLayout, or the final cast
     * throws ClassCastException, and every one of the 28 ids must resolve below it.
     */
    @NonNull
    public static ModuleCardFinanceBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the id of the
        // lookup that failed.
        int id;
        // The labeled block works as a forward jump: each failed lookup breaks out to the error
        // path, while success returns from inside, so the code after the block runs only on
        // failure.
        missingId:
        {
            // id is set before each lookup, not after, so the error names the view that is
            // actually missing. For example, if cl_bist_container is absent, the break leaves id
            // at that value and the message reports it.
            id = R.id.cl_bist_container;
            // findChildViewById searches beneath rootView, so an id carried by rootView itself
            // would not be matched here.
            ConstraintLayout clBistContainer = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in this fixed order and stop at the first null, so when several views
            // are missing only the earliest one in this sequence is reported.
            if (clBistContainer == null) {
                break missingId;
            }

            id = R.id.cl_btc_usd_container;
            ConstraintLayout clBtcUsdContainer = ViewBindings.findChildViewById(rootView, id);
            if (clBtcUsdContainer == null) {
                break missingId;
            }

            id = R.id.cl_dolar_container;
            ConstraintLayout clDolarContainer = ViewBindings.findChildViewById(rootView, id);
            if (clDolarContainer == null) {
                break missingId;
            }

            id = R.id.cl_euro_container;
            ConstraintLayout clEuroContainer = ViewBindings.findChildViewById(rootView, id);
            if (clEuroContainer == null) {
                break missingId;
            }

            id = R.id.cl_gold_container;
            ConstraintLayout clGoldContainer = ViewBindings.findChildViewById(rootView, id);
            if (clGoldContainer == null) {
                break missingId;
            }

            id = R.id.cl_live_stock_container;
            ConstraintLayout clLiveStockContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLiveStockContainer == null) {
                break missingId;
            }

            id = R.id.iv_altin;
            ImageView ivAltin = ViewBindings.findChildViewById(rootView, id);
            if (ivAltin == null) {
                break missingId;
            }

            id = R.id.iv_bist;
            ImageView ivBist = ViewBindings.findChildViewById(rootView, id);
            if (ivBist == null) {
                break missingId;
            }

            id = R.id.iv_btc_usd;
            ImageView ivBtcUsd = ViewBindings.findChildViewById(rootView, id);
            if (ivBtcUsd == null) {
                break missingId;
            }

            id = R.id.iv_dolar;
            ImageView ivDolar = ViewBindings.findChildViewById(rootView, id);
            if (ivDolar == null) {
                break missingId;
            }

            id = R.id.iv_euro;
            ImageView ivEuro = ViewBindings.findChildViewById(rootView, id);
            if (ivEuro == null) {
                break missingId;
            }

            id = R.id.iv_live_stock;
            ImageView ivLiveStock = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveStock == null) {
                break missingId;
            }

            id = R.id.myTextView2;
            MyTextView myTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (myTextView2 == null) {
                break missingId;
            }

            id = R.id.tv_altin_percentage;
            MyTextView tvAltinPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvAltinPercentage == null) {
                break missingId;
            }

            id = R.id.tv_altin_title;
            MyTextView tvAltinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAltinTitle == null) {
                break missingId;
            }

            id = R.id.tv_altin_value;
            MyTextView tvAltinValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAltinValue == null) {
                break missingId;
            }

            id = R.id.tv_bist_percentage;
            MyTextView tvBistPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvBistPercentage == null) {
                break missingId;
            }

            id = R.id.tv_bist_title;
            MyTextView tvBistTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBistTitle == null) {
                break missingId;
            }

            id = R.id.tv_bist_value;
            MyTextView tvBistValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBistValue == null) {
                break missingId;
            }

            id = R.id.tv_btc_usd_percentage;
            MyTextView tvBtcUsdPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvBtcUsdPercentage == null) {
                break missingId;
            }

            id = R.id.tv_btc_usd_title;
            MyTextView tvBtcUsdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBtcUsdTitle == null) {
                break missingId;
            }

            id = R.id.tv_btc_usd_value;
            MyTextView tvBtcUsdValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBtcUsdValue == null) {
                break missingId;
            }

            id = R.id.tv_dolar_percentage;
            MyTextView tvDolarPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvDolarPercentage == null) {
                break missingId;
            }

            id = R.id.tv_dolar_title;
            MyTextView tvDolarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDolarTitle == null) {
                break missingId;
            }

            id = R.id.tv_dolar_value;
            MyTextView tvDolarValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDolarValue == null) {
                break missingId;
            }

            id = R.id.tv_euro_percentage;
            MyTextView tvEuroPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvEuroPercentage == null) {
                break missingId;
            }

            id = R.id.tv_euro_title;
            MyTextView tvEuroTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEuroTitle == null) {
                break missingId;
            }

            id = R.id.tv_euro_value;
            MyTextView tvEuroValue = ViewBindings.findChildViewById(rootView, id);
            if (tvEuroValue == null) {
                break missingId;
            }

            // Reached only when all 28 lookups returned views. The cast to LinearLayout happens
            // only here, so a root of another class surfaces as ClassCastException, and only when
            // no required view is missing.
            return new ModuleCardFinanceBinding((LinearLayout) rootView, clBistContainer,
                    clBtcUsdContainer, clDolarContainer, clEuroContainer, clGoldContainer,
                    clLiveStockContainer, ivAltin, ivBist, ivBtcUsd, ivDolar, ivEuro, ivLiveStock,
                    myTextView2, tvAltinPercentage, tvAltinTitle, tvAltinValue, tvBistPercentage,
                    tvBistTitle, tvBistValue, tvBtcUsdPercentage, tvBtcUsdTitle, tvBtcUsdValue,
                    tvDolarPercentage, tvDolarTitle, tvDolarValue, tvEuroPercentage, tvEuroTitle,
                    tvEuroValue);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message is the fixed prefix plus
        // the resource name, rather than as a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
