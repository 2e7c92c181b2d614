/*
 * Binds the video view layout: a RelativeLayout root holding three ImageButtons, a
 * sponsored-content logo and CardView, an ExoPlayer PlayerView, a YouTubePlayerView, a progress
 * bar and two text views. inflate creates the tree, and bind resolves each child in field order.
 * The holder exists only when every child is present. The root is exposed twice, through getRoot
 * and as rlVideoviewContainer.
 */
package com.lorneto.android.mynetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ViewMyvideoviewBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageButton ibMyVideoviewPlay;

	@NonNull
	public final ImageButton ibMyVideoviewThumbnail;

	@NonNull
	public final ImageButton ibOverlay;

	@NonNull
	public final ImageView imgSponsoredContentLogo;

	@NonNull
	public final CardView mcvSponsoredContent;

	/**
	 * myVideoview is ExoPlayer's PlayerView and youtubePlayerView is a separate player view. Both
	 * are required, so the layout must contain both or bind throws.
	 */
	@NonNull
	public final PlayerView myVideoview;

	@NonNull
	public final ProgressBar progressBar;

	/**
	 * This is the same object as rootView; bind assigns it by casting the root, not by a lookup.
	 */
	@NonNull
	public final RelativeLayout rlVideoviewContainer;

	@NonNull
	public final MyTextView tvNewsAdvertorial;

	@NonNull
	public final TextView txtGalleryIndicator;

	@NonNull
	public final YouTubePlayerView youtubePlayerView;

	/**
	 * The constructor is private, so instances come only from bind, after every child has been
	 * found.
	 */
	private ViewMyvideoviewBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageButton ibMyVideoviewPlay, @NonNull ImageButton ibMyVideoviewThumbnail,
			@NonNull ImageButton ibOverlay, @NonNull ImageView imgSponsoredContentLogo,
			@NonNull CardView mcvSponsoredContent, @NonNull PlayerView myVideoview,
			@NonNull ProgressBar progressBar, @NonNull RelativeLayout rlVideoviewContainer,
			@NonNull MyTextView tvNewsAdvertorial, @NonNull TextView txtGalleryIndicator,
			@NonNull YouTubePlayerView youtubePlayerView) {
		this.rootView = rootView;
		this.ibMyVideoviewPlay = ibMyVideoviewPlay;
		this.ibMyVideoviewThumbnail = ibMyVideoviewThumbnail;
		this.ibOverlay = ibOverlay;
		this.imgSponsoredContentLogo = imgSponsoredContentLogo;
		this.mcvSponsoredContent = mcvSponsoredContent;
		this.myVideoview = myVideoview;
		this.progressBar = progressBar;
		this.rlVideoviewContainer = rlVideoviewContainer;
		this.tvNewsAdvertorial = tvNewsAdvertorial;
		this.txtGalleryIndicator = txtGalleryIndicator;
		this.youtubePlayerView = youtubePlayerView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewMyvideoviewBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater cannot build layout params for the root, so its layout_
		// attributes are dropped.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewMyvideoviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToRoot false gives the root layout params from the parent
		// while returning the root itself. addView then attaches it only when asked.
		View root = inflater.inflate(R.layout.view_myvideoview, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewMyvideoviewBinding bind(@NonNull View rootView) {
		// Breaking out of the block reports the id of the first missing view.
		int id;
		// id is updated before each search, so a break reports the failing view. For example, if
		// img_sponsored_content_logo is missing, the three buttons are found and the search stops
		// there, never reaching the player views. Only descendants of the root are searched.
		missingId: {
			id = R.id.ib_my_videoview_play;
			ImageButton ibMyVideoviewPlay = ViewBindings.findChildViewById(rootView, id);
			if (ibMyVideoviewPlay == null) {
				break missingId;
			}

			id = R.id.ib_my_videoview_thumbnail;
			ImageButton ibMyVideoviewThumbnail = ViewBindings.findChildViewById(rootView, id);
			if (ibMyVideoviewThumbnail == null) {
				break missingId;
			}

			id = R.id.ib_overlay;
			ImageButton ibOverlay = ViewBindings.findChildViewById(rootView, id);
			if (ibOverlay == null) {
				break missingId;
			}

			id = R.id.img_sponsored_content_logo;
			ImageView imgSponsoredContentLogo = ViewBindings.findChildViewById(rootView, id);
			if (imgSponsoredContentLogo == null) {
				break missingId;
			}

			id = R.id.mcv_sponsored_content;
			CardView mcvSponsoredContent = ViewBindings.findChildViewById(rootView, id);
			if (mcvSponsoredContent == null) {
				break missingId;
			}

			id = R.id.my_videoview;
			PlayerView myVideoview = ViewBindings.findChildViewById(rootView, id);
			if (myVideoview == null) {
				break missingId;
			}

			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			// The root view itself is the video view container.
			RelativeLayout rlVideoviewContainer = (RelativeLayout) rootView;

			id = R.id.tv_news_advertorial;
			MyTextView tvNewsAdvertorial = ViewBindings.findChildViewById(rootView, id);
			if (tvNewsAdvertorial == null) {
				break missingId;
			}

			id = R.id.txt_gallery_indicator;
			TextView txtGalleryIndicator = ViewBindings.findChildViewById(rootView, id);
			if (txtGalleryIndicator == null) {
				break missingId;
			}

			id = R.id.youtube_player_view;
			YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
			if (youtubePlayerView == null) {
				break missingId;
			}

			// The root must be a RelativeLayout, the same cast used for rlVideoviewContainer
			// above, so a root of another type would already have thrown ClassCastException there.
			return new ViewMyvideoviewBinding((RelativeLayout) rootView, ibMyVideoviewPlay,
					ibMyVideoviewThumbnail, ibOverlay, imgSponsoredContentLogo, mcvSponsoredContent,
					myVideoview, progressBar, rlVideoviewContainer, tvNewsAdvertorial,
					txtGalleryIndicator, youtubePlayerView);
		}
		// getResourceName converts the last id tried into its full resource name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
