/*
 * Shows a football standings table or a match fixture list in a RecyclerView, with the mode fixed
 * by the isFixture flag. onCreateViewHolder picks the layout and holder type from that flag.
 * onBindViewHolder checks the holder's type, reads the row from the matching list and hands it to
 * that holder's update method. Both lists and showAll are plain fields set by setters, and
 * getItemCount shows at most five rows until showAll is true. The setters do not notify the
 * RecyclerView, so callers must refresh it after changing data.
 */
package com.lorneto.android.mynetapp.adapters;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.SportFixtureItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportTableEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.holders.GenericViewHolder;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SportTableFixtureRVA extends RecyclerView.Adapter {


    /**
     * Only one of these two lists is read for counting, chosen by isFixture; the other may stay
     * null.
     */
    private List<SportTableEntity.SportTableItemEntity> tableItems;
    private List<SportFixtureItemEntity> fixtureItems;

    /**
     * While false, getItemCount caps the rows at five, which gives a short preview of the list.
     */
    boolean showAll = false;
    boolean isFixture;

    public boolean isFixture() {
        return isFixture;
    }

    /**
     * This changes only future holder creation; holders already made keep their type, and
     * onBindViewHolder binds them from the list that matches their type.
     */
    public void setFixture(boolean fixture) {
        isFixture = fixture;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public SportTableFixtureRVA(boolean isFixture) {
        this.isFixture = isFixture;
    }

    /**
     * The list reference is kept as given, and nothing is notified here.
     */
    public void setTableItems(List<SportTableEntity.SportTableItemEntity> tableItems) {
        this.tableItems = tableItems;
    }

    public void setFixtureItems(List<SportFixtureItemEntity> fixtureItems) {
        this.fixtureItems = fixtureItems;
    }

    /**
     * The view type argument is ignored, because the holder kind depends only on isFixture at
     * creation time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (isFixture) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subs_module_sport_fixture_item, viewGroup, false);
            return new SportFixtureItemViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subs_module_spor_table_item, viewGroup, false);
            return new SportTableItemViewHolder(v);
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The size check means a position past the end of the list leaves the holder showing
        // whatever it last displayed.
        if (holder instanceof SportTableItemViewHolder) {

            if (tableItems != null && tableItems.size() > position) {
                SportTableEntity.SportTableItemEntity item = tableItems.get(position);

                ((SportTableItemViewHolder) holder).update(item);
            }
        }

        if (holder instanceof SportFixtureItemViewHolder) {

            if (fixtureItems != null && fixtureItems.size() > position) {
                SportFixtureItemEntity item = fixtureItems.get(position);

                ((SportFixtureItemViewHolder) holder).update(item);
            }
        }

    }

    /**
     * For example, with 12 fixtures the count is 5 while showAll is false and 12 once it is true;
     * a null list counts as 0 in either case.
     */
    @Override
    public int getItemCount() {
        if (isFixture) {
            int size = fixtureItems != null ? fixtureItems.size() : 0;
            if (showAll) {
                return size;
            } else {
                return Math.min(5, size);
            }
        }
        int size = tableItems != null ? tableItems.size() : 0;
        if (showAll) {
            return size;
        } else {
            return Math.min(5, size);
        }

    }

    /**
     * Holder for one standings row: position, team name, points and logo.
     */
    private static class SportTableItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order;
        TextView tv_team_name;
        TextView tv_point;
        ImageView iv_team_icon;

        public SportTableItemViewHolder(View view) {
            super(view);
            tv_order = view.findViewById(R.id.tv_order);
            tv_team_name = view.findViewById(R.id.tv_team_name);
            tv_point = view.findViewById(R.id.tv_point);
            iv_team_icon = view.findViewById(R.id.iv_team_icon);

            // Dark mode is read once, when the holder is created, so a recycled holder keeps the
            // colours it was built with.
            if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
                view.setBackgroundColor(Color.parseColor("#424242"));
                tv_team_name.setTextColor(Color.WHITE);
                tv_order.setBackgroundColor(Color.BLACK);
                tv_point.setBackgroundColor(Color.BLACK);
            }


        }

        private void update(SportTableEntity.SportTableItemEntity item) {

            // Appending an empty string turns the value into text, so the CharSequence overload of
            // setText is used.
            tv_order.setText(item.position + "");
            tv_point.setText(item.points + "");
            tv_team_name.setText(item.team_name);

            // RGB_565 stores two bytes per pixel with no alpha, which halves bitmap memory
            // compared with ARGB_8888.
            Picasso.get()
                    .load(item.logo)  // Resim Url
                    .config(Bitmap.Config.RGB_565)  // Resim Formatı
                    .priority(Picasso.Priority.NORMAL)
                    .into(iv_team_icon);  // Hedef ImageView

        }
    }

    /**
     * Holder for one match row with both teams, their scores, logos and the match date. Binding
     * goes through update, not setDataOnView.
     */
    private static class SportFixtureItemViewHolder extends GenericViewHolder {

        TextView tv_team1_name;
        TextView tv_team2_name;
        TextView tv_team1_point;
        TextView tv_team2_point;
        ImageView iv_team1_icon;
        ImageView iv_team2_icon;
        TextView txt_match_date_time;

        /**
         * The item last bound by update. The click listeners read it when a click happens, so
         * after recycling they open the URLs of the current match.
         */
        SportFixtureItemEntity fixtureItemEntity;

        public SportFixtureItemViewHolder(View view) {
            super(view);
            tv_team1_name = view.findViewById(R.id.tv_team1_name);
            tv_team2_name = view.findViewById(R.id.tv_team2_name);
            tv_team1_point = view.findViewById(R.id.tv_team1_point);
            tv_team2_point = view.findViewById(R.id.tv_team2_point);
            iv_team1_icon = view.findViewById(R.id.iv_team1_icon);
            iv_team2_icon = view.findViewById(R.id.iv_team2_icon);
            txt_match_date_time = view.findViewById(R.id.txt_match_date_time);

            if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
                view.setBackgroundColor(Color.parseColor("#424242"));
                tv_team1_name.setTextColor(Color.WHITE);
                tv_team2_name.setTextColor(Color.WHITE);
                txt_match_date_time.setTextColor(Color.WHITE);
                tv_team1_point.setBackgroundColor(Color.BLACK);
                tv_team2_point.setBackgroundColor(Color.BLACK);
            }

            // Listeners are attached once per holder, and fixtureItemEntity is not read until a
            // click. The null check covers a click that comes before the first update.
            tv_team1_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fixtureItemEntity != null) {
                        NewsActivity.presentActivity(getItemViewContext(), fixtureItemEntity.team1Url);
                    }
                }
            });

            tv_team2_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fixtureItemEntity != null) {
                        NewsActivity.presentActivity(getItemViewContext(), fixtureItemEntity.team2Url);
                    }
                }
            });
        }

        private void update(SportFixtureItemEntity item) {

            fixtureItemEntity = item;

            // String concatenation turns a null name into the text "null" rather than failing.
            tv_team1_name.setText(item.team1Name + "");
            tv_team2_name.setText(item.team2Name + "");
            tv_team1_point.setText(item.getTeam1ScoreAsText() + "");
            tv_team2_point.setText(item.getTeam2ScoreAsText() + "");
            // Date and time are joined with one space, for example "12.05 20:00".
            txt_match_date_time.setText(item.formattedDate + " " + item.formattedTime);

            Picasso.get()
                    .load(item.team1Img)  // Resim Url
                    .config(Bitmap.Config.RGB_565)  // Resim Formatı
                    .priority(Picasso.Priority.NORMAL)
                    .into(iv_team1_icon);  // Hedef ImageView

            Picasso.get()
                    .load(item.team2Img)  // Resim Url
                    .config(Bitmap.Config.RGB_565)  // Resim Formatı
                    .priority(Picasso.Priority.NORMAL)
                    .into(iv_team2_icon);  // Hedef ImageView
        }

        /**
         * Left empty, because this adapter binds fixtures through update.
         */
        @Override
        public void setDataOnView(ArrayList<BaseModel> dataSet, int position) {

        }
    }
}
