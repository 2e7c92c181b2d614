/*
 * Gives the pager an empty container as its page and, once that view exists, builds a MultiLamp
 * highlight in it over two views of the host activity: the share layout, passed with
 * MultiLamp.TOP, and the theme button, passed with MultiLamp.BOTTOM.
 */
package com.lorneto.android.mynetapp.onboarding.quoteoftheday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

/**
 * Single onboarding page that highlights views of the host activity.
 */
public class OnboardingQuoteOfTheDay1Fragment extends Fragment {

    public OnboardingQuoteOfTheDay1Fragment() {}

    public static OnboardingQuoteOfTheDay1Fragment newInstance() {
        return new OnboardingQuoteOfTheDay1Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a ViewGroup, because onViewCreated casts it for MultiLamp.
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MultiLamp multiLamp = new MultiLamp(getContext(), (ViewGroup) view);

        ArrayList<Target> targets = new ArrayList<>();
        // These views are looked up in the activity's layout, not in this fragment's, so they must
        // already be in the activity's view tree when this page is created.
        targets.add(new Target(getActivity().findViewById(R.id.ll_share_layout), "Günün sözünü buradan\npaylaşabilirsiniz", MultiLamp.TOP, new Rectangle()));
        targets.add(new Target(getActivity().findViewById(R.id.btn_quote_of_the_day_change_theme), "Arka planı buradan\ndeğiştirebilirsiniz", MultiLamp.BOTTOM, new Rectangle()));
        multiLamp.build(targets);
    }
}
