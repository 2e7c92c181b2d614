/*
 * Binds a list of Video objects to news_row rows, reusing HaberListViewAdapter's ViewHolder type
 * for the row's views. Each getView either recycles or inflates a row. It then fills the thumbnail
 * through MynetImageLoader, or a placeholder when there is none. It also sets the title and the
 * description with its tags stripped, and tints the row by position.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.Video;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.ArrayList;

/**
 * Video haberlerini listeleyen adapter: the same rows as HaberListViewAdapter, one per video.
 */
public class VideoListViewAdapter extends BaseAdapter {

    private ArrayList<Video> videoList;
    private LayoutInflater inflater;
    private Activity activity;
    private MynetImageLoader loader;

    public VideoListViewAdapter(Activity activity, ArrayList<Video> videoList) {
        this.activity = activity;
        this.videoList = videoList;
        this.loader = new MynetImageLoader(activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<Video> getVideoList() {
        return videoList;
    }

    @Override
    public int getCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so it expects a position below getCount() and a non-null list.
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id says nothing about which video a row holds.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        HaberListViewAdapter.ViewHolder holder;
        // The holder is stored as the row's tag. A recycled convertView then reuses its looked-up
        // views instead of calling findViewById again.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.news_row, null);
            holder = new HaberListViewAdapter.ViewHolder();
            holder.haberImage = (ImageView) vi.findViewById(R.id.imgNews);
            holder.haberTitle = (TextView) vi.findViewById(R.id.tvNewsTitle);
            holder.haberDetay = (TextView) vi.findViewById(R.id.tvNewsDescription);
            vi.setTag(holder);
        } else {
            holder = (HaberListViewAdapter.ViewHolder) vi.getTag();
        }

        Video video = videoList.get(position);
        // A recycled row may still have a Glide load aimed at its image. Clearing it before
        // setting the placeholder keeps a late load from replacing the placeholder.
        if (video.getThumbThree() == null || video.getThumbThree().equals("")) {
            Glide.with(activity).clear(holder.haberImage);
            holder.haberImage.setImageResource(R.drawable.fotograf_yok);
        } else {
            // The image view is tagged with the URL it should now show before the load begins.
            holder.haberImage.setTag(video.getThumbThree());
            loader.loadImageFromUrl(video.getThumbThree(), activity, holder.haberImage);
        }
        holder.haberTitle.setText(video.getTitle());
        String description = video.getDescription();
        // The non-greedy pattern removes each tag on its own. For example, "<b>Goal</b> now"
        // becomes "Goal now". A null description shows as empty text.
        holder.haberDetay.setText(description == null ? "" : description.replaceAll("\\<.*?>", ""));

        // alternate list items with different colors
        if (position % 2 == 1) {
            // Odd positions get white_smoke and even ones White; for example, position 3 is
            // white_smoke. Both branches set a colour, so a recycled row never keeps its old tint.
            vi.setBackgroundColor(activity.getResources().getColor(R.color.white_smoke));
        } else {
            vi.setBackgroundColor(activity.getResources().getColor(R.color.White));
        }
        return vi;
    }
}
