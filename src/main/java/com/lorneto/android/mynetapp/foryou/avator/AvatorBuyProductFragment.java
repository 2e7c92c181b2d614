/*
 * Builds the purchase screen for the Avator packages. It loads sale products from the server into
 * selectable option views, attaches four clickable policy phrases to the agreement text, and
 * connects a Google Play billing connector. The buy button, set up in onViewCreated, starts a
 * purchase for the selected option. Once that purchase is consumed, the billing listener registers
 * an order with the server and navigates to the photo upload screen with the returned order id.
 * The options list is shared by the product loader, the option click handlers and the buy button.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetSaleProductsResponse;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorMakeOrderResponse;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.listeners.BillingEventListener;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AvatorBuyProductFragment extends BaseFragment {

    TextView agreementText;
    Button buyButton;
    KProgressHUD kProgressHUD;
    LinearLayout productsContainer;
    BillingConnector billingConnector;
    /**
     * Option views in the order the server returned them. The product response clears and refills
     * this list, and the buy button scans it to find the selected option.
     */
    ArrayList<AvatorProductOption> options=new ArrayList<>();
    AvatorViewModel viewModel;

    public AvatorBuyProductFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_avator_buy_product, container, false);

        buyButton=view.findViewById(R.id.btn_continue_buy);
        agreementText=view.findViewById(R.id.txt_agreement);
        productsContainer=view.findViewById(R.id.ll_avator_products_container);
        // Scoped to the hosting activity rather than the fragment, so it is the same instance the
        // activity fills, for example with a deep-linked order id.
        viewModel =new ViewModelProvider(getActivity()).get(AvatorViewModel.class);

        // Created non-cancellable so the user cannot dismiss the progress overlay while an order
        // request is running.
        kProgressHUD= KProgressHUD.create(view.getContext())
                .setCancellable(false);

        // In dark mode the background turns dark grey, the dark logo is used, and the plus icon
        // and the compound drawables of the save and download texts are tinted white.
        if (CommonUtilities.isDarkModeEnabled(view.getContext())){
            view.findViewById(R.id.cl_avator_buy_product_container).setBackgroundColor(Color.parseColor("#212121"));
            ((ImageView)view.findViewById(R.id.img_avator_logo)).setImageResource(R.drawable.ic_avator_logo_text_dark);
            ((ImageView)view.findViewById(R.id.img_plus)).setImageTintList(ColorStateList.valueOf(Color.WHITE));
            TextViewCompat.setCompoundDrawableTintList(view.findViewById(R.id.txt_save),ColorStateList.valueOf(Color.WHITE));
            TextViewCompat.setCompoundDrawableTintList(view.findViewById(R.id.txt_download),ColorStateList.valueOf(Color.WHITE));


        }
        // Keeps the display awake while this view is attached.
        productsContainer.setKeepScreenOn(true);
        RetrofitManager.getInstance().getAPI(DataAPI.class).avatorGetSaleProducts("https://avator.newsportal.example/avator/api/app/products").enqueue(new Callback<AvatorGetSaleProductsResponse>() {
            @Override
            public void onResponse(Call<AvatorGetSaleProductsResponse> call, Response<AvatorGetSaleProductsResponse> response) {

                // Clears earlier options so the selection scan only sees option views created from
                // this response.
                options.clear();

                for (AvatorGetSaleProductsResponse.Product product:response.body().data) {
                    AvatorProductOption option=new AvatorProductOption(getContext());
                    option.setProduct(product);
                    option.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the option that is already selected acts as a purchase
                            // shortcut by clicking the buy button. Tapping any other option first
                            // deselects every option, then selects this one.
                            if (option.isSelected)
                            {
                                buyButton.performClick();
                                return;
                            }
                            for (AvatorProductOption option:options
                                 ) {
                                option.setOptionSelected(false);
                            }
                            option.setOptionSelected(true);
                        }
                    });
                    // Added to the list and to the container in the same order, so the list
                    // mirrors what is on screen.
                    options.add(option);
                    productsContainer.addView(option);
                }


            }

            @Override
            public void onFailure(Call<AvatorGetSaleProductsResponse> call, Throwable t) {

            }
        });

        // Product IDs the connector treats as consumables. With autoConsume, purchases of these
        // IDs are consumed, which is what triggers onPurchaseConsumed below.
        ArrayList<String> consumables=new ArrayList<String>();
        consumables.add("com.lorneto.android.mynetapp.50avator");
        consumables.add("com.lorneto.android.mynetapp.100avator");
        // The public key comes from resources. connect() ends the chain, so the consumable IDs and
        // auto flags are set before the connection starts.
        billingConnector=new BillingConnector(view.getContext(), getString(R.string.google_play_public_key),null)
                .setConsumableIds(consumables)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        // Read before any spans are applied; createLink receives this plain string together with
        // the phrase/span pairs.
        String agreementsText=agreementText.getText().toString();
        // Each of the four pairs couples a phrase of the agreement text with a span that opens its
        // agreement page in NewsActivity. The phrase is drawn bold and underlined, white in dark
        // mode and black otherwise. The four spans differ only in the page they open.
        Pair<String, ClickableSpan> span1 = new Pair<>("Kullanım Koşulları,", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NewsActivity.presentActivity(view.getContext(),"https://www.newsportal.example/avator/sozlesme/kullanim-kosullari?sku=bsc-10");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(ResourcesCompat.getFont(getContext(),R.font.poppins_bold));
                ds.setUnderlineText(true);
                if (CommonUtilities.isDarkModeEnabled(getContext()))
                {
                    ds.setColor(Color.WHITE);
                }
                else
                {
                    ds.setColor(Color.BLACK);
                }

            }
        });
        Pair<String, ClickableSpan> span2 = new Pair<>("Ön Bilgilendirme Formu", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NewsActivity.presentActivity(view.getContext(),"https://www.newsportal.example/avator/sozlesme/bilgilendirme-formu?sku=bsc-10");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(ResourcesCompat.getFont(getContext(),R.font.poppins_bold));
                ds.setUnderlineText(true);
                if (CommonUtilities.isDarkModeEnabled(getContext()))
                {
                    ds.setColor(Color.WHITE);
                }
                else
                {
                    ds.setColor(Color.BLACK);
                }
            }

        });
        Pair<String, ClickableSpan> span3 = new Pair<>("Mesafeli Sözleşme", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NewsActivity.presentActivity(view.getContext(),"https://www.newsportal.example/avator/sozlesme/satis-sozlesmesi?sku=bsc-10");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(ResourcesCompat.getFont(getContext(),R.font.poppins_bold));
                ds.setUnderlineText(true);
                if (CommonUtilities.isDarkModeEnabled(getContext()))
                {
                    ds.setColor(Color.WHITE);
                }
                else
                {
                    ds.setColor(Color.BLACK);
                }
            }

        });

        Pair<String, ClickableSpan> span4 = new Pair<>("Aydınlatma Metni", new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NewsActivity.presentActivity(view.getContext(),"https://www.newsportal.example/avator/sozlesme/aydinlatma-metni?sku=bsc-10");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setTypeface(ResourcesCompat.getFont(getContext(),R.font.poppins_bold));
                ds.setUnderlineText(true);
                if (CommonUtilities.isDarkModeEnabled(getContext()))
                {
                    ds.setColor(Color.WHITE);
                }
                else
                {
                    ds.setColor(Color.BLACK);
                }
            }

        });

        ArrayList<Pair<String, ClickableSpan>> paires = new ArrayList<>();
        paires.add(span1);
        paires.add(span2);
        paires.add(span3);
        paires.add(span4);
        Utils.createLink(agreementText,agreementsText,paires);

        // Only consumption and billing errors are handled; the purchase flow moves on only from
        // onPurchaseConsumed.
        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<ProductInfo> productDetails) {
            }

            @Override
            public void onPurchasedProductsFetched(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchases) {
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {

            }

            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {

            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {

                try {
                    // The overlay is shown only while the activity is not finishing.
                    // requireActivity throws if the fragment is detached; that exception is
                    // recorded to Crashlytics and the order request is still sent.
                    if (!requireActivity().isFinishing())
                    {
                        kProgressHUD.show();
                    }

                }catch (Exception e)
                {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

                // Sends the purchased product and its Play purchase token to the server to create
                // an order.
                RetrofitManager.getInstance().getAPI(DataAPI.class).avatorMakeOrder("https://avator.newsportal.example/avator/api/app/orders/make",purchase.getProduct(),purchase.getPurchaseToken()).enqueue(new Callback<AvatorMakeOrderResponse>() {
                    @Override
                    public void onResponse(Call<AvatorMakeOrderResponse> call, Response<AvatorMakeOrderResponse> response) {

                        try {
                            Bundle bundle=new Bundle();
                            // The server's order id goes to the photo upload destination under the
                            // key order_id. Any exception while reading the response or navigating
                            // ends in the -1 toast, and the overlay is dismissed only after
                            // navigation succeeds.
                            bundle.putString("order_id",response.body().data.oid);
                            NavHostFragment.findNavController(AvatorBuyProductFragment.this).navigate(R.id.action_navigation_avator_fragment_buy_product_to_navigation_avator_fragment_photo_upload, bundle);
                            kProgressHUD.dismiss();
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            Toast.makeText(view.getContext(),"Bir sorun oluştu -1",Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onFailure(Call<AvatorMakeOrderResponse> call, Throwable t) {

                        // A network failure dismisses the overlay and shows the -2 toast. If that
                        // itself throws, the -3 toast is shown instead.
                        try {
                            kProgressHUD.dismiss();
                            Toast.makeText(view.getContext(),"Bir sorun oluştu -2",Toast.LENGTH_SHORT).show();
                        }catch (Exception e)
                        {
                            Toast.makeText(view.getContext(),"Bir sorun oluştu -3",Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }
                });
                // Set right after the order request is enqueued, without waiting for its result.
                ForYouDataStorage.getInstance().setForYouAvatorPackageBought(true);
            }

            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse response) {
                // Billing errors are only logged, by the name of their error type.
                Log.d("Avator","Billing Error: "+response.getErrorType().name());
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The click handler relies on the options list filled by the product response started in
        // onCreateView.
        buyButton.setOnClickListener((v)->{
            // The overlay is shown briefly and dismissed after 750 ms, independent of the
            // purchase. The empty catch ignores a failed dismissal, for example once the view is
            // gone.
            kProgressHUD.show();
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            try {
                                kProgressHUD.dismiss();
                            }catch (Exception e)
                            {

                            }
                        }
                    },
                    750);


            TrackingHelper.getInstance().logFirebaseEvent("so_avator_checkout",null,null);
            String productID="";
            // The option click handler deselects all options before selecting one, so this loop
            // picks the Play Store id of the selected option.
            for (AvatorProductOption option:options
            ) {
                if (option.isSelected())
                {
                    productID=option.getProduct().play_store_id;
                }
            }

            billingConnector.purchase(getActivity(), productID);

        });
        try {
            // Hides the soft keyboard for this view's window, using the application context from
            // the Facebook SDK. Failures are only printed.
            InputMethodManager imm = (InputMethodManager) FacebookSdk.getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
