/*
 * Row model for a subscription promotion banner. It only keeps a flag recording whether an
 * impression was sent for this row; the flag starts false and changes only through
 * setDidSendSubsImpression.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class DetailSubsPromoteBannerModel extends BaseModel
{
    private boolean didSendSubsImpression;

    public boolean isDidSendSubsImpression()
    {
        return didSendSubsImpression;
    }
    
    public void setDidSendSubsImpression( boolean didSendSubsImpression )
    {
        this.didSendSubsImpression = didSendSubsImpression;
    }

    @Override
    public ModuleType getModulType( ) 
    {
        return ModuleType.DETAIL_SUBS_PROMOTE_BANNER;
    }
}
