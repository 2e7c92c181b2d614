/*
 * Shows the first newspaper onboarding page, an empty container covered by a MultiLamp highlight
 * overlay. Once the view exists, it collects two Targets from the hosting activity and passes them
 * to MultiLamp.build: the pin switch, shown in a circle, and the first item of the newspaper list,
 * shown in a rectangle.
 */
package com.lorneto.android.mynetapp.onboarding.newspapers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.libraries.multilamp.Circle;
import com.lorneto.android.mynetapp.libraries.multilamp.MultiLamp;
import com.lorneto.android.mynetapp.libraries.multilamp.Rectangle;
import com.lorneto.android.mynetapp.libraries.multilamp.Target;

import java.util.ArrayList;

public class OnboardingNewspapers1Fragment extends Fragment {
    public static OnboardingNewspapers1Fragment newInstance() {
        return new OnboardingNewspapers1Fragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The overlay is drawn into this fragment's own container, which the cast requires to be a
        // ViewGroup.
        MultiLamp multiLamp = new MultiLamp(getContext(), (ViewGroup) view);

        ArrayList<Target> targets = new ArrayList<>();
        targets.add(new Target(getActivity().findViewById(R.id.txt_for_you_header_pin_switch), "Be\u011fendi\u011finiz uygulamay\u0131\nba\u015fa sabitleyebilirsiniz", MultiLamp.BOTTOM_ALIGN_TEXT_LEFT, new Circle(25f)));
        // findViewByPosition returns null until the list has laid out position 0, and the
        // getLayoutManager chain throws if the activity lacks rcy_newspapers, so this page must be
        // created after the list is shown.
        targets.add(new Target(((RecyclerView) getActivity().findViewById(R.id.rcy_newspapers)).getLayoutManager().findViewByPosition(0), "Gazetelerin\n\u00fczerine t\u0131klayarak\ndetaylar\u0131 okuyabilirsiniz", MultiLamp.RIGHT, new Rectangle()));
        multiLamp.build(targets);
    }
}
