/*
 * Page fragment that inflates an empty container and builds a MultiLamp over it as soon as its
 * view exists. It passes two targets looked up in the host activity: a pin switch marked with
 * Circle(25), and the first row of the newspapers list marked with a Rectangle.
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

public class OnboardingPrayTimes3Fragment extends Fragment {
    public static OnboardingPrayTimes3Fragment newInstance() {
        return new OnboardingPrayTimes3Fragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_category_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        // The fragment's own root is the MultiLamp container, so the highlights are built inside
        // this page's view.
        MultiLamp multiLamp = new MultiLamp(getContext(), (ViewGroup) view);

        ArrayList<Target> targets = new ArrayList<Target>();
        // Targets are found through getActivity(), not through view, so the host activity's layout
        // must already hold these ids when onViewCreated runs.
        targets.add(new Target(getActivity().findViewById(R.id.txt_for_you_header_pin_switch), "Beğendiğiniz uygulamayı\nbaşa sabitleyebilirsiniz", MultiLamp.BOTTOM_ALIGN_TEXT_LEFT, new Circle(25)));

        // findViewByPosition returns null when row 0 is not currently laid out, and that value
        // goes straight into Target; the list must also have a layout manager set.
        targets.add(new Target(((RecyclerView) getActivity().findViewById(R.id.rcy_newspapers)).getLayoutManager().findViewByPosition(0), "Gazetelerin\nüzerine tıklayarak\ndetayları okuyabilirsiniz",MultiLamp.RIGHT, new Rectangle()));


        multiLamp.build(targets);
    }
}
