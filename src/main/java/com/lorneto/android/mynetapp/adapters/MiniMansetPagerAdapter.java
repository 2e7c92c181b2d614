/*
 * Shows one full-size ImageView per headline in a ViewPager and loads each image through Universal
 * Image Loader. A URL ending in ".gif" is also decoded from the loader's disk-cached file into a
 * looping animated drawable. Every view is tagged with its image URL, so onPageSelected can find
 * nearby pages with findViewWithTag, start the GIF on the selected page and stop the others in the
 * offscreen window. A row of dot Buttons with ids 1..page is rebuilt in pageIndicatorLayout when
 * the adapter is constructed, and onPageSelected moves the disabled dot to the selected position.
 * Tapping an image opens NewsDetailActivity with every item converted to Haber and the tapped
 * index.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.image.GifAnimationDrawable;
import com.lorneto.android.mynetapp.image.GifImageView;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.utility.TraceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class MiniMansetPagerAdapter extends PagerAdapter implements View.OnClickListener, ViewPager.OnPageChangeListener{

	private Activity context;
    private ArrayList<MansetHaber> mansetHaberleri;
    private ViewPager viewPager;
    private ViewGroup pageIndicatorLayout;
    /**
     * Number of indicator dots; dot i has view id i+1, and onPageSelected only updates dots when
     * the position is below this count.
     */
    private int page;
    
    public MiniMansetPagerAdapter(ArrayList<MansetHaber> mansetHaberleri, Activity context, ViewGroup pageIndicatorLayout, int page, ViewPager viewPager) {
		this.context = context;
		this.viewPager = viewPager;
		this.mansetHaberleri = mansetHaberleri;
		this.pageIndicatorLayout = pageIndicatorLayout;
		this.page = page;
		// Runs in the constructor, so each new adapter first strips the Button children left in
		// the shared indicator layout and then adds its own.
		addPageIndicator();
	}
	
	@Override
	public int getCount() {
		// A null list shows an empty pager instead of throwing.
		return mansetHaberleri == null ? 0 : mansetHaberleri.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Both return paths of instantiateItem hand back an ImageView, so the cast matches the
		// objects this adapter creates.
		return view == (ImageView)object;
	}
	
	@Override
    public Object instantiateItem(ViewGroup container, int position) {
		
		LinearLayout.LayoutParams lyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
        		LinearLayout.LayoutParams.FILL_PARENT);
		// A null URL skips the GIF branch and reaches the plain path, which passes null on to the
		// loader.
		String url = mansetHaberleri.get(position).getImage();
		if (url != null) {
			try {
				// The suffix test is case-sensitive, so "x.GIF" takes the static path and never
				// animates.
				if (url.endsWith(".gif")) {
					ImageView gifImageView = null;
					gifImageView = new ImageView(context);
			        gifImageView.setOnClickListener(this);
			        
			        // The URL tag lets onPageSelected find this view again, and the id carries the
			        // position that onClick reads back.
			        gifImageView.setTag(url);
			        gifImageView.setId(position);

			        ((ViewPager) container).addView(gifImageView, 0, lyParams);

			        // Only completion does any work; the other callbacks are empty, so a failed
			        // load leaves whatever the loader shows.
			        ImageLoader.getInstance().displayImage(url, gifImageView, new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}
						
						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						}
						
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							ImageView gifImageView = (ImageView)view;
							// Frames are decoded from the cached file because the delivered Bitmap
							// is a single image; if the file is not in the disk cache, opening it
							// throws, the trace is printed and the drawable is not replaced.
							File file = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiskCache());
							try {
								BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
								GifAnimationDrawable big = new GifAnimationDrawable(buf);
								gifImageView.setImageDrawable(big);
								// Made visible with a restart and set to repeat, so the GIF keeps
								// looping until onPageSelected or destroyItem stops it.
								big.setVisible(true, true);
		    					big.setOneShot(false);
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
						}
					});
			        
			        // Returning here keeps the fallthrough below from adding a second view for the
			        // same position.
			        return gifImageView;
				}
			}
			catch (Exception e) {
				
			}
		}
        
        // Reached for non-GIF URLs, for null URLs and when the GIF branch throws before its
        // return.
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(this);
        
        try {
			imageView.setTag(url);
			imageView.setId(position);
			
			ImageLoader.getInstance().displayImage(url, imageView);
        }
		catch (Exception e) {
			// A failure is only logged; the view is still added, so the pager always receives a
			// page.
			Log.e("MynetAndroidApp", TraceUtil.getStackTrace(e));
		}
        
        ((ViewPager) container).addView(imageView, 0, lyParams);
        
        return imageView;
    }

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        
		try {
			// The exact class comparisons skip subclasses; for a plain ImageView holding a
			// GifAnimationDrawable, the animation is stopped before the view leaves the pager.
			if (object.getClass() == GifImageView.class) {
				GifImageView gifImgView = (GifImageView)object;
				gifImgView.clear();
			}
			
			if (object.getClass() == ImageView.class) {
				ImageView imgView = (ImageView)object;
				if (imgView.getDrawable() != null && imgView.getDrawable().getClass() == GifAnimationDrawable.class) {
					GifAnimationDrawable gifAnimDraw = (GifAnimationDrawable)imgView.getDrawable();
					gifAnimDraw.stop();
				}
			}
		}
		catch (Exception e) {
		
		}
		
		((ViewPager) container).removeView((ImageView) object);
    }

	@Override
	public void onClick(View v) {
		// The view id was set to the item's position in instantiateItem.
		int position = v.getId();
		Intent intent = new Intent(context, NewsDetailActivity.class);
	    // The whole list is converted again on every click, so the detail screen can page through
	    // all headlines.
	    intent.putParcelableArrayListExtra("haberlist", createHaberList(mansetHaberleri));
	    intent.putExtra("currentIndex", position);
	    context.startActivity(intent);
	}
	
	/**
	 * Copies title, link, image and both categories into new Haber objects with an empty
	 * description; a null input gives an empty list, and an exception partway returns the items
	 * converted so far.
	 */
	private ArrayList<Haber> createHaberList(ArrayList<MansetHaber> mansetler){
		ArrayList<Haber> haberlist = new ArrayList<Haber>();
		if (mansetler != null) {
			try {
				for (MansetHaber mansetHaber : mansetler) {
					Haber haber = new Haber();
					haber.setTitle(mansetHaber.getTitle());
					haber.setIplink(mansetHaber.getIplink());
					haber.setIpimage(mansetHaber.getImage());
					haber.setDescription("");
					haber.setMaincategory(mansetHaber.getMaincategory());
					haber.setSubcategory(mansetHaber.getSubcategory());
					
					haberlist.add(haber);
				}
			}
			catch (Exception e) {
				
			}
		}
		
		return haberlist;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		try {
			// Dots exist only for positions 0..page-1, so a higher position leaves them unchanged.
			// For example, with page 3 and position 1, dot ids 1 and 3 are enabled and id 2 is
			// disabled.
			if (position < page) {
				for (int i = 0; i < page; i++) {
	                Button button = (Button) pageIndicatorLayout.findViewById(i+1);
	                
	                if (i == position) {
	                    button.setEnabled(false);
	                }
	                else {
	                    button.setEnabled(true);
	                }
	            }
			}
		}
		catch (Exception e) {
			
		}
		
		try {
			// The window runs from position minus the limit up to and including position plus
			// the limit. For example, with a limit of 1 and position 3, indices 2, 3 and 4 are
			// visited.
			for(int i = position - viewPager.getOffscreenPageLimit(); i <= viewPager.getOffscreenPageLimit() + position; i++) {
				// The window can run past either end of the list, so indices outside
				// 0..getCount()-1 are skipped.
				if (i >= 0 && i < getCount()) {
					View object = viewPager.findViewWithTag(mansetHaberleri.get(i).getImage());
					if (object != null && object.getClass() == ImageView.class) {
						ImageView imgView = (ImageView)object;
						if (imgView.getDrawable() != null && imgView.getDrawable().getClass() == GifAnimationDrawable.class) {
							GifAnimationDrawable gifAnimDraw = (GifAnimationDrawable)imgView.getDrawable();
							
							// Only the selected page animates; neighbours kept offscreen are
							// stopped but stay attached.
							if (i == position) {
								gifAnimDraw.start();
							}
							else {
								gifAnimDraw.stop();
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
			
		}
	}
	
	/**
	 * Treats its argument as a local file path rather than a URL, sizes the buffer from the file
	 * length and fills it with a single read call; on failure it returns the buffer as it stands,
	 * which may be null.
	 */
	class GifDataDownloader extends AsyncTask<String, Void, byte[]>{
		
		public GifDataDownloader() {
		}
		
		@Override
		protected byte[] doInBackground(String... params) {
			String gifUrl = params[0];
			byte[] bytes = null;

			try {
				File file = new File(gifUrl);
				 
				int size = (int) file.length();
				bytes = new byte[size];
				
    			BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
    			buf.read(bytes, 0, bytes.length);
				
				buf.close();

			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			return bytes;
		}
	}
	
	/**
	 * Children are collected first and removed afterwards, because removing while indexing into
	 * the live child list would shift later children and skip some.
	 */
	private void addPageIndicator() {
		try {
			final int count = pageIndicatorLayout.getChildCount();

			final ArrayList<View> remove = new ArrayList<View>();

			for (int i = 0; i < count; i++) {
			    remove.add(pageIndicatorLayout.getChildAt(i));
			}

			for (int i = 0; i < remove.size(); i++) {
				View v = remove.get(i);
			    if (v instanceof Button) {
			    	pageIndicatorLayout.removeView(v);
			    }
			}
		}
		catch (Exception e) {
			
		}
		
		// The resource value is used for each dot's width and height, and every dot after the
		// first gets a left margin of size-2.
		int size = context.getResources().getInteger(R.integer.main_page_pager_indicator_size);
        for (int i = 0; i < page; i++) {
            Button btnDot = new Button(context);
            btnDot.setId(i+1);
            btnDot.setBackgroundResource(R.drawable.btn_pagerdot);

            LinearLayout.LayoutParams lyParams = new LinearLayout.LayoutParams(size, size);
            if (i == 0) {
                // The first dot starts disabled to match the pager's initial position 0.
                btnDot.setEnabled(false);
            }
            else
            {
                lyParams.setMargins(size-2, lyParams.topMargin, lyParams.rightMargin, lyParams.bottomMargin);
            }
            
            pageIndicatorLayout.addView(btnDot, lyParams);
        }
	}
	
	/**
	 * Returns the dots to their initial state, with the first disabled; it relies on the dots made
	 * by addPageIndicator still being in the layout.
	 */
	public void resetPageIdicator() {
		for (int i = 0; i < page; i++) {
            Button button = (Button) pageIndicatorLayout.findViewById(i+1);
            
            if (i == 0) {
                button.setEnabled(false);
            }
            else {
                button.setEnabled(true);
            }
        }
	}
}
