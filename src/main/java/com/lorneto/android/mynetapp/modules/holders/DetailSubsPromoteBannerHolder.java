/*
 * Shows a subscription promotion banner whose button sends a subscription-action tracking event
 * labelled "Detail Content Banner" through TrackingHelper. setDataOnView only stores the model at
 * the given position.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.Button;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;

import java.util.ArrayList;

public class DetailSubsPromoteBannerHolder extends GenericViewHolder {

    public BaseModel model;
    public Runnable hideBannerRunnable;

    public DetailSubsPromoteBannerHolder(View view) {
        super(view);

        // The listener is set once, in the constructor, so it stays across rebinds.
        Button subsActionButton = view.findViewById(R.id.subsActionButton);
        subsActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSubsScreen();
            }
        });
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> models, int position) {
        // A null list or a position past the end keeps the previously stored model.
        if (models != null && position < models.size()) {
            model = models.get(position);
        }
    }

    private void openSubsScreen() {
        TrackingHelper.getInstance().sendSubsActionEvent("Detail Content Banner");
    }
}
