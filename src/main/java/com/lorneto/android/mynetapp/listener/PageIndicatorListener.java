/*
 * Draws a row of dot buttons, one per page, into the given ViewGroup and keeps them in step with a
 * ViewPager, where the disabled dot marks the current page. The constructor builds the dots at
 * once with the first one disabled; onPageSelected moves the disabled state and resetPageIdicator
 * returns it to the first dot.
 */
package com.lorneto.android.mynetapp.listener;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorneto.android.mynetapp.R;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {

	private Context context;
	private ViewGroup viewGroup;
	private int page;

	public PageIndicatorListener(Context context, ViewGroup viewGroup, int page) {
		this.context = context;
		this.viewGroup = viewGroup;
		this.page = page;
		addPageIndicator();
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// Positions at or beyond page change nothing. For page 3 and position 1, the dot with id 2
		// is disabled and ids 1 and 3 are enabled.
		if (position < page) {
			for (int i = 0; i < page; i++) {
				Button button = (Button) viewGroup.findViewById(i + 1);
				if (i == position)
					button.setEnabled(false);
				else
					button.setEnabled(true);
			}
		}
	}

	// Adds one dot button per page; dot ids start at 1
	private void addPageIndicator() {
		Button btnDot = null;

		int size = context.getResources().getInteger(
				R.integer.main_page_pager_indicator_size);

		for (int i = 0; i < page; i++) {
			btnDot = new Button(context);
			btnDot.setId(i + 1);
			btnDot.setBackgroundResource(R.drawable.btn_pagerdot);
						
			LinearLayout.LayoutParams lyParams = new LinearLayout.LayoutParams(
					size, size);
			if ( i != 0){
				// Each dot after the first gets a left margin of size minus 2, spacing the row
				// evenly.
				lyParams.setMargins(size-2, lyParams.topMargin, lyParams.rightMargin, lyParams.bottomMargin);
			}else{
				btnDot.setEnabled(false);
			}
			viewGroup.addView(btnDot,lyParams);
		}
	}
	
	public void resetPageIdicator(){
		for(int i = 0 ; i < page ; i++){
			Button button = (Button) viewGroup.findViewById(i + 1);
			if (i == 0)
				button.setEnabled(false);
			else
				button.setEnabled(true);
		}
	}
	

}
