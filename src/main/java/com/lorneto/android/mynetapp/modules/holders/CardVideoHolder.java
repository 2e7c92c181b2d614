/*
 * Binds one video card in a feed list. It fills the title, elapsed time, category and advertorial
 * badge from an ItemsEntity, sets up a TextureVideoView that starts muted when both the item and
 * the user's settings allow autoplay, and wires the like, bookmark and share buttons. Playback
 * state lives in the flag and time fields: setDataOnView clears them through resetAtts on every
 * bind, and the prepared, completion and error callbacks update them. The model receives a
 * CardVideoInterface so outside code can start, pause or stop the video. Reactions are kept in a
 * per-item file, sent to the vote service with Retrofit, and shown in a small RecyclerView whose
 * auto-hide tasks share one Handler with the playback ticker.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.adapters.UserReactionsRVA;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.customviews.TextureVideoView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.SettingsDataStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.helpers.MHBookmarksManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsVoteResponse;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoHolderActionInterface;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoInterface;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;
import com.lorneto.android.mynetapp.modules.models.UserReactionsModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.ProxyFactory;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.UserReactionsUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own MediaPlayer prepared and completion listener, seek bar listener and reaction
 * click listener, so every callback reads and writes the same playback and reaction fields below.
 */
@SuppressWarnings("WeakerAccess")
public class CardVideoHolder extends GenericViewHolder implements MediaPlayer.OnPreparedListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, UserReactionsRVA.UserReactionsRVAClickListener {

	@BindView(R.id.fl_background)
	FrameLayout ll_root_container;

	@BindView(R.id.tv_news_category)
	MyTextView tvVideoCategory;

	@BindView(R.id.tv_news_advertorial)
	MyTextView tvVideoAdvertorial;

	@BindView(R.id.tv_news_title)
	MyTextView tvVideoTitle;

	@BindView(R.id.tv_elapsed_time)
	MyTextView tvElapsedTime;

	@BindView(R.id.cl_story_card_tooltip)
	ConstraintLayout storyCardTooltipLayout;
	@BindView(R.id.txt_tooltip_text)
	TextView tooltipTextView;
	@BindView(R.id.txt_tooltip_action_text)
	TextView tooltipActionTextView;

	@BindView(R.id.txt_like)
	TextView likeTextView;
	@BindView(R.id.txt_bookmark)
	TextView bookmarkTextView;
	@BindView(R.id.txt_share)
	TextView shareTextView;
	@BindView(R.id.rcy_story_card_user_reactions)
	RecyclerView userReactionsRecyclerView;

	@BindView(R.id.rl_videoview_container)
	RelativeLayout rlvideoViewContainer;

	@BindView(R.id.ib_my_videoview_thumbnail)
	ImageButton btnThumbnail;

	@BindView(R.id.ib_my_videoview_play)
	ImageButton btnPlay;

	@BindView(R.id.my_videoview)
	TextureVideoView videoView;

	@BindView(R.id.ib_overlay)
	ImageButton btnOverlay;

	/**
	 * Model of the current binding; setDataOnView replaces it and hands it a fresh
	 * CardVideoInterface on every bind.
	 */
	private CardVideoModel cardVideoModel;
	private CardVideoHolderActionInterface holderInterface;

	/**
	 * Playback state; resetAtts sets these back to false or 0 on every bind so a recycled holder
	 * starts clean. videoCurrentTime is in milliseconds and is the position that start and resume
	 * seek to.
	 */
	private boolean autoPlayEnable = false;
	private boolean preparedVideo = false;
	private boolean resumePlaying = false;
	private int videoDuration = 0;
	private int videoCurrentTime = 0;
	private boolean soundEnabled = false;
	private boolean controllerEnabled = false;

	/**
	 * Single handler shared by the playback ticker and the tooltip and reaction-list hide tasks;
	 * removeCallbacksAndMessages(null) on it clears all of them at once, the ticker included.
	 */
	private Handler handler = new Handler();
	private ItemsEntity item;

	/**
	 * Reaction state rebuilt on each like tap; isOutlinkItem is true when the item type is
	 * "out-link", which changes how a reaction click is handled.
	 */
	UserReactionsModel reactionsModel;
	UserReactionsEntity userReactionsEntity;
	UserReactionsRVA userReactionsRVA;
	boolean isOutlinkItem;

	/**
	 * Player captured in onPrepared; setSound adjusts volume through it and does nothing while it
	 * is null.
	 */
	private MediaPlayer mediaPlayer;


	@BindString(R.string.internet_baglantisi_bulunamadi)
	String baglantiYok;

	/**
	 * Advances videoCurrentTime by 1000 ms once a second while playing and stops rescheduling
	 * after passing videoDuration. For example, with a duration of 3500 it ticks to 1000, 2000,
	 * 3000 and then 4000, which is over the limit, so it stops.
	 */
	private Runnable runnable2 = new Runnable() {

		@Override
		public void run() {

            // Clears any queued copy first so the ticker never runs twice in parallel.
            handler.removeCallbacks(runnable2);

			videoCurrentTime += 1000;

			if(videoCurrentTime > videoDuration) {

				// final en sonra kadar geldi
				return;
			}

			handler.postDelayed(runnable2, 1000);
		}
	};

	@SuppressWarnings("WeakerAccess")
	public CardVideoHolder(View itemView) {
		super(itemView);

		// View fields must be bound before the size and color setup below touches them.
		ButterKnife.bind(this, itemView);
		try {
			// Sets the video container to the device's default card video height; an exception
			// from either line here is swallowed so the holder still builds.
			rlvideoViewContainer.getLayoutParams().height = DeviceUtils.getVideoCardDefaultVideoHeight(itemView.getContext());
			videoView.setShouldRequestAudioFocus(false);
		} catch(Exception e) { }

		// Dark colors are applied only when dark mode is on; otherwise the layout's own colors
		// stay. messageReceived repeats the same steps at runtime.
		if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
			Context context = itemView.getContext();
			int metaColor = AppUIHelper.getDefaultFeedCardMetaColor(context);
			ll_root_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
			tvVideoTitle.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(context));
			tvVideoCategory.setTextColor(metaColor);
			tvElapsedTime.setTextColor(metaColor);
		}
	}

	public CardVideoModel getCardVideoModel() {
		return cardVideoModel;
	}

	public void setCardVideoModel(CardVideoModel mCardVideoModel) {
		this.cardVideoModel = mCardVideoModel;
	}

	public CardVideoHolderActionInterface getHolderInterface() {
		return holderInterface;
	}

	public void setHolderInterface(CardVideoHolderActionInterface holderInterface) {
		this.holderInterface = holderInterface;
	}

	private String title;
	private String shareUrl;
	private String summary;

	/**
	 * Otto calls this with a DarkModeChangedEvent and it reapplies the background, title and meta
	 * colors. Unlike the constructor, it applies the helper colors in either mode, so it relies on
	 * AppUIHelper returning colors for the current theme.
	 */
	@Subscribe
	public void messageReceived(DarkModeChangedEvent event) {
		Context context = itemView.getContext();
		int metaColor = AppUIHelper.getDefaultFeedCardMetaColor(context);
		ll_root_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
		tvVideoTitle.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(context));
		tvVideoCategory.setTextColor(metaColor);
		tvElapsedTime.setTextColor(metaColor);
	}

	/**
	 * Called first in setDataOnView so autoplay, resume and time values from the previous item
	 * never carry over to the newly bound one.
	 */
	private void resetAtts() {

		autoPlayEnable = false;
		preparedVideo = false;
		resumePlaying = false;
		videoDuration = 0;
		videoCurrentTime = 0;

		title = null;
		shareUrl = null;
		summary = null;
	}

	@OnClick(R.id.txt_bookmark)
	public void onBookmarkButtonClicked() {
		// The result is compared with 1 to mean the item was added; any other value is treated as
		// removed, both for tracking and for the tooltip text.
		int bookmarkResult = MHBookmarksManager.getInstance().addOrRemoveToBookmarks(item);

		// The "added/removed" tooltip is skipped when the card is already on the my_list page.
		if(!"my_list".equalsIgnoreCase(cardVideoModel.currentPage)) {
			TrackingHelper.getInstance().sendFirebaseBookmarkInteractionEvent(item, bookmarkResult == 1);
			tooltipTextView.setText(bookmarkResult == 1 ? "Haber listene eklendi." : "Haber listenden çıkarıldı.");
			tooltipTextView.setVisibility(View.VISIBLE);
			tooltipActionTextView.setVisibility(View.VISIBLE);
			storyCardTooltipLayout.setVisibility(View.VISIBLE);
		}

		userReactionsRecyclerView.setVisibility(View.GONE);

		// Clears pending hide tasks from earlier taps and also the playback ticker, since they
		// share this handler.
		handler.removeCallbacksAndMessages(null);

		checkMyListContainsFeed();
		// Posted on the shared handler, so a later tap on like cancels this hide before it
		// closes the reaction list.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				storyCardTooltipLayout.setVisibility(View.GONE);
			}
		}, 2750);
	}

	@OnClick(R.id.txt_like)
	public void onLikeButtonClicked() {
		// Drops any pending auto-hide, so the 4500 ms timer below restarts from this tap.
		handler.removeCallbacksAndMessages(null);

		this.isOutlinkItem = "out-link".equalsIgnoreCase(this.item.type);

		// Acts as a toggle: a second tap while the reaction list is open closes it and the
		// tooltip, then stops.
		if (userReactionsRecyclerView.getVisibility() == View.VISIBLE) {
			tooltipTextView.setVisibility(View.GONE);
			tooltipActionTextView.setVisibility(View.GONE);
			storyCardTooltipLayout.setVisibility(View.GONE);

			userReactionsRecyclerView.setVisibility(View.GONE);

			return;
		}

		String fileName = userReactionFileName();
		// Reactions are stored per item under the category_item name from userReactionFileName;
		// null means nothing has been saved for this item yet.
		userReactionsEntity = UserReactionsUtils.readUserReactions(itemView.getContext(), fileName);


		// İlk defa bir kullanım söz konusu ise - mevcut veriler bulunmuyor.
		// var olan "user_reactions" bilgisine göre oluşturmalıyız.
		if (userReactionsEntity == null) {
			userReactionsEntity = new UserReactionsEntity();

			ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
			ArrayList<UserReactionsEntity.UserReactionItem> defaultUserReactionItems = configEntity.config.user_reactions.types.defaults;

			ArrayList<UserReactionsEntity.UserReactionItem> votes = new ArrayList<>();
			// Copies each default reaction from the config into a new item, so later vote changes
			// do not alter the shared config list.
			for (UserReactionsEntity.UserReactionItem item : defaultUserReactionItems) {
				votes.add(new UserReactionsEntity.UserReactionItem(
						item.getItem_id(),
						item.getItem_name(),
						item.getItem_icon(),
						item.getItem_icon_url(),
						item.getValue(),
						item.isVotedInSession()
				));
			}

			userReactionsEntity.setVotes(votes);
		}

		// session boyunca oylamaları var ise bu değerleri, yeni oluşturduysak config'deki değerlere kopyalanmasını sağla
		userReactionsEntity.copyVotedInSessionValuesIn(userReactionsEntity);

		tooltipTextView.setVisibility(View.GONE);
		tooltipActionTextView.setVisibility(View.GONE);

		// Out-link items never show the reaction list; they vote straight away below.
		if(!this.isOutlinkItem) {
			userReactionsRecyclerView.setVisibility(View.VISIBLE);
			storyCardTooltipLayout.setVisibility(View.VISIBLE);
		}

		reactionsModel = new UserReactionsModel();
		// Hides counts in the reaction list for this view.
		userReactionsEntity.isCountVisible = false;
		reactionsModel.setListener(this);
		reactionsModel.setReactionsEntity(userReactionsEntity);

		userReactionsRVA = new UserReactionsRVA();
		userReactionsRVA.setClickListener(reactionsModel.getListener());

		this.item.getTotalUserReactionCount();

		// Adds the spacing decoration only once, since a decoration added on every tap would stack
		// and widen the gaps.
		if(userReactionsRecyclerView.getItemDecorationCount() == 0)
			userReactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(6));

		userReactionsRVA.setReactionsEntity(userReactionsEntity);
		userReactionsRecyclerView.setAdapter(userReactionsRVA);
		userReactionsRecyclerView.smoothScrollToPosition(0);

		// Out-link items vote with the first reaction directly
		if(this.isOutlinkItem)
			onUserReactionClick(userReactionsRVA.getModuleList().get(0));

		// Auto-closes the tooltip and reaction list 4.5 s after opening unless another tap clears
		// the handler first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				storyCardTooltipLayout.setVisibility(View.GONE);
				userReactionsRecyclerView.setVisibility(View.GONE);
			}
		}, 4500);
	}

	@OnClick(R.id.txt_share)
	public void onShareClicked() {
		// Any failure while sharing, for example a null urls field, is caught and reported to
		// Crashlytics instead of crashing the list.
		try {
			ShareContent.share(itemView.getContext(), this.item.title, this.item.urls.share_url);
			TrackingHelper.getInstance().sendFirebaseShareInteractionEvent(this.item);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	@OnClick(R.id.txt_tooltip_action_text)
	public void onTooltipActionClicked() {
		// Builds a navigation entry for the "my_list" custom page in code, with an icon from the
		// app's own drawable resources, and posts it on the event bus as a dynamic-category
		// left-menu row.
		ConfigEntity.NavigationEntity myListNavigationEntity = new ConfigEntity.NavigationEntity();
		myListNavigationEntity.id = "my_list";
		myListNavigationEntity.navigation_type = "custom";
		myListNavigationEntity.name = "Listem";
		myListNavigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
		myListNavigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
		myListNavigationEntity.theme.icon_url = "android.resource://com.lorneto.android.mynetapp/drawable/ic_story_card_bookmark";

		ModelLeftMenuItem rowModel = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, myListNavigationEntity);

		BusProvider.getInstance().post(rowModel);
	}

	@Override
	public void setDataOnView(ArrayList<BaseModel> dataList, int position) {
		// Holders are recycled, so the previous item's playback and share state is cleared before
		// anything is read.
		resetAtts();

		CardVideoModel model = (CardVideoModel) dataList.get(position);

		setCardVideoModel(model);

		item = model.getItem();

		// A model without an item leaves the views as the previous binding set them.
		if(item == null) {
			return;
		}

		title = item.title;
		shareUrl = item.shareUrl();
		summary = item.summary;

		if(item.title != null)
			tvVideoTitle.setText(item.title.trim());

		// Elapsed time is shown only when show_date is 1, preferring update_date over
		// publish_date; any other value, or missing meta, leaves it blank.
		tvElapsedTime.setText("");
		switch (item.meta != null ? item.meta.getShow_date() : 0){
			case 1:
				if(item.meta != null && item.meta.update_date != null){
					tvElapsedTime.setText(Utils.getElapsedTime(item.meta.update_date));
				}else if(item.meta != null && item.meta.publish_date != null){
					tvElapsedTime.setText(Utils.getElapsedTime(item.meta.publish_date));
				}
				break;
		}

		if(item.enableToShowCategoryName() && item.category_name != null && !item.category_name.isEmpty()){
			tvVideoCategory.setVisibility(View.VISIBLE);
			tvVideoCategory.setText(item.category_name);
		}else{
			tvVideoCategory.setVisibility(View.GONE);
		}

		// The advertorial badge shows when either the item type matches DetailType.ADVERTORIAL or
		// the is_advertorial flag is set.
		if (DetailType.ADVERTORIAL.toString().equals(item.type) || item.is_advertorial) {
			tvVideoAdvertorial.setVisibility(View.VISIBLE);
		} else {
			tvVideoAdvertorial.setVisibility(View.GONE);
		}

		VideoInfoEntity videoInfo = item.video_info;

		// 1. videonun autoplay mevcutluğu kontrolu yapılacak
		if(videoInfo != null && videoInfo.auto_play_video) {

			// Autoplay needs both the item's auto_play_video flag and the user's autoplay setting.
			if(SettingsDataStorage.getInstance().isVideoAutoPlayEnabled(mContext))
				autoPlayEnable = true;
		}

		// 2.videoui set edilecek
		videoView.setShouldRequestAudioFocus(false);
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);

		// Returning true marks the error as handled, so MediaPlayer does not then call
		// onCompletion; failedVideo resets to the thumbnail instead.
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				failedVideo();
				return true;
			}
		});

		// Lets whoever holds the model drive playback. startVideoView does nothing unless autoplay
		// or a pending resume is set, and it seeks only when the saved time lies strictly between
		// 0 and the duration.
		CardVideoInterface videoInterface = new CardVideoInterface() {
			@Override
			public void startVideoView() {

				if(!autoPlayEnable && !resumePlaying)
					return;

				if(videoCurrentTime > 0 && videoCurrentTime < videoDuration) {
					videoView.seekTo(videoCurrentTime);
				}

				start();
			}

			@Override
			public void pauseVideoView() {
				pause();
			}

			@Override
			public void stopVideoView() {
				stop();
			}
		};

		model.setCardVideoInterface(videoInterface);

		// With autoplay the path is set now and playback begins in onPrepared; otherwise the video
		// layer stays hidden behind the thumbnail.
		if(autoPlayEnable) {

			setVideoPathAndRequestFocus();
		}
		else {

			setupVideoView(false);
		}

		updateOverlayViewByPlaying(autoPlayEnable);

		LogUtil.d("CardVideoHolder", "setDataOnView()");

		// A stored reaction file for this item shows the filled icon with the total; otherwise
		// counts under 50 show the plain label and larger counts show the number.
		if(UserReactionsUtils.isUserReactedTo(userReactionFileName())) {
			likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like_filled, 0, 0, 0);
			likeTextView.setText(String.valueOf(this.item.getTotalUserReactionCount()));
		}
		else {
			likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like, 0, 0, 0);
			if (model.getItem().getTotalUserReactionCountAsInt() < 50) {
                likeTextView.setText("Beğen");
            } else {
                likeTextView.setText(model.getItem().getTotalUserReactionCount());
            }
		}

		checkMyListContainsFeed();
	}

	/**
	 * Alpha 0 hides the texture while not playing; the container turns black for playback and
	 * white otherwise.
	 */
	private void setupVideoView(boolean playing) {
		// videoview container görünümü değişecek
		videoView.setAlpha(playing ? 1.0f : 0.0f);
		rlvideoViewContainer.setBackgroundColor(playing ? Color.BLACK : Color.WHITE);
	}

	private void setVideoPathAndRequestFocus() {

		setupVideoView(true);

		if(item != null && item.video_info != null) {
			VideoInfoEntity videoInfo = item.video_info;

			// The video URL is passed through the proxy from ProxyFactory before reaching the
			// view; nothing is loaded when the item has no video_info.
			videoView.setVideoPath(ProxyFactory.getProxy(mContext).getProxyUrl(videoInfo.mobile_video_uri));
			videoView.requestFocus();
		}
	}

	/**
	 * The thumbnail and play button cover the video whenever it is not playing, and the thumbnail
	 * image is reloaded from player_thumb in that case.
	 */
	private void updateOverlayViewByPlaying(boolean playing) {

		// videoview playing durumuna göre gizle göster

		btnThumbnail.setVisibility(playing ? View.GONE : View.VISIBLE);
		btnPlay.setVisibility(playing ? View.GONE : View.VISIBLE);

		if(!playing && item != null && item.video_info != null) {
			new ImageViewHelper(btnThumbnail, item.video_info.player_thumb, -1, -1).setImage(Picasso.Priority.NORMAL);
		}

	}

	public void setSound(boolean enable) {

		try {

			// Sets both channels to full volume or to silence. The flag is stored and audio focus
			// is requested or released even when no player is prepared yet.
			if(mediaPlayer != null)
				mediaPlayer.setVolume(enable ? 1 : 0, !enable ? 0 : 1);

		}
		catch (Exception e) {}

		soundEnabled = enable;

		Utils.requestAudioFocus(getItemViewContext(), enable);
	}

	private void seekVideoTo(int time) {
		videoCurrentTime = time;
		videoView.seekTo(time);
	}

	private void removeCallbacks() {

		try {

			handler.removeCallbacks(runnable2);

		} catch(Exception e) { }
	}

	/**
	 * Keeps videoCurrentTime in step with the bar and seeks only for user drags, so programmatic
	 * progress updates do not trigger seeks.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		videoCurrentTime = progress;

		if(fromUser) {
			seekVideoTo(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		// nothing to do ...
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		// Seeks once more to the final dragged position when the touch ends.
		seekVideoTo(videoCurrentTime);
	}

	/**
	 * Formats milliseconds as minutes and seconds in UTC so the local offset does not shift the
	 * value; for example, 75000 gives "01:15". Hours are dropped, so 3661000 also gives "01:01".
	 */
	private String createCurrentTime(int millis) {

		Date date = new Date(millis);

		DateFormat dateFormat = new SimpleDateFormat("mm:ss");
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		return dateFormat.format(date);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

		try {
			if ( mp.isPlaying() ) {
				mp.stop();
				mp.release();
				mp = new MediaPlayer();
			}

			this.mediaPlayer = mp;

			videoDuration = mp.getDuration();
			// Every prepared video starts muted.
			setSound(false);

			// Starts only when autoplay is set and the item belongs to the feed page currently
			// shown, or to a collection page; otherwise it pauses and shows the thumbnail overlay.
			if ( autoPlayEnable && (TabAnasayfaFragment.currentPageId.equals(item.pageId) || item.pageTypeIsCollection)) {

				// When a resume is pending, the saved position is restored before start.
				if(resumePlaying)
					videoView.seekTo(videoCurrentTime);

				start();
			}
			else {

				pause();
				updateOverlayViewByPlaying(false);
			}

		} catch (Exception e) { e.printStackTrace(); }

		// Set after the try block, so it becomes true even when the steps above threw.
		preparedVideo = true;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		LogUtil.d("CardVideoHolder", "onCompletion()");
		// Completion keeps videoCurrentTime as it is and only stops the ticker and clears the
		// pending resume.
		resumePlaying = false;
		videoView.pause();
		removeCallbacks();
		onCompleteVideo();
	}

	private void failedVideo() {
		LogUtil.d("CardVideoHolder", "failedVideo()");
		videoView.pause();
		removeCallbacks();
		// After an error the position goes back to 0 and the thumbnail is shown again.
		seekVideoTo(0);
		resumePlaying = false;
		updateOverlayViewByPlaying(false);
	}

	private void start() {
		LogUtil.d("CardVideoHolder", "start()");
		// Starting clears the pending resume flag. It then seeks to the saved position and
		// restarts the one-second ticker, so elapsed time resumes from where pause left it.
		resumePlaying = false;
		videoView.start();
		videoView.seekTo(videoCurrentTime);
		btnThumbnail.setVisibility(View.GONE);
		btnPlay.setVisibility(View.GONE);

		removeCallbacks();
		handler.postDelayed(runnable2, 1000);
		onPlayVideo();
	}

	private void pause() {
		LogUtil.d("CardVideoHolder", "pause()");
		videoView.pause();
		// Saves the real player position so the next start or resume seeks back to it.
		videoCurrentTime = videoView.getCurrentPosition();
		removeCallbacks();
		onPauseVideo();
	}

	private void stop() {
		// Stop clears the prepared and resume flags, unlike pause, and does not save the position.
		preparedVideo = false;
		resumePlaying = false;
		LogUtil.d("CardVideoHolder", "stop()");
		try {
			if ( videoView != null )
				videoView.pause();
		}
		catch (Exception e) { }
		removeCallbacks();
		onStopVideo();
	}

	public void playVideo() {

		start();
	}

	public void pauseVideo() {

		pause();
	}

	public void stopVideo() {

		stop();
	}

	private void onPlayVideo() {

		LogUtil.d("CardVideoHolder", "onPlayVideo()");
	}

	private void onPauseVideo() {

		LogUtil.d("CardVideoHolder", "onPauseVideo()");
	}

	private void onStopVideo() {

		LogUtil.d("CardVideoHolder", "onStopVideo()");
	}

	private void onCompleteVideo() {

		LogUtil.d("CardVideoHolder", "onCompleteVideo()");
	}

	@Override
	/**
	 * onUserReactionClick invoke when user clicks an emoji icon
	 */
	public void onUserReactionClick(UserReactionsEntity.UserReactionItem vote) {
		// kullanıcı reaksiyon vermişse, listeyi kapat

		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				storyCardTooltipLayout.setVisibility(View.GONE);
				userReactionsRecyclerView.setVisibility(View.GONE);
			}
		}, 450);

		if(vote != null) {
			// For normal items the change goes to the server: a reaction already voted in this
			// session sends an unlike, a new one sends a like only if canVoteNew allows, and
			// otherwise a limit message is shown. Local state changes only in the response
			// callback.
			if(!this.isOutlinkItem) {
				// Emoji Vote Handler
				if(userReactionsEntity != null) {
					// eğer kullanıcı daha önceden bu indexte vote yapmış ise tıklama unlike yapılıyor demekdir.
					if(vote.isVotedInSession())
						sendUserReaction(vote, false);
					else {

						if(userReactionsEntity.canVoteNew())
							sendUserReaction(vote, true);
                        // Session başına maximum vote sayısını aştınız.
						else {
							String message = itemView.getContext().getResources().getString(R.string.user_reactions_vote_max_vote_exceeded_message_text);
							Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
						}
					}
				}

				return;
			}

			// Out-link items toggle the vote locally without a network call; the value is kept
			// from going below 0, for example 0 minus 1 becomes 0, and the result is saved to the
			// item's file.
			vote.setVotedInSession(!vote.isVotedInSession());

			int voteValueCalue = vote.isVotedInSession() ? 1 : -1;

			vote.setValue(vote.getValue() + voteValueCalue);
			vote.setValue(vote.getValue() < 0 ? 0 : vote.getValue());

			String fileName = userReactionFileName();
			UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), fileName, userReactionsEntity);

			// itemi güncel bilgiyle güncelle
            if (getBindingAdapter() != null) {
                // Asks the adapter to rebind this position so the like button shows the new state.
                getBindingAdapter().notifyItemChanged(getBindingAdapterPosition());
            }
		}
	}

	private void sendUserReaction(UserReactionsEntity.UserReactionItem vote, boolean like) {
		// The tracking event is sent before the null checks, even when no request follows.
		TrackingHelper.getInstance().sendFirebaseEmojiInteractionEvent(this.item);

		if (this.item != null && vote != null) {
			String baseUrlString = "https://plugins.lorneto.com/user-reactions/vote?service=<SERVICE>&post-type=<POST_TYPE>&post-id=<POST_ID>&item-id=<ITEM_ID>&type=<TYPE>";
			// Fills the URL template: an empty service becomes an empty string, an empty post type
			// defaults to "post", and a trailing ".0" is cut from the uuid text, so "4567.0"
			// becomes "4567". The type is 1 for like and -1 for unlike.
			baseUrlString = baseUrlString
					.replace("<SERVICE>", TextUtils.isEmpty(this.item.service) ? "" : this.item.service)
					.replace("<POST_TYPE>", TextUtils.isEmpty(this.item.post_type) ? "post" : this.item.post_type)
					.replace("<POST_ID>", this.item.uuid.toString().replace(".0", ""))
					.replace("<ITEM_ID>", String.valueOf(vote.getItem_id()))
					.replace("<TYPE>", like ? "1" : "-1");

			// The item, file name and reaction entity are captured before the async call, so the
			// response updates the voted item's data even if the holder has been rebound to
			// another item meanwhile.
			final ItemsEntity votedItem = this.item;
			final String votedFileName = userReactionFileName();
			final UserReactionsEntity votedReactions = userReactionsEntity;
			Call<UserReactionsVoteResponse> call = RetrofitManager.getInstance().getAPI(DataAPI.class).sendUserReaction(baseUrlString);


			call.enqueue(new Callback<UserReactionsVoteResponse>() {
				@Override
				public void onResponse(Call<UserReactionsVoteResponse> call, Response<UserReactionsVoteResponse> response) {
					UserReactionsVoteResponse res = response.body();
					String successMessage = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_succeed_message_text);

					// A missing body or a failed result shows an error toast and changes no local
					// state.
					if (res == null || !res.isSucceed()) {
						String errorMessage = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_error_message_text);
						Toast.makeText(itemView.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
						return;
					}

					// Applies the confirmed vote: the session flag, the reaction value kept at or
					// above 0, and the item's total vote count go up or down by one, then the list
					// is refreshed and the file saved.
					vote.setVotedInSession(like);

					int voteValueCalue = like ? 1 : -1;
					vote.setValue(vote.getValue() + voteValueCalue);

					vote.setValue(vote.getValue() < 0 ? 0 : vote.getValue());

					// success item güncelleme yapılacak
					votedItem.totalVoteCount += !like ? -1 : 1;
					Toast.makeText(itemView.getContext(), successMessage, Toast.LENGTH_SHORT).show();
					if (userReactionsRVA != null) {
						userReactionsRVA.notifyDataSetChanged();
					}

					UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), votedFileName, votedReactions);

					// The like button is refreshed only while the holder is still attached to an
					// adapter and bound to the voted item.
					if (getBindingAdapter() != null && item == votedItem) {
						// update the like button
						if (UserReactionsUtils.isUserReactedTo(userReactionFileName())) {
							likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like_filled, 0, 0, 0);
							likeTextView.setText(String.valueOf(item.getTotalUserReactionCount()));
						}
						else {
							likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like, 0, 0, 0);
							if (cardVideoModel.getItem().getTotalUserReactionCountAsInt() < 50) {
                                likeTextView.setText("Beğen");
                            } else {
                                likeTextView.setText(cardVideoModel.getItem().getTotalUserReactionCount());
                            }
						}
					}
				}

				@Override
				public void onFailure(Call<UserReactionsVoteResponse> call, Throwable t) {
					// On a network failure only a long error toast is shown; the vote state stays
					// as it was.
					if(itemView.getContext() != null) {
						String errorMessage = itemView.getContext().getResources().getString(R.string.user_reactions_vote_error_message_text);
						Toast.makeText(itemView.getContext(), errorMessage, Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}

	void checkMyListContainsFeed() {
		boolean isAdded = MHBookmarksManager.getInstance().isFeedBookmarked(this.item);
		boolean isDarkModeOn = CommonUtilities.isDarkModeEnabled(itemView.getContext());
		// The drawable and label follow the bookmark state; in dark mode both icon and text are
		// tinted white, otherwise grey.
		Drawable icon = itemView.getResources().getDrawable(isAdded ? R.drawable.ic_story_card_bookmark_filled : R.drawable.ic_story_card_bookmark);
		String bookmarkText = isAdded ? "Listeden çıkar" : "Listeye ekle";
		if (isDarkModeOn) {
			icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
			bookmarkTextView.setTextColor(Color.WHITE);
		} else {
			icon.setColorFilter(Color.parseColor("#65676B"), PorterDuff.Mode.SRC_IN);
			bookmarkTextView.setTextColor(Color.parseColor("#65676B"));
		}
		bookmarkTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
		bookmarkTextView.setText(bookmarkText);
	}

	/**
	 * {@code <categoryID>_<itemID>}
	 *
	 * @return String
	 */
	private String userReactionFileName() {
		// Example: category_id 5 and id "123.0" give "5_123". Every ".0" in the id is removed, not
		// only a trailing one. With no item bound the name is null.
		if (this.item != null)
			return this.item.category_id + "_" + this.item.getId().replace(".0", "");
		return null;
	}
}
