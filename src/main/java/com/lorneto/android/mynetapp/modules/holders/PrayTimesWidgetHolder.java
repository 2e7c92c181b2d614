/*
 * Holds the prayer-times card in a module list. A tap on the card opens PrayTimesActivity. Binding
 * only restyles the card for dark mode. attachFragment puts a PrayTimesFragment into the card's
 * container half a second after it is called, taking the fragment manager from the hosting
 * activity when none was given, and sends any failure to Crashlytics.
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
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesFragment;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class PrayTimesWidgetHolder extends GenericViewHolder{
    FragmentManager fragmentManager;
    public PrayTimesWidgetHolder(View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        // The click listener is set once per holder and opens the full prayer-times screen in the
        // item view's context.
        itemView.findViewById(R.id.ll_pray_times_card_layout).setOnClickListener(v-> itemView.getContext().startActivity(new Intent(itemView.getContext(), PrayTimesActivity.class)));
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> baseModel, int position) {
        // Colors change only when dark mode is on; with it off, binding does nothing.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            ((CardView) itemView.findViewById(R.id.card_view_pray_times_widget)).setCardBackgroundColor(Color.parseColor("#212121"));
            ((TextView) itemView.findViewById(R.id.txt_pray_times_widget_title)).setTextColor(Color.WHITE);
            // Each state set pairs by index with an entry in colors below. Both entries are white,
            // so the title's compound drawables are tinted white whether the view is enabled or
            // unchecked.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_checked} // unchecked
            };

            int[] colors = new int[]{
                    Color.WHITE,
                    Color.WHITE
            };
            TextViewCompat.setCompoundDrawableTintList(itemView.findViewById(R.id.txt_pray_times_widget_title), new ColorStateList(states, colors));
        }
    }
    public void attachFragment() {          // attaches the pray times fragment inside the item view after a short delay
        // new Handler() uses the looper of the calling thread, so the runnable runs on that
        // thread, normally the main thread.
        Handler mHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast assumes the item view's context is an AppCompatActivity. Any other
                    // context throws ClassCastException, which the catch below records.
                    if(fragmentManager == null) fragmentManager = ((AppCompatActivity)itemView.getContext()).getSupportFragmentManager();  // no fragment manager was given, so take it from the hosting activity
                    PrayTimesFragment fragment = PrayTimesFragment.newInstance(ModuleViewType.WIDGET);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace swaps out any fragment already in the container, so calling this
                    // twice leaves one fragment there, tagged "pray_times_widget".
                    transaction.replace(R.id.fl_pray_times_fragment_container, fragment, "pray_times_widget");
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    // commitNowAllowingStateLoss runs the transaction at once and doesn't throw if
                    // the activity has already saved its state; the fragment may then be missing
                    // after a restore.
                    transaction.commitNowAllowingStateLoss();
                }catch (Exception e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        };
        // The 500 ms delay lets the item view, and its container, attach before the transaction
        // looks the container up.
        mHandler.postDelayed(runnable, 500);
    }
}
