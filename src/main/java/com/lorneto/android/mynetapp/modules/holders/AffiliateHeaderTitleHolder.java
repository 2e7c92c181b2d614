/*
 * Shows an affiliate section title with a sponsored label and a separator. Binding the title "en
 * yeniler" (case ignored) hides the label and sets a gradient separator; any other title restores
 * the defaults captured from the inflated layout. Text colours come from dark mode at construction
 * and from DarkModeChangedEvent.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateHeaderTitleModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AffiliateHeaderTitleHolder extends GenericViewHolder{

    TextView title;
    TextView sponsored;
    View separator;
    /**
     * Read before any binding, so a recycled holder can undo the special-title changes for later
     * titles.
     */
    private final int defaultSponsoredVisibility;
    private final Drawable defaultSeparatorBackground;

    public AffiliateHeaderTitleHolder(View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.txt_affiliate_trending_module_title);
        sponsored = itemView.findViewById(R.id.txt_affiliate_sponsored);
        separator = itemView.findViewById(R.id.view_affiliate_title_separator);
        defaultSponsoredVisibility = sponsored.getVisibility();
        defaultSeparatorBackground = separator.getBackground();

        if (CommonUtilities.isDarkModeEnabled(itemView.getContext()))
        {
            title.setTextColor(Color.WHITE);
            sponsored.setTextColor(Color.WHITE);
        }
        else
        {
            // Light mode at construction uses this fixed colour, while the light branch of
            // messageReceived uses black, so the result depends on how light mode was reached.
            title.setTextColor(Color.parseColor("#04266D"));
            sponsored.setTextColor(Color.parseColor("#04266D"));
        }

    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> moduleList, int position) {

        // A null title would throw at equalsIgnoreCase.
        String titleValue = ((AffiliateHeaderTitleModel)moduleList.get(position)).title;

        // Both branches set both views because holders are reused across titles.
        if(titleValue.equalsIgnoreCase("en yeniler")){

            sponsored.setVisibility(View.GONE);
            separator.setBackgroundResource(R.drawable.ic_affiliate_best_deals_gradient);
        } else {
            sponsored.setVisibility(defaultSponsoredVisibility);
            separator.setBackground(defaultSeparatorBackground);
        }

        title.setText(titleValue);
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event)
    {
        if (event.isDarkModeEnabled)
        {
            this.title.setTextColor(Color.WHITE);
            this.sponsored.setTextColor(Color.WHITE);
        }
        else
        {
            this.title.setTextColor(Color.BLACK);
            this.sponsored.setTextColor(Color.BLACK);
        }
    }
}
