/*
 * Hosts an SDK classic unit for thumbnails below an article, inside a row of the detail screen.
 * The constructor gets a page for the current detail share URL, configures the unit found in the
 * layout, applies dark mode when it is on, and adds the unit to the page with a click listener.
 * Each bind only asks the unit to fetch content. Clicks whose URL contains a fixed host string are
 * resolved through the app's API and opened natively in the current story list. Other clicks get
 * the SDK's default handling.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.NativeNewsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ItemClickListenerDetail;
import com.squareup.otto.Subscribe;
import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLClassicListener;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaboolaAdHolder extends com.lorneto.android.mynetapp.modules.holders.GenericViewHolder {

    private TBLClassicPage taboolaClassicPage;
    private TBLClassicUnit classicUnit;

    public TaboolaAdHolder(@NonNull View itemView) {
        super(itemView);

        // The static detailShareUrl is read when the holder is created, not when it is bound. The
        // page therefore belongs to the article set at that moment.
        taboolaClassicPage = Taboola.getClassicPage(DetailActivity.detailShareUrl, "article");

        classicUnit = itemView.findViewById(R.id.taboola_view);

        // Only the enabled case is set here; switching dark mode later goes through
        // messageReceived.
        if(CommonUtilities.isDarkModeEnabled(itemView.getContext()))
            classicUnit.setUnitExtraProperties(new HashMap<String, String>(){{put("darkMode", "true");}});

        classicUnit.setMode("alternating-thumbnails-a");
        classicUnit.setPageType("article");
        classicUnit.setPlacement("Below Article Thumbnails App");
        classicUnit.setTargetType("mix");
        classicUnit.setScrollEnabled(true);

        // CONTENT SECTION
        taboolaClassicPage.addUnitToPage(classicUnit, classicUnit.getPlacement(), classicUnit.getMode(), 2, new TBLClassicListener() {

            // Returning false means the app handles the click itself, so Taboola does not open
            // the link.
            @Override
            public boolean onItemClick(@NonNull String placementName, @NonNull String itemId, @NonNull String clickUrl, boolean isOrganic, @NonNull String customData) {
                // For matching URLs the lookup below runs asynchronously, and the method returns
                // false at once, so the SDK leaves the click to the app whatever the lookup finds.
                if(clickUrl.contains("lorneto.com")){
                    // Fills the configured template's placeholders. The source becomes "app", the
                    // platform becomes "android" and the click URL is percent-encoded by
                    // Uri.encode. String.replace substitutes every occurrence of each placeholder.
                    String url = ConfigStorage.getInstance().getConfigEntity().config.get_data_by_url.replace("<SOURCE>", "app").replace("<PLATFORM>", "android")
                            .replace("<ENCODED_SOURCE_URL>", Uri.encode(clickUrl));
                    DataAPI detailInfoAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
                    Call<NativeNewsEntity> call = detailInfoAPI.checkUrlForNativeContent(url);
                    call.enqueue(new Callback<NativeNewsEntity>() {
                        @Override
                        public void onResponse(Call<NativeNewsEntity> call, Response<NativeNewsEntity> response) {
                            if (response.isSuccessful()) {
                                NativeNewsEntity nativeNewsEntity=response.body();
                                // Opens natively only for a successful HTTP response whose body
                                // reports status true and carries a detail object. Any other case
                                // does nothing.
                                if(nativeNewsEntity!=null && nativeNewsEntity.status && nativeNewsEntity.body!=null && nativeNewsEntity.body.getDetail()!=null) {
                                    // The callback can run after the activity is finishing or
                                    // destroyed, so it acts only while mContext is a live
                                    // DetailActivity.
                                    if(mContext instanceof DetailActivity && !((DetailActivity) mContext).isFinishing() && !((DetailActivity) mContext).isDestroyed()) {
                                        ItemClickListenerDetail itemClickListenerDetail = new ItemClickListenerDetail((DetailActivity) mContext, nativeNewsEntity.body.getDetail());
                                        DetailActivity context = (DetailActivity)mContext;

                                        if (context.vpAdapter != null) {
                                            // Uses the recycler view of the fragment the pager
                                            // shows now, and passes this row's layout position in
                                            // it to the click handler together with the row view.
                                            RecyclerView rvDetailStory = ((DetailStoryFragment) context.vpAdapter.getCurrentFragment()).recyclerView;
                                            if(rvDetailStory != null) {
                                                itemClickListenerDetail.onItemClicked(rvDetailStory, rvDetailStory.getChildLayoutPosition(itemView), itemView);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<NativeNewsEntity> call, Throwable t) {
                            // A failed lookup only logs, so the click has no visible effect.
                            Log.d("Taboola", "detail request failed");
                        }
                    });

                }else {
                    // Non-matching clicks go to the listener's default implementation, and its
                    // return value decides whether the SDK opens the link.
                    return super.onItemClick(placementName, itemId, clickUrl, isOrganic, customData);
                }
                return false;
            }
        });
    }

    /**
     * Called by an Otto bus for each DarkModeChangedEvent while this holder is registered with it.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event){
        HashMap<String, String> unitProperties = new HashMap<>();
        // Both states are written explicitly, so turning dark mode off replaces an earlier "true"
        // instead of leaving it in place.
        if(event.isDarkModeEnabled)
            unitProperties.put("darkMode", "true");
        else
            unitProperties.put("darkMode", "false");


        classicUnit.setUnitExtraProperties(unitProperties);
        classicUnit.fetchContent();
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        // The items and position are not used. Every bind asks the unit for fresh content.
        classicUnit.fetchContent();
    }
}
