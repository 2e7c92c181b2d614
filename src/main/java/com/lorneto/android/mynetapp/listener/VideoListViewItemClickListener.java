/*
 * Handles taps in the video list by reusing the news detail screen. The visible row colors are
 * reset and the tapped row is highlighted, then every video is converted to a Haber, and the list
 * goes to NewsDetailActivity with the tapped position and a "category" extra set to "video".
 */
package com.lorneto.android.mynetapp.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.VideoListViewAdapter;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.Video;

import java.util.ArrayList;

public class VideoListViewItemClickListener implements AdapterView.OnItemClickListener {
	
	private Activity context;

	public VideoListViewItemClickListener(Activity context){
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListView lvVideo = (ListView) parent;
		VideoListViewAdapter adapter = (VideoListViewAdapter) lvVideo.getAdapter();
		ArrayList<Video> list = adapter.getVideoList();
		resetColor(lvVideo);

		// Converts the adapter position to a child index among the views on screen; with row 4 at
		// the top, tapping position 6 highlights child 2.
		int current = position - lvVideo.getFirstVisiblePosition();
		ViewGroup layout = (ViewGroup)lvVideo.getChildAt(current);
		layout.setBackgroundResource(R.drawable.item_list_selector);
		
		Intent intent = new Intent(context, NewsDetailActivity.class);
		
		// createHaberList keeps the adapter order one to one, so position also indexes the
		// converted list.
		ArrayList<Haber> haberlist = createHaberList(list);
        intent.putParcelableArrayListExtra("haberlist", haberlist);
        intent.putExtra("currentIndex", position);
        intent.putExtra("category", "video");
        context.startActivity(intent);
	}
	
	// Wraps videos as Haber items so the news detail screen can show them
	private ArrayList<Haber> createHaberList(ArrayList<Video> list){
		ArrayList<Haber> haberlist = new ArrayList<Haber>();
		Haber haber ;
		// A null video list yields an empty list, so the "haberlist" extra is never null.
		if ( list != null ){
			for(Video video : list){
				haber = new Haber();
				haber.setTitle(video.getTitle());
				haber.setIplink(video.getContentUrl());
				// Only thumbThree is carried over as the image.
				haber.setIpimage(video.getThumbThree());
				haber.setDescription(video.getDescription());
				haberlist.add(haber);
			}
		}
		return haberlist;
	}
	
	// Restores the alternating row colors of the visible items
	private void resetColor(ListView lv){
		for(int i = 0; i<=lv.getLastVisiblePosition() - lv.getFirstVisiblePosition(); i++){
			ViewGroup vg = (ViewGroup)lv.getChildAt(i);
			if ( vg != null ){
				if( i%2 == 1){  
					vg.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
				}else{
					vg.setBackgroundColor(context.getResources().getColor(R.color.White));
				}
			}
		}
	}
}
