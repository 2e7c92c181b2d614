/*
 * Binds the toolbar content layout: a FrameLayout root holding eight ImageViews, a ViewFlipper, a
 * dark-mode switch, a RelativeLayout, a LinearLayout and a CirclePageIndicator2. Both inflate
 * overloads end in bind, which resolves the thirteen children one at a time in field order. The
 * holder is built only after all are found. A single missing view stops the lookups and throws a
 * NullPointerException with that view's resource name, so no partly bound holder is ever returned.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.tools.CirclePageIndicator2;

public final class ViewMytoolbarContentBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView ivBackDetailStory;

	@NonNull
	public final ImageView ivDetailMenu;

	@NonNull
	public final ImageView ivDetailShare;

	@NonNull
	public final ImageView ivDetailStoryLogo;

	@NonNull
	public final ImageView ivHomeIconLeft;

	@NonNull
	public final ImageView ivHomeIconRight;

	@NonNull
	public final ImageView ivTextSize;

	@NonNull
	public final ImageView ivTextToSpeech;

	@NonNull
	public final ViewFlipper myViewFlipper;

	@NonNull
	public final SwitchMaterial switchDetailDarkMode;

	@NonNull
	public final RelativeLayout toolbarContent;

	/**
	 * toolbarIndicator comes from R.id.toolbar_indicator. toolbarIndicator1 below comes from the
	 * separate id R.id.toolbarIndicator, and the two are views of different types.
	 */
	@NonNull
	public final LinearLayout toolbarIndicator;

	@NonNull
	public final CirclePageIndicator2 toolbarIndicator1;

	/**
	 * The constructor is private, so instances come only from bind, after every argument has been
	 * found as a child view.
	 */
	private ViewMytoolbarContentBinding(@NonNull FrameLayout rootView,
			@NonNull ImageView ivBackDetailStory, @NonNull ImageView ivDetailMenu,
			@NonNull ImageView ivDetailShare, @NonNull ImageView ivDetailStoryLogo,
			@NonNull ImageView ivHomeIconLeft, @NonNull ImageView ivHomeIconRight,
			@NonNull ImageView ivTextSize, @NonNull ImageView ivTextToSpeech,
			@NonNull ViewFlipper myViewFlipper, @NonNull SwitchMaterial switchDetailDarkMode,
			@NonNull RelativeLayout toolbarContent, @NonNull LinearLayout toolbarIndicator,
			@NonNull CirclePageIndicator2 toolbarIndicator1) {
		this.rootView = rootView;
		this.ivBackDetailStory = ivBackDetailStory;
		this.ivDetailMenu = ivDetailMenu;
		this.ivDetailShare = ivDetailShare;
		this.ivDetailStoryLogo = ivDetailStoryLogo;
		this.ivHomeIconLeft = ivHomeIconLeft;
		this.ivHomeIconRight = ivHomeIconRight;
		this.ivTextSize = ivTextSize;
		this.ivTextToSpeech = ivTextToSpeech;
		this.myViewFlipper = myViewFlipper;
		this.switchDetailDarkMode = switchDetailDarkMode;
		this.toolbarContent = toolbarContent;
		this.toolbarIndicator = toolbarIndicator;
		this.toolbarIndicator1 = toolbarIndicator1;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewMytoolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the inflater cannot create layout params for the root, so its layout_
		// attributes are dropped.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewMytoolbarContentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout params; attachToRoot stays false so the returned
		// view is the toolbar root, not the parent. addView attaches it afterward when requested.
		View root = inflater.inflate(R.layout.view_mytoolbar_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewMytoolbarContentBinding bind(@NonNull View rootView) {
		// Breaking out of the block reports the id of the first missing view.
		int id;
		// id is set before each search, so on a break it names the view that failed. For example,
		// if iv_text_size is missing, the first six lookups succeed and the remaining six never
		// run.
		missingId: {
			id = R.id.iv_back_detail_story;
			ImageView ivBackDetailStory = ViewBindings.findChildViewById(rootView, id);
			if (ivBackDetailStory == null) {
				break missingId;
			}

			id = R.id.iv_detail_menu;
			ImageView ivDetailMenu = ViewBindings.findChildViewById(rootView, id);
			if (ivDetailMenu == null) {
				break missingId;
			}

			id = R.id.iv_detail_share;
			ImageView ivDetailShare = ViewBindings.findChildViewById(rootView, id);
			if (ivDetailShare == null) {
				break missingId;
			}

			id = R.id.iv_detail_story_logo;
			ImageView ivDetailStoryLogo = ViewBindings.findChildViewById(rootView, id);
			if (ivDetailStoryLogo == null) {
				break missingId;
			}

			id = R.id.iv_home_icon_left;
			ImageView ivHomeIconLeft = ViewBindings.findChildViewById(rootView, id);
			if (ivHomeIconLeft == null) {
				break missingId;
			}

			id = R.id.iv_home_icon_right;
			ImageView ivHomeIconRight = ViewBindings.findChildViewById(rootView, id);
			if (ivHomeIconRight == null) {
				break missingId;
			}

			id = R.id.iv_text_size;
			ImageView ivTextSize = ViewBindings.findChildViewById(rootView, id);
			if (ivTextSize == null) {
				break missingId;
			}

			id = R.id.iv_text_to_speech;
			ImageView ivTextToSpeech = ViewBindings.findChildViewById(rootView, id);
			if (ivTextToSpeech == null) {
				break missingId;
			}

			id = R.id.my_view_flipper;
			ViewFlipper myViewFlipper = ViewBindings.findChildViewById(rootView, id);
			if (myViewFlipper == null) {
				break missingId;
			}

			id = R.id.switch_detail_dark_mode;
			SwitchMaterial switchDetailDarkMode = ViewBindings.findChildViewById(rootView, id);
			if (switchDetailDarkMode == null) {
				break missingId;
			}

			// toolbar_content is searched among descendants only. If that id sat on the
			// FrameLayout root itself, findChildViewById would not match it and bind would throw.
			id = R.id.toolbar_content;
			RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
			if (toolbarContent == null) {
				break missingId;
			}

			id = R.id.toolbar_indicator;
			LinearLayout toolbarIndicator = ViewBindings.findChildViewById(rootView, id);
			if (toolbarIndicator == null) {
				break missingId;
			}

			// The id spelled R.id.toolbarIndicator differs from R.id.toolbar_indicator above. The
			// result is assigned to a CirclePageIndicator2, so a view of another type under this
			// id would throw ClassCastException.
			id = R.id.toolbarIndicator;
			CirclePageIndicator2 toolbarIndicator1 = ViewBindings.findChildViewById(rootView, id);
			if (toolbarIndicator1 == null) {
				break missingId;
			}

			// The root must be a FrameLayout; the cast throws ClassCastException for any other
			// root type.
			return new ViewMytoolbarContentBinding((FrameLayout) rootView, ivBackDetailStory,
					ivDetailMenu, ivDetailShare, ivDetailStoryLogo, ivHomeIconLeft, ivHomeIconRight,
					ivTextSize, ivTextToSpeech, myViewFlipper, switchDetailDarkMode, toolbarContent,
					toolbarIndicator, toolbarIndicator1);
		}
		// getResourceName turns the failing int id into its full resource name, so the message
		// names the exact layout entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
