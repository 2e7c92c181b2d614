/*
 * Shows a horizontal list of user reactions inside a feed card. The constructor sets up the inner
 * RecyclerView with a horizontal LinearLayoutManager and 24-unit spacing. Each bind creates a
 * fresh UserReactionsRVA from the model's UserReactionsEntity and gives it the model's click
 * listener. Card colors are read from AppUIHelper at construction when dark mode is on, on every
 * bind, and on each DarkModeChangedEvent delivered through Otto. onDestroy passes teardown on to
 * the adapter from the latest bind.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.adapters.UserReactionsRVA;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.UserReactionsModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UserReactionsHolder extends GenericViewHolder {
    UserReactionsEntity reactionsEntity;
    private RecyclerView recyclerView;
    /**
     * Holds the adapter from the latest bind so onDestroy can reach it. It stays null until the
     * first bind.
     */
    private UserReactionsRVA adapter;

    public UserReactionsHolder(View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.rv_user_reactions);
        textView = itemView.findViewById(R.id.tv_user_reactions_title);

        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(manager);

        // Added once here rather than in setDataOnView, so rebinding does not stack spacing
        // decorations on the same RecyclerView.
        recyclerView.addItemDecoration(new EqualSpacingItemDecoration(24));

        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {

            int darkBackgroundColor = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
            int darkTextColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());

            itemView.setBackgroundColor(darkBackgroundColor);
            recyclerView.setBackgroundColor(darkBackgroundColor);
            textView.setTextColor(darkTextColor);
        }
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int pos) {

        UserReactionsModel reactionsModel = (UserReactionsModel) items.get(pos);
        UserReactionsEntity itemsEntity = reactionsModel.getReactionsEntity();

        // A new adapter on every bind replaces the previous one, so a recycled row never shows
        // another position's reactions.
        adapter = new UserReactionsRVA();
        adapter.setReactionsEntity(itemsEntity);
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(reactionsModel.getListener());

        // Unlike the constructor, this runs on every bind whatever the mode and uses whatever
        // AppUIHelper returns for the current context.
        int darkBackgroundColor = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
        int darkTextColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());

        itemView.setBackgroundColor(darkBackgroundColor);
        recyclerView.setBackgroundColor(darkBackgroundColor);
        textView.setTextColor(darkTextColor);

    }

    private TextView textView;

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int darkBackgroundColor = AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext());
        int darkTextColor = AppUIHelper.getDefaultFeedCardTitleColor(itemView.getContext());

        itemView.setBackgroundColor(darkBackgroundColor);
        recyclerView.setBackgroundColor(darkBackgroundColor);
        textView.setTextColor(darkTextColor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null)
            adapter.onDestroy();
    }
}
