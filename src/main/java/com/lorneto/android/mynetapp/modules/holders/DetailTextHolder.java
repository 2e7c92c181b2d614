/*
 * Renders one styled text row, with an optional loading spinner, from a DetailTextModel. The
 * constructor finds the views, sets the PT Sans font and applies dark-mode colors if dark mode is
 * on. messageReceived switches the background and text color when a DarkModeChangedEvent arrives.
 * setDataOnView applies the text, pixel size, bold face, alignment, colors and click listener from
 * the model, then sets the visibility of the text and the spinner.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.DetailTextModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class DetailTextHolder extends GenericViewHolder {
    private MyTextView detailText;
    ContentLoadingProgressBar contentLoadingProgressBar;

    public DetailTextHolder(View view) {
        super(view);

        detailText = view.findViewById(R.id.detail_text_view);
        contentLoadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        detailText.setFont(MyTextView.Type.PT_SANS);
        if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
            Context context = view.getContext();
            view.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(context));
            detailText.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(context));
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        Context context = itemView.getContext();
        // Unlike the constructor, this uses the event's flag for the background: a fixed gray in
        // dark mode, otherwise white. The text color still comes from AppUIHelper.
        int bgColor = event.isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE;
        itemView.setBackgroundColor(bgColor);
        detailText.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(context));
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        DetailTextModel detailTextModel = (DetailTextModel) models.get(position);
        detailText.setText(detailTextModel.getDetailText());
        // The size is in pixels, so the model has to supply a pixel value rather than sp.
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_PX, detailTextModel.getTextSize());
        // Only style 1 changes the typeface; any other value leaves the view's current face.
        if (detailTextModel.getTextStyle() == 1) {
            detailText.setTypeface(MyTextView.getTypeFacePTSansBold(itemView.getContext()));
        }

        // 999 marks a style value that is not set
        if (detailTextModel.getTextAlignment() != 999) {
            detailText.setTextAlignment(detailTextModel.getTextAlignment());
        }
        // For example, a background of 999 keeps the current background, while any other int is
        // applied as a color.
        if (detailTextModel.getBackgroundColor() != 999) {
            itemView.setBackgroundColor(detailTextModel.getBackgroundColor());
        }
        if (detailTextModel.getTextColor() != 999) {
            detailText.setTextColor(detailTextModel.getTextColor());
        }

        // Only a non-null listener is set on the row.
        if (detailTextModel.getClickListener() != null) {
            itemView.setOnClickListener(detailTextModel.getClickListener());
        }

        // Visibility is set in both directions on every bind, so a reused view never keeps the
        // state from an earlier row; null or empty text hides the text view.
        if (TextUtils.isEmpty(detailTextModel.detailText)) {
            detailText.setVisibility(View.GONE);
        } else {
            detailText.setVisibility(View.VISIBLE);
        }

        // The spinner shows only while the model's isLoading flag is true.
        if (detailTextModel.isLoading) {
            contentLoadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            contentLoadingProgressBar.setVisibility(View.GONE);
        }
    }
}
