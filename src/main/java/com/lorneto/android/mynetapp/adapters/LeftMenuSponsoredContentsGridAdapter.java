/*
 * Shows sponsored left-menu entries as circular images in a grid and routes each tap according to
 * the entry's type string. getView reuses rows through a Holder tag and loads the media into that
 * row's image. It then attaches a click listener that logs a tracking event whenever the entry has
 * a name. By type, the listener posts a menu item or category index on the shared bus, or starts
 * an activity. Types other than "url", "inlink" and "gundem" do nothing beyond that tracking
 * event.
 */
package com.lorneto.android.mynetapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LeftMenuSponsoredContentsEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.otto.BottomMenuSelectedEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.OpenCategory;

import java.util.List;

/**
 * Backs a grid of sponsored entries; the list passed in is held directly, so getCount and getItem
 * read it live.
 */
public class LeftMenuSponsoredContentsGridAdapter extends BaseAdapter {
    List<LeftMenuSponsoredContentsEntity> sponsoredContentsEntities;
    LayoutInflater inflater;

    public LeftMenuSponsoredContentsGridAdapter(Context context, List<LeftMenuSponsoredContentsEntity> sponsoredContentsEntities){
        this.sponsoredContentsEntities = sponsoredContentsEntities;

        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return this.sponsoredContentsEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return sponsoredContentsEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Holder pattern: a new row gets its ImageView looked up once and stored as the tag, and a
        // recycled row reads it back from the tag.
        View returnRow = view;
        Holder holder;
        LeftMenuSponsoredContentsEntity currentItem = sponsoredContentsEntities.get(i);

        if(view == null){
            returnRow = inflater.inflate(R.layout.item_left_menu_sponsored_content, null);
            holder = new Holder();

            holder.image = returnRow.findViewById(R.id.img_sponsored_content_image);

            returnRow.setTag(holder);
        } else {
            holder = (Holder)returnRow.getTag();
        }

        // Runs for new and recycled rows alike, so a reused row's old image is replaced by this
        // entry's media, cropped to a circle.
        Glide.with(returnRow.getContext()).load(currentItem.media)
                .circleCrop()
                .into(holder.image);

        // The listener is set again on every bind so a recycled row acts on the entry now at this
        // position, not the one it showed before.
        returnRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String gaLabel = currentItem.name;

                // A null or empty name skips only the tracking call; the type switch below still
                // runs.
                if(gaLabel != null && !gaLabel.isEmpty()){
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("menu_click", "Hamburger Menu", gaLabel, "Sol Menü - Menü Öğesi");
                }

                // A type string with no matching case falls through the switch without navigating.
                switch (currentItem.type){
                    case "url":
                        // Builds a navigation entry with empty urls and theme objects and the
                        // entry's app_link as server URL; it is wrapped in a dynamic-category menu
                        // item and posted so it opens like a left-menu category.
                        ConfigEntity.NavigationEntity navigationEntity = new ConfigEntity.NavigationEntity();

                        navigationEntity.id = "sponsored_category";
                        navigationEntity.navigation_type = "custom";
                        navigationEntity.name = currentItem.name;
                        navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
                        navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
                        navigationEntity.server_url = currentItem.app_link;

                        ModelLeftMenuItem leftMenuItem = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                        leftMenuItem.id = "sponsored_category";
                        leftMenuItem.navigationType = "collection";
                        leftMenuItem.serverUrl = currentItem.app_link;
                        leftMenuItem.title = currentItem.name;

                        // The menu item is posted on the bus; the subscriber that handles it does
                        // the navigation, and this adapter holds no reference to it.
                        BusProvider.getInstance().post(leftMenuItem);

                        TrackingHelper.getInstance().sendFirebaseCustomEvent(
                                "badge_click",
                                "SideMenu",
                                currentItem.name,
                                "Sol Menü - Sponsor Rozeti"
                        );

                        break;
                    case "inlink":
                        // Hands the entry's url to the deep-link activity as intent data, then
                        // posts a bottom-menu event with -1.
                        Intent it = new Intent(v.getContext(), DeepLinkParserActivity.class);
                        it.setData(Uri.parse(currentItem.url));
                        v.getContext().startActivity(it);
                        BusProvider.getInstance().post(new BottomMenuSelectedEvent(-1));

                        return;
                    case "gundem":
                        // A url containing "mynetin-sesi" opens the podcast screen with the url as
                        // an extra; any other url is matched to a configured category.
                        if(currentItem.url.contains("mynetin-sesi")){
                            Intent intent = new Intent(v.getContext(), MynetPodcastActivity.class);
                            intent.putExtra("url", currentItem.url);
                            v.getContext().startActivity(intent);
                        } else {
                            ConfigEntity configStorage = ConfigStorage.getInstance().getConfigEntity();
                            // The last path segment is compared case-insensitively with each
                            // category id; for example, segment "spor" against ids "home","Spor"
                            // gives index 1.
                            String handler = Uri.parse(currentItem.url).getLastPathSegment();
                            // Stays 0 when no id matches, so an unknown segment opens the first
                            // category.
                            int index = 0;
                            for(int j = 0; j < configStorage.categories.size(); j++){
                                if(handler.equalsIgnoreCase(configStorage.categories.get(j).id)){
                                    index = j;
                                    break;
                                }
                            }

                            BusProvider.getInstance().post(new OpenCategory(index));
                        }
                        break;
                }
            }
        });

        return returnRow;
    }

    static class Holder {
        ImageView image;
    }
}
