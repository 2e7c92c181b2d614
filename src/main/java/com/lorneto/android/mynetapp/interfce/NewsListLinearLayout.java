/*
 * LinearLayout subclass that adds a public, mutable list of views for callers to keep alongside
 * the layout.
 */
package com.lorneto.android.mynetapp.interfce;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class NewsListLinearLayout extends LinearLayout {

	public NewsListLinearLayout(Context context) {
		super(context);
	}

	/**
	 * Starts empty and is separate from the layout's real children, so adding a view here does not
	 * attach it to the layout.
	 */
	public ArrayList<View> viewList = new ArrayList<View>();

}
