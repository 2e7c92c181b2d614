/*
 * Gives the pager an empty container as its page and, when that view is created, builds a
 * MultiLamp highlight in it over two views of the host activity: the channel tab layout, passed
 * with MultiLamp.TOP, and the channel list, passed with MultiLamp.BOTTOM.
 */
package com.lorneto.android.mynetapp.onboarding.tvguide;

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
public class OnboardingTvGuide1Fragment extends Fragment {

    public OnboardingTvGuide1Fragment() {}

    public static OnboardingTvGuide1Fragment newInstance() {
        return new OnboardingTvGuide1Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the page root to ViewGroup, so empty_category_container must have a ViewGroup
        // root.
        MultiLamp multiLamp = new MultiLamp(getContext(), (ViewGroup) view);

        ArrayList<Target> targets = new ArrayList<>();
        // Looked up in the activity, not in this fragment, so the TV guide tabs and list must
        // already be in the activity's view tree.
        targets.add(new Target(getActivity().findViewById(R.id.tab_layout_tv_guide), "Tüm kanallar ile favori\nkanallarınız arasında geçiş yapın", MultiLamp.TOP, new Rectangle()));
        targets.add(new Target(getActivity().findViewById(R.id.rcy_tv_guide), "Yayın akışı için\nkanala dokunun", MultiLamp.BOTTOM, new Rectangle()));
        multiLamp.build(targets);
    }
}
