/*
 * Shows one TV channel's program guide for a single day in a RecyclerView. newInstance stores the
 * Guide in the fragment arguments, and onCreate reads it back. onCreateView inflates the layout
 * and keeps the list view. onViewCreated builds program models, inserts ads when they are enabled,
 * and fills the adapter. After a short delay it scrolls to the currently playing program if the
 * guide's day is today, and to the top otherwise.
 */
package com.lorneto.android.mynetapp.foryou.tvguide;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.admanagers.AdManagerCategory;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.SnapTopLinearLayoutManager;
import com.lorneto.android.mynetapp.httpconnections.entities.TvChannelGuideEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideProgramModel;
import com.lorneto.android.mynetapp.tools.Consts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TvChannelGuideDetailFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "tv_channel_guide";
    ModulesRVA adapter;
    RecyclerView channelGuideDetailRecyclerView;
    private TvChannelGuideEntity.Guide guide;

    public TvChannelGuideDetailFragment() {
    }

    /**
     * Storing the Guide as a Serializable argument lets it survive fragment recreation along with
     * the arguments bundle.
     */
    public static TvChannelGuideDetailFragment newInstance(TvChannelGuideEntity.Guide guide) {
        TvChannelGuideDetailFragment fragment = new TvChannelGuideDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, guide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment has no arguments, guide stays null, yet onViewCreated reads guide.day
        // and guide.programs without checking; build the fragment through newInstance.
        if (getArguments() != null) {
            guide = (TvChannelGuideEntity.Guide) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tv_channel_guide_detail, container, false);
        // The view is kept in a field because onViewCreated sets its layout manager and adapter.
        channelGuideDetailRecyclerView = view.findViewById(R.id.rcy_channel_guide_detail);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ModulesRVA();
        channelGuideDetailRecyclerView.setLayoutManager(new SnapTopLinearLayoutManager(view.getContext()));
        channelGuideDetailRecyclerView.setAdapter(adapter);
        ArrayList<BaseModel> programListFrom = TvGuideProgramModel.getProgramListFrom(this.guide);
        // The 250 ms delay lets the adapter, which is filled further down in this same method, lay
        // out its rows before the scroll starts.
        new Handler().postDelayed(() -> {
            // guide.day must use this same yyyy-MM-dd form to match today's date; on any other day
            // the list scrolls to position 0.
            String format = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR")).format(Calendar.getInstance().getTime());
            if (guide.day.equals(format)) {
                channelGuideDetailRecyclerView.smoothScrollToPosition(TvGuideProgramModel.currentlyPlayingProgramIndex);
            } else {
                channelGuideDetailRecyclerView.smoothScrollToPosition(0);
            }
        }, 250);

        // When ads are enabled, the program list is replaced by AdManagerCategory's result, which
        // receives the category string, the list, 0 and the program count.
        if (Consts.isAdActive) {
            programListFrom = AdManagerCategory.insertAdsToList(getContext(),
                    "anasayfa",
                    programListFrom,
                    0,
                    guide.programs.size(),
                    true);
        }

        // notifyDataSetChanged makes the RecyclerView rebind all of its rows from the new list.
        adapter.setList(programListFrom);
        adapter.notifyDataSetChanged();
    }

}
