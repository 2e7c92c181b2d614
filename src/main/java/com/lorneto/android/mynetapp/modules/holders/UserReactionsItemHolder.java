/*
 * Draws one reaction as a vertical bar with a count and an emoji icon, sized relative to the
 * largest value in the set. update stores the item, the maximum and the count flag, then sets the
 * voted marker, bar height, count text and a Picasso-loaded icon. Because the bar height depends
 * on the container's measured height, the constructor posts a Runnable that calls update again
 * once the container is attached. Emoji clicks are passed to the listener given through
 * setListener.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class UserReactionsItemHolder extends RecyclerView.ViewHolder {

    TextView valueTextView;
    View barView;
    View votedIndicator;
    ImageView emojiIcon;
    RelativeLayout rlBarContainer;

    /**
     * These hold the last values passed to update; the posted Runnable and the click handler read
     * them, so before the first update the Runnable does nothing and a click passes null.
     */
    UserReactionsEntity.UserReactionItem reactionItem;

    boolean isCountVisible;
    int maxVal;

    UserReactionsItemHolderListener listener;

    public void onDestroy() {
        // Unregisters only when registered, so calling it twice, or on a holder that never
        // registered, does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public UserReactionsItemHolder(View itemView) {
        super(itemView);
        valueTextView = itemView.findViewById(R.id.tv_value);
        barView = itemView.findViewById(R.id.view_bar);
        emojiIcon = itemView.findViewById(R.id.iv_emoji);
        votedIndicator = itemView.findViewById(R.id.view_voted_indicator);

        rlBarContainer = itemView.findViewById(R.id.rl_bar_container);

        // The Runnable runs later on the UI thread. Before layout getHeight returns 0 and the bar
        // gets height 0, so update is repeated here with the stored values.
        rlBarContainer.post(new Runnable() {
            public void run() {
                if (reactionItem != null) update(reactionItem, maxVal, isCountVisible);
            }
        });

        emojiIcon.setOnClickListener(view -> {
            if (listener != null) listener.onUserReactionClick(reactionItem);
        });

        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
            int darkBackgroundColor = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
            int darkTextColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());

            itemView.setBackgroundColor(darkBackgroundColor);
            rlBarContainer.setBackgroundColor(darkBackgroundColor);
            valueTextView.setTextColor(darkTextColor);
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int darkBackgroundColor = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
        int darkTextColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());

        itemView.setBackgroundColor(darkBackgroundColor);
        rlBarContainer.setBackgroundColor(darkBackgroundColor);
        valueTextView.setTextColor(darkTextColor);
    }

    public void update(UserReactionsEntity.UserReactionItem reactionItem, int maxVal, boolean isCountVisible) {
        // A null item returns at once and leaves the stored state and the views unchanged.
        if (reactionItem == null) return;

        this.reactionItem = reactionItem;
        this.maxVal = maxVal;
        this.isCountVisible = isCountVisible;

        // A zero or negative maximum becomes 1 so the division below never divides by zero.
        // Example: maxVal 0 and value 3 give a factor of 3, which the next step clamps to 1.
        int localMaxVal = maxVal > 0 ? maxVal : 1;

        if (reactionItem.isVotedInSession()) {
            votedIndicator.setVisibility(View.VISIBLE);
        } else {
            votedIndicator.setVisibility(View.INVISIBLE);
        }

        if (isCountVisible) {
            rlBarContainer.setVisibility(View.VISIBLE);
        } else {
            // Hiding the count also forces a white item background, replacing any dark color set
            // in the constructor.
            itemView.setBackgroundColor(Color.WHITE);
            rlBarContainer.setVisibility(View.GONE);
        }

        float heightFactor = (float) reactionItem.getValue() / localMaxVal;
        heightFactor = heightFactor > 1 ? 1 : heightFactor;

        // The bar fills the container height minus the count text's height. Example: container 200
        // px, text 40 px and value 5 of max 10 give (200 - 40) * 0.5 = 80 px.
        int absheight = (int) (((rlBarContainer.getHeight()) - (float) valueTextView.getHeight()) * heightFactor);
        // The new height is written into the existing LayoutParams and takes effect only after the
        // layout request below.
        barView.getLayoutParams().height = absheight;
        rlBarContainer.requestLayout();

        valueTextView.setText("" + reactionItem.getValue());

        // RGB_565 stores 2 bytes per pixel and has no alpha, half the memory of ARGB_8888.
        Picasso.get()
                .load(reactionItem.getItem_icon_url())
                .config(Bitmap.Config.RGB_565)
                .priority(Picasso.Priority.NORMAL)
                .into(emojiIcon);

    }

    public UserReactionsItemHolderListener getListener() {
        return listener;
    }

    public void setListener(UserReactionsItemHolderListener listener) {
        this.listener = listener;
    }

    public void onResume() {
    }

    public interface UserReactionsItemHolderListener {
        void onUserReactionClick(UserReactionsEntity.UserReactionItem item);
    }
}
