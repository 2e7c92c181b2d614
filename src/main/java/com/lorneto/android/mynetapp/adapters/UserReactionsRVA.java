/*
 * Shows the vote items of one UserReactionsEntity as cards in a RecyclerView. Each row is bound
 * with its own item, the largest vote value among all items and the entity's isCountVisible flag.
 * A click on a row goes from the holder to this adapter and then to the optional external
 * listener. Holder lifecycle hooks follow the view callbacks: onResume when a row is attached,
 * onDestroy when it is detached or recycled.
 */
package com.lorneto.android.mynetapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.modules.holders.UserReactionsItemHolder;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

public class UserReactionsRVA extends RecyclerView.Adapter<UserReactionsItemHolder> implements UserReactionsItemHolder.UserReactionsItemHolderListener {

    private UserReactionsEntity reactionsEntity;
    private UserReactionsRVAClickListener clickListener;


    /**
     * Called by each holder. The click is passed on only when an external listener is set, so
     * clicks made before setClickListener are dropped.
     */
    @Override
    public void onUserReactionClick(UserReactionsEntity.UserReactionItem userReactionItem) {
        if (clickListener != null)
            clickListener.onUserReactionClick(userReactionItem);
    }

    public interface UserReactionsRVAClickListener {
        void onUserReactionClick(UserReactionsEntity.UserReactionItem userReactionItem);
    }

    public void setClickListener(UserReactionsRVAClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public UserReactionsEntity getReactionsEntity() {
        return reactionsEntity;
    }

    /**
     * Replaces the entity without notifying the adapter, so rows change only after the caller
     * triggers a notify.
     */
    public void setReactionsEntity(UserReactionsEntity reactionsEntity) {
        this.reactionsEntity = reactionsEntity;
    }

    /**
     * Returns the entity's own votes list, or null when no entity is set. getItemCount treats null
     * as zero rows.
     */
    public ArrayList<UserReactionsEntity.UserReactionItem> getModuleList() {
        return reactionsEntity != null ? reactionsEntity.getVotes() : null;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one row layout, so every position reports view type 0.
        return 0;
    }

    @NonNull
    @Override
    public UserReactionsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserReactionsItemHolder userReactionsItemHolder = new UserReactionsItemHolder(
                getViewFromLayout(parent, R.layout.module_card_user_reactions_item)
        );
        // The adapter makes itself the holder's listener at creation, so holder clicks route
        // through onUserReactionClick.
        userReactionsItemHolder.setListener(this);
        return userReactionsItemHolder;
    }

    private View getViewFromLayout(@NonNull ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull UserReactionsItemHolder holder, final int position) {
        // Any exception during binding, such as a position past the end of the list, is logged to
        // Crashlytics and not rethrown. The holder then keeps whatever it showed before.
        try {
            ArrayList<UserReactionsEntity.UserReactionItem> moduleList = getModuleList();
            // The maximum is recomputed over all votes for every row bound. For values 3, 7 and 5,
            // each of the three rows receives 7.
            int maxVal = maxVal();
            holder.update(moduleList.get(position), maxVal, reactionsEntity.isCountVisible);
            // Restores the listener when the holder no longer has one, so a reused holder still
            // forwards clicks.
            if (holder.getListener() == null) {
                holder.setListener(this);
            }
        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
        }
    }

    /**
     * Scans the votes starting from -1, so an empty list returns -1. reactionsEntity must be
     * non-null here; inside onBindViewHolder a failure is caught by the try block.
     */
    int maxVal() {
        int max = -1;
        for (UserReactionsEntity.UserReactionItem object : reactionsEntity.getVotes()) {
            if (object.getValue()>max) {
                max = object.getValue();
            }
        }
        return max;
    }

    @Override
    public int getItemCount() {
        ArrayList<UserReactionsEntity.UserReactionItem> dataList = getModuleList();
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull UserReactionsItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onResume();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull UserReactionsItemHolder holder) {
        // Detach and recycle both call onDestroy, so a holder that is detached and then recycled
        // receives it twice.
        holder.onDestroy();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull UserReactionsItemHolder holder) {
        holder.onDestroy();
        super.onViewRecycled(holder);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public void onDestroy() {

    }
}
