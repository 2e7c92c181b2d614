/*
 * Shows one weather page as a vertical list of module models taken from WeatherForYouActivity's
 * static lists. Page index 0 shows the today list, and any other index shows the fifteen-day list.
 * The list is bound once, in onViewCreated.
 */
package com.lorneto.android.mynetapp.foryou.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.otto.ScrollUpCategory;
import com.squareup.otto.Subscribe;

public class WeatherFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";

    RecyclerView recyclerView;

    /**
     * The page index is boxed into the arguments under param1, and onViewCreated reads it back
     * with getInt.
     */
    public static WeatherFragment newInstance(int param1) {
        WeatherFragment fragment = new WeatherFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rcy_weather);
        ModulesRVA adapter = new ModulesRVA();
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setHasFixedSize(false);
        // Without arguments, no list is set on the adapter and the page stays empty.
        if (getArguments() != null) {
            if (getArguments().getInt("param1", 0) == 0) {
                adapter.setList(WeatherForYouActivity.dailyModel);
            } else {
                adapter.setList(WeatherForYouActivity.fifteenDaysModel);
            }
        }
        recyclerView.setAdapter(adapter);
    }


    /**
     * Only the for-you category scrolls. recyclerView is assigned in onViewCreated, so this
     * handler needs the view to exist.
     */
    @Subscribe public void onMessageReceived(ScrollUpCategory obj) {
        if (obj.categoryId == ScrollUpCategory.CategoryId.CATEGORY_FOR_YOU) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

}
