/*
 * Binds the module_card_for_you_pray_times layout, a CardView root, to typed fields for the card,
 * a frame container, a LinearLayout, a separator view and a title TextView. inflate creates the
 * tree detached, attaches it to parent only when asked, and passes the root to bind. bind treats
 * the root as the card, finds the other four views by id in a fixed order, and throws on the first
 * one it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

@SuppressWarnings("ALL")
public final class ModuleCardForYouPrayTimesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind takes the card directly from the root, because a lookup
     * beneath the root cannot find the root's own id.
     */
    @NonNull
    public final CardView cardViewPrayTimesWidget;

    @NonNull
    public final FrameLayout flPrayTimesFragmentContainer;

    @NonNull
    public final LinearLayout llPrayTimesCardLayout;

    /**
     * Typed as plain View, so the lookup accepts whatever view class sits at this id.
     */
    @NonNull
    public final View titleSeparatorLine;

    @NonNull
    public final TextView txtPrayTimesWidgetTitle;

    private ModuleCardForYouPrayTimesBinding(@NonNull CardView rootView,
                                             @NonNull CardView cardViewPrayTimesWidget,
                                             @NonNull FrameLayout flPrayTimesFragmentContainer,
                                             @NonNull LinearLayout llPrayTimesCardLayout,
                                             @NonNull View titleSeparatorLine,
                                             @NonNull TextView txtPrayTimesWidgetTitle) {
        this.rootView = rootView;
        this.cardViewPrayTimesWidget = cardViewPrayTimesWidget;
        this.flPrayTimesFragmentContainer = flPrayTimesFragmentContainer;
        this.llPrayTimesCardLayout = llPrayTimesCardLayout;
        this.titleSeparatorLine = titleSeparatorLine;
        this.txtPrayTimesWidgetTitle = txtPrayTimesWidgetTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleCardForYouPrayTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleCardForYouPrayTimesBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the CardView itself; when
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.module_card_for_you_pray_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleCardForYouPrayTimesBinding bind(@NonNull View rootView) {
        // The cast happens before the lookups, so a non-CardView root throws ClassCastException
        // rather than reporting a missing id.
        CardView cardViewPrayTimesWidget = (CardView) rootView;

        int id;
        missingId:
        {
            // id is assigned before each lookup, so a break leaves it naming the view that failed;
            // the first missing view in this order is the one reported.
            id = R.id.fl_pray_times_fragment_container;
            FrameLayout flPrayTimesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPrayTimesFragmentContainer == null) {
                break missingId;
            }

            id = R.id.ll_pray_times_card_layout;
            LinearLayout llPrayTimesCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPrayTimesCardLayout == null) {
                break missingId;
            }

            id = R.id.title_separator_line;
            View titleSeparatorLine = ViewBindings.findChildViewById(rootView, id);
            if (titleSeparatorLine == null) {
                break missingId;
            }

            id = R.id.txt_pray_times_widget_title;
            TextView txtPrayTimesWidgetTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPrayTimesWidgetTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; rootView is cast again here, to the
            // same CardView type already checked above.
            return new ModuleCardForYouPrayTimesBinding((CardView) rootView, cardViewPrayTimesWidget,
                    flPrayTimesFragmentContainer, llPrayTimesCardLayout, titleSeparatorLine,
                    txtPrayTimesWidgetTitle);
        }
        // Resolves the failing id to its resource name and throws NullPointerException with that
        // name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
