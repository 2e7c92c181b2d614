/*
 * Binds the category screen layout: a FrameLayout root with a loading progress bar, the modules
 * RecyclerView, two MyTextView error messages and a ViewFlipper. inflate creates the tree and
 * delegates to bind. bind resolves the five children in field order and returns the holder only
 * when all are present; otherwise it throws with the resource name of the first missing id.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;

public final class ViewMycategoryBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ContentLoadingProgressBar categoryLoadingProgressBar;

	@NonNull
	public final RecyclerView rvModulesContent;

	@NonNull
	public final MyTextView textViewLoadingError;

	@NonNull
	public final MyTextView textViewNetworkError;

	@NonNull
	public final ViewFlipper vfEmptyView;

	private ViewMycategoryBinding(@NonNull FrameLayout rootView,
			@NonNull ContentLoadingProgressBar categoryLoadingProgressBar,
			@NonNull RecyclerView rvModulesContent, @NonNull MyTextView textViewLoadingError,
			@NonNull MyTextView textViewNetworkError, @NonNull ViewFlipper vfEmptyView) {
		this.rootView = rootView;
		this.categoryLoadingProgressBar = categoryLoadingProgressBar;
		this.rvModulesContent = rvModulesContent;
		this.textViewLoadingError = textViewLoadingError;
		this.textViewNetworkError = textViewNetworkError;
		this.vfEmptyView = vfEmptyView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewMycategoryBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, LayoutInflater has no container to create layout params from, so the
		// root's layout_ attributes are dropped until it is added somewhere.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewMycategoryBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against parent without attaching yields layout params from the parent while
		// returning the layout's own root; addView attaches it afterward when requested.
		View root = inflater.inflate(R.layout.view_mycategory, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewMycategoryBinding bind(@NonNull View rootView) {
		// Breaking out of the block reports the id of the first missing view.
		int id;
		// Lookups run in a fixed order, so the reported id depends on that order. If both error
		// texts were missing, the exception names textViewLoadingError, the first one reached.
		// Only descendants of the root are searched.
		missingId: {
			id = R.id.categoryLoadingProgressBar;
			ContentLoadingProgressBar categoryLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
			if (categoryLoadingProgressBar == null) {
				break missingId;
			}

			id = R.id.rv_modules_content;
			RecyclerView rvModulesContent = ViewBindings.findChildViewById(rootView, id);
			if (rvModulesContent == null) {
				break missingId;
			}

			id = R.id.textViewLoadingError;
			MyTextView textViewLoadingError = ViewBindings.findChildViewById(rootView, id);
			if (textViewLoadingError == null) {
				break missingId;
			}

			id = R.id.textViewNetworkError;
			MyTextView textViewNetworkError = ViewBindings.findChildViewById(rootView, id);
			if (textViewNetworkError == null) {
				break missingId;
			}

			id = R.id.vf_empty_view;
			ViewFlipper vfEmptyView = ViewBindings.findChildViewById(rootView, id);
			if (vfEmptyView == null) {
				break missingId;
			}

			// The root must be a FrameLayout for this cast to succeed.
			return new ViewMycategoryBinding((FrameLayout) rootView, categoryLoadingProgressBar,
					rvModulesContent, textViewLoadingError, textViewNetworkError, vfEmptyView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
