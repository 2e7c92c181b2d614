/*
 * Puts a feed ad into a FrameLayout container and swaps in a backup ad when one fails.
 * setDataOnView reuses the ad view cached on the AdModel, or asks the model to load one. It then
 * attaches a listener: a successful load reveals the ad's layout group, and a failure either hides
 * that group or, when queue structure is enabled, moves another loaded, not-yet-used ad from the
 * same list into this container. The backup helpers share one rule, "loaded and not used to
 * backup", and a per-view flag that is cleared once all backups are used up. loadNextAds loads
 * ahead in the list, and Otto dark-mode events repaint the container.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AdHolder extends GenericViewHolder
{
    @BindView(R.id.fl_view_container)
    FrameLayout container;

    /**
     * The ad view most recently bound to this holder; adFailed compares against it to tell whether
     * the holder has since moved to another item.
     */
    @Nullable
    private MyAdView myAdView;

    public AdHolder(View itemView)
    {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Only dark mode is painted here; in light mode the container keeps its layout background
        // until a DarkModeChangedEvent or a zero model colour changes it.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext()))
        {
            @ColorInt int backgroundColor = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());

            container.setBackgroundColor(backgroundColor);
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event)
    {
        if (event.isDarkModeEnabled)
        {
            container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(this.itemView.getContext()));
        }
        else
        {
            container.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void setDataOnView(final ArrayList<BaseModel> moduleList, final int position)
    {
        AdModel adModel = (AdModel) moduleList.get(position);

        // A null cached view means the model has no ad yet, so one is requested through loadAd.
        myAdView = adModel.getMyAdView();

        if (myAdView == null)
        {
            myAdView = loadAd(adModel);
        }

        // A model colour of 0 forces a transparent container; any other value leaves whatever
        // colour the container already has, such as the dark-mode colour.
        if (adModel.getBackgroundColor() == 0)
        {
            container.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
        }

        // View.VISIBLE shows the ad lines and forces the layout group visible, while any other
        // value hides only the lines.
        if (myAdView.getAdLinesEnabled() == View.VISIBLE)
        {
            myAdView.setAdLinesVisibility(View.VISIBLE);

            myAdView.getAdLayoutGroup().setVisibility(View.VISIBLE);
        }
        else
        {
            myAdView.setAdLinesVisibility(View.GONE);
        }

        // Captured as final so the listener keeps referring to the ad it was attached for, even
        // after myAdView is reassigned by a later binding.
        final MyAdView boundAdView = myAdView;

        myAdView.setAdListener(new MyAdView.MyAdListener()
        {
            @Override
            public void adLoaded()
            {
                if (boundAdView.getAdLayoutGroup().getVisibility() == View.GONE)
                    boundAdView.getAdLayoutGroup().setVisibility(View.VISIBLE);
            }

            @Override
            public void adFailed()
            {
                if (boundAdView.isQueueStructureEnabled())
                {
                    // A failure from an ad this holder no longer shows is ignored, so a stale
                    // callback cannot replace the current ad with a backup.
                    if (boundAdView != myAdView)
                    {
                        return;
                    }

                    // When every loaded ad is already marked as used, all flags are cleared so
                    // backups are handed out again in a cycle; if no ad is loaded at all,
                    // loadBackupAd finds nothing and the failed view stays in place.
                    if (!isHaveBackupAds(moduleList))
                    {
                        resetBackupAds(moduleList);
                    }

                    loadBackupAd(moduleList);
                }
                else
                {
                    if (boundAdView.getAdLayoutGroup().getVisibility() == View.VISIBLE)
                        boundAdView.getAdLayoutGroup().setVisibility(View.GONE);
                }
            }
        });

        setViewToLayout(myAdView, container);
    }

    /**
     * Loads ads after position up to and including the first one that is not preloaded. Example:
     * position 3, with ads at 5 (preloaded), 7 (not) and 9: 5 and 7 get views, the count reaches 1
     * at 7, and 9 is left alone.
     */
    public void loadNextAds(ArrayList<BaseModel> moduleList, int position)
    {
        try
        {
            int adCountNotPreLoaded = 0;

            for (int i = position + 1; i < moduleList.size(); i++)
            {
                BaseModel baseModel = moduleList.get(i);

                if (baseModel != null && baseModel instanceof AdModel)
                {
                    AdModel adModel = (AdModel) baseModel;

                    MyAdView adView = adModel.getMyAdView();

                    if (adView == null)
                    {
                        adView = loadAd(adModel);
                    }

                    if (!adView.isPreLoad())
                    {
                        adCountNotPreLoaded++;
                    }
                }

                if (adCountNotPreLoaded == 1)
                {
                    break;
                }
            }
        }
        catch (Exception ex)
        {
            LogUtil.printStackTrace(ex);
        }
    }

    /**
     * A View may have only one parent, and addView throws if it has one, so the ad is detached
     * first. This clears every child of its old parent, which may be another holder's container.
     */
    public void setViewToLayout(View view, FrameLayout frameLayout)
    {
        if (view.getParent() != null)
        {
            ((ViewGroup) view.getParent()).removeAllViews();
        }

        if (frameLayout.getChildCount() > 0)
        {
            frameLayout.removeAllViews();
        }

        frameLayout.addView(view);
    }

    /**
     * Picks the first qualifying ad in list order and marks it used, so the next failure gets a
     * different one.
     */
    public void loadBackupAd(ArrayList<BaseModel> moduleList)
    {
        for (BaseModel model : moduleList)
        {
            if (model != null && model instanceof AdModel)
            {
                AdModel adModel = (AdModel) model;

                MyAdView adView = adModel.getMyAdView();

                if (adView != null && adView.isLoaded() && !adView.isUsedToBackup())
                {
                    setViewToLayout(adView, container);

                    adView.setUsedToBackup(true);

                    Log.e("Important!", "Yedek reklam yüklendi!************");

                    break;
                }
            }
        }
    }

    /**
     * Uses the same test as loadBackupAd; if they differ, the reset in adFailed could run at the
     * wrong time.
     */
    public boolean isHaveBackupAds(ArrayList<BaseModel> moduleList)
    {
        for (BaseModel model : moduleList)
        {
            if (model != null && model instanceof AdModel)
            {
                AdModel adModel = (AdModel) model;

                MyAdView adView = adModel.getMyAdView();

                if (adView != null && adView.isLoaded() && !adView.isUsedToBackup())
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only loaded ads are unmarked; unloaded ones keep their flag, which is not read while they
     * stay unloaded.
     */
    public void resetBackupAds(ArrayList<BaseModel> moduleList)
    {
        for (BaseModel model : moduleList)
        {
            if (model != null && model instanceof AdModel)
            {
                AdModel adModel = (AdModel) model;

                MyAdView adView = adModel.getMyAdView();

                if (adView != null && adView.isLoaded())
                {
                    adView.setUsedToBackup(false);
                }
            }
        }
    }

    /**
     * Delegates to the model with this holder's context and the model's content URL; setDataOnView
     * and loadNextAds both rely on the result being non-null.
     */
    private MyAdView loadAd(AdModel adModel)
    {
        return adModel.loadAd(this.getItemViewContext(), adModel.contentUrl);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
