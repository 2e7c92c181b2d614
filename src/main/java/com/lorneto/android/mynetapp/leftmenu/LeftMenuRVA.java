/*
 * Feeds a side-menu RecyclerView from an insertion-ordered map of menu models, turning each
 * model's module type into a view type, a layout and a holder class. getItemViewType and
 * onCreateViewHolder use the same type code, so onBindViewHolder can cast the holder it receives
 * to the class that matches the model at that position. Every holder registers itself on the Otto
 * bus when built and restyles its views when a DarkModeChangedEvent arrives. destroyAllModels
 * unregisters the holders still attached to the RecyclerView stored by onAttachedToRecyclerView.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.LeftMenuSponsoredContentsGridAdapter;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.ImageViewHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.LeftMenuSponsoredContentsEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.apache.commons.collections4.map.ListOrderedMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeftMenuRVA extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Set in onAttachedToRecyclerView and nulled by destroyAllModels; it is the only path that
	 * method has to the live holders.
	 */
	RecyclerView recyclerView;

	/**
	 * Copied into each UserProfileHolder when that holder is created, so assigning it later does
	 * not reach profile rows already built.
	 */
	public UserProfileActionsListener userProfileActionsListener;

	/**
	 * Receives profile-row taps: onLoginAction when no subscription username is stored, and
	 * onSettingsAction when one is.
	 */
	interface UserProfileActionsListener {
		public void onLoginAction();
		public void onSettingsAction();
	}

	/**
	 * Position n is the n-th inserted entry, read with getValue(n); the adapter's own methods
	 * never use the String keys.
	 */
	private ListOrderedMap<String, LeftMenuBaseModel> moduleList = new ListOrderedMap<>();

	/**
	 * Bounds-checked lookup: with three entries, positions 0 to 2 return models, while -1 or 3
	 * return null instead of throwing.
	 */
	public LeftMenuBaseModel getItemByPosition(int position) {
		if(position >= 0 && position < moduleList.size()) {
			return moduleList.getValue(position);
		}
		return null;
	}

	/**
	 * Returns the field itself rather than a copy, so changes made through it change what the
	 * adapter serves.
	 */
	public ListOrderedMap<String, LeftMenuBaseModel> getList() {
		return moduleList;
	}

	/**
	 * Only swaps the reference and makes no notify call, so the RecyclerView redraws from the new
	 * map only after the caller notifies the adapter.
	 */
	public void setList(ListOrderedMap<String, LeftMenuBaseModel> items) {
		moduleList = items;
	}

	/**
	 * Compares viewType with each module type's code, inflates that type's layout against parent
	 * without attaching it, and returns the matching holder; a code that matches none returns
	 * null.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == LeftMenuModuleType.HEADER.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_left_menu_header, parent, false);
			return new HeaderHolder(v);
		} else if (viewType == LeftMenuModuleType.ITEM.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_left_menu_item, parent, false);
			return new ItemHolder(v);
		} else if (viewType == LeftMenuModuleType.SUB_ITEM.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_left_menu_item_sub, parent, false);
			return new SubItemHolder(v);
		} else if (viewType == LeftMenuModuleType.SHOW_ALL.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_left_menu_show_all, parent, false);
			return new ShowAllHolder(v);
		} else if (viewType == LeftMenuModuleType.DIVIDER.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_left_menu_divider, parent, false);
			return new DividerHolder(v);
		} else if (viewType == LeftMenuModuleType.USER_PROFILE.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subs_module_left_menu_user_profile, parent, false);
			UserProfileHolder holder = new UserProfileHolder(v);
			// The listener is handed over only here, at creation; setHolder never refreshes it.
			holder.actionsListener = userProfileActionsListener;
			return holder;
		} else if (viewType == LeftMenuModuleType.SPONSORED.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_left_menu_sponsored_content, parent, false);
			return new SponsoredContentHolder(v);
		} else if (viewType == LeftMenuModuleType.ADS_FREE.getTypeCode()) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_left_menu_ads_free, parent, false);
			return new AdsFreeHolder(v);
		}
		return null;
	}

	/**
	 * The cast is chosen from the model's module type; it holds because getItemViewType gave
	 * RecyclerView the same type for this position, so the matching branch above created the
	 * holder.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		LeftMenuBaseModel item = moduleList.getValue(position);

		if (item.getModulType().equals(LeftMenuModuleType.HEADER)) {
			((HeaderHolder) viewHolder).setHolder(item);
		} else if (item.getModulType().equals(LeftMenuModuleType.ITEM)) {
			((ItemHolder) viewHolder).setHolder(item);
		} else if (item.getModulType().equals(LeftMenuModuleType.SUB_ITEM)) {
			((SubItemHolder) viewHolder).setHolder(item);
		} else if (item.getModulType().equals(LeftMenuModuleType.SHOW_ALL)) {
			((ShowAllHolder) viewHolder).setHolder(item);
		} else if (item.getModulType().equals(LeftMenuModuleType.DIVIDER)) {
			((DividerHolder) viewHolder).setHolder(item);
		} else if (item.getModulType().equals(LeftMenuModuleType.USER_PROFILE)) {
			((UserProfileHolder) viewHolder).setHolder(item);
		} else if (item.getModulType().equals(LeftMenuModuleType.SPONSORED)) {
			((SponsoredContentHolder) viewHolder).setHolder(item);
		} else if (item.getModulType().equals(LeftMenuModuleType.ADS_FREE)) {
			((AdsFreeHolder) viewHolder).setHolder(item);
		}
	}

	/**
	 * Returns the code that onCreateViewHolder compares against, so the two methods must stay in
	 * step for every module type.
	 */
	@Override
	public int getItemViewType(int position) {
		LeftMenuBaseModel item = moduleList.getValue(position);
		return item.getModulType().getTypeCode();
	}

	@Override
	public int getItemCount() {
		return moduleList.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

		this.recyclerView = recyclerView;
	}

	/**
	 * Unregisters from the bus each holder whose view is currently a child of the RecyclerView,
	 * then forgets the RecyclerView; a second call does nothing because the reference is then
	 * null.
	 */
	public void destroyAllModels() {
		if(recyclerView != null) {

			for (int i = 0; i < recyclerView.getChildCount(); i++) {
				//Tum childleri temizleyelim.
				if (recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) != null) {
					RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));

					// Every holder class in this adapter extends LeftMenuGenericViewHolder, so
					// each attached row of this adapter passes this test.
					if (holder instanceof LeftMenuGenericViewHolder) {
						LeftMenuGenericViewHolder birSahneninHolder = (LeftMenuGenericViewHolder) holder;
						birSahneninHolder.onDestroy();
					}
				}
			}
		}
		// Nulled even when it was already null, so the next attach must set it again before this
		// method can reach any row.
		recyclerView = null;
	}

	/**
	 * Base of every holder in this adapter, pairing the bus registration made at construction with
	 * the unregister in onDestroy.
	 */
	class LeftMenuGenericViewHolder extends RecyclerView.ViewHolder {

		/**
		 * True from construction until the first onDestroy.
		 */
		private boolean isRegisteredToBus = false;

		public LeftMenuGenericViewHolder(View itemView) {
			super(itemView);
			// Registered on the app's Otto bus, so the row's @Subscribe dark-mode handler follows a
			// switch while the row exists.
			BusProvider.getInstance().register(this);
			isRegisteredToBus = true;
		}

		public void onDestroy() {
			// Unregisters only when registered, so a second onDestroy is passed over.
			if (isRegisteredToBus) {
				BusProvider.getInstance().unregister(this);
				isRegisteredToBus = false;
			}
		}
	}

	/**
	 * Top logo row; it shows no model data, so setHolder leaves it untouched and only dark-mode
	 * styling changes it.
	 */
	class HeaderHolder extends LeftMenuGenericViewHolder {

		@BindView(R.id.iv_left_menu_header) ImageView ivLeftMenuHeader;

		HeaderHolder(View itemView) {
			super (itemView);
			ButterKnife.bind(this, itemView);

			// Only the dark case is styled at creation; later switches in either direction come
			// through messageReceived.
			if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
				itemView.setBackgroundColor(Color.BLACK);
				ivLeftMenuHeader.setImageResource(R.drawable.mynet_logo_bar_white);
			}
		}

		void setHolder(LeftMenuBaseModel moduleItem) {

		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			// Runs for each DarkModeChangedEvent posted while the holder is registered; background
			// and logo switch together to the event's mode.
			itemView.setBackgroundColor(event.isDarkModeEnabled ? Color.BLACK : Color.WHITE);
			ivLeftMenuHeader.setImageResource(event.isDarkModeEnabled ? R.drawable.mynet_logo_bar_white : R.drawable.mynet_logo_original_kucuk);
		}
		//END -- for dark mode
	}

	/**
	 * Main menu entry with an icon, a title and an optional edit label; it keeps its last bound
	 * model so a dark-mode event can restyle the row.
	 */
	class ItemHolder extends LeftMenuGenericViewHolder {

		@BindView(R.id.iv_left_menu_item_icon) ImageView ivLeftMenuItemIcon;
		@BindView(R.id.tv_left_menu_item_title) MyTextView tvLeftMenuItemTitle;
		@BindView(R.id.tv_left_menu_item_edit) MyTextView tvLeftMenuItemEdit;

		/**
		 * Last model bound by setHolder; it is null until the first bind, which messageReceived
		 * checks before reading its id.
		 */
		ModelLeftMenuItem itemModel;

		ItemHolder(View itemView) {
			super (itemView);
			ButterKnife.bind(this, itemView);

			if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
				itemView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(itemView.getContext()));
				tvLeftMenuItemTitle.setTextColor(AppUIHelper.getDefaultSideMenuItemTitleTextColor(itemView.getContext()));
				tvLeftMenuItemEdit.setTextColor(Color.parseColor("#0FA9F9"));
			}
		}

		/**
		 * The cast means only ITEM-typed models may reach this method. Every bind resets the title
		 * color and the background, because a recycled holder may still carry the live_score
		 * colors of an earlier row.
		 */
		void setHolder(LeftMenuBaseModel baseModel) {
			itemModel = (ModelLeftMenuItem) baseModel;

			// The row background for every row except live_score.
			int rowBackgroundColor = CommonUtilities.isDarkModeEnabled(itemView.getContext()) ? Color.parseColor("#303030") : Color.WHITE;

			tvLeftMenuItemTitle.setText(itemModel.title);
			Glide.with(itemView.getContext()).load(itemModel.imgUrl).into(ivLeftMenuItemIcon);
			// The edit label is shown only when isHaveEdit is true and is removed from the layout
			// otherwise; its text is set either way.
			tvLeftMenuItemEdit.setVisibility(itemModel.isHaveEdit ? View.VISIBLE : View.GONE);
			tvLeftMenuItemEdit.setText("Düzenle");

			//Canli skor menusu icin istisna durum.
			if (itemModel != null && itemModel.id.equalsIgnoreCase("live_score")) {
				// An id equal to live_score in any letter case gets its own fixed background and a
				// white title, and returning here skips the default colors below.
				itemView.setBackgroundColor(Color.parseColor("#00A337"));
				tvLeftMenuItemTitle.setTextColor(Color.WHITE);
				return;
			}
			// The default title color follows the mode read at bind time; the row background
			// computed above is applied after it.
			tvLeftMenuItemTitle.setTextColor(CommonUtilities.isDarkModeEnabled(itemView.getContext()) ? Color.parseColor("#9F9F9F") : Color.BLACK);
			itemView.setBackgroundColor(rowBackgroundColor);
		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			// Colors come from the event rather than from stored state, and then setHolder's
			// live_score exception is repeated so that row keeps its own colors in both modes.
			int rowBackgroundColor = event.isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE;
			tvLeftMenuItemTitle.setTextColor(event.isDarkModeEnabled ? Color.parseColor("#9F9F9F") : Color.BLACK);
			// setHolder never sets the edit label color, so the color set here lasts across later
			// binds.
			tvLeftMenuItemEdit.setTextColor(Color.parseColor(event.isDarkModeEnabled ? "#0FA9F9" : "#5C6066"));

			if (itemModel != null && itemModel.id.equalsIgnoreCase("live_score")) {
				itemView.setBackgroundColor(Color.parseColor("#00A337"));
				tvLeftMenuItemTitle.setTextColor(Color.WHITE);
				return;
			}
			itemView.setBackgroundColor(rowBackgroundColor);
		}
		//END -- for dark mode
	}

	class SubItemHolder extends LeftMenuGenericViewHolder {

		@BindView(R.id.iv_left_menu_item_sub_icon) ImageView ivLeftMenuItemSubIcon;
		@BindView(R.id.tv_left_menu_item_sub_subtitle) MyTextView tvLeftMenuItemSubSubtitle;

		SubItemHolder(View itemView) {
			super (itemView);
			ButterKnife.bind(this, itemView);

			if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
				itemView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(itemView.getContext()));
				tvLeftMenuItemSubSubtitle.setTextColor(AppUIHelper.getDefaultSideMenuItemTitleTextColor(itemView.getContext()));
			}
		}

		void setHolder(LeftMenuBaseModel baseModel) {
			ModelLeftMenuItemSub itemModel = (ModelLeftMenuItemSub) baseModel;

			tvLeftMenuItemSubSubtitle.setText(itemModel.title);
			// ImageViewHelper draws imgUrl into the icon at normal Picasso priority, with
			// circle_icon given as its empty resource.
			ImageViewHelper imageViewHelper = new ImageViewHelper(ivLeftMenuItemSubIcon, itemModel.imgUrl, 0, 0);
			imageViewHelper.setEmptyResource(R.drawable.circle_icon);
			imageViewHelper.setImage(Picasso.Priority.NORMAL);
		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			// setHolder sets only text and image, so the background and subtitle color set here
			// last until the next event.
			itemView.setBackgroundColor(event.isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE);
			tvLeftMenuItemSubSubtitle.setTextColor(Color.parseColor(event.isDarkModeEnabled ? "#9F9F9F" : "#5C6066"));
		}
		//END -- for dark mode
	}

	/**
	 * Show-all row; binding leaves it unchanged, so only creation and dark-mode events style it.
	 */
	class ShowAllHolder extends LeftMenuGenericViewHolder {

		@BindView(R.id.iv_left_menu_show_all_icon) ImageView ivLeftMenuShowAllIcon;
		@BindView(R.id.tv_left_menu_show_all_title) MyTextView tvLeftMenuShowAllTitle;

		ShowAllHolder(View itemView) {
			super (itemView);
			ButterKnife.bind(this, itemView);

			if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
				itemView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(itemView.getContext()));
				tvLeftMenuShowAllTitle.setTextColor(AppUIHelper.getDefaultSideMenuItemTitleTextColor(itemView.getContext()));
			}
		}

		void setHolder(LeftMenuBaseModel moduleItem) {

		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			itemView.setBackgroundColor(event.isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE);
			tvLeftMenuShowAllTitle.setTextColor(Color.parseColor(event.isDarkModeEnabled ? "#9F9F9F" : "#5C6066"));
		}
		//END -- for dark mode
	}

	class DividerHolder extends LeftMenuGenericViewHolder {

		@BindView(R.id.fl_left_menu_divider) FrameLayout flDivider;

		DividerHolder(View itemView) {
			super (itemView);
			ButterKnife.bind(this, itemView);

			if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
				itemView.setBackgroundColor(AppUIHelper.getDefaultSideMenuSubsBgColor(itemView.getContext()));
			}
		}

		void setHolder(LeftMenuBaseModel moduleItem) {

		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			itemView.setBackgroundColor(Color.parseColor(event.isDarkModeEnabled ? "#6E6E6E" : "#c9c9c9"));
		}
		//END -- for dark mode
	}


	/**
	 * Profile row wired by findViewById instead of ButterKnife; tapping its container forwards to
	 * the listener copied in onCreateViewHolder.
	 */
	class UserProfileHolder extends LeftMenuGenericViewHolder {
		RelativeLayout profileContainerLayout;
		TextView profileNameTextView;
		ImageView profileProImageView;
		ImageView profileIconImageView;

		public UserProfileActionsListener actionsListener;

		public UserProfileHolder(View itemView) {
			super(itemView);

			profileContainerLayout = (RelativeLayout) itemView.findViewById(R.id.profileContainerLayout);
			profileNameTextView = (TextView) itemView.findViewById(R.id.profileNameTextView);
			profileProImageView = (ImageView) itemView.findViewById(R.id.profileProImageView);
			profileIconImageView = (ImageView) itemView.findViewById(R.id.profileIconImageView);

			final View view = itemView;

			final Context context = itemView.getContext();

			profileContainerLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener the tap is ignored; otherwise the stored subscription
					// username is checked at tap time, not at bind time, to choose between
					// settings and login.
					if(actionsListener != null) {
						if(LoginDataStorage.hasUsernameForSubs()) {
							actionsListener.onSettingsAction();
						}
						else {
							actionsListener.onLoginAction();
						}
					}
				}
			});

			if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
				view.setBackgroundColor(AppUIHelper.getDefaultSideMenuSubsBgColor(context));
				profileNameTextView.setTextColor(Color.WHITE);

				profileProImageView.setImageResource(R.drawable.subs_user_profile_pro_dark);
				profileIconImageView.setImageResource(R.drawable.ic_user_profile_white);
			}
		}

		/**
		 * Both branches make the container visible and set the name text, so every bind rewrites
		 * what a recycled row showed.
		 */
		void setHolder(LeftMenuBaseModel moduleItem) {

			if(LoginDataStorage.hasUsernameForSubs()) {
				profileContainerLayout.setVisibility(View.VISIBLE);

				String userFullname = LoginDataStorage.getInstance().getUserfullname();
				String userFullnameWithoutSpaces = userFullname != null ? userFullname.replaceAll(" ", "") : "";
				// The full name is shown only if something remains after its spaces are removed: a
				// name made only of spaces, or no name, falls back to the login response username,
				// while "A B" shows as "A B" with its spaces kept.
				String displayName = userFullnameWithoutSpaces == null || userFullnameWithoutSpaces.isEmpty() ? LoginDataStorage.getInstance().getLoginResponseUsername() : userFullname;

				profileNameTextView.setText(displayName);
				// The pro badge is shown here for pro users only. The logged-out branch hides it.
				if(SubsManager.isProUser()) {
					profileProImageView.setVisibility(View.VISIBLE);
				}
				else {
					profileProImageView.setVisibility(View.GONE);
				}
			}
			else {
				profileContainerLayout.setVisibility(View.VISIBLE);
				profileNameTextView.setText("Üye Girişi Yap / Üye ol");
				profileProImageView.setVisibility(View.GONE);
			}
		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			// Repeats the constructor's dark styling, and puts back the light drawables and colors
			// when the event turns dark mode off.
			itemView.setBackgroundColor(Color.parseColor(event.isDarkModeEnabled ? "#6E6E6E" : "#F7F7F7"));
			profileNameTextView.setTextColor(event.isDarkModeEnabled ? Color.WHITE : Color.parseColor("#033285"));

			profileProImageView.setImageResource(event.isDarkModeEnabled ? R.drawable.subs_user_profile_pro_dark : R.drawable.subs_user_profile_pro);
			profileIconImageView.setImageResource(event.isDarkModeEnabled ? R.drawable.ic_user_profile_white : R.drawable.ic_user_profile_blue);
		}
		//END -- for dark mode
	}



	/**
	 * Ads-free logo row, looked up by findViewById; binding changes nothing, so its look depends
	 * only on dark mode.
	 */
	class AdsFreeHolder extends LeftMenuGenericViewHolder {

		ImageView adsFreeLogo;

		AdsFreeHolder(View itemView) {
			super(itemView);

			adsFreeLogo = (ImageView) itemView.findViewById(R.id.img_left_menu_ads_free_logo);
			if(CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
				itemView.setBackgroundColor(Color.parseColor("#303030"));
				adsFreeLogo.setImageResource(R.drawable.ic_left_menu_ads_free_logo_white);
			}
		}

		void setHolder(LeftMenuBaseModel itemModel) {

		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			itemView.setBackgroundColor(event.isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE);
			adsFreeLogo.setImageResource(event.isDarkModeEnabled ? R.drawable.ic_left_menu_ads_free_logo_white : R.drawable.ic_left_menu_ads_free_logo);
		}
		//END -- for dark mode
	}

	/**
	 * Row holding a GridView of sponsored entries, fetched over the network the first time the row
	 * is bound; it gets no dark styling at creation, only on events.
	 */
	class SponsoredContentHolder extends LeftMenuGenericViewHolder {
		/**
		 * Null until a request returns a non-null body; while it is null, each bind starts a new
		 * request.
		 */
		List<LeftMenuSponsoredContentsEntity> leftMenuSponsoredContentsEntities;
		GridView sponsoredContentGridView;

		public SponsoredContentHolder(View itemView) {
			super(itemView);

			sponsoredContentGridView = (GridView) itemView.findViewById(R.id.grid_view_sponsored_content);
		}

		//START -- for dark mode
		@Subscribe
		public void messageReceived(DarkModeChangedEvent event) {
			itemView.setBackgroundColor(event.isDarkModeEnabled ? Color.BLACK : Color.WHITE);
		}
		//END -- for dark mode

		public void setHolder(LeftMenuBaseModel itemModel) {
			// The list stays null while a request is pending, so binding the row again before a
			// reply arrives enqueues another call.
			if (leftMenuSponsoredContentsEntities == null) {
				// Retrofit's enqueue runs the call in the background and on Android delivers the
				// callbacks on the main thread, which lets them touch the GridView.
				RetrofitManager.getInstance().getAPI(DataAPI.class).getLeftMenuSponsoredContents("https://www.news-portal.example/haber/json-api/badges").enqueue(new Callback<List<LeftMenuSponsoredContentsEntity>>() {
					@Override
					public void onResponse(Call<List<LeftMenuSponsoredContentsEntity>> call, Response<List<LeftMenuSponsoredContentsEntity>> response) {
						leftMenuSponsoredContentsEntities = response.body();
						// A null reply body leaves the list null, so the next bind asks again.
						if (leftMenuSponsoredContentsEntities == null) {
							return;
						}
						sponsoredContentGridView.setAdapter(new LeftMenuSponsoredContentsGridAdapter(itemView.getContext(), leftMenuSponsoredContentsEntities));

						// getBindingAdapter is null once the holder is no longer bound; otherwise
						// the whole menu is re-notified, which rebinds this row, but setHolder
						// then skips the fetch because the list is set.
						if(getBindingAdapter() != null) {
							getBindingAdapter().notifyDataSetChanged();
						}

					}

					@Override
					public void onFailure(Call<List<LeftMenuSponsoredContentsEntity>> call, Throwable t) {
						// A failure is only logged; the list stays null, so the next bind retries.
						t.printStackTrace();

					}
				});
			}
		}
	}

}
