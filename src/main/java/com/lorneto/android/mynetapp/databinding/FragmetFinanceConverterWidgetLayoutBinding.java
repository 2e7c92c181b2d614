/*
 * Binds the finance converter widget layout to typed fields. The layout is a FrameLayout root
 * holding a separate FrameLayout, a LinearLayout, a ViewPager2, a CustomProgressBar, a TabLayout
 * and a TextView. inflate creates R.layout.fragmet_finance_converter_widget_layout and delegates
 * to bind, which resolves the six children in a fixed order. Either every field ends up non-null,
 * or an exception names the first id not found.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.CustomProgressBar;

public final class FragmetFinanceConverterWidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by R.id.empty_view as a child, so unlike the root it is a distinct FrameLayout
     * inside the layout.
     */
    @NonNull
    public final FrameLayout emptyView;

    @NonNull
    public final LinearLayout llFinanceWidgetRoot;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final CustomProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView txtForeksIndicator;

    private FragmetFinanceConverterWidgetLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout emptyView, @NonNull LinearLayout llFinanceWidgetRoot,
            @NonNull ViewPager2 pager, @NonNull CustomProgressBar progressBar,
            @NonNull TabLayout tabLayout, @NonNull TextView txtForeksIndicator) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.llFinanceWidgetRoot = llFinanceWidgetRoot;
        this.pager = pager;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.txtForeksIndicator = txtForeksIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmetFinanceConverterWidgetLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmetFinanceConverterWidgetLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching happens separately so that bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.fragmet_finance_converter_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmetFinanceConverterWidgetLayoutBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved, so the error path can report which of the six
        // lookups failed.
        int id;
        missingId: {
            // Checks run from empty_view to txt_foreks_indicator. If, say, pager and tab_layout
            // were both missing, only pager would be reported, because the break happens at the
            // first null.
            id = R.id.empty_view;
            FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ll_finance_widget_root;
            LinearLayout llFinanceWidgetRoot = ViewBindings.findChildViewById(rootView, id);
            if (llFinanceWidgetRoot == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // The found view must actually be a CustomProgressBar, since the generic lookup result
            // is assigned to this type and a mismatch throws ClassCastException.
            CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.txt_foreks_indicator;
            TextView txtForeksIndicator = ViewBindings.findChildViewById(rootView, id);
            if (txtForeksIndicator == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root cast still throws
            // ClassCastException if the hierarchy's root is not a FrameLayout.
            return new FragmetFinanceConverterWidgetLayoutBinding((FrameLayout) rootView,
                    emptyView, llFinanceWidgetRoot, pager, progressBar, tabLayout,
                    txtForeksIndicator);
        }
        // Runs only after a break, turning the id left in id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
