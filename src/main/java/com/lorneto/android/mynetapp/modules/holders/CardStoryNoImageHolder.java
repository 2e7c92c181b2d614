/*
 * Shows a text-only news card: title, comment count or a "+" prompt, elapsed time, category and an
 * advertorial label, all taken from a CardStoryNoImageModel. setDataOnView runs setModel first and
 * then applies dark-mode colors, so the dark colors override what setModel set. messageReceived
 * reapplies the colors when a DarkModeChangedEvent is delivered through an Otto bus the holder is
 * registered on. Tapping the comment count opens AllCommentsActivity with the item stored by the
 * most recent setModel.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorneto.android.mynetapp.AllCommentsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryNoImageModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CardStoryNoImageHolder extends GenericViewHolder {

    /**
     * Set by setModel and read by clickShowComments, so the comment screen receives the entity
     * from the most recent bind.
     */
    private ItemsEntity item;

    @BindView(R.id.cv_news_card_no_image) CardView cardView;
    @BindView(R.id.tv_news_category_no_image) MyTextView tvNewsCategory;
    @BindView(R.id.tv_news_title_no_image) MyTextView tvNewsTitle;
    @BindView(R.id.tv_elapsed_time_no_image) MyTextView tvElapsedTime;
    @BindView(R.id.tv_comment_count_no_image) MyTextView tvCommentCount;
    @BindView(R.id.tv_news_advertorial_no_image) MyTextView tvAdvertorial;
    @BindView(R.id.fl_background_no_image) FrameLayout flBackground;

    @BindView(R.id.ll_root_container) LinearLayout ll_root_container;

    public CardStoryNoImageHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int position) {
        setModel(list.get(position));
        // Color lookups or setters that throw here are caught, leaving the colors that setModel
        // already applied.
        try {
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                int darkTitleColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());
                ll_root_container.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()));
                int darkMetaColor = AppUIHelper.getDefaultFeedCardMetaColor(itemView.getContext());
                tvNewsTitle.setTextColor(darkTitleColor);
                tvNewsCategory.setTextColor(darkMetaColor);
                tvElapsedTime.setTextColor(darkMetaColor);
            }
        }catch (Exception e){

        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent messageReceived) {
        Context context = itemView.getContext();
        int defaultFeedCardTitleColor = AppUIHelper.getDefaultFeedCardTitleColor(context);
        int defaultFeedCardBgColor = AppUIHelper.getDefaultFeedCardBgColor(context);
        int defaultFeedCardMetaColor = AppUIHelper.getDefaultFeedCardMetaColor(context);
        int collectionViewDefaultBackgroundColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(context);

        ll_root_container.setBackgroundColor(defaultFeedCardBgColor);
        tvNewsTitle.setTextColor(defaultFeedCardTitleColor);
        tvNewsCategory.setTextColor(defaultFeedCardMetaColor);
        tvElapsedTime.setTextColor(defaultFeedCardMetaColor);
        flBackground.setBackgroundColor(collectionViewDefaultBackgroundColor);
    }

    public void setModel(BaseModel baseModel) {
        CardStoryNoImageModel model = (CardStoryNoImageModel) baseModel;
        // The value is used as a drawable or color resource id; only a positive id is applied.
        int backgroundColor = model.getBackgroundColor();
        // In dark mode the background is forced to 0, so the model's resource is skipped and the
        // collection-view color stays.
        if(getItemViewContext() != null && CommonUtilities.isDarkModeEnabled(getItemViewContext())) {
            flBackground.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getItemViewContext()));
            backgroundColor = 0;
        }
        if (backgroundColor > 0) {
            flBackground.setBackgroundResource(backgroundColor);
        }

        item = model.getItemsEntity();
        // With no entity, only the background changes; the title, counts and labels keep whatever
        // this recycled holder showed before.
        if (item == null) {
            return;
        }
        // title is trimmed directly, so it must be non-null whenever an entity is present.
        tvNewsTitle.setText(item.title.trim());
        // A count above zero is shown as a number at 14sp; a zero count or a missing meta shows
        // "+" at 20sp. For example, 5 gives "5" and 0 gives "+".
        if (item.meta != null && item.meta.comment_count > 0) {
            tvCommentCount.setText("" +item.meta.comment_count);
            tvCommentCount.setTextSize(14);
        } else {
            tvCommentCount.setText("+");
            tvCommentCount.setTextSize(20);
        }

        // Cleared first so that a recycled card does not keep a stale time when this item shows
        // none.
        tvElapsedTime.setText("");
        // A missing meta is treated as 0, so no time is shown; only show_date 1 shows one, using
        // update_date ahead of publish_date.
        switch (item.meta != null ? item.meta.getShow_date() : 0) {
        case 1:
            if (item.meta != null && (item.meta.update_date != null)) {
                tvElapsedTime.setText(Utils.getElapsedTime(item.meta.update_date));
            } else if (item.meta != null && item.meta.publish_date != null) {
                tvElapsedTime.setText(Utils.getElapsedTime(item.meta.publish_date));
            }
            break;
        default:
            break;
        }
        // The category appears only when the entity allows it and the name is non-empty; otherwise
        // it is removed from layout with GONE.
        if (item.enableToShowCategoryName() && item.category_name != null && !item.category_name.isEmpty()) {
            tvNewsCategory.setVisibility(View.VISIBLE);
            tvNewsCategory.setText(item.category_name);
        } else {
            tvNewsCategory.setVisibility(View.GONE);
        }
        // Advertorials are detected by the type string or the flag. They show the label and hide
        // the comment count, which also removes that tap target.
        if(DetailType.ADVERTORIAL.toString().equals(item.type) || item.is_advertorial) {
            tvAdvertorial.setVisibility(View.VISIBLE);
            tvCommentCount.setVisibility(View.GONE);
        } else{
            tvAdvertorial.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_comment_count_no_image)
    public void clickShowComments(View view) {
        // Passes the entity from the last bind as the "item_model" extra, so the comment screen
        // uses whichever item this holder currently displays.
        Intent intent_allcomments = new Intent(getItemViewContext(), AllCommentsActivity.class);
        intent_allcomments.putExtra("item_model", item);
        getItemViewContext().startActivity(intent_allcomments);
    }
}
