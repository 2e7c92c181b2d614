/*
 * Shows the ad-free subscription screen. On creation it binds the views, applies dark-mode colours
 * and turns three info texts into tappable links. It then asks AdsFreeRevenueCatManager for the
 * current offering, whose packages fill rcyItems: vertically with an extra free-trial row, or
 * horizontally without one. Tapping the restore link calls RevenueCat's restorePurchases behind a
 * progress HUD; an active "pro" entitlement switches ads off, posts a RewardedAdsFreeEvent,
 * refreshes SubsManager and restarts PrincipalActivity after a dialog. The activity stays on the
 * Otto bus from onCreate until onDestroy so that CloseAllPages can finish it, and on destroy it
 * broadcasts any change to the pin state it received in its intent.
 */
package com.lorneto.android.mynetapp.noads;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.FloatingPodcastViewManager;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.noads.adapter.NoAdsPackagesRecyclerViewAdapter;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.squareup.otto.Subscribe;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoAdsActivity extends AppCompatActivity {

    ConstraintLayout clContainer;
    ImageView ivNoAdsShare, ivNoAdsBack, ivNoAdsMenu, adsFreeHeader;
    RecyclerView rcyItems;
    Toolbar toolbar;
    LeftMenuView2 leftMenu;
    DrawerLayout drawerLayout;

    ForYouTitleHeader forYouTitleHeader;
    CheckBox agreementCheckbox;
    TextView agreementText, txtKvkk, txtRestorePurchases, txtDescription,
            txtDescription1, txtDescription2, txtDescription3;
    /**
     * Pin state received through the "isPinned" extra; onDestroy compares it with the header
     * checkbox to decide whether to post a ForYouItemPinStateChangedEvent.
     */
    boolean isPinned;

    /**
     * Created only inside the offerings callback, so it stays null until an offering arrives. The
     * second constructor argument is 2 for the vertical free-trial layout and 1 for the horizontal
     * one.
     */
    NoAdsPackagesRecyclerViewAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_ads);
        // Pairs with the unregister in onDestroy; without this registration the @Subscribe
        // CloseAllPages handler below is never called.
        BusProvider.getInstance().register(this);

        // The interstitial manager's counter is reset here, in onResume and in onDestroy, so it is
        // back at its start value around each visit to this screen.
        AdManagerInterstitialDFP.getInstance().resetCounter();

        // Views must be bound before setSupportActionBar and the three link setups, which read
        // toolbar and the text views.
        initializeComponents();
        setSupportActionBar(toolbar);

        setClickableAgreementCheckBoxText();
        setKvkkClickableText();
        setRestorePurchasesClickableText();

        TrackingHelper.getInstance().sendFirebaseAllScreenViewEvent("Reklamsiz Mynet");

        // Offerings arrive asynchronously. Until onReceived runs, the list has no adapter, and a
        // null current offering or an error leaves it empty.
        AdsFreeRevenueCatManager.getInstance().getAvailableProducts(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                if (offerings.getCurrent() != null) {
                    List<com.revenuecat.purchases.Package> list = offerings.getCurrent().getAvailablePackages();

                    // A null element stands for the free-trial button row in the adapter; the
                    // contains check stops a list that already holds that entry from getting a
                    // second one.
                    if (AdsFreeRevenueCatManager.getInstance().isFreeTrialEnabled()) {
                        if (!list.contains(null)) {
                            // Add free trial button
                            list.add(null);
                        }
                        // Setup vertical scroll
                        rcyItems.setLayoutManager(new LinearLayoutManager(NoAdsActivity.this, RecyclerView.VERTICAL, false));
                        // Only the second and third spacing values are nonzero (12dp each,
                        // converted to pixels and cast to int). The orientation passed here
                        // matches the vertical layout manager above.
                        rcyItems.addItemDecoration(new EqualSpacingItemDecoration((int)DeviceUtils.dpToPx(0), (int)DeviceUtils.dpToPx(12), (int)DeviceUtils.dpToPx(12),(int)DeviceUtils.dpToPx(0),RecyclerView.VERTICAL));
                        adapter = new NoAdsPackagesRecyclerViewAdapter(list, 2);
                    } else {
                        // Setup horizontal scroll
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)rcyItems.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rcyItems.setLayoutParams(layoutParams);
                        rcyItems.setLayoutManager(new LinearLayoutManager(NoAdsActivity.this, RecyclerView.HORIZONTAL, false));
                        rcyItems.addItemDecoration(new EqualSpacingItemDecoration((int)DeviceUtils.dpToPx(0), (int)DeviceUtils.dpToPx(12), (int)DeviceUtils.dpToPx(12),(int)DeviceUtils.dpToPx(0),RecyclerView.HORIZONTAL));
                        adapter = new NoAdsPackagesRecyclerViewAdapter(list, 1);
                    }
                    // setList is handed the same list the constructor received, including the null
                    // trial entry when one was added.
                    rcyItems.setAdapter(adapter);
                    adapter.setList(list);
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {

            }
        });



        // A missing extra defaults to false, so the header starts unpinned.
        if (getIntent() != null) {
            isPinned =  getIntent().getBooleanExtra("isPinned", false);
            forYouTitleHeader.setPinChecked(isPinned);
        }

        // The drawer listener is attached only when the layout actually contains the left menu
        // view.
        if(leftMenu != null){
            leftMenu.setupDrawerListener(drawerLayout);
        }



        ivNoAdsBack.setOnClickListener(view -> {
            onBackPressed();
        });

        ivNoAdsShare.setOnClickListener(v -> {
        });


    }

    /**
     * Binds every view field from activity_no_ads; all later methods assume these lookups found
     * their views. In dark mode it turns the texts white, gives the second description a dark-grey
     * background, swaps in the white header logo and darkens the container. Light mode keeps the
     * layout's own colours.
     */
    private void initializeComponents() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_no_ads);
        clContainer = (ConstraintLayout) findViewById(R.id.cl_no_ads);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout_detail);
        ivNoAdsShare = (ImageView) findViewById(R.id.iv_no_ads_share);
        ivNoAdsBack = findViewById(R.id.iv_no_ads_back);
        leftMenu = (LeftMenuView2) findViewById(R.id.left_menu_no_ads);
        forYouTitleHeader = (ForYouTitleHeader) findViewById(R.id.fyth_no_ads_header);
        rcyItems = findViewById(R.id.rcy_items);
        agreementText = findViewById(R.id.txt_agreement);
        txtKvkk = findViewById(R.id.txt_kvkk);
        txtRestorePurchases = findViewById(R.id.txt_restore_purchases);
        txtDescription = findViewById(R.id.txt_ads_free_desc);
        adsFreeHeader = findViewById(R.id.img_ads_free_header);
        txtDescription1 = findViewById(R.id.txt_ads_free_desc_1);
        txtDescription2 = findViewById(R.id.txt_ads_free_desc_2);
        txtDescription3 = findViewById(R.id.txt_ads_free_desc_3);

        if(CommonUtilities.isDarkModeEnabled(this)){
            agreementText.setTextColor(Color.WHITE);
            txtKvkk.setTextColor(Color.WHITE);
            txtRestorePurchases.setTextColor(Color.WHITE);
            txtDescription.setTextColor(Color.WHITE);
            txtDescription1.setTextColor(Color.WHITE);
            txtDescription2.setTextColor(Color.WHITE);
            txtDescription2.setBackgroundColor(Color.parseColor("#595959"));
            txtDescription3.setTextColor(Color.WHITE);
            adsFreeHeader.setImageResource(R.drawable.ic_no_ads_logo_big_white);
            clContainer.setBackgroundColor(Color.parseColor("#424242"));
        }
    }

    /**
     * Makes the two contract phrases inside the agreement text tappable, each opening its document
     * page through NewsActivity.presentActivity. The phrase strings and their spans are handed,
     * with the text read from agreementText, to Utils.createLink, which applies them.
     */
    private void setClickableAgreementCheckBoxText() {
        String textAgreement = agreementText.getText().toString();
        Pair<String, ClickableSpan> spanbaseChangeOnClick = new Pair<>("Ön Bilgilendirme Formunu", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewsActivity.presentActivity(widget.getContext(), "https://cdn.portal.example/app-sozlesme/on-bilgilendirme-formu.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // updateDrawState runs on each draw, so the dark-mode check follows the current
                // setting: bold PT Sans, underlined, white in dark mode and black otherwise.
                super.updateDrawState(ds);
                ds.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.pt_sans_bold));
                ds.setUnderlineText(true);
                if (CommonUtilities.isDarkModeEnabled(getApplicationContext())) {
                    ds.setColor(Color.WHITE);
                } else ds.setColor(Color.BLACK);
            }
        });
        Pair<String, ClickableSpan> spanbaseChangeOnClickMesafeli = new Pair<>("Mesafeli Abonelik Sözleşmesini", new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                NewsActivity.presentActivity(widget.getContext(), "https://cdn.portal.example/app-sozlesme/mesafeli-abonelik-sozlesmesi.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.pt_sans_bold));
                ds.setUnderlineText(true);
                if (CommonUtilities.isDarkModeEnabled(getApplicationContext()))
                    ds.setColor(Color.WHITE);
                else ds.setColor(Color.BLACK);
            }
        });
        ArrayList<Pair<String, ClickableSpan>> spanList = new ArrayList<>();
        spanList.add(spanbaseChangeOnClick);
        spanList.add(spanbaseChangeOnClickMesafeli);

        Utils.createLink(agreementText, textAgreement, spanList);
    }

    /**
     * Same pattern for the privacy note: the word "buradan" opens the privacy notice page. It is
     * drawn bold without an underline, white in dark mode and #003082 otherwise.
     */
    private void setKvkkClickableText(){
        String kvkkText = txtKvkk.getText().toString();

        Pair<String, ClickableSpan> spanbaseChangeOnClickBuradan = new Pair<>("buradan", new ClickableSpan() {
            @Override
            public void onClick(View shareTextView) {
                NewsActivity.presentActivity(shareTextView.getContext(),"https://www.portal.example/kurumsal/gizlilik-bildirimi.php");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.pt_sans_bold));
                ds.setUnderlineText(false);

                if(CommonUtilities.isDarkModeEnabled(getApplicationContext()))
                    ds.setColor(Color.WHITE);
                else ds.setColor(Color.parseColor("#003082"));
            }
        });
        ArrayList<Pair<String, ClickableSpan>> spanList = new ArrayList<>();

        spanList.add(spanbaseChangeOnClickBuradan);

        Utils.createLink(txtKvkk, kvkkText, spanList);
    }

    /**
     * Builds the restore link with the capitalised "Buradan" phrase and the same styling as the
     * privacy link. A tap shows a KProgressHUD, which both restore callbacks dismiss before
     * showing their dialog.
     */
    private void setRestorePurchasesClickableText(){
        String restorePurchaseText = txtRestorePurchases.getText().toString();

        Pair<String, ClickableSpan> spanbaseChangeOnClickBuradan = new Pair<>("Buradan", new ClickableSpan() {
            @Override
            public void onClick(View shareTextView) {

                KProgressHUD hud = KProgressHUD.create(NoAdsActivity.this);
                hud.show();

                Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
                    @Override
                    public void onReceived(@NonNull CustomerInfo customerInfo) {
                        hud.dismiss();

                        // Only an entitlement keyed "pro" that is currently active counts as a
                        // successful restore; a missing key gives null and takes the failure
                        // branch.
                        EntitlementInfo entitlement = customerInfo.getEntitlements().get("pro");
                        if(entitlement != null && entitlement.isActive()){

                            Bundle bundle = new Bundle();
                            bundle.putString("click_content", "restore");
                            bundle.putString("page_name", "Reklamsiz Mynet");
                            // The "basarili" flag records the outcome for the tracking event: true
                            // here, false in the failure branch.
                            bundle.putBoolean("basarili", true);

                            TrackingHelper.getInstance().sendFirebaseCustomEvent("reklamsiz_mynet_restore", bundle, "Reklamsız Mynet - Abonelik Geri Yükleme (Başarılı)");

                            // Ads are switched off through Consts.isAdActive, and subscribers on
                            // the Otto bus are told via RewardedAdsFreeEvent(true) before
                            // SubsManager refreshes its status, called with a null argument.
                            Consts.isAdActive = false;
                            BusProvider.getInstance().post(new RewardedAdsFreeEvent(true));


                            SubsManager.getInstance().fetchSubscriptionStatusRevenueCat(null);

                            AlertDialog.Builder builder = new AlertDialog.Builder(NoAdsActivity.this);
                            builder.setTitle("Artık hazırsınız");
                            // Not cancelable, so the user has to press the button, whose handler
                            // dismisses the dialog and then calls
                            // PrincipalActivity.restartActivity.
                            builder.setCancelable(false);
                            builder.setMessage("Aboneliğiniz başarılı bir şekilde aktif edilmiştir.");
                            builder.setNegativeButton("Tamam", (dialog, which) -> {
                                dialog.dismiss();
                                PrincipalActivity.restartActivity(NoAdsActivity.this);
                            });
                            builder.create().show();

                        }else {

                            // An inactive or missing entitlement sends the same restore event with
                            // the flag false and shows a no-subscription dialog without restarting
                            // anything.
                            Bundle bundle = new Bundle();
                            bundle.putString("click_content", "restore");
                            bundle.putString("page_name", "Reklamsiz Mynet");
                            bundle.putBoolean("basarili", false);

                            TrackingHelper.getInstance().sendFirebaseCustomEvent("reklamsiz_mynet_restore", bundle, "Reklamsız Mynet - Abonelik Geri Yükleme (Başarısız)");

                            AlertDialog.Builder builder = new AlertDialog.Builder(NoAdsActivity.this);
                            builder.setTitle("Hata");
                            builder.setCancelable(false);
                            builder.setMessage("Google Play hesabınızda bu uygulamaya ait aktif bir abonelik bulunmamaktadır.");
                            builder.setNegativeButton("Tamam", (dialog, which) -> dialog.dismiss());
                            builder.create().show();
                        }
                    }

                    @Override
                    public void onError(@NonNull PurchasesError error) {
                        // A restore error reuses the failure branch's no-subscription message but
                        // sends no tracking event.
                        hud.dismiss();

                        AlertDialog.Builder builder = new AlertDialog.Builder(NoAdsActivity.this);
                        builder.setTitle("Hata");
                        builder.setCancelable(false);
                        builder.setMessage("Google Play hesabınızda bu uygulamaya ait aktif bir abonelik bulunmamaktadır.");
                        builder.setNegativeButton("Tamam", (dialog, which) -> dialog.dismiss());
                        builder.create().show();
                    }
                });

            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.pt_sans_bold));
                ds.setUnderlineText(false);

                if(CommonUtilities.isDarkModeEnabled(getApplicationContext()))
                    ds.setColor(Color.WHITE);
                else ds.setColor(Color.parseColor("#003082"));
            }
        });
        ArrayList<Pair<String, ClickableSpan>> spanList = new ArrayList<>();

        spanList.add(spanbaseChangeOnClickBuradan);
        Utils.createLink(txtRestorePurchases, restorePurchaseText, spanList);
    }

    @Subscribe
    public void messageReceived(CloseAllPages event) {
        TabAnasayfaFragment.isSelected = true;
        if(!isFinishing()){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        AdManagerInterstitialDFP.getInstance().resetCounter();
    }

    @Override
    protected void onPostResume() {
        // The floating podcast controller is shown after resume completes, unless its manager
        // reports it as canceled.
        super.onPostResume();
        showFloatingPodcastController();
    }

    @Override
    protected void onDestroy() {
        // The pin change is reported once, at destroy, and only when the header state differs from
        // the intent value; "reklamsiz" identifies this item to the receivers.
        if(isPinned != forYouTitleHeader.isPinChecked()){
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("reklamsiz", forYouTitleHeader.isPinChecked()));
        }

        // The EventBus unregister runs only if isRegistered reports this activity. The Otto
        // unregister matches the register in onCreate.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregister(this);

        AdManagerInterstitialDFP.getInstance().resetCounter();

        super.onDestroy();
    }

    private void showFloatingPodcastController() {
        if (!FloatingPodcastViewManager.getInstance().isCanceled()) {
            FloatingPodcastViewManager.getInstance().show(NoAdsActivity.this);
        }
    }
}
