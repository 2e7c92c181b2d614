/*
 * Binds a newspaper item. The views are found once, and the title is colored white at construction
 * when dark mode is on. Each bind loads the thumbnail with Glide using the inherited mContext,
 * sets the name, and shows or hides the pinned indicator.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.NewsPaperModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class NewsPaperHolder extends GenericViewHolder{

	ImageView thumbnail;
	TextView title;
	ImageView pinnedIndicator;

	public NewsPaperHolder(View itemView) {
		super(itemView);

		thumbnail = itemView.findViewById(R.id.img_newspapger_thumb);
		title = itemView.findViewById(R.id.txt_newspaper_title);
		pinnedIndicator = itemView.findViewById(R.id.img_pinned_indicator);

		if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
			title.setTextColor(Color.WHITE);
		}
	}

	@Override
	public void setDataOnView(ArrayList<BaseModel> items, int position) {

		NewsPaperModel model = (NewsPaperModel) items.get(position);
		Glide.with(mContext).load(model.getThumbnail()).into(thumbnail);
		title.setText(model.getName());

		// Both branches set visibility, so a recycled holder never keeps the previous item's
		// indicator.
		if(model.isPinned()){
			pinnedIndicator.setVisibility(View.VISIBLE);
		} else {
			pinnedIndicator.setVisibility(View.GONE);
		}
	}

}
