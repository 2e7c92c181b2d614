/*
 * Backs a list view whose rows all come from one list of Haber items. A null entry renders as a
 * loading spinner, and the non-null entry at position 0 renders as a slideshow header built from a
 * separate MansetHaber list. Every other entry renders as a news card that opens
 * NewsDetailActivity when tapped. Callers swap data in through setList, updateCards and
 * updateSlideshow and bracket paging loads with addProgress and removeProgress; they must call
 * notifyDataSetChanged themselves, since none of these mutators do. The header view is inflated
 * once and kept in myView, and its pager adapter is built only once until refreshSlideshow clears
 * isAlreadyAdded.
 */
package com.lorneto.android.mynetapp.updates.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator;
import com.lorneto.android.mynetapp.updates.views.MyCardView;
import com.lorneto.android.mynetapp.updates.views.MyViewPager;
import com.lorneto.android.mynetapp.utility.AppUtility;

import java.util.ArrayList;

public class MyEndlessAdapter2 extends BaseAdapter {
	private Context context;
	private ArrayList<Haber> endlessModelList;
	/**
	 * Stays null until a non-empty list is passed to setList or updateSlideshow, and is handed to
	 * MySlideShowAdapter as it is when the header is first bound.
	 */
	private ArrayList<MansetHaber> mansetHaberList;
	/**
	 * The three view type values must stay within 0 to getViewTypeCount() - 1, which is why they
	 * are 0, 1 and 2.
	 */
	private final int VIEW_ITEM_PROGRESS = 0;
	private final int VIEW_ITEM_SLIDESHOW = 1;
	private final int VIEW_ITEM_CONTENT = 2;
	/**
	 * Set once the header's pager adapter, indicator and pre-draw sizing have been wired up, so
	 * later getView calls for position 0 do not rebuild them.
	 */
	private boolean isAlreadyAdded = false;
	private LayoutInflater mInflater;
	MySlideShowAdapter slideShowAdapter;
	/**
	 * Holds the single slideshow header view so the same instance, with its pager state, is
	 * returned whenever position 0 is laid out.
	 */
	private View myView;
	
	public MyEndlessAdapter2(final Context ctx) {
		this.context = ctx;
		endlessModelList = new ArrayList<Haber>();
	    mInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addItem(Haber students) {
		endlessModelList.add(students);
	}
	
	public void setList(ArrayList<Haber> endlessList, ArrayList<MansetHaber> mansetList)
	{
		// Null or empty arguments keep the current lists, so this method never drops the adapter
		// back to an empty list.
		if(endlessList != null && endlessList.size() > 0)
		{
			this.endlessModelList = endlessList;
		}
		
		if(mansetList != null && mansetList.size() > 0)
		{
			this.mansetHaberList = mansetList;
		}
		
		// Only the page is reset here; the existing slideshow adapter keeps its old MansetHaber
		// list, and updateSlideshow is what passes a new list on.
		if(slideShowAdapter != null){
			slideShowAdapter.setCurrentItem(0);
		}
	}
	
	public void setCurrentPage(final int pos)
	{
		if(slideShowAdapter != null){			
			slideShowAdapter.setCurrentItem(pos);
		}
	}
	
	public void updateCards(ArrayList<Haber> endlessList)
	{
		if(endlessList != null && endlessList.size() > 0)
		{
			this.endlessModelList = endlessList;
		}
	}
	
	public void updateSlideshow(ArrayList<MansetHaber> mansetList)
	{
		if(mansetList != null && mansetList.size() > 0)
		{
			this.mansetHaberList = mansetList;
			if(slideShowAdapter != null)
			{
				slideShowAdapter.setMansetList(mansetHaberList);
			}
		}
	}
	
	public void refreshSlideshow()
	{
		if(slideShowAdapter != null)
		{
			// Clearing the flag makes the next header pass that has a holder create a new
			// MySlideShowAdapter from the current mansetHaberList.
			isAlreadyAdded = false;
			slideShowAdapter.notifyDataSetChanged();
			slideShowAdapter.setCurrentItem(0);
		}
	}
	
	public ArrayList<Haber> getCardList(){
		return endlessModelList;
	}
	
	public ArrayList<MansetHaber> getMansetList(){
		return mansetHaberList;
	}
	
	@Override
	public int getCount() {
			return endlessModelList.size();
	}
	
	@Override
	public int getViewTypeCount() {
		return 3;
	}
	
	@Override
	public Object getItem(int position) {
		return endlessModelList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// For [h0, h1, null], position 0 gives the slideshow type, 1 the card type and 2 the
		// progress type; a null at position 0 counts as progress.
		return (endlessModelList.get(position) == null ? VIEW_ITEM_PROGRESS : (position == 0 ? VIEW_ITEM_SLIDESHOW : VIEW_ITEM_CONTENT));
	}
	
	public int getNewHeight(final Bitmap bp, final int finalWidth){
		// Slideshow images use a fixed 640x320 aspect ratio
		int bmpWidth = 640;
		int bmpHeight = 320;
		// The height keeps a 2:1 ratio; for example, a width of 1080 gives 1080 * 320 / 640 = 540.
		return (finalWidth * bmpHeight) / bmpWidth;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{			
			int type = getItemViewType(position);
			final View myConvertView = convertView;
			Object myHolder = null;			
			
			// A recycled view is reused only when its tag is one of the three holder types; which
			// holder it carries depends on the list view recycling views by type.
			if(myConvertView == null || !(myConvertView.getTag() instanceof CardViewHolder) && !(myConvertView.getTag() instanceof SlideshowViewHolder) && !(myConvertView.getTag() instanceof ProgressViewHolder))
			{
				if(type == VIEW_ITEM_CONTENT){
					convertView = mInflater.inflate(R.layout.item_list, null);				
					myHolder = new CardViewHolder();
					((CardViewHolder)myHolder).myCardView = (MyCardView)convertView.findViewById(R.id.myCardView1);
					convertView.setTag(myHolder);
				}
				else if(type == VIEW_ITEM_PROGRESS){					
					convertView = mInflater.inflate(R.layout.item_progress, null);	
					myHolder = new ProgressViewHolder();
					((ProgressViewHolder)myHolder).progressBar = (ProgressBar)convertView.findViewById(R.id.progressBar1);
					convertView.setTag(myHolder);
				}
				else if(type == VIEW_ITEM_SLIDESHOW)
				{
					// The slideshow header is inflated once and reused afterwards
					if(myView == null){
						convertView = mInflater.inflate(R.layout.list_header_slideshow, null);				
						myHolder = new SlideshowViewHolder();				
						((SlideshowViewHolder)myHolder).relativeLayout = (RelativeLayout)convertView.findViewById(R.id.top_layout);
						((SlideshowViewHolder)myHolder).indicator = (CirclePageIndicator)convertView.findViewById(R.id.indicator3);
						((SlideshowViewHolder)myHolder).viewPager = (MyViewPager)convertView.findViewById(R.id.viewpager2);
						((SlideshowViewHolder)myHolder).viewPager.setPageMargin(0);
						((SlideshowViewHolder)myHolder).viewPager.setOffscreenPageLimit(2);
						convertView.setTag(myHolder);
						myView = convertView;
					} 
					// When the header already exists, myHolder stays null, so the cached view is
					// returned without any binding on this pass.
					convertView = myView;
				}
			} else {
				myHolder = myConvertView.getTag();
			}
			
			if(myHolder instanceof CardViewHolder)
			{				
				final Haber myModel = endlessModelList.get(position);
					// The listener is set on every bind because a recycled card view would
					// otherwise keep the previous row's position.
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							boolean isConnectionOk = AppUtility.CheckConnection(context);
							if (isConnectionOk)
							{
								Intent intent = new Intent(context, NewsDetailActivity.class);
								// The whole list, including any null progress entries, is sent
								// with the tapped position, so the detail screen indexes the same
								// list the adapter shows.
								intent.putParcelableArrayListExtra("haberlist", endlessModelList);
								intent.putExtra("currentIndex", position);
								context.startActivity(intent);
							} else {
								Toast.makeText(context, context.getString(R.string.not_connected_splash), Toast.LENGTH_LONG).show();
							}							
						}
					});
					if(myModel != null){
						final String newUrl = myModel.getIpimage();						
	
						((CardViewHolder)myHolder).myCardView.setText(myModel.getTitle(), myModel.getCategory(), myModel.getCategorycolor());
						((CardViewHolder)myHolder).myCardView.setImage(newUrl);
						((CardViewHolder)myHolder).myCardView.iv_news_picture.setTag(newUrl);
					}
			} else if(myHolder instanceof SlideshowViewHolder)
			{
				if(!this.isAlreadyAdded)
				{
					this.isAlreadyAdded = true;
					final SlideshowViewHolder slideshowHolder = ((SlideshowViewHolder)myHolder);	
					slideShowAdapter = new MySlideShowAdapter(context, mansetHaberList);	
					slideShowAdapter.setViewPager(((SlideshowViewHolder)myHolder).viewPager);
					((SlideshowViewHolder)myHolder).viewPager.setAdapter(slideShowAdapter);
					ViewTreeObserver vto = ((SlideshowViewHolder)myHolder).relativeLayout.getViewTreeObserver();
				    // The listener removes itself on its first call, so the header is sized once,
				    // after layout has measured the indicator and container but before drawing.
				    vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				        public boolean onPreDraw() {
				        	slideshowHolder.relativeLayout.getViewTreeObserver().removeOnPreDrawListener(this);				        	

							boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
						    int indicatorHeight = slideshowHolder.indicator.getMeasuredHeight();
						    int finalWidth = slideshowHolder.relativeLayout.getMeasuredWidth();
						    int maxWidth = context.getResources().getInteger(R.integer.layoutMaxWidth);
							
							// On a tablet wider than the configured maximum, the pager is narrowed
							// to that maximum and the height follows it: with finalWidth 1200,
							// maxWidth 800 and a 40 pixel indicator, the pager is 800 wide and the
							// container 400 + 40 = 440 high.
							if(isTablet && finalWidth > maxWidth)
							{
								slideshowHolder.viewPager.getLayoutParams().width = maxWidth;
								int height = getNewHeight(null, maxWidth);
								slideshowHolder.relativeLayout.getLayoutParams().height = (height + indicatorHeight);
								slideshowHolder.viewPager.requestLayout();
								slideshowHolder.relativeLayout.requestLayout();
							}
							else
							{
								// Otherwise the full measured width sets the height; for example,
								// 1080 wide with a 40 pixel indicator gives 540 + 40 = 580.
								int height = getNewHeight(null, finalWidth);
								slideshowHolder.relativeLayout.getLayoutParams().height = (height + indicatorHeight);
								slideshowHolder.relativeLayout.requestLayout();
							}
			        	    // Returning true lets the current draw pass go ahead, while
			        	    // requestLayout schedules the new sizes.
			        	    return true;
				        }
				    });
					((SlideshowViewHolder)myHolder).indicator.setViewPager(((SlideshowViewHolder)myHolder).viewPager);
					((SlideshowViewHolder)myHolder).indicator.notifyDataSetChanged();
					((SlideshowViewHolder)myHolder).indicator.setOnPageChangeListener(slideShowAdapter);
				}
			} else if(myHolder instanceof ProgressViewHolder)
			{
				final ProgressViewHolder progressHolder = (ProgressViewHolder)myHolder;
				progressHolder.progressBar.setIndeterminate(true);				
			}
		}catch(Exception ex){
			// A failure while binding is printed, and the view built so far is still returned.
			ex.printStackTrace();
		}		

		return convertView;
	}
	
	public static class CardViewHolder
	{
		public MyCardView myCardView;		
	}
	
	public static class ProgressViewHolder
	{
		public ProgressBar progressBar;		
	}
	
	public static class SlideshowViewHolder
	{
		public RelativeLayout relativeLayout;
		public CirclePageIndicator indicator;
		public MyViewPager viewPager;
	}
		
	public void addProgress()
	{
		// A null entry is the marker that getItemViewType renders as a progress row; appending it
		// shows the spinner below the loaded items.
		endlessModelList.add(null);
	}
	
	public void removeProgress()
	{
		// Only a trailing null is removed; the list must not be empty, since get(-1) throws
		// IndexOutOfBoundsException.
		if(endlessModelList.get(endlessModelList.size() - 1) == null)
		{
			endlessModelList.remove(endlessModelList.size() - 1);
		}
	}
	
	public void removeAllProgress(){
		for(int i = 0; i < endlessModelList.size(); ++i)
		{
			if(endlessModelList.get(i) == null)
			{
				endlessModelList.remove(i);
				// Stepping back rechecks the index after the removal shifts the next entry into
				// it, so adjacent markers are all removed: [a, null, null, b] becomes [a, b].
				--i;
			}
		}
	}
}
