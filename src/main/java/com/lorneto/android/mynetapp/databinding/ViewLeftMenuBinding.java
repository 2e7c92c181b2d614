/*
 * Wraps the left menu layout: a RelativeLayout root, also exposed as rlMainLeft, and a
 * RecyclerView. Inflation ends in bind, which fails with the missing id's resource name if the
 * RecyclerView cannot be found.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;

public final class ViewLeftMenuBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final RelativeLayout rlMainLeft;

	@NonNull
	public final RecyclerView rvMainLeft;

	private ViewLeftMenuBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout rlMainLeft, @NonNull RecyclerView rvMainLeft) {
		this.rootView = rootView;
		this.rlMainLeft = rlMainLeft;
		this.rvMainLeft = rvMainLeft;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating without attaching keeps the parent's layout params but returns the layout
		// root; addView then attaches it when asked.
		View root = inflater.inflate(R.layout.view_left_menu, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewLeftMenuBinding bind(@NonNull View rootView) {
		// The root view itself is the rlMainLeft layout.
		RelativeLayout rlMainLeft = (RelativeLayout) rootView;

		int id;
		// findChildViewById matches only descendants of the root, not the root itself. That is why
		// rlMainLeft, the root, comes from a cast while rv_main_left must be a child.
		missingId: {
			id = R.id.rv_main_left;
			RecyclerView rvMainLeft = ViewBindings.findChildViewById(rootView, id);
			if (rvMainLeft == null) {
				break missingId;
			}

			return new ViewLeftMenuBinding((RelativeLayout) rootView, rlMainLeft, rvMainLeft);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
