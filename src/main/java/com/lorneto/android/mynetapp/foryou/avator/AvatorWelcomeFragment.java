/*
 * Shows the onboarding screen of avatar creation: a ViewPager2 over three drawable images with a
 * dot indicator, advancing by itself every 3 seconds. It has two exits, a create button and a
 * close icon, and both log a tracking event and navigate to photo selection. The auto-advance
 * Runnable is built in onViewCreated and runs on a Handler. Its pending callbacks are rescheduled
 * in onStart and cleared in onStop and onDestroyView, so the loop runs only while the fragment is
 * started.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.ArrayList;

public class AvatorWelcomeFragment extends BaseFragment {
    ViewPager2 viewPager2;
    WormDotsIndicator dotsIndicator;
    ImageView closeButton;

    /**
     * Built with the no-argument constructor, this Handler uses the Looper of the thread that
     * constructs the fragment, so the Runnable that moves viewPager2 runs on that thread.
     */
    Handler handler = new Handler();
    Runnable autoAdvance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_avator_welcome, container, false);

        viewPager2 = view.findViewById(R.id.vp_avator_welcome);
        dotsIndicator = view.findViewById(R.id.dots_indicator);
        closeButton = view.findViewById(R.id.img_avator_onboarding_close);

        ArrayList<String> avatorWelcomePhotos = new ArrayList<>();
        avatorWelcomePhotos.add("android.resource://com.lorneto.android.mynetapp/drawable/ic_avator_onboarding_1");
        avatorWelcomePhotos.add("android.resource://com.lorneto.android.mynetapp/drawable/ic_avator_onboarding_2");
        avatorWelcomePhotos.add("android.resource://com.lorneto.android.mynetapp/drawable/ic_avator_onboarding_3");
        AvatorImagesPagerAdapter avatorImagesPagerAdapter = new AvatorImagesPagerAdapter(avatorWelcomePhotos);
        viewPager2.setAdapter(avatorImagesPagerAdapter);

        dotsIndicator.attachTo(viewPager2);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_create_avator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source value joins the current page index with a trailing "1", so a tap on
                // the first page logs "onboarding01".
                TrackingHelper.getInstance().logFirebaseEvent("so_avator_olustur"
                        , "source", "onboarding" + viewPager2.getCurrentItem() + "1");
                NavHostFragment.findNavController(AvatorWelcomeFragment.this)
                        .navigate(R.id.action_navigation_avator_fragment_welcome_to_navigation_fragment_select_photos);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing logs a different event but leads to the same destination as the create
                // button.
                TrackingHelper.getInstance().logFirebaseEvent("so_onboarding_closed"
                        , null, null);
                NavHostFragment.findNavController(AvatorWelcomeFragment.this)
                        .navigate(R.id.action_navigation_avator_fragment_welcome_to_navigation_fragment_select_photos);
            }
        });

        // Auto-advance the onboarding pages every 3 seconds
        autoAdvance = new Runnable() {
            @Override
            public void run() {
                // The modulo keeps the index within the three onboarding pages: from page 2, (2 +
                // 1) % 3 gives 0, and the pager wraps to the first page.
                viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % 3, true);
                // Posting itself again keeps the loop going until its callbacks are removed.
                handler.postDelayed(this, 3000);
            }
        };
        handler.postDelayed(autoAdvance, 3000);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (autoAdvance != null) {
            // Removing before posting keeps a single pending callback. On first display
            // onViewCreated has already posted one, and without this step the pages would advance
            // twice per period.
            handler.removeCallbacks(autoAdvance);
            handler.postDelayed(autoAdvance, 3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This stops the loop while the screen is hidden. onStart schedules it again when the
        // screen returns.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the loop again because the Runnable still refers to viewPager2, which belongs to
        // the destroyed view.
        handler.removeCallbacksAndMessages(null);
    }
}
