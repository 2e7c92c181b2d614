/*
 * Holds only the RelativeLayout root of the loading-video layout. No child views are bound, so
 * bind does no id lookups and only checks and casts the root.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorneto.android.mynetapp.R;

public final class ViewLoadingVideoBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	private ViewLoadingVideoBinding(@NonNull RelativeLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewLoadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewLoadingVideoBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_loading_video, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewLoadingVideoBinding bind(@NonNull View rootView) {
		// The explicit check throws a NullPointerException named rootView, even for callers that
		// ignore the @NonNull annotation.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root of any other type fails here with ClassCastException.
		return new ViewLoadingVideoBinding((RelativeLayout) rootView);
	}
}
