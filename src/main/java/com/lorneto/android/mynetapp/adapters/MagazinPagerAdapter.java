/*
 * Pages Haber stories two to a page in a ViewPager, and each page is a vertical
 * NewsListLinearLayout of news_row views with image, title and description. A tap highlights the
 * row, schedules a one-second reset of the page's alternating row colors and opens
 * NewsDetailActivity at the row's index in the whole list. The timer field is written on the Timer
 * thread and read on the UI thread, so it is volatile.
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

public class MagazinPagerAdapter extends PagerAdapter implements View.OnClickListener {

	private static final int ITEM_PER_PAGE = 2;	

	private ArrayList<Haber> magazinHaberleri;
	private Activity context;
	private LayoutInflater inflater = null;
	private MynetImageLoader loader;
	private volatile Timer singleTask;

	public MagazinPagerAdapter(ArrayList<Haber> magazinHaberListesi, Activity context) {
		this.context = context;
		magazinHaberleri = magazinHaberListesi;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader = new MynetImageLoader(context);
	}

	/**
	 * Builds a page from rows page*2 up to (page+1)*2, stopping at the list end; with 5 items,
	 * page 2 holds only index 4. A negative page gives an empty layout. A page that starts past
	 * the end returns null, because the loop never runs to create the layout. A null list is
	 * treated as empty.
	 */
	private NewsListLinearLayout viewForPage(ArrayList<Haber> mgzhbrlist, int page) {

		NewsListLinearLayout ll = null;

		if (page < 0) {
			ll = new NewsListLinearLayout(context);
		}
		else{
			int index = 0;
			View vi = null;	
			ViewHolder holder = null;
			if (mgzhbrlist==null) {
				mgzhbrlist = new ArrayList<Haber>();
			}
			for (int i = page*ITEM_PER_PAGE; i < mgzhbrlist.size() && i < (page+1)*ITEM_PER_PAGE; i++) {
				if (i == page*ITEM_PER_PAGE) {
					ll = new NewsListLinearLayout(context);
					ll.setOrientation(LinearLayout.VERTICAL);
					index = 0;
				}
				vi = inflater.inflate(R.layout.news_row, null);
				vi.setOnClickListener(this);
				// The tag is the index in the full list, not in the page, and onClick passes it on
				// as currentIndex.
				vi.setTag(i);
				ll.viewList.add(vi);

				holder = new ViewHolder();

				holder.haberImage = (ImageView)vi.findViewById(R.id.imgNews);
				holder.haberTitle = (TextView)vi.findViewById(R.id.tvNewsTitle);
				holder.haberDetay = (TextView)vi.findViewById(R.id.tvNewsDescription);

				Haber haber = mgzhbrlist.get(i);
				// An empty image URL shows the fotograf_yok drawable instead of starting a load.
				if (haber.getIpimage().equals("")) {
					holder.haberImage.setImageResource(R.drawable.fotograf_yok);
				}
				else{
					holder.haberImage.setTag(haber.getIpimage());
					loader.loadImageFromUrl(haber.getIpimage(), context, holder.haberImage);
				}
				holder.haberTitle.setText(haber.getTitle());
				// Anything shaped like a tag is stripped, so "<b>Goal</b>" becomes "Goal"; a null
				// description shows as empty.
				holder.haberDetay.setText(haber.getDescription() == null ? "" : haber.getDescription().replaceAll("\\<.*?>",""));

				// index counts rows within this page, so the second row gets white_smoke and the
				// first gets White; resetColor repeats this rule.
				if (index%2==1) {
					vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
				}
				else{
					vi.setBackgroundColor(context.getResources().getColor(R.color.White));
				}

				ll.addView(vi);

				index++;
			}
		}
		return ll;
	}

	@Override
	public int getCount() {
		// Rounds up: 5 items give 3 pages, so a trailing odd item gets its own page.
		return magazinHaberleri!=null ? (magazinHaberleri.size()+ITEM_PER_PAGE-1)/ITEM_PER_PAGE : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		container.removeView((View)object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		NewsListLinearLayout view = viewForPage(magazinHaberleri, position);
		
		container.addView(view);

		return view;
	}

	@Override
	public void onClick(View v) {
		// All rows of the page go back to their stripe colors before the tapped row gets the
		// selector drawable, so only one row stays highlighted.
		resetColor((NewsListLinearLayout)v.getParent());

		v.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.item_list_selector));

		final int index = (Integer)v.getTag();

		startTask(((NewsListLinearLayout)v.getParent()));

		ArrayList<Haber> haberArray = DataBank.getInstance().getMagazinHaberleri();
		Intent intent = new Intent(context, NewsDetailActivity.class);
		if (haberArray!=null) {
			intent.putParcelableArrayListExtra("haberlist", haberArray);
		}
		else{
			intent.putParcelableArrayListExtra("haberlist", magazinHaberleri);
		}
		intent.putExtra("currentIndex", index);
		context.startActivity(intent);
	}

	private void resetColor(final NewsListLinearLayout nwsLl) {
		int index = 0;
		// Null entries are skipped but still counted, which keeps the stripe order aligned with
		// viewForPage.
		for (View vi : nwsLl.viewList) {
			if (vi!=null) {
				if (index%2==1) {
					vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
				}
				else{
					vi.setBackgroundColor(context.getResources().getColor(R.color.White));
				}
			}
			index++;
		}
	}

	/**
	 * Schedules at most one pending reset, because further taps add nothing while the field is
	 * non-null. After 1000 ms the task posts resetColor to the UI thread, where view changes must
	 * run. It then cancels the timer and clears the field, so the next tap can schedule again.
	 */
	private void startTask(final NewsListLinearLayout parent) {
		try {
			if (singleTask == null) {
				if (singleTask == null) {
					singleTask = new Timer();
				}
				int singleTaskInterval = 1000;
				singleTask.schedule(new TimerTask() {

					@Override
					public void run() {

						context.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								resetColor(parent);		        		
							}
						});

						singleTask.cancel();
						singleTask = null;
					}
				}, singleTaskInterval);
			}
		} catch (Exception e) {
			Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
		}

	}

	public static class ViewHolder {
		public TextView haberTitle;
		public TextView haberDetay;
		public ImageView haberImage;
	}
}
