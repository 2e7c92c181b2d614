/*
 * Lists one day's six prayer times, labeled by row position and styled against the index of the
 * next upcoming prayer. setData takes the times from the entity and redraws the whole list. Each
 * bind sets the label, then picks color and weight by comparing its position to
 * entity.getUpNextPrayTimeIndex(). The Ramadan card flag changes the evening label and the color
 * of already passed rows.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.List;

public class PrayTimesRecyclerViewAdapter extends RecyclerView.Adapter<PrayTimesRecyclerViewAdapter.PrayTimesViewHolder> {

    /**
     * prayTimes and entity are replaced together in setData; before the first call prayTimes is
     * null and the list shows no rows.
     */
    private List<String> prayTimes;
    private PrayTimesEntity entity;

    @Override
    public PrayTimesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pray_time, viewGroup, false);
        return new PrayTimesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrayTimesViewHolder prayTimesViewHolder, int position) {
        // Position doubles as the time's index in the list and as the key for the fixed label, so
        // the list must be ordered from İmsak to Yatsı.
        prayTimesViewHolder.onBind(entity, prayTimes.get(position), position);
    }

    @Override
    public int getItemCount() {
        return prayTimes == null ? 0 : prayTimes.size();
    }

    public void setData(PrayTimesEntity entity) {
        this.entity = entity;
        // notifyDataSetChanged rebinds every row, which is needed because the next-prayer index
        // can move all row styles at once.
        this.prayTimes = entity.getPrayTimesAsList();
        notifyDataSetChanged();
    }

    static class PrayTimesViewHolder extends RecyclerView.ViewHolder {

        TextView prayTimeTitle;
        TextView prayTimeHour;

        PrayTimesViewHolder(View view) {
            super(view);
            prayTimeTitle = view.findViewById(R.id.txt_pray_time_item_title);
            prayTimeHour = view.findViewById(R.id.txt_pray_time_item_hour);
        }

        void onBind(PrayTimesEntity entity, String prayTime, int position) {
            // Labels are fixed per position: 0 through 5 map to the six daily times, so the data
            // must supply them in that order.
            switch (position) {
                case 0:
                    prayTimeTitle.setText("İmsak");
                    break;
                case 1:
                    prayTimeTitle.setText("Güneş");
                    break;
                case 2:
                    prayTimeTitle.setText("Öğle");
                    break;
                case 3:
                    prayTimeTitle.setText("İkindi");
                    break;
                case 4:
                    // With the Ramadan card flag on, the evening row also shows that it is the
                    // iftar time.
                    if(CommonUtilities.isRamazanCardEnabled(MynetHaberApp.getMynetApp())) {
                        prayTimeTitle.setText("Akşam (İftar Saati)");
                    } else {
                        prayTimeTitle.setText("Akşam");
                    }
                    break;
                case 5:
                    prayTimeTitle.setText("Yatsı");
                    break;
            }

            // With a next index of 3, rows 0 to 2 are passed and get the passed color, row 3 is
            // bold, and rows 4 and 5 take the upcoming style. Passed rows use one of two colors
            // depending on the Ramadan flag.
            if(entity.getUpNextPrayTimeIndex() > position) {
                if(CommonUtilities.isRamazanCardEnabled(MynetHaberApp.getMynetApp())) {
                    prayTimeTitle.setTextColor(Color.parseColor("#353D40"));
                    prayTimeHour.setTextColor(Color.parseColor("#353D40"));
                } else {
                    prayTimeTitle.setTextColor(Color.parseColor("#77556B"));
                    prayTimeHour.setTextColor(Color.parseColor("#77556B"));
                }
                prayTimeTitle.setTypeface(null, Typeface.NORMAL);
                prayTimeHour.setTypeface(null, Typeface.NORMAL);
            } else if(entity.getUpNextPrayTimeIndex() < position) {
                prayTimeTitle.setTextColor(Color.parseColor("#CCCDCB"));
                prayTimeHour.setTextColor(Color.parseColor("#CCCDCB"));
                prayTimeTitle.setTypeface(null, Typeface.NORMAL);
                prayTimeHour.setTypeface(null, Typeface.NORMAL);
            } else {
                prayTimeTitle.setTextColor(Color.parseColor("#CCCDCB"));
                prayTimeHour.setTextColor(Color.parseColor("#CCCDCB"));
                // Only the row equal to the next index is bold, so at most one row stands out.
                prayTimeTitle.setTypeface(null, Typeface.BOLD);
                prayTimeHour.setTypeface(null, Typeface.BOLD);

            }
            // The time text is set last and is never styled separately from the label.
            prayTimeHour.setText(prayTime);
        }

    }
}
