/*
 * Binds one story card in a feed RecyclerView and handles everything the card lets the user do.
 * setDataOnView takes the CardStoryModel at a position and fills the title, meta line, image,
 * sponsor badge, gallery count, like label, comment-or-bookmark button and an expandable
 * related-news list from its ItemsEntity. The click handlers (bookmark, like, share, comments,
 * tooltip action) read the item and itemModel fields that setDataOnView stores, so they assume a
 * bind has happened first. One Handler schedules the auto-hide of the tooltip and reaction panel,
 * and each interaction clears it before posting a new delay. Reaction votes are kept per item in a
 * file keyed by category and id and sent through Retrofit, while outlink items only toggle
 * locally; Otto @Subscribe methods restyle colors and refresh bookmark state when their events are
 * delivered.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.net.Uri;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.AllCommentsActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.NewsActivity;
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
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.MainImageEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PluginsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsVoteResponse;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;
import com.lorneto.android.mynetapp.modules.models.UserReactionsModel;
import com.lorneto.android.mynetapp.otto.BookmarkChangedEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.UserReactionsUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the reactions adapter's click listener so the holder can register itself through
 * UserReactionsModel; taps on a reaction in the strip then arrive in onUserReactionClick.
 */
public class CardStoryHolder extends GenericViewHolder implements UserReactionsRVA.UserReactionsRVAClickListener {

    @BindView(R.id.cv_news_card)
    CardView cv_news_card;

    @BindView(R.id.rel_root_container)
    RelativeLayout rel_root_container;

    @BindView(R.id.fl_background)
    FrameLayout flBackground;

    @BindView(R.id.iv_news_picture)
    ImageView ivNewsPicture;

    @BindView(R.id.mcv_sponsored_content)
    CardView sponsoredContentContainer;

    @BindView(R.id.img_sponsored_content_logo)
    ImageView sponsoredContentLogo;

    @BindView(R.id.tv_comment_count)
    MyTextView tvCommentCount;

    @BindView(R.id.tv_elapsed_time)
    MyTextView tvElapsedTime;

    @BindView(R.id.tv_news_category)
    MyTextView tvNewsCategory;

    @BindView(R.id.tv_news_title)
    MyTextView tvNewsTitle;

    @BindView(R.id.tv_news_advertorial)
    MyTextView tvAdvertorial;

    @BindView(R.id.txt_share)
    TextView shareTextView;

    @BindView(R.id.txt_like)
    TextView likeTextView;

    @BindView(R.id.txt_make_comment_or_bookmark)
    TextView bookmarkTextView;

    @BindView(R.id.img_bookmark)
    ImageView bookmarkImageView;

    @BindView(R.id.cv_bookmark)
    CardView bookmarkCardView;

    @BindView(R.id.txt_gallery_indicator)
    TextView galleryIndicatorTextView;

    @BindView(R.id.txt_show_related_news)
    TextView showRelatedNewsTextView;

    @BindView(R.id.ll_related_news_root_container)
    LinearLayout relatedNewsRootLinearLayout;


    @BindView(R.id.rcy_story_card_user_reactions)
    RecyclerView userReactionsRecyclerView;

    @BindView(R.id.ll_related_news_container)
    LinearLayout relatedNewsLinearLayout;


    @BindView(R.id.cl_story_card_tooltip)
    ConstraintLayout storyCardTooltipLayout;

    @BindView(R.id.txt_tooltip_text)
    TextView tooltipTextView;

    @BindView(R.id.txt_tooltip_action_text)
    TextView tooltipActionTextView;


    /**
     * Model for the position last bound; set at the start of setDataOnView and read again by the
     * like-label logic, including inside the vote callback.
     */
    private CardStoryModel itemModel;
    /**
     * Entity shown by this card, taken from itemModel on each bind. When the model has no entity,
     * setDataOnView returns early and the views keep whatever the recycled holder showed before.
     */
    private ItemsEntity item;
    /**
     * Read once in the constructor; messageReceived changes colors but not this flag, so
     * setDataOnView and checkMyListContainsFeed keep using the value from construction time.
     */
    boolean isDarkModeEnabled;
    /**
     * Rebuilt each time the reaction panel opens; onDestroy forwards to it only when a panel has
     * been opened at least once.
     */
    UserReactionsRVA userReactionsRVA;
    UserReactionsModel reactionsModel;
    /**
     * Vote state for the current item, loaded from its file or built from the config defaults in
     * onLikeButtonClicked; the adapter, onUserReactionClick and the file write in sendUserReaction
     * all use this same object.
     */
    UserReactionsEntity userReactionsEntity;
    /**
     * Shared by the reaction and tooltip auto-hide timers. Each interaction first calls
     * removeCallbacksAndMessages(null) on it, so an older pending hide cannot close a panel the
     * user has just reopened. The 2750 ms bookmark hide is posted on it too, so a later
     * interaction cancels it.
     */
    Handler handler = new Handler();
    /**
     * Recomputed on every like tap from item.type; onUserReactionClick uses it to choose between a
     * local toggle and a server vote.
     */
    boolean isOutlinkItem;

    public CardStoryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Dark-mode colors are applied only here, once per holder; later binds do not redo this
        // block.
        isDarkModeEnabled = CommonUtilities.isDarkModeEnabled(itemView.getContext());

        if(isDarkModeEnabled){
            // Any exception while reading theme colors is printed and the card keeps its layout
            // colors.
            try {
                int titleTextColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());
                int welcomeTextColor = AppUIHelper.getDefaultFeedCardMetaColor(itemView.getContext());

                rel_root_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()));
                tvNewsTitle.setTextColor(titleTextColor);
                tvNewsCategory.setTextColor(welcomeTextColor);
                tvElapsedTime.setTextColor(welcomeTextColor);
                shareTextView.setTextColor(Color.WHITE);
                likeTextView.setTextColor(Color.WHITE);
                bookmarkTextView.setTextColor(Color.WHITE);

                CommonUtilities.setTextViewDrawableColor(shareTextView, Color.WHITE);
                CommonUtilities.setTextViewDrawableColor(likeTextView, Color.WHITE);
                CommonUtilities.setTextViewDrawableColor(bookmarkTextView, Color.WHITE);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reached from the bookmark image and card, and also from bookmarkTextView when
     * checkMyListContainsFeed gives it the bookmark role.
     */
    @OnClick({R.id.img_bookmark, R.id.cv_bookmark})
    public void onBookmarkButtonClicked() {
        int bookmarkAddResult = 0;
        String tooltipText = "";

        // A result of 1 is read as "added"; every other value is treated as a removal in the
        // tracking call and the tooltip text.
        bookmarkAddResult = MHBookmarksManager.getInstance().addOrRemoveToBookmarks(item);

        // On the my_list page no tooltip is shown and no tracking event is sent; the bookmark
        // state and icons still update below.
        if(!"my_list".equalsIgnoreCase(itemModel.currentPage)){

            TrackingHelper.getInstance().sendFirebaseBookmarkInteractionEvent(item, bookmarkAddResult == 1);

            tooltipText = bookmarkAddResult == 1 ? "Haber listene eklendi." : "Haber listenden çıkarıldı.";
            tooltipTextView.setText(tooltipText);

            tooltipTextView.setVisibility(View.VISIBLE);
            tooltipActionTextView.setVisibility(View.VISIBLE);
            storyCardTooltipLayout.setVisibility(View.VISIBLE);
        }

        // Hides the reaction strip so the shared panel shows only the bookmark tooltip.
        userReactionsRecyclerView.setVisibility(View.GONE);

        // Drops any pending reaction or tooltip hide so it cannot fire while this new tooltip is
        // on screen.
        handler.removeCallbacksAndMessages( null);

        // Icons and labels are refreshed from the bookmark manager's current state, not from
        // bookmarkAddResult.
        checkMyListContainsFeed();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                storyCardTooltipLayout.setVisibility(View.GONE);
            }
        }, 2750);
    }

    @OnClick(R.id.txt_like)
    public void onLikeButtonClicked(){
        // Cleared before the toggle test, so closing the panel also cancels its pending 4500 ms
        // hide.
        handler.removeCallbacksAndMessages( null);

        isOutlinkItem = "out-link".equalsIgnoreCase(item.type);

        // A second tap while the strip is visible closes the panel and returns before anything is
        // rebuilt.
        if(userReactionsRecyclerView.getVisibility() == View.VISIBLE){
            tooltipTextView.setVisibility(View.GONE);
            tooltipActionTextView.setVisibility(View.GONE);

            storyCardTooltipLayout.setVisibility(View.GONE);
            userReactionsRecyclerView.setVisibility(View.GONE);
            return;
        }

        String fileName = userReactionFileName();

        // Votes are stored per item under the name from userReactionFileName; a null result means
        // nothing has been stored for this item yet.
        userReactionsEntity = UserReactionsUtils.readUserReactions(itemView.getContext(), fileName);

        if(userReactionsEntity == null){
            userReactionsEntity = new UserReactionsEntity();
            ArrayList<UserReactionsEntity.UserReactionItem> defaultTypes = ConfigStorage.getInstance().getConfigEntity().config.user_reactions.types.defaults;
            // Each default is copied into a new UserReactionItem so that voting changes the copies
            // and not the shared config list.
            ArrayList<UserReactionsEntity.UserReactionItem> copyTypes = new ArrayList<UserReactionsEntity.UserReactionItem>();
            for(UserReactionsEntity.UserReactionItem item : defaultTypes){
                copyTypes.add(new UserReactionsEntity.UserReactionItem(item.getItem_id(), item.getItem_name(), item.getItem_icon(), item.getItem_icon_url(), item.getValue(), item.isVotedInSession()));
            }
            userReactionsEntity.setVotes(copyTypes);
        }

        userReactionsEntity.copyVotedInSessionValuesIn(userReactionsEntity);

        tooltipTextView.setVisibility(View.GONE);
        tooltipActionTextView.setVisibility(View.GONE);
        // For outlink items the panel stays hidden, but the adapter is still built below so the
        // first reaction can be toggled without any UI.
        if(!isOutlinkItem){
            userReactionsRecyclerView.setVisibility(View.VISIBLE);
            storyCardTooltipLayout.setVisibility(View.VISIBLE);
        }

        reactionsModel = new UserReactionsModel();
        // Vote counts are hidden in the strip.
        userReactionsEntity.isCountVisible = false;
        // The model's listener is this holder, and the adapter gets it from the model, so a tap in
        // the strip calls onUserReactionClick here.
        reactionsModel.setListener(this);
        reactionsModel.setReactionsEntity(userReactionsEntity);

        userReactionsRVA = new UserReactionsRVA();
        userReactionsRVA.setClickListener(reactionsModel.getListener());

        item.getTotalUserReactionCount();


        // Recycled holders keep their decorations, so spacing is added only when none is present;
        // adding it on every open would stack the gaps.
        if(userReactionsRecyclerView.getItemDecorationCount()  == 0){
            userReactionsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(6));
        }
        userReactionsRVA.setReactionsEntity(userReactionsEntity);
        userReactionsRecyclerView.setAdapter(userReactionsRVA);
        userReactionsRecyclerView.smoothScrollToPosition(0);
        // Outlink items skip the picker: the first reaction in the adapter's list is toggled at
        // once through onUserReactionClick.
        if(this.isOutlinkItem){
            UserReactionsEntity.UserReactionItem item = userReactionsRVA.getModuleList().get(0);
            this.onUserReactionClick(item);
        }

        // The panel closes by itself after 4500 ms unless a later interaction clears the handler
        // first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                storyCardTooltipLayout.setVisibility(View.GONE);
                userReactionsRecyclerView.setVisibility(View.GONE);
            }
        }, 4500);

    }

    @OnClick(R.id.txt_share)
    public void onShareClicked(){
        // A missing urls object or any failure while sharing is caught and recorded to
        // Crashlytics, so the tap never crashes the feed.
        try {
            ShareContent.share(itemView.getContext(), item.title, item.urls.share_url);
            TrackingHelper.getInstance().sendFirebaseShareInteractionEvent(item);
        } catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }


    }

    @OnClick(R.id.txt_tooltip_action_text)
    public void onTooltipActionClicked(){
        // Builds a navigation entry for the my_list page and posts it on the Otto bus as a
        // dynamic-category menu item; whichever subscriber handles ModelLeftMenuItem opens that
        // page. The icon is given as an android.resource URI to the bookmark drawable.
        ConfigEntity.NavigationEntity navItem = new ConfigEntity.NavigationEntity();
        navItem.id = "my_list";
        navItem.navigation_type = "custom";
        navItem.name = "Listem";
        navItem.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
        navItem.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
        navItem.theme.icon_url = "android.resource://com.lorneto.android.mynetapp/drawable/ic_story_card_bookmark";
        ModelLeftMenuItem modelLeftMenuItem = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, navItem);
        BusProvider.getInstance().post(modelLeftMenuItem);
    }

    /**
     * Restyles the card with the theme colors current at delivery time. Unlike the constructor,
     * the action labels and their icons take the title color rather than fixed white, and the
     * outer frame gets the collection background color.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());
        int metaColor = AppUIHelper.getDefaultFeedCardMetaColor(itemView.getContext());
        int backgroundColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(itemView.getContext());

        rel_root_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()));
        tvNewsTitle.setTextColor(titleColor);
        tvNewsCategory.setTextColor(metaColor);
        tvElapsedTime.setTextColor(metaColor);
        flBackground.setBackgroundColor(backgroundColor);

        shareTextView.setTextColor(titleColor);
        likeTextView.setTextColor(titleColor);
        bookmarkTextView.setTextColor(titleColor);

        CommonUtilities.setTextViewDrawableColor(shareTextView, titleColor);
        CommonUtilities.setTextViewDrawableColor(likeTextView, titleColor);
        CommonUtilities.setTextViewDrawableColor(bookmarkTextView, titleColor);


    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> mItemList, int position) {
        // The adapter must only bind CardStoryModel items to this holder; any other BaseModel here
        // throws ClassCastException.
        itemModel = (CardStoryModel) mItemList.get(position);

        int backgroundColor = itemModel.getBackgroundColor();

        // In dark mode the theme's collection background always wins over the model's color.
        if(getItemViewContext() != null && isDarkModeEnabled){
            flBackground.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getItemViewContext()));
        }
        // Outside dark mode the value is passed on as a resource id. Zero or a negative value
        // leaves the background the recycled view already had.
        else if(backgroundColor > 0) {
            flBackground.setBackgroundResource(backgroundColor);
        }

        item = itemModel.getItemsEntity();
        if (item == null){
            return;
        }
        // The title is trimmed before display; a null or whitespace-only title hides the view so
        // the card has no blank line.
        if(item.title != null && !item.title.trim().isEmpty()){
            tvNewsTitle.setText(item.title.trim());

            if(tvNewsTitle.getVisibility() == View.GONE){

                tvNewsTitle.setVisibility(View.VISIBLE);
            }
        }
        else {
            if(tvNewsTitle.getVisibility() == View.VISIBLE){

                tvNewsTitle.setVisibility(View.GONE);
            }
        }

        // A positive comment count is shown at 14sp; zero, a negative count or missing meta shows
        // a plus sign at the larger 20sp.
        if (item.meta != null && item.meta.comment_count > 0){
            tvCommentCount.setText(""+item.meta.comment_count);
            tvCommentCount.setTextSize(14);
        }
        else {
            tvCommentCount.setText("+");
            tvCommentCount.setTextSize(20);
        }
        // Cleared first so a recycled view never keeps the time of the item it showed before.
        tvElapsedTime.setText("");

        // The time is shown only when show_date is 1, using update_date when present and
        // publish_date otherwise.
        if (item.meta != null && item.meta.getShow_date() == 1){


            if (item.meta != null && item.meta.update_date != null){
                String elapsed = Utils.getElapsedTime(item.meta.update_date);
                tvElapsedTime.setText(elapsed);
            }
            else if(item.meta != null && item.meta.publish_date != null){
                tvElapsedTime.setText(Utils.getElapsedTime(item.meta.publish_date));
            }
        }
        if(item.enableToShowCategoryName() && item.category_name != null && !item.category_name.isEmpty()) {
            tvNewsCategory.setVisibility(View.VISIBLE);
            tvNewsCategory.setText(item.category_name);
        }
        else{
            tvNewsCategory.setVisibility(View.GONE);
        }

        // main_image is preferred over header_image. With neither, the image view is not reset and
        // keeps what the recycled view last loaded.
        if (item != null && item.main_image != null) {
            ImageViewHelper imageViewHelper = new ImageViewHelper(ivNewsPicture, item.main_image.url, item.main_image.width, item.main_image.height);
            imageViewHelper.setCategoryId(item.category_id);
            imageViewHelper.setImage(Picasso.Priority.LOW);
        }
        else if(item != null && item.header_image != null){
            ImageViewHelper imageViewHelper = new ImageViewHelper(ivNewsPicture, item.header_image.url, item.header_image.width, item.header_image.height);
            imageViewHelper.setCategoryId(item.category_id);
            imageViewHelper.setImage(Picasso.Priority.LOW);
        }

        // Sponsored items always hide the comment count; otherwise the comment-cell setting
        // decides whether it shows.
        if (item != null && item.meta != null && item.meta.is_sponsored == 1){
            tvAdvertorial.setVisibility(View.VISIBLE);
            tvCommentCount.setVisibility(View.GONE);
        }
        else{
            tvAdvertorial.setVisibility(View.GONE);

            if(CommonUtilities.isCommentCellActive(mContext)) {
                tvCommentCount.setVisibility(View.VISIBLE);
            }
            else {
                tvCommentCount.setVisibility(View.GONE);
            }
        }

        if(item != null && item.sponsored_tag_info != null){
            sponsoredContentContainer.setVisibility(View.VISIBLE);
            sponsoredContentLogo.setVisibility(View.VISIBLE);
            // The sponsor ribbon image is loaded as a circle into the logo.
            Glide.with(itemView.getContext()).load(item.sponsored_tag_info.ribbon).circleCrop().into(sponsoredContentLogo);

            // Replaced on every bind; the lambda reads the item field at click time and posts a
            // collection-type menu item pointing at the sponsor's json_url, then sends a
            // badge-click tracking event.
            sponsoredContentContainer.setOnClickListener(v -> {
                ConfigEntity.NavigationEntity navigationEntity = new ConfigEntity.NavigationEntity();
                navigationEntity.id = "sponsored_category";
                navigationEntity.navigation_type = "custom";
                navigationEntity.name = item.sponsored_tag_info.name;
                navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
                navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
                navigationEntity.server_url = item.sponsored_tag_info.json_url;

                ModelLeftMenuItem model = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                model.id = "sponsored_category";
                model.navigationType = "collection";
                model.serverUrl = item.sponsored_tag_info.json_url;
                model.title = item.sponsored_tag_info.name;
                BusProvider.getInstance().post(model);
                TrackingHelper.getInstance().sendFirebaseCustomEvent("badge_click", "SideMenu", item.sponsored_tag_info.name, "Ana Sayfa - Haber Kartı Sponsor Rozeti");
            });
        }
        else {
            sponsoredContentContainer.setVisibility(View.GONE);
            sponsoredContentLogo.setVisibility(View.GONE);
        }

        // The indicator shows a plus sign and the count only for gallery items with at least one
        // gallery item.
        if("gallery".equalsIgnoreCase(item.type) && item.meta != null && item.meta.gallery_item_count > 0){
            galleryIndicatorTextView.setVisibility(View.VISIBLE);
            galleryIndicatorTextView.setText("+" + item.meta.gallery_item_count);
        }
        else {
            galleryIndicatorTextView.setVisibility(View.GONE);
        }

        // A stored reaction file marks the card as reacted: filled icon and the total count.
        // Otherwise the outline icon is shown with a fixed label while the total is below 50, and
        // the count from 50 upward; for example a total of 49 shows the label and 50 shows 50.
        if(UserReactionsUtils.isUserReactedTo(userReactionFileName())){
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like_filled, 0, 0, 0);
            likeTextView.setText(String.valueOf(item.getTotalUserReactionCount()));
        }
        else {
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like, 0, 0, 0);
            if(itemModel.getItemsEntity().getTotalUserReactionCountAsInt() < 50){
                likeTextView.setText("Beğen");
            }
            else {
                likeTextView.setText(itemModel.getItemsEntity().getTotalUserReactionCount());
            }
        }

        // Sets the bookmark icon and decides whether bookmarkTextView acts as a comment or a
        // bookmark button for this item.
        checkMyListContainsFeed();

        // Tints the action icons with the title color on every bind, after checkMyListContainsFeed
        // has set the bookmark-or-comment icon.
        int titleColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());
        CommonUtilities.setTextViewDrawableColor(shareTextView, titleColor);
        CommonUtilities.setTextViewDrawableColor(likeTextView, titleColor);
        CommonUtilities.setTextViewDrawableColor(bookmarkTextView, titleColor);

        if(this.itemModel.getItemsEntity().meta != null){
            ArrayList<ItemsEntity> relatedNews = this.itemModel.getItemsEntity().meta.getRelatedNews();

            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            if(relatedNews != null){
                // Toggles the inner list and flips the chevron between down and up. The inner
                // list's visibility is not reset on bind, so a recycled card keeps the open or
                // closed state it last had.
                showRelatedNewsTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(relatedNewsLinearLayout.getVisibility() == View.VISIBLE){
                            relatedNewsLinearLayout.setVisibility(View.GONE);
                            showRelatedNewsTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0);
                        }
                        else {
                            relatedNewsLinearLayout.setVisibility(View.VISIBLE);
                            showRelatedNewsTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up, 0);
                        }
                    }
                });

                // Rows from the previous bind are removed before new ones are added, because the
                // holder is recycled.
                relatedNewsLinearLayout.removeAllViews();
                for(ItemsEntity relatedNew : relatedNews){

                    // Inflated with attachToRoot false so the layout params come from the
                    // container, then added explicitly at the end of the loop.
                    View relatedNewView = inflater.inflate(R.layout.item_related_news, relatedNewsLinearLayout, false);

                    ImageView newsImage = (ImageView)relatedNewView.findViewById(R.id.img_related_news_image);
                    Glide.with(itemView.getContext()).load(relatedNew.image).into(newsImage);
                    TextView newsTitle = (TextView) relatedNewView.findViewById(R.id.txt_related_news_title);

                    newsTitle.setText(relatedNew.title);

                    relatedNewView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The configured URL template gets the source and platform filled in
                            // and the related story's URL percent-encoded in its place.
                            String serverURL = ConfigStorage.getInstance().getConfigEntity().config.get_data_by_url;
                            serverURL = serverURL.replace("<SOURCE>", "app");
                            serverURL = serverURL.replace("<PLATFORM>", "android");

                            serverURL = serverURL.replace("<ENCODED_SOURCE_URL>", Uri.encode(relatedNew.url));

                            // The request runs asynchronously; its callbacks start activities from
                            // the tapped row's context.
                            Call<PluginsEntity> call = RetrofitManager.getInstance().getAPI(DataAPI.class).getPluginsDetail(serverURL);
                            call.enqueue(new Callback<PluginsEntity>() {
                                @Override
                                public void onResponse(Call<PluginsEntity> call, retrofit2.Response<PluginsEntity> response) {
                                    // Only a successful HTTP response with a body whose status is
                                    // true opens DetailActivity; anything else falls through to
                                    // NewsActivity with the raw URL.
                                    if (response.isSuccessful() && response.body() != null && response.body().status) {
                                        DetailEntity pluginsResponseBody = response.body().body;

                                        // If the response has no detail, an empty item is still
                                        // passed to the detail screen. main_image is built from
                                        // the detail's header_image when it has one.
                                        ItemsEntity newItem = new ItemsEntity();
                                        if(pluginsResponseBody != null && pluginsResponseBody.detail != null){
                                            if(pluginsResponseBody.detail.urls != null){
                                                newItem.urls = pluginsResponseBody.detail.urls;
                                            }
                                            newItem.uuid = pluginsResponseBody.detail.uuid;
                                            newItem.summary = pluginsResponseBody.detail.summary;
                                            newItem.category_id = pluginsResponseBody.detail.category_id;
                                            newItem.title = pluginsResponseBody.detail.title;
                                            newItem.header_image = pluginsResponseBody.detail.header_image;
                                            newItem.main_image = new MainImageEntity();
                                            newItem.meta = new ItemsEntity.MetaEntity();
                                            if(pluginsResponseBody.detail.meta != null){
                                                newItem.meta.update_date = pluginsResponseBody.detail.meta.update_date;
                                                newItem.meta.publish_date = pluginsResponseBody.detail.meta.publish_date;
                                                newItem.meta.comment_count = pluginsResponseBody.detail.meta.comment_count;
                                                newItem.meta.disable_ads = pluginsResponseBody.detail.meta.disable_ads;
                                            }
                                            if(pluginsResponseBody.detail.header_image != null){
                                                newItem.main_image.url = pluginsResponseBody.detail.header_image.url;
                                                newItem.main_image.width = pluginsResponseBody.detail.header_image.width;
                                                newItem.main_image.height = pluginsResponseBody.detail.header_image.height;
                                            }

                                            newItem.type = pluginsResponseBody.detail.type;
                                            newItem.category_name = pluginsResponseBody.detail.category_name;
                                        }

                                        ArrayList<ItemsEntity> newListItems = new ArrayList<>();
                                        newListItems.add(newItem);

                                        // The detail screen gets a one-item list holding just the
                                        // new item.
                                        Intent intent =  DetailActivity.createDetailIntent(v.getContext(), newListItems, newItem);

                                        v.getContext().startActivity(intent);
                                    }
                                    else {
                                        // NewsActivity is opened with the story URL and the
                                        // deeplink flag set, leaving it to load the page by URL.
                                        Bundle bundle = new Bundle();
                                        Intent intent = new Intent(v.getContext(), NewsActivity.class);
                                        intent.putExtra("detail_is_from_deeplink", true);

                                        bundle.putString("newsUrl", relatedNew.url);
                                        intent.putExtras(bundle);
                                        v.getContext().startActivity(intent);
                                    }
                                }

                                @Override
                                public void onFailure(Call<PluginsEntity> call, Throwable t) {
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(v.getContext(), NewsActivity.class);
                                    intent.putExtra("detail_is_from_deeplink", true);

                                    bundle.putString("newsUrl", relatedNew.url);
                                    intent.putExtras(bundle);
                                    v.getContext().startActivity(intent);
                                }
                            });
                        }
                    });

                    relatedNewsLinearLayout.addView(relatedNewView);
                }

                // A non-null but empty related list still shows the root section with no rows in
                // it.
                relatedNewsRootLinearLayout.setVisibility(View.VISIBLE);
            }
            else {
                // Without related news both the inner list and its root are hidden.
                relatedNewsLinearLayout.setVisibility(View.GONE);
                relatedNewsRootLinearLayout.setVisibility(View.GONE);
            }
        }
        else {
            relatedNewsLinearLayout.setVisibility(View.GONE);
            relatedNewsRootLinearLayout.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.ll_make_comment_or_bookmark)
    public void clickShowComments(View view){
        // Comments open only for an item with a non-empty json_url; otherwise the tap does
        // nothing.
        if(item == null || item.urls == null || item.urls.json_url == null || item.urls.json_url.isEmpty()){
            return;
        }

        Intent intent = new Intent(getItemViewContext(), AllCommentsActivity.class);
        // The whole item is passed as the extra, so ItemsEntity must be Parcelable or Serializable
        // for Intent.putExtra to accept it.
        intent.putExtra("item_model", item);
        getItemViewContext().startActivity(intent);
    }

    @Override
    public void onUserReactionClick(UserReactionsEntity.UserReactionItem item) {
        // Any pending hide is replaced by a short 450 ms one, so the panel closes soon after a
        // reaction is chosen.
        handler.removeCallbacksAndMessages( null);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                storyCardTooltipLayout.setVisibility(View.GONE);
                userReactionsRecyclerView.setVisibility(View.GONE);
            }
        }, 450);

        if(item != null) {
            // Outlink items are toggled only on the device: the session flag flips and the value
            // moves by one, never below zero. For example value 0 unvoted becomes 1 voted, and a
            // second tap returns it to 0 unvoted.
            if(isOutlinkItem){
                item.setVotedInSession(!item.isVotedInSession());
                item.setValue(item.getValue() + (item.isVotedInSession() ? 1 : -1));
                item.setValue(item.getValue() < 0 ? 0 : item.getValue());
                String fileName = userReactionFileName();
                // The whole entity is written under this item's file name, so userReactionFileName
                // then reports a reaction for it in setDataOnView.
                UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), fileName, userReactionsEntity);

                // Rebinding this position redraws the like label and icon from the stored file.
                if(this.getBindingAdapter() != null) {
                    int position = getBindingAdapterPosition();
                    this.getBindingAdapter().notifyItemChanged(position);
                }
            }
            else if(userReactionsEntity != null){
                // A reaction already voted in this session is withdrawn with a -1 vote; a new one
                // is sent only while canVoteNew allows it, otherwise a limit message is shown.
                if(item.isVotedInSession()){
                    sendUserReaction(item, false);
                } else {
                    if(userReactionsEntity.canVoteNew()) {
                        sendUserReaction(item, true);
                    }
                    else {
                        String message =  itemView.getContext().getResources().getString(R.string.user_reactions_vote_max_vote_exceeded_message_text);
                        Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    private void sendUserReaction(UserReactionsEntity.UserReactionItem item, boolean voteType){
        // The tracking event is sent before the null checks, so it fires even when no vote request
        // follows.
        TrackingHelper.getInstance().sendFirebaseEmojiInteractionEvent(this.item);
        if(this.item == null || item == null){
            return;
        }

        String serverUrl = "https://plugins.news.example/user-reactions/vote?service=<SERVICE>&post-type=<POST_TYPE>&post-id=<POST_ID>&item-id=<ITEM_ID>&type=<TYPE>";
        // An empty service becomes an empty value and an empty post type defaults to post; the
        // uuid text loses ".0", so 12345.0 becomes 12345, and the type is 1 to add or -1 to
        // remove.
        serverUrl = serverUrl.replace("<SERVICE>", TextUtils.isEmpty(this.item.service) ? "" : this.item.service);
        serverUrl = serverUrl.replace("<POST_TYPE>", TextUtils.isEmpty(this.item.post_type) ? "post" : this.item.post_type);
        serverUrl = serverUrl.replace("<POST_ID>", this.item.uuid.toString().replace(".0", ""));
        serverUrl = serverUrl.replace("<ITEM_ID>", String.valueOf(item.getItem_id()));
        serverUrl = serverUrl.replace("<TYPE>", voteType ? "1" : "-1");

        // The item, file name and entity are captured now, so the callback updates what was voted
        // on even if the holder is rebound to another item before the response arrives.
        final ItemsEntity votedItem = this.item;
        final String votedFileName = userReactionFileName();
        final UserReactionsEntity votedReactions = userReactionsEntity;
        Call<UserReactionsVoteResponse> call = RetrofitManager.getInstance().getAPI(DataAPI.class).sendUserReaction(serverUrl);
        call.enqueue(new Callback<UserReactionsVoteResponse>() {
            @Override
            public void onResponse(Call<UserReactionsVoteResponse> call, retrofit2.Response<UserReactionsVoteResponse> response) {
                UserReactionsVoteResponse userReactionsVoteResponse = response.body();

                String message = MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_succeed_message_text);
                // Local state changes only after the server reports success: the session flag, the
                // reaction value clamped at zero and the item's totalVoteCount all move by one in
                // the vote's direction.
                if(userReactionsVoteResponse != null && userReactionsVoteResponse.isSucceed()){
                    item.setVotedInSession(voteType);
                    item.setValue(item.getValue() + (voteType ? 1 : -1));
                    item.setValue(item.getValue() < 0 ? 0 : item.getValue());
                    votedItem.totalVoteCount += (voteType ? 1 : -1);

                    Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();

                    if(userReactionsRVA != null) {
                        userReactionsRVA.notifyDataSetChanged();
                    }

                    // Saved under the captured file name, which keeps the vote on the original
                    // item even after a rebind.
                    UserReactionsUtils.writeUserReactionsToFile(itemView.getContext(), votedFileName, votedReactions);

                    // The like label is redrawn only while this holder still shows the very same
                    // item object, using the same 50 rule as setDataOnView.
                    if(CardStoryHolder.this.getBindingAdapter() != null && CardStoryHolder.this.item == votedItem) {
                        if(UserReactionsUtils.isUserReactedTo(userReactionFileName())){
                            CardStoryHolder.this.likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like_filled, 0, 0, 0);
                            CardStoryHolder.this.likeTextView.setText(String.valueOf(CardStoryHolder.this.item.getTotalUserReactionCount()));
                        }
                        else {
                            CardStoryHolder.this.likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_story_card_like, 0, 0, 0);
                            if(itemModel.getItemsEntity().getTotalUserReactionCountAsInt() < 50){
                                likeTextView.setText("Beğen");
                            }
                            else {
                                likeTextView.setText(itemModel.getItemsEntity().getTotalUserReactionCount());
                            }
                        }
                    }
                }
                else {
                    // A null body or a response that did not succeed leaves every count unchanged
                    // and only shows an error toast.
                    message =  MynetHaberApp.getMynetApp().getResources().getString(R.string.user_reactions_vote_error_message_text);
                    Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UserReactionsVoteResponse> call, Throwable t) {
                // On network failure no state changes; only a long error toast is shown.
                if(itemView.getContext() != null){
                    String message =  itemView.getContext().getResources().getString(R.string.user_reactions_vote_error_message_text);
                    Toast.makeText(itemView.getContext(), message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private String userReactionFileName(){
        // Combines category_id and the id with ".0" removed, so category 7 and id 123.0 give
        // 7_123; with no item bound the name is null.
        return item != null ? item.category_id + "_" + item.getId().replace(".0", "") : null;
    }

    @Subscribe
    public void onMessageReceived(BookmarkChangedEvent event){

        // Only events whose uuid matches this card's uuid, compared case-insensitively, refresh
        // the bookmark button.
        if(event.uuid.equalsIgnoreCase(String.valueOf(item.uuid))) {
            checkMyListContainsFeed();
        }
    }

    private void checkMyListContainsFeed(){

        // The bookmark image always reflects the manager's state; below, the text button takes a
        // comment role or a bookmark role.
        boolean myListContainsFeed = MHBookmarksManager.getInstance().isFeedBookmarked(item);

        bookmarkImageView.setImageResource(myListContainsFeed ? R.drawable.ic_story_card_bookmark_filled : R.drawable.ic_story_card_bookmark);

        // With comments enabled the text button becomes a comment button and the separate bookmark
        // card is shown, so bookmarking moves to that card.
        if (item.meta != null && item.meta.comments_enabled) {
            Drawable bookmarkIcon = this.itemView.getResources().getDrawable(R.drawable.ic_story_card_comment);
            bookmarkCardView.setVisibility(View.VISIBLE);

            // Dark mode gives white icon and text; otherwise a fixed gray from a hex string is
            // used.
            if (isDarkModeEnabled) {
                bookmarkIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                bookmarkTextView.setTextColor(Color.WHITE);
            } else {
                bookmarkIcon.setColorFilter(Color.parseColor("#65676B"), PorterDuff.Mode.SRC_IN);
                bookmarkTextView.setTextColor(Color.parseColor("#65676B"));
            }

            bookmarkTextView.setCompoundDrawablesWithIntrinsicBounds(bookmarkIcon, null, null, null);
            // Above 20 comments the label includes the count in parentheses; with 20 or fewer it
            // shows a plain call to comment.
            if (item.meta.comment_count > 20) {
                bookmarkTextView.setText("Yorumları Gör (" + item.meta.comment_count + ")");
            } else {
                bookmarkTextView.setText("Yorum Yap");
            }

            // The tap is forwarded to the card's own click handling rather than opening anything
            // directly.
            bookmarkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardStoryHolder.this.itemView.performClick();
                }
            });

        } else {
            // Without comments the text button becomes the bookmark toggle, with label and icon
            // chosen from the current state, and the separate bookmark card is hidden.
            final String bookmarkText = myListContainsFeed ? "Listeden çıkar" : "Listeye ekle";
            Drawable bookmarkIcon = this.itemView.getResources().getDrawable(myListContainsFeed ? R.drawable.ic_story_card_bookmark_filled : R.drawable.ic_story_card_bookmark);

            if (isDarkModeEnabled) {
                bookmarkIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                bookmarkTextView.setTextColor(Color.WHITE);
            } else {
                bookmarkIcon.setColorFilter(Color.parseColor("#65676B"), PorterDuff.Mode.SRC_IN);
                bookmarkTextView.setTextColor(Color.parseColor("#65676B"));
            }

            bookmarkTextView.setClickable(true);
            bookmarkTextView.setFocusable(true);
            bookmarkTextView.setFocusableInTouchMode(true);
            bookmarkTextView.setCompoundDrawablesWithIntrinsicBounds(bookmarkIcon, null, null, null);
            bookmarkTextView.setText(bookmarkText);
            // Toggling here runs the same path as the bookmark image and card, including the
            // tooltip and the 2750 ms hide.
            bookmarkTextView.setOnClickListener(v -> onBookmarkButtonClicked());
            bookmarkCardView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Passes the destroy call on to the reaction adapter only when the panel has been opened
        // and an adapter exists.
        if(this.userReactionsRVA != null){
            userReactionsRVA.onDestroy();
        }
    }
}
