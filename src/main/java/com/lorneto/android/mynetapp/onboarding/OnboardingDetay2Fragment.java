/*
 * Inflates the second detail-onboarding page, calls ButterKnife.bind on it, then sets an arrow
 * drawable and a fixed two-line message on the image and text fields.
 */
package com.lorneto.android.mynetapp.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

/**
 * Second page of the detail onboarding: tells that a swipe moves on to the next news.
 */
public class OnboardingDetay2Fragment extends Fragment {

    ImageView ivOnboardingDetail;
    MyTextView tvOnboardingDetailInfo;

    /**
     * Set on each onCreateView and released in onDestroyView, so each created view has its own
     * binding.
     */
    Unbinder unbinder;

    public OnboardingDetay2Fragment() {}

    public static OnboardingDetay2Fragment newInstance() {
        return new OnboardingDetay2Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_detail2, container, false);
        unbinder = ButterKnife.bind(this, view);
        ivOnboardingDetail.setImageResource(R.drawable.ic_onboarding_arrow_left_2);
        // The newline breaks the message after its first phrase; the text is fixed here, not taken
        // from resources.
        tvOnboardingDetailInfo.setText("Diğer haberlere geçmek\niçin sola kaydırın");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super; a view created again later gets a fresh bind in onCreateView.
        unbinder.unbind();
    }
}
