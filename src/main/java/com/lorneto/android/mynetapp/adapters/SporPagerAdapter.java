/*
 * Pages a sports news list three rows at a time; viewForPage builds each page as a
 * NewsListLinearLayout of inflated news_row views, and instantiateItem then loads each row's image
 * or sets a placeholder. Each row is tagged with its absolute index in the list. A tap highlights
 * the row, schedules a one-second Timer that restores the stripes on the UI thread, and opens
 * NewsDetailActivity at that index. The detail screen gets DataBank's sports list when there is
 * one, otherwise this adapter's list.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.interfce.NewsListLinearLayout;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SporPagerAdapter extends PagerAdapter implements View.OnClickListener{

	private static final int ITEM_PER_PAGE = 3;
	private LayoutInflater inflater = null;
    private Activity context;
    private ArrayList<Haber> sporHaberleri;
    private MynetImageLoader loader;
    /**
     * The pending colour-reset timer, or null when none is pending; the timer thread sets it back
     * to null, hence volatile.
     */
    private volatile Timer singleTask;
    
    public SporPagerAdapter(ArrayList<Haber> sporHaberleri, Activity context) {
		this.context = context;
		this.sporHaberleri = sporHaberleri;
		
		// Each instance keeps its own inflater, taken from its own Activity.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader = new MynetImageLoader(context);
	}
	
	@Override
	public int getCount() {
		// Rounds up: 8 news items give 3 pages, the last one holding items 6 and 7.
		return sporHaberleri != null ? (sporHaberleri.size() + ITEM_PER_PAGE - 1) / ITEM_PER_PAGE : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity with the layout instantiateItem returned.
		return view.equals(object);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NewsListLinearLayout page = viewForPage(sporHaberleri, position);
		
		for (int i = 0; i < page.viewList.size(); i++) {
			// The last page may hold fewer than ITEM_PER_PAGE rows.
			ImageView imgView = (ImageView)page.viewList.get(i).findViewById(R.id.imgNews);
			
			// Absolute index of the row; for example, page 2 row 1 is item 2*3+1 = 7.
			Haber haber = sporHaberleri.get(position*ITEM_PER_PAGE+i);
			
			// A null or empty image URL gets the fotograf_yok placeholder instead of a load.
			if (haber != null && haber.getIpimage() != null && haber.getIpimage().length() > 0) {
				imgView.setTag(haber.getIpimage());
				loader.loadImageFromUrl(haber.getIpimage(), context, imgView);
			}
			else {
				imgView.setImageResource(R.drawable.fotograf_yok);
			}
		}
		
		container.addView(page);
		
		return page;
	}

	private NewsListLinearLayout viewForPage(ArrayList<Haber> haberler, int page) {
		NewsListLinearLayout layoutLinear = null;
		
		// A negative page gets an empty layout.
		if (page < 0) {
			 layoutLinear = new NewsListLinearLayout(context);
		}
		else {
		
			int start = page * ITEM_PER_PAGE;
			int end = ((page + 1) * ITEM_PER_PAGE);
		
			if(haberler == null)
				haberler = new ArrayList<Haber>();
			
			int count = 0;
			// Bounded by both the page end and the list size; with 8 items, page 2 runs from 6 to
			// 8 and stops after index 7.
			for (int i = start; i < haberler.size() && i < end; i++) {
					
				// The layout is created only when the page has a first item, so a page past the
				// list end returns null.
				if (i == start) {
					layoutLinear = new NewsListLinearLayout(context);
					layoutLinear.setOrientation(LinearLayout.VERTICAL);
				}
				
				Haber haber = haberler.get(i);
				View vi = inflater.inflate(R.layout.news_row, null);
				vi.setOnClickListener(this);
				// The absolute index stored here is what onClick sends as currentIndex.
				vi.setTag(i);

				layoutLinear.viewList.add(vi);
				
				ViewHolder holder = new ViewHolder();
				holder.haberImage = (ImageView)vi.findViewById(R.id.imgNews);
				holder.haberTitle = (TextView)vi.findViewById(R.id.tvNewsTitle);
				holder.haberDetay = (TextView)vi.findViewById(R.id.tvNewsDescription);
				
				try {
					holder.haberTitle.setText(haber.getTitle());
					// Removes anything matching <...>, matching as little as possible. A null
					// description shows as empty.
					holder.haberDetay.setText(haber.getDescription() == null ? "" : haber.getDescription().replaceAll("\\<.*?>", ""));
				}
				catch (Exception e) {
					
				}
				
				// count restarts at 0 on each page, so stripes follow row position within the
				// page, matching resetColor.
				if ((count%2) == 1) {
					vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
		        }
		        else {
		        	vi.setBackgroundColor(context.getResources().getColor(R.color.White));
		        }

				layoutLinear.addView(vi);
				count++;
			}
		}
		
		return layoutLinear;
	}
	
	public static class ViewHolder{
        public ImageView haberImage;
        public TextView  haberTitle;
        public TextView  haberDetay;
    }

	@Override
	public void onClick(View v) {
		// Rows are added straight to the NewsListLinearLayout, so the parent cast holds; other
		// rows get their stripes back first, then the tapped row gets the selector background.
		resetColor((NewsListLinearLayout)v.getParent());
		v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.item_list_selector));
		
		int newsId = ((Integer)v.getTag()).intValue();
		
		startTask((NewsListLinearLayout)v.getParent()); 
		
		ArrayList<Haber> all = null;
		// The shared DataBank list is preferred, and the local list is used only when it is null.
		all= DataBank.getInstance().getSporHaberleri();
		
		Intent intent = new Intent(context, NewsDetailActivity.class);
		
		if (all != null) {
			intent.putParcelableArrayListExtra("haberlist", all);
		}
		else {
			intent.putParcelableArrayListExtra("haberlist", sporHaberleri);
		}
		
	    intent.putExtra("currentIndex", newsId);
	    context.startActivity(intent);
	}
	
	private void resetColor(NewsListLinearLayout parent)
	{
		// index advances for null entries too, so the stripe colour stays tied to row position.
		int index = 0;
		for (View vi : parent.viewList) {
    		if (vi != null) {
    			if ((index%2) == 1) {
    				vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
    	        }
    	        else {
    	        	vi.setBackgroundColor(context.getResources().getColor(R.color.White));
    	        }
    		}
    		index++;
    	}
	}
	
    private void startTask(final NewsListLinearLayout parent)
    {
    	try {
    			
			// Only one reset is pending at a time; a tap during that second schedules nothing, and
			// the pending reset still repaints the layout from the first tap.
			if(singleTask == null)
			{
				if(singleTask == null)
				singleTask = new Timer();
				final int singleTaskInterval = 1000;
				singleTask.schedule(new TimerTask() {
					@Override
					public void run() {
						// The repaint touches views, so it is posted to the UI thread instead of
						// running on the Timer thread.
						context.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								resetColor(parent);
							}
						});
						
						// Cancelling and clearing the field after the single run lets the next tap
						// create a fresh Timer.
						singleTask.cancel();
						singleTask = null;
					}
				}, singleTaskInterval);
			}
		}
    	
		catch (Exception e) {
			Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
		}
    }
}
