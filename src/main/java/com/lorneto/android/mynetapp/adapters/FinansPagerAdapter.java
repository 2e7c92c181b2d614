/*
 * Lays out finance news in a ViewPager as pages of three stacked rows. instantiateItem asks
 * viewForPage for the rows of one page, each tagged with its absolute list index, then starts the
 * image loads for those rows and adds the page to the container. The page view itself is the key
 * that isViewFromObject and destroyItem work with. A click highlights the chosen row, schedules a
 * one-second restripe and opens NewsDetailActivity with the news list and the clicked index. The
 * singleTask timer is the state that carries over from one click to the next.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

/**
 * Finans haberlerini pagerView a setleyen FinansPagerAdapter
 */
public class FinansPagerAdapter extends PagerAdapter implements View.OnClickListener{

	/**  LayoutInflater instance for FinansPagerAdapter. */
    private LayoutInflater inflater = null;
    /** FinansPagerAdapter a atanacak activity context. */
    private Activity context;
    /** Haberlerin listesi. */
    private ArrayList<Haber> finansHaberleri;
    /** MynetImageLoader instance for List view. */
    private MynetImageLoader loader;
    /** Page da 3 eleman olmali. Degistirmeyin. */
    private static final int ITEM_PER_PAGE = 3;
    /**
     * Constructor.
     * @param finansHaberleri
     * @param context
     */
    public FinansPagerAdapter(ArrayList<Haber> finansHaberleri, Activity context) {
    	this.context = context;
    	this.finansHaberleri = finansHaberleri;
    	// Each adapter keeps its own inflater from its own activity.
    	inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	this.loader = new MynetImageLoader(context);
    }
    
    /* 
     * Adapter boyutunu dondurur.
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
	@Override
	public int getCount() {
		// Counts pages of three, with a last partial page. With 10 news items there are 4 pages.
		return (finansHaberleri != null) ? (finansHaberleri.size() + ITEM_PER_PAGE - 1) / ITEM_PER_PAGE : 0;
	}

	/**
	 * Builds the rows for one page: page p covers list indices 3p to 3p+2, cut short at the end of
	 * the list, so with 10 items page 3 holds only index 9. A negative page yields an empty layout
	 * and a null list is treated as empty. If the range holds no items the loop never runs and
	 * null is returned.
	 */
	private NewsListLinearLayout viewForPage(final ArrayList<Haber> haberler, final int page) {
	      NewsListLinearLayout layoutLinear = null;
	      View vi;
	      if (page < 0) {
	         layoutLinear = new NewsListLinearLayout(context);
	      } else {
	         int count = 0;
	         ArrayList<Haber> currentHaberler = haberler != null ? haberler : new ArrayList<Haber>();
	          for (int i = page*ITEM_PER_PAGE; i < currentHaberler.size() && i < (page+1)* ITEM_PER_PAGE; i++) {
	              // The layout is created on the page's first index, so it exists before the first
	              // row is added to it.
	              if (i == page*ITEM_PER_PAGE) {
	                  layoutLinear = new NewsListLinearLayout(context);
	                  layoutLinear.setOrientation(LinearLayout.VERTICAL);
	              }
	              Haber haber = currentHaberler.get(i);
	              vi = inflater.inflate(R.layout.news_row, null);
	              // Each row uses this adapter as its click listener and carries its absolute list
	              // index as its tag, which onClick reads back as currentIndex.
	              vi.setOnClickListener(this);
	              vi.setTag(i);
	              // viewList keeps the rows in page order. instantiateItem and resetColor reach
	              // the rows through it by position.
	              layoutLinear.viewList.add(vi);

	             final ViewHolder holder = new ViewHolder();
	             holder.haberImage = (ImageView) vi.findViewById(R.id.imgNews);
	             holder.haberTitle = (TextView) vi.findViewById(R.id.tvNewsTitle);
	             holder.haberDetay = (TextView) vi.findViewById(R.id.tvNewsDescription);
	             // Any exception while filling the texts is ignored, and the row keeps the text
	             // from its layout.
	             try {
	               holder.haberTitle.setText(haber.getTitle());
	               String html = haber.getDescription();
	               // A null description becomes empty text. Otherwise the non-greedy pattern
	               // removes each tag on its own, so "<b>Stocks</b> rose" shows as "Stocks rose".
	               html = html == null ? "" : html.replaceAll("\\<.*?>","");
	               holder.haberDetay.setText(html);
	            } catch (Exception ex) {}

	            // alternate news items with different colors
	            if (count % 2 == 1) {
	              // count restarts at 0 on every page, so each page begins with a White row
	              // whatever its page number. This matches the numbering in resetColor.
	              vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke)); // odd
	            } else {
	               vi.setBackgroundColor(context.getResources().getColor(R.color.White)); // even
	            }
	            layoutLinear.addView(vi);
	            count++;
	         }

	      }
	      return layoutLinear;
	   }
    
    /* 
     * This method should return true if the given page View is associated with the given key object.
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
     */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so plain equality is the match.
		return view.equals(object);
	}

	/* 
     * Page remove olacagi zaman cagrilir.
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
     */
	@Override
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		 // The key is the page view, so removing it undoes the addView done in instantiateItem.
		 container.removeView((View) object);
	}

	/* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Images are requested here, after the rows exist. Each row reads the item at absolute
        // index position*3 + i.
        final NewsListLinearLayout page = viewForPage(finansHaberleri, position);
        for (int i=0; i < ITEM_PER_PAGE ; i++) {
            // On a short last page, viewList.get(i) throws once i passes the row count, and the
            // catch ends the loop. With 10 items, page 3 loads index 9 and stops at i = 1.
            try {
            	final ImageView imgView = (ImageView) page.viewList.get(i).findViewById(R.id.imgNews);
	            final Haber haber = finansHaberleri.get(position*ITEM_PER_PAGE + i);
	
	            if (haber != null && haber.getIpimage() != null && haber.getIpimage().length() > 0) {
	                imgView.setTag(haber.getIpimage());
	                loader.loadImageFromUrl(haber.getIpimage(), context, imgView);
	            } else {
	                imgView.setImageResource(R.drawable.fotograf_yok);
	            }
            } catch (Exception ex) {
            	break;
            }
        }
        // The page joins the container before it is handed back as the key for this position.
        container.addView(page);
        return page;
    }
   /* Click listener */
    @Override
    public void onClick(View v) {
    	// Restripes every row of the page first, which removes the highlight left by an earlier
    	// click on the same page.
    	resetColor((NewsListLinearLayout) v.getParent());
        Drawable selectedItemShape = context.getResources().getDrawable(R.drawable.item_list_selector);
        v.setBackgroundDrawable(selectedItemShape);
        // The tag is the absolute index set in viewForPage, not the row's place on the page; page
        // 1, row 2 gives 5.
        int i = ((Integer) v.getTag());
        // Schedules the delayed restripe. While one is already pending, this call schedules
        // nothing new.
        startTask((NewsListLinearLayout) v.getParent());
        // Haber detay ekranina gonderilecek liste aliniyor
        ArrayList<Haber> haberler = DataBank.getInstance().getFinansHaberleri();
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // The list held in DataBank is preferred. The adapter's own list is sent only when
        // DataBank returns null.
        if(haberler != null) intent.putParcelableArrayListExtra("haberlist", haberler);
        else intent.putParcelableArrayListExtra("haberlist", finansHaberleri);
        intent.putExtra("currentIndex", i);
        context.startActivity(intent);
    }
    /**
     * Non-null only while a restripe is pending. The timer's own thread sets it back to null,
     * hence volatile.
     */
    private volatile Timer singleTask;

    /**
     * Colors rows by their place in viewList, counting null entries too, so index 0 is White, 1
     * white_smoke and 2 White, the same stripes viewForPage gives.
     */
    private void resetColor(final NewsListLinearLayout parent) {
       int i = 0;
       for (View vi : parent.viewList) {
          if (vi != null) {
             // alternate list items with different colors
             if (i % 2 == 1) {
                vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke)); // odd
             } else {
                vi.setBackgroundColor(context.getResources().getColor(R.color.White)); // even
             }
          }
          i++;
       }
    }

    /*
     * Secilen haberin renklerini bir saniye sonra eski haline dondurecek zamanlayiciyi kurar.
     */
    private void startTask(final NewsListLinearLayout parent) {
       try {
          // Clicks that arrive within the second share the first click's timer, which restripes
          // only the page passed by that first call.
          if (singleTask == null) {
             if (singleTask == null) {
                singleTask = new Timer();
             }
             int singleTaskInterval = 1000;
             singleTask.schedule(new TimerTask() {

              @Override
              public void run() {
                 // A TimerTask runs on the timer's thread, so the view changes are posted to the
                 // UI thread instead.
                 context.runOnUiThread(new Runnable() {
                    public void run() {
                       resetColor(parent);
                    }
                 });
                 // Cancelling ends the timer's thread, and clearing the field lets the next click
                 // create a new timer.
                 singleTask.cancel();
                 singleTask = null;
              }
             }, singleTaskInterval);
          }
       } catch (Exception e) {
          // A failure while scheduling is only logged with its stack trace; the click still opens
          // the detail screen.
          Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
       }
    }

    /**
     * ViewHolder class for FinansPagerAdapter.
     *
     */
    public static class ViewHolder {
        public ImageView haberImage;
        public TextView haberTitle;
        public TextView haberDetay;
    }
}
