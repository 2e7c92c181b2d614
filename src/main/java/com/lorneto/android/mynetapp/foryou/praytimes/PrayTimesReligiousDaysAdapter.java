/*
 * Lists religious days, each showing its title, date, Hijri day and month, and weekday. setData
 * replaces the list and redraws all rows. Each holder reads the Ramadan card flag once, when
 * created, and bind uses it with the day's passed state to pick text colors.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ReligiousDayEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.List;

public class PrayTimesReligiousDaysAdapter extends RecyclerView.Adapter<PrayTimesReligiousDaysAdapter.ReligiousDayViewHolder> {

    /**
     * Null until setData is first called, which getItemCount reports as zero rows.
     */
    private List<ReligiousDayEntity.ReligiousDay> days;

    @Override
    public ReligiousDayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pray_times_religious_day, viewGroup, false);
        return new ReligiousDayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReligiousDayViewHolder religiousDayViewHolder, int position) {
        religiousDayViewHolder.onBind(days.get(position));
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    public void setData(List<ReligiousDayEntity.ReligiousDay> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    static class ReligiousDayViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView date;
        TextView hDate;
        TextView year;

        /**
         * Read once in the constructor, so a change to the flag only reaches holders created
         * afterwards; recycled holders keep their old value.
         */
        boolean isRamazanCardEnabled = false;

        ReligiousDayViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_religious_day_title);
            date = view.findViewById(R.id.txt_religious_day_date);
            hDate = view.findViewById(R.id.txt_religious_day_h_date);
            year = view.findViewById(R.id.txt_religious_day_year);
            isRamazanCardEnabled = CommonUtilities.isRamazanCardEnabled(MynetHaberApp.getMynetApp());
        }

        void onBind(ReligiousDayEntity.ReligiousDay day) {
            title.setText(day.getText());
            date.setText(day.getDate());
            // The Hijri column joins day and month with a single space, for example a day of 1 and
            // a month text of Ramazan give "1 Ramazan".
            hDate.setText(day.gethDay() + " " + day.gethMonth());
            // The year view shows the day of the week.
            year.setText(day.getDayOfWeek());

            // Without the flag these two views keep the layout's color. A holder only sets them
            // when its flag is true, and the flag never changes for that holder.
            if(isRamazanCardEnabled) {
                hDate.setTextColor(Color.parseColor("#353D40"));
                year.setTextColor(Color.parseColor("#353D40"));
            }

            // Both passed and upcoming days set title and date colors, so a recycled row never
            // keeps the previous day's state. Passed days depend on the flag; upcoming days use a
            // single fixed color.
            if(day.isPassed()) {
                if(isRamazanCardEnabled) {
                    title.setTextColor(Color.parseColor("#353D40"));
                    date.setTextColor(Color.parseColor("#353D40"));
                }else {
                    title.setTextColor(Color.parseColor("#826A7A"));
                    date.setTextColor(Color.parseColor("#826A7A"));
                }
            } else {
                title.setTextColor(Color.parseColor("#D0D0C0"));
                date.setTextColor(Color.parseColor("#D0D0C0"));
            }
        }

    }
}
