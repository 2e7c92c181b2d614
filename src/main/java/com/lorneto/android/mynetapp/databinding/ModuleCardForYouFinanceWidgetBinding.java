/*
 * Binds the module_card_for_you_finance_widget layout, whose root is a CardView, to typed fields
 * for that card and three views beneath it. inflate builds the tree and passes the root to bind.
 * bind finds the frame container, the separator view and the title TextView by id, throws on the
 * first one missing, and otherwise constructs the binding from final references.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

@SuppressWarnings("ALL")
public final class ModuleCardForYouFinanceWidgetBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same object as rootView: bind assigns both from the single root, since a
     * search beneath the root cannot find the card's own id.
     */
    @NonNull
    public final CardView cardViewFinanceConverterWidget;

    @NonNull
    public final FrameLayout flFinanceWidgetCardFragmentContainer;

    /**
     * Typed only as View, so any view class at this id in the layout satisfies the lookup.
     */
    @NonNull
    public final View titleSeparatorLineFinance;

    @NonNull
    public final TextView txtFinancialConverterWidgetTitle;

    private ModuleCardForYouFinanceWidgetBinding(@NonNull CardView rootView,
                                                 @NonNull CardView cardViewFinanceConverterWidget,
                                                 @NonNull FrameLayout flFinanceWidgetCardFragmentContainer,
                                                 @NonNull View titleSeparatorLineFinance,
                                                 @NonNull TextView txtFinancialConverterWidgetTitle) {
        this.rootView = rootView;
        this.cardViewFinanceConverterWidget = cardViewFinanceConverterWidget;
        this.flFinanceWidgetCardFragmentContainer = flFinanceWidgetCardFragmentContainer;
        this.titleSeparatorLineFinance = titleSeparatorLineFinance;
        this.txtFinancialConverterWidgetTitle = txtFinancialConverterWidgetTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCardForYouFinanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCardForYouFinanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand afterwards, so bind always receives the layout's
        // CardView root and not parent; passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.module_card_for_you_finance_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCardForYouFinanceWidgetBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a CardView fails with
        // ClassCastException before any missing-id check runs.
        CardView cardViewFinanceConverterWidget = (CardView) rootView;

        int id;
        missingId:
        {
            // id is set before each lookup so the error path can name the view that was not found;
            // lookups stop at the first null in this order.
            id = R.id.fl_finance_widget_card_fragment_container;
            FrameLayout flFinanceWidgetCardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flFinanceWidgetCardFragmentContainer == null) {
                break missingId;
            }

            id = R.id.title_separator_line_finance;
            View titleSeparatorLineFinance = ViewBindings.findChildViewById(rootView, id);
            if (titleSeparatorLineFinance == null) {
                break missingId;
            }

            id = R.id.txt_financial_converter_widget_title;
            TextView txtFinancialConverterWidgetTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFinancialConverterWidgetTitle == null) {
                break missingId;
            }

            return new ModuleCardForYouFinanceWidgetBinding((CardView) rootView,
                    cardViewFinanceConverterWidget, flFinanceWidgetCardFragmentContainer,
                    titleSeparatorLineFinance, txtFinancialConverterWidgetTitle);
        }
        // Converts the failing id to its package:type/entry resource name and throws
        // NullPointerException, instead of building a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
