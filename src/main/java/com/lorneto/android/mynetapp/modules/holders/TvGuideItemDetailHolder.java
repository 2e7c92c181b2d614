package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideProgramModel;

import java.util.ArrayList;

/**
 * One program of a channel's day: start time and name. The program on air is bold, finished ones
 * are dimmed, and only programs still to come offer the reminder switch.
 */
public class TvGuideItemDetailHolder extends GenericViewHolder {

    TextView startTime;
    TextView title;
    SwitchMaterial reminderSwitch;

    public TvGuideItemDetailHolder(View itemView) {
        super(itemView);
        startTime = itemView.findViewById(R.id.txt_tv_program_start_time);
        title = itemView.findViewById(R.id.txt_tv_program_title);
        reminderSwitch = itemView.findViewById(R.id.switch_tv_guide_program_reminder);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        final TvGuideProgramModel model = (TvGuideProgramModel) items.get(position);

        startTime.setText(model.getProgramStartTime());
        title.setText(model.getProgramName());

        boolean isPlaying = model.getStatus() == TvGuideProgramModel.ProgramStatus.CURRENTLY_PLAYING;
        title.setTypeface(null, isPlaying ? Typeface.BOLD : Typeface.NORMAL);
        startTime.setTypeface(null, isPlaying ? Typeface.BOLD : Typeface.NORMAL);
        itemView.setAlpha(model.getStatus() == TvGuideProgramModel.ProgramStatus.FINISHED ? 0.5f : 1f);

        // The listener is cleared first, so restoring a recycled row's state does not write back.
        reminderSwitch.setOnCheckedChangeListener(null);
        reminderSwitch.setChecked(model.isReminderEnabled());
        reminderSwitch.setVisibility(model.getStatus() == TvGuideProgramModel.ProgramStatus.NOT_STARTED ? View.VISIBLE : View.GONE);
        reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> model.setReminderEnabled(isChecked));
    }
}
