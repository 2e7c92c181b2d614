/*
 * Binds a list of ForYouItemModel entries to RecyclerView rows and turns a tap on a row into
 * navigation. The adapter picks one of two row layouts from a single view-type value set at
 * construction. Each ForYouItemViewHolder fills its title, icon and pin badge from the model bound
 * last. On click the holder switches on the bound item's id: most ids start a dedicated activity
 * carrying the item's pin state as an "isPinned" extra, while a few open a fixed web page through
 * NewsActivity instead. Dark mode turns the title white when the holder is created, and a
 * DarkModeChangedEvent can change the colour later.
 */
package com.lorneto.android.mynetapp.foryou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.astrology.AstrologyActivity;
import com.lorneto.android.mynetapp.foryou.avator.AvatorMainActivity;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.foryou.newspapers.NewsPapersActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;
import com.lorneto.android.mynetapp.foryou.tvguide.TvGuideActivity;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ForYouItemsRecyclerViewAdapter extends RecyclerView.Adapter<ForYouItemsRecyclerViewAdapter.ForYouItemViewHolder> {

    /**
     * Shared by every row: 0 selects item_for_you and any other value selects item_for_you_v2. The
     * no-argument constructor leaves it at 0.
     */
    int itemViewType;
    /**
     * May be null if a null list is passed in; getItemCount treats null as an empty list.
     */
    ArrayList<ForYouItemModel> forYouItemModels;

    public ForYouItemsRecyclerViewAdapter() {
        forYouItemModels = new ArrayList<>();
    }

    public ForYouItemsRecyclerViewAdapter(ArrayList<ForYouItemModel> forYouItemModels, int itemViewType) {
        this.forYouItemModels = forYouItemModels;
        this.itemViewType = itemViewType;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row, because no
     * per-item change information is kept.
     */
    public void setList(ArrayList<ForYouItemModel> forYouItemModels) {
        this.forYouItemModels = forYouItemModels;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so RecyclerView never mixes the two layouts within
        // one adapter.
        return itemViewType;
    }

    @Override
    public ForYouItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reads the field rather than viewType; the two are equal because getItemViewType returns
        // the field.
        if (itemViewType == 0)
            return new ForYouItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_you, parent, false));
        return new ForYouItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_you_v2, parent, false));
    }

    @Override
    public void onBindViewHolder(ForYouItemViewHolder holder, int position) {
        holder.onBind(forYouItemModels.get(position));
    }

    @Override
    public int getItemCount() {
        if (forYouItemModels == null) return 0;
        return forYouItemModels.size();
    }

    /**
     * Holds the views of one row and the model bound to it, and acts as that row's own click
     * listener.
     */
    public static class ForYouItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        ForYouItemModel item;
        TextView title;
        ImageView imageView, pinView;
        public ForYouItemViewHolder(View itemView) {
            super(itemView);
            // The title view may be absent from the inflated layout, so every later use of it is
            // null-checked. imageView and pinView are used unchecked and must exist in both
            // layouts.
            this.title = itemView.findViewById(R.id.txt_for_you_item_title);
            imageView = itemView.findViewById(R.id.img_for_you_item);
            pinView = itemView.findViewById(R.id.img_for_you_item_pin);
            itemView.setOnClickListener(this);

            // Applies the current dark mode setting once, at creation; later changes arrive
            // through messageReceived.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                if (title != null) {
                    title.setTextColor(Color.WHITE);
                }
            }
        }

        @Subscribe
        public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {
            if (title != null) {
                title.setTextColor(darkModeChangedEvent.isDarkModeEnabled ? Color.WHITE : Color.BLACK);
            }
        }

        public void onBind(ForYouItemModel item) {
            // Kept so that onClick can route by this item's id and pass on its pin state.
            this.item = item;
            if (title != null) {
                title.setText(item.getTitle());
            }
            imageView.setImageResource(item.getImageResId());
            // GONE rather than INVISIBLE, so an unpinned row reserves no space for the badge.
            if(item.isPinned()){
                pinView.setVisibility(View.VISIBLE);
            }
            else {
                pinView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Each case puts a "tip" value into this bundle next to the fixed "kaynak" value. It
            // then either builds an Intent and breaks, or opens a web page through NewsActivity
            // and returns before any activity is started. For example, id "pray" builds a
            // PrayTimesActivity intent, while "hukukgpt" opens its page and returns.
            Bundle bundle = new Bundle();
            bundle.putString("kaynak", "PLP");
            Intent intent = null;
            switch (item.getId()) {
                case "weatherapp":
                    bundle.putString("tip", "havadurumuapp");
                    intent = new Intent(v.getContext(), WeatherForYouActivity.class);
                    break;
                case "astrology":
                    bundle.putString("tip", "astroloji");
                    intent = new Intent(v.getContext(), AstrologyActivity.class);
                    break;
                case "depremyardimagi":
                    bundle.putString("tip", "deprem");
                    NewsActivity.presentActivity(v.getContext(),
                            "https://www.portal.example/deprem-yardim-agi");
                    return;
                case "sanalanne":
                    bundle.putString("tip", "sorananne");
                    NewsActivity.presentActivity(v.getContext(),
                            "https://www.portal.example/kadin/soran-anne-platformu");
                    return;
                case "newspapers":
                    bundle.putString("tip", "gazeteler");
                    intent = new Intent(v.getContext(), NewsPapersActivity.class);
                    break;
                case "finans":
                    bundle.putString("tip", "finans");
                    intent = new Intent(v.getContext(), FinanceConverterActivity.class);
                    break;
                case "reklamsiz":
                    bundle.putString("tip", "reklamsiz");
                    intent = new Intent(v.getContext(), NoAdsActivity.class);
                    intent.putExtra("isPinned",item.isPinned());
                    break;
                case "tatilbulucu":
                    bundle.putString("tip", "tatilbulucu");
                    NewsActivity.presentActivity(v.getContext(),
                            "https://www.portal.example/trend/tatil-bulucu");
                    return;
                case "livescore":
                    bundle.putString("tip", "canli_skor");
                    intent = new Intent(v.getContext(), LiveScoreActivity.class);
                    break;
                case "pray":
                    bundle.putString("tip", "namazvakti");
                    intent = new Intent(v.getContext(), PrayTimesActivity.class);
                    break;
                case "dinrehberi":
                    bundle.putString("tip", "dinrehberi");
                    NewsActivity.presentActivity(v.getContext(),
                            "https://www.portal.example/din-rehberi");
                    return;
                case "hukukgpt":
                    bundle.putString("tip", "hukukgpt");
                    NewsActivity.presentActivity(v.getContext(),
                            "https://www.portal.example/hukuk-gpt");
                    return;
                case "chefgpt":
                    bundle.putString("tip", "chepgpt");
                    NewsActivity.presentActivity(v.getContext(),
                            "https://www.portal.example/yemek/sanal-sef");
                    return;
                case "tvguide":
                    bundle.putString("tip", "tv_rehberi");
                    intent = new Intent(v.getContext(), TvGuideActivity.class);
                    break;
                case "voice":
                    bundle.putString("tip", "mynetpodcast");
                    intent = new Intent(v.getContext(), MynetPodcastActivity.class);
                    break;
                case "quote":
                    bundle.putString("tip", "gununsozu");
                    intent = new Intent(v.getContext(), QuoteOfTheDayActivity.class);
                    break;
                case "avator":
                    bundle.putString("tip", "avator");
                    intent = new Intent(v.getContext(), AvatorMainActivity.class);
                    break;
                // An unknown id leaves intent null, so the tap does nothing.
                default:
                    break;
            }
            // Only the cases that break reach this point. The pin state lets the target screen
            // show its header pin as checked, as AstrologyActivity does.
            if(intent != null) {
                intent.putExtra("isPinned", item.isPinned());
                v.getContext().startActivity(intent);
            }
        }
    }
}
