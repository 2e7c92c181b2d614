/*
 * Binds one TV guide row. The constructor finds the row's views once. setDataOnView casts the item
 * at the given position to a TvGuideItemModel and writes the logo, the current program name and
 * time, the favorite marker, the next-program line and the progress into those views. Dark-mode
 * colors are applied during binding only when CommonUtilities reports dark mode; in the other case
 * the dark branch is skipped and the views keep the colors they already have.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideItemModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

/**
 * Every field is a view reference found once in the constructor and reused on each later bind of
 * this holder.
 */
public class TvGuideItemHolder extends GenericViewHolder {
    ImageView channelLogo;
    TextView currentProgramName;
    TextView currentProgramStartTime;
    TextView upComingProgram;
    ProgressBar progressBar;
    ConstraintLayout container;
    View divider;
    ImageView favoriteIndicator;
    public TvGuideItemHolder(View itemView) {
        super(itemView);
        channelLogo = itemView.findViewById(R.id.img_tv_channel_logo);
        currentProgramName = itemView.findViewById(R.id.txt_current_program_name);
        currentProgramStartTime = itemView.findViewById(R.id.txt_current_program_start_time);
        upComingProgram = itemView.findViewById(R.id.txt_upcoming_program);
        progressBar = itemView.findViewById(R.id.progress_program);
        container = itemView.findViewById(R.id.tv_guide_item_container);
        divider = itemView.findViewById(R.id.divider);
        favoriteIndicator = itemView.findViewById(R.id.img_favorite_indicator);

    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int pos) {
        // The cast requires the item at pos to be a TvGuideItemModel; any other BaseModel subtype
        // throws ClassCastException, and a pos outside the list throws IndexOutOfBoundsException.
        TvGuideItemModel itemModel = (TvGuideItemModel) items.get(pos);

        // Dark mode is checked on every bind rather than once in the constructor. Only the three
        // text colors, the container background and the divider change.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            currentProgramName.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            currentProgramStartTime.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            upComingProgram.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            container.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(itemView.getContext()));
            divider.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.darkGrayTextColor));
        }

        // Glide loads the logo asynchronously from the model's value and places it into the
        // ImageView when it arrives.
        Glide.with(itemView.getContext()).load(itemModel.getChannelLogo()).into(channelLogo);
        currentProgramName.setText(itemModel.getCurrentProgramName());
        currentProgramStartTime.setText(itemModel.getCurrentProgramTime());
        // GONE rather than INVISIBLE, so the indicator takes no space on rows that are not
        // favorites.
        if(itemModel.isFavorited()){
            favoriteIndicator.setVisibility(View.VISIBLE);
        } else {
            favoriteIndicator.setVisibility(View.GONE);
        }
        // The next program line is written only when a name exists. Otherwise the text view is
        // cleared. Example: time "21:00" and name "News" give "Sonraki > 21:00 News".
        if(!TextUtils.isEmpty(itemModel.getUpcomingProgramName())) {
            upComingProgram.setText("Sonraki > " + itemModel.getUpcomingProgramTime() + " " + itemModel.getUpcomingProgramName());
        } else {
            upComingProgram.setText("");
        }
        // The model's progress is passed as is; ProgressBar clamps it to its own range, so a value
        // above max shows a full bar.
        progressBar.setProgress(itemModel.getProgress());

    }
}
