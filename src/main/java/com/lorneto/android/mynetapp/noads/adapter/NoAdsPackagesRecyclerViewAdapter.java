/*
 * Shows ad-free purchase packages in a RecyclerView as either vertical licence cards or horizontal
 * product cards, and starts the store purchase when a card is tapped. The adapter holds the
 * package list and a single view type that decides which holder is created and bound. Each
 * holder's click first checks the agreement checkbox on the hosting NoAdsActivity. Only then does
 * it call the shared Purchases instance. A completed purchase with the "pro" entitlement active
 * turns ads off, posts a bus event, refreshes subscription status, records an analytics purchase
 * and shows a dialog that restarts the main activity.
 */
package com.lorneto.android.mynetapp.noads.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.noads.AdsFreeRevenueCatManager;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.GoogleStoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.ArrayList;
import java.util.List;

public class NoAdsPackagesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Layout modes for the whole adapter; any value other than ITEM_VIEW_TYPE_HORIZONTAL falls
     * through to the vertical licence layout.
     */
    public static final int ITEM_VIEW_TYPE_VERTICAL = 1;
    public static final int ITEM_VIEW_TYPE_HORIZONTAL = 2;

    /**
     * May become null through the constructor or setList; getItemCount treats null as an empty
     * list.
     */
    List<Package> noAdsPackageItemModels;
    /**
     * Fixed for the adapter's lifetime, and the same for every row rather than chosen per
     * position.
     */
    int itemViewType;

    /**
     * itemViewType stays 0 here, so this adapter creates vertical NoAdsPackageItemViewHolder rows.
     */
    public NoAdsPackagesRecyclerViewAdapter() {
        noAdsPackageItemModels = new ArrayList<>();
    }

    public NoAdsPackagesRecyclerViewAdapter(List<Package> noAdsPackageItemModels, int itemViewType) {
        this.noAdsPackageItemModels = noAdsPackageItemModels;
        this.itemViewType = itemViewType;
    }

    /**
     * Replaces the list reference and redraws every row; passing null shows zero rows.
     */
    public void setList(List<Package> noAdsPackageItemModels) {
        this.noAdsPackageItemModels = noAdsPackageItemModels;
        notifyDataSetChanged();
    }

    /**
     * Returning the same value for every position means RecyclerView keeps one pool of holders of
     * a single class.
     */
    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reads the field rather than the viewType argument; both match because getItemViewType
        // returns the field.
        if(itemViewType == ITEM_VIEW_TYPE_HORIZONTAL) {
            return new AdsFreeProductHorizontalItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_free_product_horizontal, parent, false));
        } else {
            return new NoAdsPackageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_ads_licence, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast must match onCreateViewHolder, which relies on itemViewType never changing
        // after holders exist.
        if(itemViewType == ITEM_VIEW_TYPE_HORIZONTAL) {
            ((AdsFreeProductHorizontalItemViewHolder) holder).onBind(noAdsPackageItemModels.get(position));
        } else {
            ((NoAdsPackageItemViewHolder) holder).onBind(noAdsPackageItemModels.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (noAdsPackageItemModels == null) return 0;
        return noAdsPackageItemModels.size();
    }

    /**
     * Used by the horizontal trial card, which has no package of its own, to reach another package
     * in this list.
     */
    private List<Package> getList() {
        return noAdsPackageItemModels;
    }

    /**
     * Vertical licence card whose whole row and buy button both start a purchase of the bound
     * package.
     */
    public static class NoAdsPackageItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Package item;
        TextView title;
        TextView advantagePackage;
        TextView price;
        Button buyButton;

        ConstraintLayout itemContainer;

        public NoAdsPackageItemViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txt_title);
            price = itemView.findViewById(R.id.txt_price);
            advantagePackage = itemView.findViewById(R.id.txt_advantage_packet);
            buyButton = itemView.findViewById(R.id.btn_buy);
            itemContainer = itemView.findViewById(R.id.item_no_ads);

            // Both listeners point at this holder, so a tap on the row and a tap on the button run
            // the same onClick.
            itemView.setOnClickListener(this);
            buyButton.setOnClickListener(this);
        }

        /**
         * Stores the package for onClick, then fills the name, formatted price, discount marker
         * and a computed width.
         */
        public void onBind(Package noAdsPackageItemModel) {
            item = noAdsPackageItemModel;

            if (title != null) {
                title.setText(((GoogleStoreProduct) noAdsPackageItemModel.getProduct()).getProductDetails().getName());
            }

            if (price != null) {
                price.setText(noAdsPackageItemModel.getProduct().getPrice().getFormatted());
            }


            // A period value above 1 shows the advantage label; for example, a value of 3 shows it
            // and a value of 1 hides it.
            if (advantagePackage != null && noAdsPackageItemModel.getProduct().getPeriod().getValue() > 1) {
                advantagePackage.setVisibility(View.VISIBLE);
            } else {
                advantagePackage.setVisibility(View.INVISIBLE);
            }

            ViewGroup.LayoutParams params = itemContainer.getLayoutParams();
            int screenWidth = DeviceUtils.getScreenWidth(itemView.getContext());
            // Two cards fit per screen width after a 75dp margin is taken off. For example, with a
            // 1080px screen and dpToPx returning 200, the width is (1080 - 200) / 2 = 440px, and
            // the int cast drops any fraction.
            int itemWidth = (int) ((screenWidth - DeviceUtils.dpToPx(75.0F)) / 2.0F);
            params.width = itemWidth;

            itemContainer.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {

            // The holder's context must be a NoAdsActivity; the checkbox is looked up in that
            // activity, not in the row.
            CheckBox checkboxAgreement = ((NoAdsActivity) itemView.getContext()).findViewById(R.id.checkbox_agreement);

            // The purchase starts only after the agreement box is checked; otherwise a
            // non-cancelable error dialog is shown.
            if(checkboxAgreement.isChecked()) {
                Purchases.getSharedInstance().purchase(
                        new PurchaseParams.Builder((AppCompatActivity) itemView.getContext(),item).build(),
                        new PurchaseCallback() {
                            @Override
                            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                                // Nothing happens on a completed transaction unless the "pro"
                                // entitlement is active in the returned customer info.
                                if (customerInfo.getEntitlements().get("pro").isActive()) {
                                    Log.d("RevenueCat", "Purchase successful:" + customerInfo.toString());
                                    // The global flag is cleared before the event is posted, so
                                    // subscribers that read Consts.isAdActive already see ads off.
                                    Consts.isAdActive = false;
                                    BusProvider.getInstance().post(new RewardedAdsFreeEvent(true));
                                    SubsManager.getInstance().fetchSubscriptionStatusRevenueCat(null);
                                    trackPurchaseEvent(storeTransaction, item);
                                    AlertDialog.Builder alert = new AlertDialog.Builder(itemView.getContext());
                                    alert.setTitle("Artık hazırsınız");
                                    alert.setCancelable(false);
                                    alert.setMessage("Satın alma işleminiz başarılı");
                                    // The dialog cannot be cancelled, so the main activity
                                    // restarts only through this button.
                                    alert.setNegativeButton("Tamam", ((dialog, which) -> {
                                        dialog.dismiss();
                                        PrincipalActivity.restartActivity(itemView.getContext());
                                    }));
                                    alert.create().show();
                                }
                            }

                            @Override
                            public void onError(@NonNull PurchasesError purchasesError, boolean b) {
                                // Every error, including a user cancel, shows the same toast; the
                                // boolean argument is not read.
                                Toast.makeText(itemView.getContext(), "Satın alma işlemi iptal edilmiştir.", Toast.LENGTH_LONG).show();
                            }
                        });
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(itemView.getContext());
                alert.setTitle("Hata");
                alert.setCancelable(false);
                alert.setMessage("Ön Bilgilendirme Formunu ve Mesafeli Abonelik Sözleşmesini kabul etmelisiniz.");
                alert.setNegativeButton("Tamam", ((dialog, which) -> dialog.dismiss()));
                alert.create().show();
            }
        }
    }

    /**
     * Horizontal product card; a null package is drawn as a free-trial card instead of a priced
     * product.
     */
    public static class AdsFreeProductHorizontalItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Package item;
        TextView title;
        TextView advantageIndicator;
        TextView trialTitle;
        LinearLayout priceContainer;
        Button buyButton;
        MaterialCardView container;

        public AdsFreeProductHorizontalItemViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txt_title);
            advantageIndicator = itemView.findViewById(R.id.txt_advantage_packet);
            trialTitle = itemView.findViewById(R.id.txt_ads_free_trial_title);
            priceContainer = itemView.findViewById(R.id.ll_price_container);
            buyButton = itemView.findViewById(R.id.btn_buy);
            container = itemView.findViewById(R.id.mcv_ads_free_product_container);
        }

        public void onBind(Package noAdsPackageItemModel) {

            // Only the card itself gets the click listener here; the buy button has none of its
            // own.
            itemView.setOnClickListener(this);

            // A null entry marks the trial card. It gets a yellow background, price and button
            // hidden, and the trial day count from AdsFreeRevenueCatManager. It returns before
            // item is assigned.
            if(noAdsPackageItemModel == null) {
                container.setCardBackgroundColor(Color.parseColor("#FFC404"));
                priceContainer.setVisibility(View.GONE);
                buyButton.setVisibility(View.GONE);
                trialTitle.setText(AdsFreeRevenueCatManager.getInstance().freeTrialDays + " Gün Ücretsiz Dene");
                trialTitle.setVisibility(View.VISIBLE);
                return;
            } else {
                // The non-null branch resets every view the trial branch changed, because a
                // recycled holder may have shown the trial card before.
                container.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                priceContainer.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.VISIBLE);
                trialTitle.setVisibility(View.GONE);
            }

            item = noAdsPackageItemModel;

            // Builds "<price> / <name>" and shrinks everything after the price. For example,
            // "$4.99" has length 5, so the 0.7 span covers " / <name>" from index 5 to the end.
            String priceAndPeriod = noAdsPackageItemModel.getProduct().getPrice().getFormatted() + " / " + ((GoogleStoreProduct) noAdsPackageItemModel.getProduct()).getProductDetails().getName();
            Spannable smalerText = new SpannableString(priceAndPeriod);
            smalerText.setSpan(new RelativeSizeSpan(.7f), noAdsPackageItemModel.getProduct().getPrice().getFormatted().length(), priceAndPeriod.length(), 0);
            title.setText(smalerText);

            // The rule matches the vertical card, but here the indicator is GONE rather than
            // INVISIBLE, so it frees its space.
            if(noAdsPackageItemModel.getProduct().getPeriod().getValue() > 1) {
                advantageIndicator.setVisibility(View.VISIBLE);
            } else {
                advantageIndicator.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            Package selectedProduct = null;
            // The trial card has no package of its own; it purchases the second package in the list
            if(item == null) {
                // Index 1 requires the list to hold at least two entries when the trial card is
                // tapped.
                selectedProduct = ((NoAdsPackagesRecyclerViewAdapter) getBindingAdapter()).getList().get(1);
            } else {
                selectedProduct = item;
            }
            // A final copy is needed because the purchase callback below is an anonymous class.
            Package finalSelectedProduct = selectedProduct;
            CheckBox checkboxAgreement = ((NoAdsActivity) itemView.getContext()).findViewById(R.id.checkbox_agreement);
            if(checkboxAgreement.isChecked()) {
                Purchases.getSharedInstance().purchase(
                        new PurchaseParams.Builder((AppCompatActivity) itemView.getContext(), finalSelectedProduct).build(),
                        new PurchaseCallback() {
                            @Override
                            public void onCompleted(@NonNull StoreTransaction storeTransaction, @NonNull CustomerInfo customerInfo) {
                                if (customerInfo.getEntitlements().get("pro").isActive()) {
                                    Log.d("RevenueCat", "Purchase successful:" + customerInfo.toString());
                                    Consts.isAdActive = false;
                                    BusProvider.getInstance().post(new RewardedAdsFreeEvent(true));
                                    SubsManager.getInstance().fetchSubscriptionStatusRevenueCat(null);
                                    trackPurchaseEvent(storeTransaction, item);
                                    AlertDialog.Builder alert = new AlertDialog.Builder(itemView.getContext());
                                    alert.setTitle("Artık hazırsınız");
                                    alert.setCancelable(false);
                                    alert.setMessage("Satın alma işleminiz başarılı");
                                    alert.setNegativeButton("Tamam", ((dialog, which) -> {
                                        dialog.dismiss();
                                        PrincipalActivity.restartActivity(itemView.getContext());
                                    }));
                                    alert.create().show();
                                }
                            }

                            @Override
                            public void onError(@NonNull PurchasesError purchasesError, boolean b) {
                                Toast.makeText(itemView.getContext(), "Satın alma işlemi iptal edilmiştir.", Toast.LENGTH_LONG).show();
                            }
                        });
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(itemView.getContext());
                alert.setTitle("Hata");
                alert.setCancelable(false);
                alert.setMessage("Ön Bilgilendirme Formunu ve Mesafeli Abonelik Sözleşmesini kabul etmelisiniz.");
                alert.setNegativeButton("Tamam", ((dialog, which) -> dialog.dismiss()));
                alert.create().show();
            }
        }
    }

    /**
     * Sends one analytics purchase event, with tax fixed at zero so the net and gross amounts are
     * the same price.
     */
    private static void trackPurchaseEvent(StoreTransaction storeTransaction, Package item) {
        double price = 0;
        String currency = "TRY";
        String skuId = "";
        String itemTitle = "";
        //Revenue'dan vergi tutarı düşülmüyor
        double taxAmount = 0;
        double tax = 0;
        String productCategory = "reklamsız";
        // Without an order id, a local id is built from the current milliseconds, for example "T_"
        // followed by the epoch time.
        String transactionId = storeTransaction.getOrderId() != null ? storeTransaction.getOrderId() : "T_" + System.currentTimeMillis();

        try {
            // Micros are converted to currency units, for example 29990000 becomes 29.99.
            price = item.getProduct().getPrice().getAmountMicros() / 1000000.0;
        } catch (Throwable ignored) {
            //Fiyat okunamazsa diğer ürün bilgileri okunmadan varsayılanlarla gönderilir
            TrackingHelper.getInstance().sendFirebasePurchaseEvent(transactionId, price - taxAmount , null, currency, skuId, itemTitle, "Mynet", tax, productCategory, "mynet", price, 1);
            return;
        }

        // A failure here keeps whatever was already read. For example, if the title cast fails,
        // the currency and SKU already read are still sent.
        try {
            currency = item.getProduct().getPrice().getCurrencyCode();
            skuId = item.getProduct().getId();
            itemTitle = ((GoogleStoreProduct)item.getProduct()).getProductDetails().getName();
        } catch (Throwable ignored) {
        }

        // When every read succeeds, the event carries the real price, currency, SKU and title,
        // with a quantity of 1.
        TrackingHelper.getInstance().sendFirebasePurchaseEvent(transactionId, price - taxAmount , null, currency, skuId, itemTitle, "Mynet", tax, productCategory, "mynet", price, 1);
    }
}
