/*
 * Holds typed references to the category item layout: a CardView, two ImageViews and a MyTextView
 * under a LinearLayout root. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each child by id and creates the holder only when all four are found.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewKategorilerItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final CardView cvCategoryItem;

	@NonNull
	public final ImageView ivCardIcon;

	@NonNull
	public final ImageView ivCategoryIcon;

	@NonNull
	public final MyTextView tvCategoryTitle;

	private ViewKategorilerItemBinding(@NonNull LinearLayout rootView,
			@NonNull CardView cvCategoryItem, @NonNull ImageView ivCardIcon,
			@NonNull ImageView ivCategoryIcon, @NonNull MyTextView tvCategoryTitle) {
		this.rootView = rootView;
		this.cvCategoryItem = cvCategoryItem;
		this.ivCardIcon = ivCardIcon;
		this.ivCategoryIcon = ivCategoryIcon;
		this.tvCategoryTitle = tvCategoryTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewKategorilerItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewKategorilerItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false lets LayoutInflater build the root's layout
		// params from the parent while still returning the layout's own root. The attach is done
		// by hand below, so bind always gets that root rather than the parent.
		View root = inflater.inflate(R.layout.view_kategoriler_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewKategorilerItemBinding bind(@NonNull View rootView) {
		// Breaking out of the block reports the id of the first missing view.
		int id;
		// Each step stores its id before searching, so id holds the id that failed. For example,
		// if iv_card_icon is absent, the card is found, iv_card_icon fails, and the last two
		// lookups never run. findChildViewById searches only below the root.
		missingId: {
			id = R.id.cv_category_item;
			CardView cvCategoryItem = ViewBindings.findChildViewById(rootView, id);
			if (cvCategoryItem == null) {
				break missingId;
			}

			id = R.id.iv_card_icon;
			ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivCardIcon == null) {
				break missingId;
			}

			id = R.id.iv_category_icon;
			ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivCategoryIcon == null) {
				break missingId;
			}

			id = R.id.tv_category_title;
			MyTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvCategoryTitle == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a LinearLayout; any other root type throws
			// ClassCastException here.
			return new ViewKategorilerItemBinding((LinearLayout) rootView, cvCategoryItem,
					ivCardIcon, ivCategoryIcon, tvCategoryTitle);
		}
		// getResourceName turns the int id into its full resource name, such as one ending in
		// id/tv_category_title, so the message points to the layout entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
