/*
 * Hosts an SDK classic unit that shows a video reel in the middle of an article, inside a row of
 * the detail screen. It is built like the thumbnail holder: a page for the current detail share
 * URL, a unit from the layout with dark mode applied when it is on, and registration with a click
 * listener. Only the mode, the placement and the index passed to addUnitToPage differ. Clicks on
 * matching URLs are looked up through the app's API and opened in the current story list. A dark
 * mode event or a bind makes the unit fetch content again.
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

public class TaboolaVideoHolder extends com.lorneto.android.mynetapp.modules.holders.GenericViewHolder {

    private TBLClassicPage taboolaClassicPage;
    private TBLClassicUnit classicUnit;

    public TaboolaVideoHolder(@NonNull View itemView) {
        super(itemView);

        // The page is keyed by the static share URL as it stands when this holder is constructed.
        taboolaClassicPage = Taboola.getClassicPage(DetailActivity.detailShareUrl, "article");

        classicUnit = itemView.findViewById(R.id.taboola_view);

        if(CommonUtilities.isDarkModeEnabled(itemView.getContext()))
            classicUnit.setUnitExtraProperties(new HashMap<String, String>(){{put("darkMode", "true");}});

        // The mode and placement set here are read back from the unit and passed to addUnitToPage.
        classicUnit.setMode("video-reel-sc");
        classicUnit.setPageType("article");
        classicUnit.setPlacement("Video Reel Mid Article App");
        classicUnit.setTargetType("mix");
        classicUnit.setScrollEnabled(true);

        taboolaClassicPage.addUnitToPage(classicUnit, classicUnit.getPlacement(), classicUnit.getMode(), 0, new TBLClassicListener() {

            // Returning false keeps Taboola from opening clickUrl, so the app decides what
            // happens.
            @Override
            public boolean onItemClick(@NonNull String placementName, @NonNull String itemId, @NonNull String clickUrl, boolean isOrganic, @NonNull String customData) {
                // A URL containing the fixed host string starts an asynchronous lookup. The method
                // then returns false straight away, so the SDK never opens those links itself.
                if(clickUrl.contains("lorneto.com")){
                    // The configured template gets "app", "android" and the Uri.encode-escaped
                    // click URL in place of its three placeholders.
                    String url = ConfigStorage.getInstance().getConfigEntity().config.get_data_by_url.replace("<SOURCE>", "app").replace("<PLATFORM>", "android")
                            .replace("<ENCODED_SOURCE_URL>", Uri.encode(clickUrl));
                    DataAPI detailInfoAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
                    Call<NativeNewsEntity> call = detailInfoAPI.checkUrlForNativeContent(url);
                    call.enqueue(new Callback<NativeNewsEntity>() {
                        @Override
                        public void onResponse(Call<NativeNewsEntity> call, Response<NativeNewsEntity> response) {
                            if (response.isSuccessful()) {
                                NativeNewsEntity nativeNewsEntity=response.body();
                                // Continues only for a body whose status is true and which carries
                                // a detail object; otherwise the click ends here.
                                if(nativeNewsEntity!=null && nativeNewsEntity.status && nativeNewsEntity.body!=null && nativeNewsEntity.body.getDetail()!=null) {
                                    if(mContext instanceof DetailActivity) {
                                        ItemClickListenerDetail itemClickListenerDetail = new ItemClickListenerDetail((DetailActivity) mContext, nativeNewsEntity.body.getDetail());
                                        DetailActivity context = (DetailActivity)mContext;

                                        // Casts the pager's current fragment to
                                        // DetailStoryFragment and uses its recycler view. This
                                        // row's layout position in that list is handed to
                                        // ItemClickListenerDetail along with the row view.
                                        RecyclerView rvDetailStory = ((DetailStoryFragment) context.vpAdapter.getCurrentFragment()).recyclerView;
                                        if(rvDetailStory != null) {
                                            itemClickListenerDetail.onItemClicked(rvDetailStory, rvDetailStory.getChildLayoutPosition(itemView), itemView);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<NativeNewsEntity> call, Throwable t) {
                            // On failure the click produces only a log line.
                            Log.d("Taboola", "detail request failed");
                        }
                    });

                }else {
                    // Other URLs fall back to the listener's default behaviour, which decides
                    // whether the SDK opens them.
                    return super.onItemClick(placementName, itemId, clickUrl, isOrganic, customData);
                }
                return false;
            }
        });
    }

    /**
     * Invoked through Otto while this holder is registered on the bus. It rewrites the darkMode
     * property in both directions and refetches, so the reel redraws in the new theme.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event){
        HashMap<String, String> unitProperties = new HashMap<>();
        if(event.isDarkModeEnabled)
            unitProperties.put("darkMode", "true");
        else
            unitProperties.put("darkMode", "false");


        classicUnit.setUnitExtraProperties(unitProperties);
        classicUnit.fetchContent();
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        // Each bind refetches the unit's content; the list data is not read.
        classicUnit.fetchContent();
    }
}
