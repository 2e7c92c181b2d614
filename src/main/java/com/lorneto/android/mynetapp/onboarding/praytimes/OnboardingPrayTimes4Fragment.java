/*
 * Page fragment that inflates an empty container and builds a MultiLamp over it right after its
 * view is created. It targets two views of the host activity: the pin switch, marked with
 * Circle(25), and the first laid-out row of the newspapers list, marked with a Rectangle.
 */
package com.lorneto.android.mynetapp.onboarding.praytimes;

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

public class OnboardingPrayTimes4Fragment extends Fragment {
    public static OnboardingPrayTimes4Fragment newInstance() {
        return new OnboardingPrayTimes4Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // This page's root view is passed as the container, so the highlights are built inside
        // this page.
        MultiLamp multiLamp = new MultiLamp(getContext(), (ViewGroup) view);

        ArrayList<Target> targets = new ArrayList<Target>();
        // The lookup goes through the activity rather than this fragment's view, so the activity
        // must be present and already hold these ids when onViewCreated runs.
        targets.add(new Target(getActivity().findViewById(R.id.txt_for_you_header_pin_switch), "Beğendiğiniz uygulamayı\nbaşa sabitleyebilirsiniz", MultiLamp.BOTTOM_ALIGN_TEXT_LEFT, new Circle(25)));

        // The list needs a layout manager, and row 0 must be laid out, because findViewByPosition
        // returns null for a position that is not.
        targets.add(new Target(((RecyclerView) getActivity().findViewById(R.id.rcy_newspapers)).getLayoutManager().findViewByPosition(0), "Gazetelerin\nüzerine tıklayarak\ndetayları okuyabilirsiniz",MultiLamp.RIGHT, new Rectangle()));


        multiLamp.build(targets);
    }
}
