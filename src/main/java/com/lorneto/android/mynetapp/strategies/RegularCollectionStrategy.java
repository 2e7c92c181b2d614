/*
 * Sets up a TabCollectionFragment for a plain category: hides the country news header, shows the
 * collection header and titles it with the category's display name.
 */
package com.lorneto.android.mynetapp.strategies;

import android.view.View;

import com.lorneto.android.mynetapp.fragments.TabCollectionFragment;

public class RegularCollectionStrategy implements CollectionFragmentStrategy {
	
	@Override
	public void execute(TabCollectionFragment collectionFragment) {
		collectionFragment.getRlCountryNewsHeader().setVisibility(View.INVISIBLE);
		collectionFragment.getRlCollectionTabHeader().setVisibility(View.VISIBLE);
		collectionFragment.getTvCollectionTabHeader().setText(collectionFragment.getMyCategory().getAppCategory().display_name);
	}

}
