/*
 * Shows the finance converter as an embedded fragment inside a list card, and opens the full
 * converter screen when the card's title is tapped. The constructor keeps an optional
 * FragmentManager and wires the title click. Each bind schedules a fragment transaction on a
 * Handler half a second later, which puts a widget-mode FinanceConverterMainFragment into the
 * card's container. The bind then applies dark-mode colors straight away.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterActivity;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterMainFragment;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class CardForYouFinanceWidgetHolder extends GenericViewHolder {

    /**
     * May be null when passed in. In that case the delayed task takes the hosting activity's
     * support fragment manager and keeps it for later binds.
     */
    FragmentManager fragmentManager;


    public CardForYouFinanceWidgetHolder(View itemView, FragmentManager fragmentManager) {
        super(itemView);

        this.fragmentManager = fragmentManager;

        // Only the title has a click listener here; tapping it starts FinanceConverterActivity.
        itemView.findViewById(R.id.txt_financial_converter_widget_title).setOnClickListener(view -> {

            itemView.getContext().startActivity(new Intent(itemView.getContext(), FinanceConverterActivity.class));

        });

    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int position) {

        // The Handler uses the binding thread's looper and the task runs 500 ms later, so the
        // colors below are applied before the fragment appears. Every bind posts a task of its
        // own.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                try {

                    // The item view's context must be an AppCompatActivity; otherwise the cast
                    // throws and the catch below handles it.
                    if (fragmentManager == null)
                        fragmentManager = ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager();

                    FinanceConverterMainFragment financeConverterFragment = FinanceConverterMainFragment.newInstance(ModuleViewType.WIDGET);

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // replace removes whatever fragment already sits in the container, so repeated
                    // binds swap the widget rather than stacking copies of it.
                    fragmentTransaction.replace(R.id.fl_finance_widget_card_fragment_container, financeConverterFragment, "finance_converter_widget");

                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // Runs the transaction at once and does not throw if the activity's state was
                    // already saved, which can happen because the task runs after a delay.
                    fragmentTransaction.commitNowAllowingStateLoss();

                } catch (Exception e) {
                    // Any failure is printed and reported to Crashlytics, and the card gets no new
                    // fragment.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }, 500);

        // Colors change only when dark mode is on; in light mode the layout's own colors stay.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {

            ((CardView) itemView.findViewById(R.id.card_view_finance_converter_widget)).setCardBackgroundColor(Color.parseColor("#212121"));
            itemView.findViewById(R.id.title_separator_line_finance).setBackgroundColor(Color.parseColor("#4D4D4D"));
            ((TextView) itemView.findViewById(R.id.txt_financial_converter_widget_title)).setTextColor(Color.WHITE);

            // Both state entries map to white, so the title's compound drawable tint is white
            // whichever entry matches.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_checked}, // unchecked
            };

            int[] colors = new int[]{
                    Color.WHITE,
                    Color.WHITE
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);

            TextViewCompat.setCompoundDrawableTintList(((TextView) itemView.findViewById(R.id.txt_financial_converter_widget_title)), colorStateList);

        }
    }

}
