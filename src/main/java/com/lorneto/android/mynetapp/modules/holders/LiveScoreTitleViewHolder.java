/*
 * Shows a section title in the live-score list. The dark-mode text color is set once in the
 * constructor, and each bind only replaces the text from LiveScoreTitleModel.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.LiveScoreTitleModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class LiveScoreTitleViewHolder extends GenericViewHolder {


    public LiveScoreTitleViewHolder(View itemView) {
        super(itemView);

        titleTextView = itemView.findViewById(R.id.txt_title);

        if(CommonUtilities.isDarkModeEnabled(getItemViewContext())){
            titleTextView.setTextColor(Color.WHITE);
        }
    }

    TextView titleTextView;

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {

        // There is no catch here: an item that is not a LiveScoreTitleModel throws
        // ClassCastException to the caller.
        LiveScoreTitleModel model = (LiveScoreTitleModel) items.get(position);

        titleTextView.setText(model.titleText);
    }
}
