/*
 * Binds one feed card for a video that opens only when tapped, and handles that card's bookmark,
 * like, share and reaction taps. setDataOnView fills the title, category, advertorial badge,
 * elapsed time, image, like label and bookmark state from the bound model's item. The bookmark,
 * like and reaction handlers share one Handler and one tooltip layout: each handler cancels any
 * pending hide before scheduling its own, so the layout stays open for the latest action only.
 * Reactions are read from and written to a per-item file named by userReactionFileName(). Votes
 * are sent with Retrofit, and the card redraws when the server answers.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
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
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.interfaces.CardVideoHolderActionInterface;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;
import com.lorneto.android.mynetapp.modules.models.UserReactionsModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.UserReactionsUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the reactions adapter, so the reaction chips shown under the card
 * call back into onUserReactionClick.
 */
public class CardVideoNoAutoPlayableHolder extends GenericViewHolder implements UserReactionsRVA.UserReactionsRVAClickListener {
    @BindView(R.id.ll_root_container)
    LinearLayout ll_root_container;
    @BindString(R.string.internet_baglantisi_bulunamadi)
    String baglantiYok;
    @BindView(R.id.tv_video_category)
    MyTextView tvVideoCategory;
    @BindView(R.id.tv_video_title)
    MyTextView tvVideoTitle;
    @BindView(R.id.tv_video_elapsed_time)
    MyTextView tvElapsedTime;
    @BindView(R.id.tv_video_advertorial)
    MyTextView tvVideoAdvertorial;
    @BindView(R.id.iv_news_picture)
    ImageView ivNewsPicture;
    @BindView(R.id.txt_like)
    TextView likeTextView;
    @BindView(R.id.rcy_story_card_user_reactions)
    RecyclerView userReactionsRecyclerView;
    @BindView(R.id.cl_story_card_tooltip)
    ConstraintLayout storyCardTooltipLayout;
    @BindView(R.id.txt_tooltip_text)
    TextView tooltipTextView;
    @BindView(R.id.txt_tooltip_action_text)
    TextView tooltipActionTextView;
    @BindView(R.id.txt_share)
    TextView shareTextView;
    @BindView(R.id.txt_bookmark)
    TextView bookmarkTextView;
    /**
     * Set together with cardVideoModel in setDataOnView, so both point to the same model after
     * each binding; the bookmark handler reads currentPage from this one.
     */
    CardVideoModel itemModel;
    UserReactionsModel reactionsModel;
    UserReactionsRVA userReactionsRVA;
    /**
     * Runs every delayed tooltip hide; each handler clears it with
     * removeCallbacksAndMessages(null), so an earlier timer cannot close a tooltip that a later
     * tap opened.
     */
    Handler handler = new Handler();
    private CardVideoHolderActionInterface holderInterface;
    private CardVideoModel cardVideoModel;
    /**
     * The news entity behind the card; the bookmark, share, vote and file-name code all read it,
     * so it must be set by setDataOnView before any of them run.
     */
    private ItemsEntity item;
    private String title;
    private String shareUrl;
    private String summary;
    /**
     * Reaction state loaded when the like button opens the picker; onUserReactionClick later
     * writes it to the file and sends votes against it.
     */
    UserReactionsEntity userReactionsEntity;

    /**
     * Applies dark-mode colors once, when the view is created; later theme switches are handled by
     * messageReceived, which also recolors the action buttons.
     */
    public CardVideoNoAutoPlayableHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            Context context = itemView.getContext();
            ll_root_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(context));
            tvVideoTitle.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(context));
            int metaColor = AppUIHelper.getDefaultFeedCardMetaColor(context);
            tvVideoCategory.setTextColor(metaColor);
            tvElapsedTime.setTextColor(metaColor);
        }
    }

    @OnClick(R.id.txt_bookmark)
    public void onBookmarkButtonClicked() {
        MHBookmarksManager bookmarksManager = MHBookmarksManager.getInstance();
        int result = bookmarksManager.addOrRemoveToBookmarks(item);

        if (!"my_list".equalsIgnoreCase(itemModel.currentPage)) {
            TrackingHelper.getInstance().sendFirebaseBookmarkInteractionEvent(item, result == 1);
            tooltipTextView.setText(result == 1 ? "Haber listene eklendi." : "Haber listenden çıkarıldı.");
            tooltipTextView.setVisibility(View.VISIBLE);
            tooltipActionTextView.setVisibility(View.VISIBLE);
            storyCardTooltipLayout.setVisibility(View.VISIBLE);
        }

        userReactionsRecyclerView.setVisibility(View.GONE);

        handler.removeCallbacksAndMessages(null);

        // Refreshes the bookmark icon and label right away so they match the new stored state.
        checkMyListContainsFeed();

        Handler h = handler;
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                storyCardTooltipLayout.setVisibility(View.GONE);
            }
        }, 2750);
    }

    @OnClick(R.id.txt_like)
    public void onLikeButtonClicked() {
        handler.removeCallbacksAndMessages(null);

        if (userReactionsRecyclerView.getVisibility() == View.VISIBLE) {
            tooltipTextView.setVisibility(View.GONE);
            tooltipActionTextView.setVisibility(View.GONE);
            storyCardTooltipLayout.setVisibility(View.GONE);
            userReactionsRecyclerView.setVisibility(View.GONE);
            return;
        }

        String fileName = userReactionFileName();
        userReactionsEntity = UserReactionsUtils.readUserReactions(itemView.getContext(), fileName);
        if (userReactionsEntity == null) {
            userReactionsEntity = new UserReactionsEntity();
            // Reads the defaults through the config entity with no null checks, so this path
            // depends on the config having been loaded.
            ArrayList<UserReactionsEntity.UserReactionItem> defaults = ConfigStorage.getInstance().getConfigEntity().config.user_reactions.types.defaults;
            ArrayList<UserReactionsEntity.UserReactionItem> temp = new ArrayList<>();
            for (UserReactionsEntity.UserReactionItem d : defaults) {
                temp.add(new UserReactionsEntity.UserReactionItem(d.getItem_id(),
                        d.getItem_name(),
                        d.getItem_icon(),
                        d.getItem_icon_url(),
                        d.getValue(),
                        d.isVotedInSession()));

            }
            userReactionsEntity.setVotes(temp);
        }
        userReactionsEntity.copyVotedInSessionValuesIn(userReactionsEntity);

        tooltipTextView.setVisibility(View.GONE);
        tooltipActionTextView.setVisibility(View.GONE);

        userReactionsRecyclerView.setVisibility(View.VISIBLE);

        storyCardTooltipLayout.setVisibility(View.VISIBLE);

        reactionsModel = new UserReactionsModel();
        // Hides per-reaction counts in the picker; only the icons are shown here.
        userReactionsEntity.isCountVisible = false;
        reactionsModel.setListener(this);
        reactionsModel.setReactionsEntity(userReactionsEntity);

        userReactionsRVA = new UserReactionsRVA();
        userReactionsRVA.setClickListener(reactionsModel.getListener());

        item.getTotalUserReactionCount();

        // RecyclerView keeps its decorations across calls, so spacing is added only once; adding
        // it on every tap would stack the 6-unit gaps.
        if (userReactionsRecyclerView.getItemDecorationCount() == 0) {
            userReactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(6));
        }
        userReactionsRVA.setReactionsEntity(userReactionsEntity);
        userReactionsRecyclerView.setAdapter(userReactionsRVA);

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
        try {
            ShareContent.share(itemView.getContext(), item.title, item.urls.share_url);
            TrackingHelper.getInstance().sendFirebaseShareInteractionEvent(item);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnClick(R.id.txt_tooltip_action_text)
    public void onTooltipActionClicked() {
        // Opens the "my list" page from the left menu
        ConfigEntity.NavigationEntity navigationEntity = new ConfigEntity.NavigationEntity();
        // The page is built in code, not taken from config, and is posted on the Otto bus as a
        // left-menu item so whatever subscribes to menu items can navigate to it.
        navigationEntity.id = "my_list";
        navigationEntity.navigation_type = "custom";
        navigationEntity.name = "Listem";
        navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
        navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
        navigationEntity.theme.icon_url = "android.resource://com.lorneto.android.mynetapp/drawable/ic_story_card_bookmark";

        ModelLeftMenuItem menuItem = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
        BusProvider.getInstance().post(menuItem);
    }

    public CardVideoHolderActionInterface getHolderInterface() {
        return holderInterface;
    }

    public void setHolderInterface(CardVideoHolderActionInterface holderInterface) {
        this.holderInterface = holderInterface;
    }

    public CardVideoModel getCardVideoModel() {
        return cardVideoModel;
    }

    public void setCardVideoModel(CardVideoModel cardVideoModel) {
        this.cardVideoModel = cardVideoModel;
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        Context context = itemView.getContext();

        int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        int bgColor = AppUIHelper.getDefaultFeedCardBgColor(context);

        ll_root_container.setBackgroundColor(bgColor);
        tvVideoTitle.setTextColor(titleColor);

        int metaColor = AppUIHelper.getDefaultFeedCardMetaColor(context);
        tvVideoCategory.setTextColor(metaColor);
        tvElapsedTime.setTextColor(metaColor);

        shareTextView.setTextColor(titleColor);
        likeTextView.setTextColor(titleColor);
        bookmarkTextView.setTextColor(titleColor);

        CommonUtilities.setTextViewDrawableColor(shareTextView, titleColor);
        CommonUtilities.setTextViewDrawableColor(likeTextView, titleColor);
        CommonUtilities.setTextViewDrawableColor(bookmarkTextView, titleColor);
    }

    /**
     * Clears the cached share fields so values from a previously bound item do not remain when the
     * holder is reused.
     */
    private void resetAtts() {
        title = null;
        shareUrl = null;
        summary = null;
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> modelList, int position) {

        resetAtts();

        CardVideoModel tempModel = (CardVideoModel) modelList.get(position);

        setCardVideoModel(itemModel = tempModel);

        item = itemModel.getItem();

        if (item == null) {
            return;
        }

        title = item.title;
        shareUrl = item.shareUrl();
        summary = item.summary;

        if (item.title != null)
            tvVideoTitle.setText(item.title.trim());

        // The category label is shown only when the item allows it and the name is non-empty;
        // otherwise it is collapsed so it takes no space.
        if (item.enableToShowCategoryName() && item.category_name != null && !item.category_name.isEmpty()) {
            tvVideoCategory.setVisibility(View.VISIBLE);
            tvVideoCategory.setText(item.category_name);
        } else {
            tvVideoCategory.setVisibility(View.GONE);
        }

        if (DetailType.ADVERTORIAL.toString().equals(item.type) || item.is_advertorial) {
            tvVideoAdvertorial.setVisibility(View.VISIBLE);
        } else {
            tvVideoAdvertorial.setVisibility(View.GONE);
        }

        /**
         * TIME
         * */
        tvElapsedTime.setText("");
        // The text is cleared first so a recycled holder never keeps an old time. A show_date of 1
        // shows the elapsed time since update_date, or since publish_date if there is no update
        // date; 0 and any other value leave it blank.
        if (item.meta != null) {
            switch (item.meta.getShow_date()) {
                case 0:
                    break;
                case 1:
                    if (item.meta.update_date != null) {
                        tvElapsedTime.setText(Utils.getElapsedTime(item.meta.update_date));
                    } else if (item.meta.publish_date != null) {
                        tvElapsedTime.setText(Utils.getElapsedTime(item.meta.publish_date));
                    }
                    break;
            }
        }

        /**
         * IMAGE
         * */
        ImageViewHelper imageViewHelper = new ImageViewHelper(ivNewsPicture, item.main_image.url, item.main_image.width, item.main_image.height);
        // The category id is passed along with the image's size, which ImageViewHelper uses during
        // loading; LOW priority lets more important image requests load first.
        imageViewHelper.setCategoryId(item.category_id);
        imageViewHelper.setImage(Picasso.Priority.LOW);

        // If this device already reacted, a filled icon and the total count are shown. Otherwise
        // an empty icon is shown with the "Beğen" label while the total is below 50, and with the
        // count from 50 up; for example, 12 reactions shows the label and 73 shows "73".
        if (UserReactionsUtils.isUserReactedTo(userReactionFileName())) {
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like_filled, 0, 0, 0);
            likeTextView.setText(String.valueOf(item.getTotalUserReactionCount()));
        } else {
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like, 0, 0, 0);
            if (item.getTotalUserReactionCountAsInt() < 50) {
                likeTextView.setText("Beğen");
            } else {
                likeTextView.setText(item.getTotalUserReactionCount());
            }
        }

        // The tinting and bookmark refresh run inside try/catch so a failure in them does not stop
        // the bind.
        try {
            Context context = itemView.getContext();
            int textColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
            CommonUtilities.setTextViewDrawableColor(shareTextView, textColor);
            CommonUtilities.setTextViewDrawableColor(likeTextView, textColor);
            CommonUtilities.setTextViewDrawableColor(bookmarkTextView, textColor);
            checkMyListContainsFeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_news_picture, R.id.fl_root})
    public void onClickThumbnail() {
        if (getHolderInterface() != null) {
            getHolderInterface().onCardVideoHolderFullscreenAction(this, cardVideoModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetAtts();
        holderInterface = null;

        if (cardVideoModel != null) {
            cardVideoModel.cardVideoInterface = null;
        }
    }

    @Override
    public void onUserReactionClick(UserReactionsEntity.UserReactionItem item) {
        if (item == null) return;

        String fileName = userReactionFileName();
        UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), fileName, userReactionsEntity);

        if (userReactionsEntity != null) {
            if (item.isVotedInSession()) {
                sendUserReaction(item, false);
            } else if (userReactionsEntity.canVoteNew()) {
                sendUserReaction(item, true);
            } else {
                Toast.makeText(itemView.getContext(), itemView.getContext().getResources().getString(R.string.user_reactions_vote_max_vote_exceeded_message_text), Toast.LENGTH_SHORT).show();
            }
        }

        handler.removeCallbacksAndMessages(null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                storyCardTooltipLayout.setVisibility(View.GONE);
                userReactionsRecyclerView.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * The type flag picks the direction: true sends +1 to add a vote and false sends -1 to remove
     * one.
     */
    private void sendUserReaction(UserReactionsEntity.UserReactionItem item, boolean type) {
        TrackingHelper.getInstance().sendFirebaseEmojiInteractionEvent(this.item);

        if (this.item == null || item == null) return;

        // Captured as finals so the callback updates and saves the item that was voted on, even if
        // the holder has been rebound to another item before the response arrives.
        final ItemsEntity votedItem = this.item;
        final String votedFileName = userReactionFileName();
        final UserReactionsEntity votedReactions = userReactionsEntity;

        // Fills each placeholder of the vote URL template. An empty service becomes an empty
        // string, an empty post type defaults to "post", ".0" is removed from the uuid's text
        // form, and type becomes "1" or "-1".
        String urlFormat = "https://plugins.example/user-reactions/vote?service=<SERVICE>&post-type=<POST_TYPE>&post-id=<POST_ID>&item-id=<ITEM_ID>&type=<TYPE>"
                .replace("<SERVICE>", TextUtils.isEmpty(this.item.service) ? "" : this.item.service)
                .replace("<POST_TYPE>", TextUtils.isEmpty(this.item.post_type) ? "post" : this.item.post_type)
                .replace("<POST_ID>", this.item.uuid.toString().replace(".0", ""))
                .replace("<ITEM_ID>", String.valueOf(item.getItem_id()))
                .replace("<TYPE>", type ? "1" : "-1");


        // enqueue runs the request off the main thread; with Retrofit on Android the callbacks
        // come back on the main thread, which lets them show toasts and touch views.
        RetrofitManager.getInstance().getAPI(DataAPI.class).sendUserReaction(urlFormat).enqueue(new Callback<UserReactionsVoteResponse>() {
            @Override
            public void onResponse(Call<UserReactionsVoteResponse> call, Response<UserReactionsVoteResponse> response) {
                // A missing body is treated as a failed vote, so the error message is shown and no
                // counts change.
                UserReactionsVoteResponse voteResponse = response.body();

                String message = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_succeed_message_text);
                boolean isVotedSucceed = voteResponse != null && voteResponse.isSucceed();
                if (!isVotedSucceed) {
                    message = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_error_message_text);
                }

                // On success the item's voted flag follows the vote direction and its value moves
                // by one; on failure both stay the same. The value is kept at zero or above: a
                // successful removal from 0 gives -1, which is set back to 0.
                item.setVotedInSession(isVotedSucceed ? type : item.isVotedInSession());
                item.setValue(item.getValue() + (isVotedSucceed ? type ? 1 : -1 : 0));
                item.setValue(item.getValue() < 0 ? 0 : item.getValue());

                // Changes the entity's total by the same step, which the like label shows after
                // the rebind below.
                votedItem.totalVoteCount += isVotedSucceed ? (type ? 1 : -1) : 0;

                Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();

                if (userReactionsRVA != null)
                    userReactionsRVA.notifyDataSetChanged();

                // Saves the updated state under the file name taken before the request, keeping
                // disk and UI in step.
                UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), votedFileName, votedReactions);

                // Asks the adapter to rebind this row so setDataOnView redraws the like icon and
                // count from the new totals.
                if (getBindingAdapter() != null)
                    getBindingAdapter().notifyItemChanged(getBindingAdapterPosition());
            }

            @Override
            public void onFailure(Call<UserReactionsVoteResponse> call, Throwable t) {
                if (itemView.getContext() != null)
                    Toast.makeText(itemView.getContext(), itemView.getContext().getResources().getString(R.string.user_reactions_vote_error_message_text), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the per-item storage key as category_id, an underscore, then the uuid text with ".0"
     * removed; for example, category 7 and a uuid printed as "12345.0" give "7_12345". Returns
     * null when there is no item or building the key throws.
     */
    private String userReactionFileName() {
        try {
            if (item != null) {
                String uuid = item.uuid.toString();
                uuid = uuid.replace(".0", "");
                return item.category_id + "_" + uuid;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the bookmark button's icon and label from the stored bookmark state: filled with
     * "Listeden çıkar" when saved, outlined with "Listeye ekle" when not. In dark mode the icon
     * and text are white; otherwise both use one fixed hex color.
     */
    void checkMyListContainsFeed() {
        MHBookmarksManager bookmarksManager = MHBookmarksManager.getInstance();
        boolean isBookmarked = bookmarksManager.isFeedBookmarked(item);
        boolean isDarkModeEnabled = CommonUtilities.isDarkModeEnabled(itemView.getContext());

        Drawable iconDrawable = itemView.getResources().getDrawable(isBookmarked ? R.drawable.ic_story_card_bookmark_filled : R.drawable.ic_story_card_bookmark);
        String text = isBookmarked ? "Listeden çıkar" : "Listeye ekle";

        if (isDarkModeEnabled) {
            iconDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            bookmarkTextView.setTextColor(Color.WHITE);
        } else {
            iconDrawable.setColorFilter(Color.parseColor("#65676B"), PorterDuff.Mode.SRC_IN);
            bookmarkTextView.setTextColor(Color.parseColor("#65676B"));
        }

        bookmarkTextView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
        bookmarkTextView.setText(text);
    }
}
