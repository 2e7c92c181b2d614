/*
 * Binds the loading-game layout: a FrameLayout root holding a LottieAnimationView. The inflate
 * overloads create the tree and pass its root to bind. bind returns the holder, or throws with the
 * animation_view id if that view is absent.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lorneto.android.mynetapp.R;

public final class ViewLoadingGameBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final LottieAnimationView animationView;

	private ViewLoadingGameBinding(@NonNull FrameLayout rootView,
			@NonNull LottieAnimationView animationView) {
		this.rootView = rootView;
		this.animationView = animationView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewLoadingGameBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewLoadingGameBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so layout params can be built from it; attachToRoot stays
		// false so the returned view is the layout root, and addView attaches it afterward.
		View root = inflater.inflate(R.layout.view_loading_game, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewLoadingGameBinding bind(@NonNull View rootView) {
		// Breaking out of the block reports the id of the missing view.
		int id;
		missingId: {
			id = R.id.animation_view;
			LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) {
				break missingId;
			}

			// The root must be a FrameLayout; any other type makes this cast throw
			// ClassCastException.
			return new ViewLoadingGameBinding((FrameLayout) rootView, animationView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
