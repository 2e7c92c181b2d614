/*
 * Shows the day's summary news in a ViewPager, three rows to a page. For each page position,
 * viewForPage builds the rows, tagging each with its absolute list index. instantiateItem then
 * requests the row images and adds the page, whose view doubles as the key matched in
 * isViewFromObject and removed in destroyItem. Clicking a row highlights it, schedules a
 * one-second restripe through the singleTask timer and opens NewsDetailActivity at that index. The
 * list sent there comes from DataBank when it has one.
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
 * Gunun ozeti haberlerini pagerView a setleyen GununOzetiPagerAdapter
 *
 */
public class GununOzetiPagerAdapter extends PagerAdapter implements View.OnClickListener{

	/**  LayoutInflater instance for GununOzetiPagerAdapter. */
    private LayoutInflater inflater = null;
    /** GununOzetiPagerAdapter a atanacak activity context. */
    private Activity context;
    /** Haberlerin listesi. */
    private ArrayList<Haber> gununOzetiHaberleri;
    /** MynetImageLoader instance for List view. */
    private MynetImageLoader loader;
    /** Page da 3 eleman olmali. Degistirmeyin. */
    private static final int ITEM_PER_PAGE = 3;
    /**
     * Constructor.
     * @param gununOzetiHaberleri
     * @param context
     */
    public GununOzetiPagerAdapter(ArrayList<Haber> gununOzetiHaberleri, Activity context) {
    	this.context = context;
    	this.gununOzetiHaberleri = gununOzetiHaberleri;
    	// Each adapter takes its inflater from its own activity.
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
		// Counts pages of three, with a last partial page. With 8 items there are 3 pages.
		return (gununOzetiHaberleri != null) ? (gununOzetiHaberleri.size() + ITEM_PER_PAGE - 1) / ITEM_PER_PAGE : 0;
	}

	/**
	 * Builds one page's rows from list indices 3p to 3p+2, stopping at the end of the list, so
	 * with 8 items page 2 holds indices 6 and 7. A negative page gives an empty layout and a null
	 * list counts as empty. A range with no items leaves the loop unrun and returns null.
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
	              // The layout is made on the page's first index, so it exists before any row is
	              // added to it.
	              if (i == page*ITEM_PER_PAGE) {
	                  layoutLinear = new NewsListLinearLayout(context);
	                  layoutLinear.setOrientation(LinearLayout.VERTICAL);
	              }
	              Haber haber = currentHaberler.get(i);
	              vi = inflater.inflate(R.layout.news_row, null);
	              // The adapter is every row's click listener, and the row's tag is its absolute
	              // index, later sent as currentIndex.
	              vi.setOnClickListener(this);
	              vi.setTag(i);
	              // Rows are kept in viewList in page order, which instantiateItem and resetColor
	              // walk by position.
	              layoutLinear.viewList.add(vi);

	             final ViewHolder holder = new ViewHolder();
	             holder.haberImage = (ImageView) vi.findViewById(R.id.imgNews);
	             holder.haberTitle = (TextView) vi.findViewById(R.id.tvNewsTitle);
	             holder.haberDetay = (TextView) vi.findViewById(R.id.tvNewsDescription);
	             // An exception while setting the texts is ignored, leaving the layout's default
	             // text in the row.
	             try {
	               holder.haberTitle.setText(haber.getTitle());
	               String html = haber.getDescription();
	               // Unlike the title, a null description is passed on as null rather than turned
	               // into empty text. The non-greedy pattern strips each tag separately:
	               // "<i>Today</i> news" becomes "Today news".
	               if (html != null) html = html.replaceAll("\\<.*?>","");
	               holder.haberDetay.setText(html);
	            } catch (Exception ex) {}

	            // alternate news items with different colors
	            if (count % 2 == 1) {
	              // count starts from 0 on each page, so every page opens with a White row, the
	              // same numbering resetColor uses.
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
		// The key returned by instantiateItem is the page view, so equality identifies it.
		return view.equals(object);
	}

	/* 
     * Page remove olacagi zaman cagrilir.
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
     */
	@Override
	public void destroyItem(ViewGroup container, int position,
			Object object) {
		 // Removes the page view that instantiateItem added under this key.
		 container.removeView((View) object);
	}

	/* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The rows are built before any image is requested, so each ImageView already exists when
        // its load starts.
        final NewsListLinearLayout page = viewForPage(gununOzetiHaberleri, position);
        // One pass per row of the page; the last page may have fewer than three.
        for (int i=0; i < page.viewList.size() ; i++) {
           final ImageView imgView = (ImageView) page.viewList.get(i).findViewById(R.id.imgNews);
            // Absolute index of the row: page 2, row 1 reads item 7.
            final Haber haber = gununOzetiHaberleri.get(position*ITEM_PER_PAGE + i);

            if (haber != null && haber.getIpimage() != null && haber.getIpimage().length() > 0) {
                imgView.setTag(haber.getIpimage());
                loader.loadImageFromUrl(haber.getIpimage(), context, imgView);
            } else {
                imgView.setImageResource(R.drawable.fotograf_yok);
            }
        }
        // The page is attached to the container, then returned as this position's key.
        container.addView(page);
        return page;
    }
    /* Click listener */
    @Override
    public void onClick(View v) {
       // All rows of the page are restriped first, so a highlight left by an earlier click
       // disappears.
       resetColor((NewsListLinearLayout) v.getParent());
        Drawable selectedItemShape = context.getResources().getDrawable(R.drawable.item_list_selector);
        v.setBackgroundDrawable(selectedItemShape);
        // The tag holds the absolute index from viewForPage, not the row's place on the page.
        int i = ((Integer) v.getTag());
        // Schedules the one-second restripe, unless one is already waiting.
        startTask((NewsListLinearLayout) v.getParent());
        // Haber detay ekranina gonderilecek liste aliniyor
        ArrayList<Haber> haberler = DataBank.getInstance().getGununOzeti();
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // DataBank's list wins; the adapter's list is used only when DataBank returns null.
        if(haberler != null) intent.putParcelableArrayListExtra("haberlist", haberler);
        else intent.putParcelableArrayListExtra("haberlist", gununOzetiHaberleri);
        intent.putExtra("currentIndex", i);
        context.startActivity(intent);
    }
    /**
     * Set only while a restripe is waiting; it is cleared from the timer's thread, which is why it
     * is volatile.
     */
    private volatile Timer singleTask;

    /**
     * Stripes by place in viewList, null entries included, giving White, white_smoke, White for a
     * full page, as viewForPage does.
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
          // At most one timer waits at a time; clicks within that second rely on the first click's
          // reset of the page it was given.
          if (singleTask == null) {
             if (singleTask == null) {
                singleTask = new Timer();
             }
             int singleTaskInterval = 1000;
             singleTask.schedule(new TimerTask() {

              @Override
              public void run() {
                 // The TimerTask runs on the timer's thread, so view work is handed to the UI
                 // thread.
                 context.runOnUiThread(new Runnable() {
                    public void run() {
                       resetColor(parent);
                    }
                 });
                 // Cancelling ends the timer's thread, and nulling the field lets a later click
                 // start a new timer.
                 singleTask.cancel();
                 singleTask = null;
              }
             }, singleTaskInterval);
          }
       } catch (Exception e) {
          // Scheduling errors are logged with their stack trace and not rethrown, so the click
          // still goes on.
          Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
       }
    }

    /**
     * ViewHolder class for GununOzetiPagerAdapter.
     *
     */
    public static class ViewHolder {
        public ImageView haberImage;
        public TextView haberTitle;
        public TextView haberDetay;
    }
}
