/*
 * Contract for setting up a TabCollectionFragment through a single execute call.
 */
package com.lorneto.android.mynetapp.strategies;

import com.lorneto.android.mynetapp.fragments.TabCollectionFragment;

public interface CollectionFragmentStrategy {
	
	static final String TAG = "CollectionFragStrategy";
	
	void execute(TabCollectionFragment collectionFragment);

}
