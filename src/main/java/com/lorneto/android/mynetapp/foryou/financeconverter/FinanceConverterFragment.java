/*
 * Shows a currency, gold or crypto converter with a buy/sell switch and an optional list of
 * current prices, in one of three modes chosen by the widget type passed to newInstance.
 * onCreateView binds the views and attaches the adapters to lists owned by the fragment. It then
 * enqueues Retrofit requests for the currency list and, in gold or crypto mode, for the matching
 * price list; each successful response refills those lists in place and calls
 * notifyViewDataSetChanged. That method refreshes the adapters, resets the spinner selections,
 * wires the two amount fields so that typing in either recomputes the other through
 * convertCurrency or convertToCoin, seeds the first field with 1 and shows the root container.
 * Spinner changes and tab switches recompute the second amount from the first, typing restarts a
 * 3-second timer that sends one analytics event once input settles, and two Otto subscribers
 * recolor the views or restamp the update label.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.foryou.financeconverter.adapters.FinanceCurrencySpinnerAdapter;
import com.lorneto.android.mynetapp.foryou.financeconverter.adapters.FinanceWidgetCurrencyStatsRVA;
import com.lorneto.android.mynetapp.foryou.financeconverter.customviews.NumberTextWatcherForThousands;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceWidgetStatsEntity;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the item listener of both spinners, so onItemSelected tells them apart by the
 * AdapterView id.
 */
public class FinanceConverterFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    private static final String PARAM_VIEW_TYPE = "param_view_type";
    private static final String PARAM_WIDGET_TYPE = "param_widget_type";
    /**
     * Quiet period in milliseconds for triggerDebouncedEvent: the analytics event is sent only
     * after 3000 ms with no further text change in either amount field.
     */
    private static final long INPUT_DELAY = 3000;
    private FinanceConverterWidgetType widgetType;
    private ModuleViewType viewType;
    private View rootView;
    private TextView lastUpdateTimeIndicator;
    private LinearLayout rootContainerView;
    private RecyclerView recyclerView;
    private TabLayout buySellSwitchTabLayout;
    private Spinner spinner1, spinner2;
    private EditText editText1, editText2;
    private TextView currencyStatsTitle;
    private FinanceWidgetCurrencyStatsRVA adapter;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; debounceRunnable holds the single pending post so that it can be
     * cancelled.
     */
    private final Handler debounceHandler = new Handler();
    private Runnable debounceRunnable;

    /**
     * Stores both enums as Serializable arguments so that onCreate can read them back whenever the
     * fragment is created from its arguments.
     */
    public static FinanceConverterFragment newInstance(FinanceConverterWidgetType widgetType, ModuleViewType viewType) {
        FinanceConverterFragment fragment = new FinanceConverterFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_WIDGET_TYPE, widgetType);
        args.putSerializable(PARAM_VIEW_TYPE, viewType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both enum fields stay null.
        if (getArguments() != null) {
            // The casts rely on the keys and types written by newInstance.
            widgetType = (FinanceConverterWidgetType) getArguments().getSerializable(PARAM_WIDGET_TYPE);
            viewType = (ModuleViewType) getArguments().getSerializable(PARAM_VIEW_TYPE);
        }
    }

    /**
     * Binds the views, applies dark mode and widget styling, then issues the data requests; every
     * list stays empty until a response arrives and calls notifyViewDataSetChanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_finance_converter_widget, container, false);
        recyclerView = rootView.findViewById(R.id.rcv_currency_stats);
        buySellSwitchTabLayout = rootView.findViewById(R.id.tab_layout_buy_sell);
        spinner1 = rootView.findViewById(R.id.spinner1);
        spinner2 = rootView.findViewById(R.id.spinner2);
        editText1 = rootView.findViewById(R.id.et_currency_converter_input1);
        editText2 = rootView.findViewById(R.id.et_currency_converter_input2);
        currencyStatsTitle = rootView.findViewById(R.id.txt_currency_stats_title);
        rootContainerView = rootView.findViewById(R.id.ll_finance_widget_fragment_root);
        lastUpdateTimeIndicator = rootView.findViewById(R.id.txt_last_update_time);

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        // The label shows the time the view was built, not the time of the data;
        // onRefreshEventReceived rewrites it the same way.
        String updateTime = (String) DateFormat.format("kk:mm:ss", Calendar.getInstance().getTime());
        lastUpdateTimeIndicator.setText("Güncelleme - " + updateTime);

        spinner1.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);

        // Tab 0 is the buy tab and tab 1 the sell tab; convertCurrency, convertToCoin and the tab
        // listener read these positions, so the order of these two calls matters.
        buySellSwitchTabLayout.addTab(buySellSwitchTabLayout.newTab().setText("Alış"));
        buySellSwitchTabLayout.addTab(buySellSwitchTabLayout.newTab().setText("Satış"));

        // Dark colors are applied once here; later changes arrive through messageReceived.
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            AppUIHelper.getDefaultFeedCardTitleColor(getContext());
            recyclerView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
            rootView.findViewById(R.id.ll_converter_chooser_container).setBackgroundColor(Color.parseColor("#212121"));
            rootView.findViewById(R.id.rl_buy_sell_switch_container).setBackgroundColor(Color.parseColor("#212121"));
            rootView.findViewById(R.id.rl_currency_prices_title_container).setBackgroundColor(Color.BLACK);
            ((TextView) rootView.findViewById(R.id.txt_try_indicator)).setTextColor(Color.parseColor("#C8C8C8"));
            ((TextView) rootView.findViewById(R.id.txt_currency_stats_title)).setTextColor(Color.parseColor("#C8C8C8"));
            lastUpdateTimeIndicator.setTextColor(Color.parseColor("#C8C8C8"));
            rootContainerView.setBackgroundColor(Color.BLACK);
        }

        // The compact widget hides the price title and list and forces a white root background,
        // which overrides the black set above in dark mode because this check runs second.
        if (viewType == ModuleViewType.WIDGET) {
            rootView.findViewById(R.id.rl_currency_prices_title_container).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            rootContainerView.setBackgroundColor(Color.WHITE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        String getCurrenciesPath = "https://converter.example/api/amp/currencies";
        if (configEntity != null) {
            // The configured path wins when it is non-empty, otherwise the fixed path is used.
            // With no config entity at all, the fixed path is used as well.
            getCurrenciesPath = !TextUtils.isEmpty(configEntity.sections.for_you.financial_converter.currencies) ? configEntity.sections.for_you.financial_converter.currencies : "https://converter.example/api/amp/currencies";
        }

        // The currency list is fetched in every mode: currency mode shows it, and both gold mode's
        // second spinner and the crypto seed conversion read spinnerItems.
        Call<List<FinanceWidgetStatsEntity>> getFinanceWidgetCurrencyDataRequest = RetrofitManager.getInstance().getAPI(DataAPI.class).getFinanceWidgetCurrencyData(getCurrenciesPath);
        getFinanceWidgetCurrencyDataRequest.enqueue(new Callback<List<FinanceWidgetStatsEntity>>() {
            @Override
            public void onResponse(Call<List<FinanceWidgetStatsEntity>> call, Response<List<FinanceWidgetStatsEntity>> response) {

                // A null body leaves all lists unchanged and skips notifyViewDataSetChanged.
                if (response.body() != null) {
                    financeStats.clear();
                    financeStats.addAll(response.body());
                    spinnerItems.clear();
                    spinnerItems.addAll(response.body());
                    // A TRY entry with buy and sell rates of 1.0 is inserted at index 0 of the
                    // spinner list only, so dividing by it leaves another entry's rate unchanged;
                    // financeStats, which feeds the price list, keeps the raw response.
                    spinnerItems.add(0, new FinanceWidgetStatsEntity("Türk Lirası", "TRY", "STRY", 1.0, 1.0, "0"));
                    notifyViewDataSetChanged();
                }
            }

            // Failures are ignored: the lists stay as they were and notifyViewDataSetChanged is
            // not called from here.
            @Override
            public void onFailure(Call<List<FinanceWidgetStatsEntity>> call, Throwable t) {

            }
        });

        // Each branch passes the fragment's own lists to the adapters; the response callbacks
        // clear and refill those same lists rather than replacing them, then only need to notify.
        if (widgetType == FinanceConverterWidgetType.CURRENCY_CONVERTER) {
            adapter = new FinanceWidgetCurrencyStatsRVA(false);
            adapter.setFinanceStatItems(financeStats);
            recyclerView.setAdapter(adapter);
            // Both spinners share spinnerItems, so position n in either spinner is
            // spinnerItems.get(n), which the text watchers rely on.
            spinnerAdapter1 = new FinanceCurrencySpinnerAdapter(getContext(), spinnerItems, false);
            spinnerAdapter2 = new FinanceCurrencySpinnerAdapter(getContext(), spinnerItems);
            spinner1.setAdapter(spinnerAdapter1);
            spinner2.setAdapter(spinnerAdapter2);
        } else if (widgetType == FinanceConverterWidgetType.GOLD_CONVERTER) {
            adapter = new FinanceWidgetCurrencyStatsRVA(true);
            adapter.setFinanceStatItems(goldStats);
            recyclerView.setAdapter(adapter);
            // The first spinner lists gold items and the second the currencies, so a gold amount
            // converts into a currency.
            spinner1.setAdapter(new FinanceCurrencySpinnerAdapter(getContext(), goldStats, true));
            spinner2.setAdapter(new FinanceCurrencySpinnerAdapter(getContext(), spinnerItems));
            String getGoldStatsPath = "https://converter.example/api/amp/gold";
            if (configEntity != null) {
                getGoldStatsPath = !TextUtils.isEmpty(configEntity.sections.for_you.financial_converter.gold) ? configEntity.sections.for_you.financial_converter.gold : "https://converter.example/api/amp/gold";
            }

            Call<List<FinanceWidgetStatsEntity>> getFinanceWidgetGoldDataRequest = RetrofitManager.getInstance().getAPI(DataAPI.class).getFinanceWidgetCurrencyData(getGoldStatsPath);
            getFinanceWidgetGoldDataRequest.enqueue(new Callback<List<FinanceWidgetStatsEntity>>() {
                @Override
                public void onResponse(Call<List<FinanceWidgetStatsEntity>> call, Response<List<FinanceWidgetStatsEntity>> response) {

                    if (response.body() != null) {
                        // Gold mode refills only goldStats here; the second spinner's spinnerItems
                        // comes from the currency response.
                        goldStats.clear();
                        goldStats.addAll(response.body());
                        notifyViewDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<List<FinanceWidgetStatsEntity>> call, Throwable t) {

                }
            });

        } else {
            // Any widget type other than the two above, CRYPTO_CONVERTER included, takes this
            // branch.
            adapter = new FinanceWidgetCurrencyStatsRVA(true);
            adapter.setFinanceStatItems(cryptoStats);
            recyclerView.setAdapter(adapter);

            // The crypto target spinner gets its own list that starts with TRY and USD at rate
            // 1.0; fetched coins are appended after them, so its positions do not match
            // spinnerItems.
            ArrayList<FinanceWidgetStatsEntity> cryptoSpinner2Items = new ArrayList<>();
            cryptoSpinner2Items.add(new FinanceWidgetStatsEntity("Türk Lirası", "TRY", "STRY", 1.0, 1.0, "0"));
            cryptoSpinner2Items.add(new FinanceWidgetStatsEntity("Amerikan Doları", "USD", "SUSD", 1.0, 1.0, "0"));

            spinner1.setAdapter(new FinanceCurrencySpinnerAdapter(getContext(), cryptoStats, true));
            spinner2.setAdapter(new FinanceCurrencySpinnerAdapter(getContext(), cryptoSpinner2Items, true));

            String getCryptoStatsPath = "https://converter.example/api/amp/crypto-coins";
            if (configEntity != null) {
                getCryptoStatsPath = !TextUtils.isEmpty(configEntity.sections.for_you.financial_converter.crypto_coins) ? configEntity.sections.for_you.financial_converter.crypto_coins : "https://converter.example/api/amp/crypto-coins";
            }

            Call<List<FinanceWidgetStatsEntity>> getFinanceWidgetCryptoDataRequest = RetrofitManager.getInstance().getAPI(DataAPI.class).getFinanceWidgetCurrencyData(getCryptoStatsPath);
            getFinanceWidgetCryptoDataRequest.enqueue(new Callback<List<FinanceWidgetStatsEntity>>() {
                @Override
                public void onResponse(Call<List<FinanceWidgetStatsEntity>> call, Response<List<FinanceWidgetStatsEntity>> response) {

                    if (response.body() != null) {
                        cryptoStats.clear();
                        cryptoStats.addAll(response.body());
                        // Appends the coins to the second spinner's list after the two fixed
                        // entries.
                        cryptoSpinner2Items.addAll(cryptoStats);
                        notifyViewDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<List<FinanceWidgetStatsEntity>> call, Throwable t) {

                }
            });

        }
        return rootView;
    }

    /**
     * Keeps the two spinners on different codes in currency and crypto modes, passes the new
     * position to the adapter, then recomputes the second amount from the first.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            if (widgetType == FinanceConverterWidgetType.CURRENCY_CONVERTER || widgetType == FinanceConverterWidgetType.CRYPTO_CONVERTER) {
                if (adapterView.getId() == R.id.spinner1) {
                    FinanceWidgetStatsEntity spinner1Entity = ((FinanceCurrencySpinnerAdapter) spinner1.getAdapter()).getEntityItem(position);
                    FinanceWidgetStatsEntity spinner2Entity = ((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition());
                    if (TextUtils.equals(spinner1Entity.getCode(), spinner2Entity.getCode())) {
                        // Moves the other spinner one step past the clashing position, wrapping to
                        // the start: with 5 items and position 4 chosen it goes to 0.
                        spinner2.setSelection((position + 1) % spinner2.getAdapter().getCount());
                    }
                } else if (adapterView.getId() == R.id.spinner2) {
                    FinanceWidgetStatsEntity spinner1Entity = ((FinanceCurrencySpinnerAdapter) spinner1.getAdapter()).getEntityItem(spinner1.getSelectedItemPosition());
                    FinanceWidgetStatsEntity spinner2Entity = ((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(position);
                    if (TextUtils.equals(spinner1Entity.getCode(), spinner2Entity.getCode())) {
                        // Same rule in the other direction, using the first spinner's item count
                        // for the wrap.
                        spinner1.setSelection((position + 1) % spinner1.getAdapter().getCount());
                    }
                }
            }

            ((FinanceCurrencySpinnerAdapter) adapterView.getAdapter()).setSelectedItemPosition(position);

            // Both entities are read again from each spinner's own adapter, after any correction
            // above.
            FinanceWidgetStatsEntity spinner1Entity = ((FinanceCurrencySpinnerAdapter) spinner1.getAdapter()).getEntityItem(spinner1.getSelectedItemPosition());
            FinanceWidgetStatsEntity spinner2Entity = ((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition());
            // Dots are treated as thousands separators and the comma as the decimal mark:
            // "1.234,5" becomes "1234.5", parsed as 1234.5; an empty field makes parseDouble throw
            // and the catch below skips the update.
            double inputValue = Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."));
            String convertedValue = convertCurrency(spinner1Entity, spinner2Entity, inputValue);

            editText2.setText(convertedValue);
        } catch (Exception e) {
            // Any failure, such as an empty list or unparsable text, is printed and the second
            // field keeps its text.
            e.printStackTrace();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Converts value1 units of entity1 into entity2 at buy or sell rates, chosen by the selected
     * tab, and formats the result with two decimals and a comma decimal mark. Outside crypto mode
     * it multiplies by the ratio of the two rates: 2 units at rate 32.5 into the TRY entry at 1.0
     * gives 65 and returns "65,00".
     */
    public String convertCurrency(FinanceWidgetStatsEntity entity1, FinanceWidgetStatsEntity entity2, double value1) {

        // Alış sekmesinde
        if (buySellSwitchTabLayout.getSelectedTabPosition() == 0) {
            // In crypto mode the target is read from the second spinner directly: USD uses the
            // coin's dollar rate, TRY its plain rate, and any other target falls back to the rate
            // ratio.
            if (widgetType == FinanceConverterWidgetType.CRYPTO_CONVERTER) {
                // getEntityItem is only called when the second spinner has an adapter with at
                // least one item.
                if (spinner2.getAdapter() != null && spinner2.getAdapter().getCount() > 0 && (((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()).getCode().equals("USD"))) {
                    return String.format(new Locale("tr", "TR"), "%.2f", value1 * entity1.getBuyValueInDollars()).replaceAll("\\.", ",");
                } else if (spinner2.getAdapter() != null && spinner2.getAdapter().getCount() > 0 && (((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()).getCode().equals("TRY"))) {
                    return String.format(new Locale("tr", "TR"), "%.2f", value1 * entity1.getBuy_value()).replaceAll("\\.", ",");
                } else {
                    return String.format(new Locale("tr", "TR"), "%.2f", value1 * (entity1.getBuy_value() / entity2.getBuy_value())).replaceAll("\\.", ",");
                }
            }
            // Currency and gold modes always use the ratio of the two buy rates.
            return String.format(new Locale("tr", "TR"), "%.2f", value1 * (entity1.getBuy_value() / entity2.getBuy_value())).replaceAll("\\.", ",");
        // Satış sekmesinde
        }else {
            // The sell tab mirrors the buy branch with the sell rates.
            if (widgetType == FinanceConverterWidgetType.CRYPTO_CONVERTER) {
                if (spinner2.getAdapter() != null && spinner2.getAdapter().getCount() > 0 && (((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()).getCode().equals("USD"))) {
                    return String.format(new Locale("tr", "TR"), "%.2f", value1 * entity1.getSellValueInDollars()).replaceAll("\\.", ",");
                } else if (spinner2.getAdapter() != null && spinner2.getAdapter().getCount() > 0 && (((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()).getCode().equals("TRY"))) {
                    return String.format(new Locale("tr", "TR"), "%.2f", value1 * entity1.getSell_value()).replaceAll("\\.", ",");
                } else {
                    return String.format(new Locale("tr", "TR"), "%.2f", value1 * (entity1.getSell_value() / entity2.getSell_value())).replaceAll("\\.", ",");
                }
            }

            return String.format(new Locale("tr", "TR"), "%.2f", value1 * (entity1.getSell_value() / entity2.getSell_value())).replaceAll("\\.", ",");
        }
    }

    /**
     * Inverse of the crypto case of convertCurrency, used when the amount is typed in the currency
     * field: it finds the coin's price in the source currency and divides the amount by it. With
     * source USD and a coin dollar rate of 65000, 130000 returns "2,00"; for a source other than
     * USD or TRY the price is the coin rate over the source rate.
     */
    private String convertToCoin(FinanceWidgetStatsEntity source, FinanceWidgetStatsEntity coin, double value) {
        boolean buy = buySellSwitchTabLayout.getSelectedTabPosition() == 0;
        double coinRate;
        if ("USD".equals(source.getCode())) {
            coinRate = buy ? coin.getBuyValueInDollars() : coin.getSellValueInDollars();
        } else if ("TRY".equals(source.getCode())) {
            coinRate = buy ? coin.getBuy_value() : coin.getSell_value();
        } else {
            coinRate = buy ? coin.getBuy_value() / source.getBuy_value() : coin.getSell_value() / source.getSell_value();
        }
        // A coin rate of 0 gives an infinite or NaN quotient, which String.format prints rather
        // than throwing.
        return String.format(new Locale("tr", "TR"), "%.2f", value / coinRate).replaceAll("\\.", ",");
    }

    /**
     * These lists belong to the fragment rather than its view, and each response refills them
     * from scratch.
     */
    ArrayList<FinanceWidgetStatsEntity> financeStats = new ArrayList<>();
    /**
     * Same entities as financeStats with the TRY entry at index 0, so its positions are shifted by
     * one against financeStats; spinner positions index this list directly.
     */
    ArrayList<FinanceWidgetStatsEntity> spinnerItems  = new ArrayList<>();
    ArrayList<FinanceWidgetStatsEntity> goldStats = new ArrayList<>();
    ArrayList<FinanceWidgetStatsEntity> cryptoStats = new ArrayList<>();
    /**
     * Assigned only in currency mode; the other modes create their spinner adapters inline, and
     * the rest of the class reads adapters through getAdapter().
     */
    FinanceCurrencySpinnerAdapter spinnerAdapter1;
    FinanceCurrencySpinnerAdapter spinnerAdapter2;

    /**
     * Runs after each successful response, so in every mode it can run twice per view, once per
     * request. It refreshes all adapters, resets the selections, then wires the amount fields and
     * the tab listener; an exception anywhere is printed and the remaining steps, down to showing
     * the root container, are skipped for that call.
     */
    public void notifyViewDataSetChanged() {
        try {

            if (spinner1 != null && spinner1.getAdapter() != null) {
                ((FinanceCurrencySpinnerAdapter) spinner1.getAdapter()).notifyDataSetChanged();
            }
            if (spinner2 != null && spinner2.getAdapter() != null) {
                ((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).notifyDataSetChanged();
            }

            if (recyclerView != null && recyclerView.getAdapter() != null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            // Default pair: in currency mode position 1 is the first fetched currency and position
            // 0 the inserted TRY entry, so the converter opens on that currency into TRY.
            if (spinner1 != null) {
                spinner1.setSelection(1);
            }
            if (spinner2 != null) {
                spinner2.setSelection(0);
            }

            NumberTextWatcherForThousands editText1Watcher = new NumberTextWatcherForThousands(editText1);
            NumberTextWatcherForThousands editText2Watcher = new NumberTextWatcherForThousands(editText2);

            editText1Watcher.setOnTextChangedListener(text -> {

                // The zero check strips both separators and parses the digits: "0,00" becomes
                // "000" and counts as zero; an empty string or one too long for an int throws,
                // leaving isZero false.
                boolean isZero = false;
                try {
                    isZero = Integer.parseInt(text.replaceAll("[.,]", "")) == 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                    // Empty or zero input clears the other field instead of converting.
                    if (!TextUtils.isEmpty(text) && !isZero) {
                        switch (widgetType) {

                        case CURRENCY_CONVERTER:
                            // Currency mode: both entities come from spinnerItems by spinner
                            // position.
                            editText2.setText(convertCurrency(spinnerItems.get(spinner1.getSelectedItemPosition()), spinnerItems.get(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                            break;

                        case GOLD_CONVERTER:
                            // Gold mode: the source comes from goldStats by the first spinner's
                            // position, the target from spinnerItems by the second's.
                            editText2.setText(convertCurrency(goldStats.get(spinner1.getSelectedItemPosition()), spinnerItems.get(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                            break;

                        case CRYPTO_CONVERTER:
                            // Crypto mode reads the target from the second spinner's own adapter,
                            // whose list is not spinnerItems.
                            editText2.setText(convertCurrency(cryptoStats.get(spinner1.getSelectedItemPosition()), ((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                            break;
                    }
                } else {
                    editText2.setText("");
                }

                // Every text change, including cleared or zero input, restarts the analytics
                // timer.
                triggerDebouncedEvent();
            });

            // Reverse direction: the amount typed in the second field is converted back into the
            // first spinner's unit.
            editText2Watcher.setOnTextChangedListener(text -> {
                boolean isZero = false;
                try {
                    isZero = Integer.parseInt(text.replaceAll("[.,]", "")) == 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                    if (!TextUtils.isEmpty(text) && !isZero) {
                        switch (widgetType) {

                    case CURRENCY_CONVERTER:
                        // Arguments are swapped relative to the first watcher, so the rate ratio
                        // is inverted.
                        editText1.setText(convertCurrency(spinnerItems.get(spinner2.getSelectedItemPosition()), spinnerItems.get(spinner1.getSelectedItemPosition()), Double.parseDouble(editText2.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                        break;

                    case GOLD_CONVERTER:
                        // Converts the typed currency amount into gold units: 3000 at a currency
                        // rate of 1.0 against a gold rate of 1500 gives "2,00".
                        editText1.setText(convertCurrency(spinnerItems.get(spinner2.getSelectedItemPosition()), goldStats.get(spinner1.getSelectedItemPosition()), Double.parseDouble(editText2.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                        break;

                    case CRYPTO_CONVERTER:
                        // Crypto uses convertToCoin, which divides by the coin price rather than
                        // multiplying.
                        editText1.setText(convertToCoin(((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()), cryptoStats.get(spinner1.getSelectedItemPosition()), Double.parseDouble(editText2.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                        break;
                }
                    } else {
                        editText1.setText("");
                    }
                    triggerDebouncedEvent();
            });

            editText1.addTextChangedListener(editText1Watcher);
            editText2.addTextChangedListener(editText2Watcher);

            // İlk yüklemede çalışacak kısım
            switch (widgetType) {

                // Each mode seeds the first field with 1, so the view opens showing the price of
                // one unit, and sets the list title.
                case CURRENCY_CONVERTER:
                    editText1.setText("1");
                    editText2.setText(convertCurrency(spinnerItems.get(spinner1.getSelectedItemPosition()), spinnerItems.get(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                    currencyStatsTitle.setText("Güncel Döviz Fiyatları");
                    break;

                case GOLD_CONVERTER:
                    editText1.setText("1");
                    editText2.setText(convertCurrency(goldStats.get(spinner1.getSelectedItemPosition()), spinnerItems.get(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                    currencyStatsTitle.setText("Güncel Altın Fiyatları");
                    spinner2.setSelection(0);
                    break;

                case CRYPTO_CONVERTER:
                    editText1.setText("1");
                    editText2.setText(convertCurrency(cryptoStats.get(spinner1.getSelectedItemPosition()), spinnerItems.get(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                    currencyStatsTitle.setText("Güncel Kripto Para Fiyatları");
                    // Crypto mode then moves the first spinner to the first coin rather than
                    // position 1.
                    spinner1.setSelection(0);
                    break;

            }

            // Switching tabs tells the price list adapter which rates to show and recomputes the
            // second amount from the first on the new side.
            buySellSwitchTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        switch (tab.getPosition()) {
                            case 0:
                                adapter.useBuyValues(true);
                                adapter.notifyDataSetChanged();
                                break;

                            case 1:
                                adapter.useBuyValues(false);
                                adapter.notifyDataSetChanged();
                                break;
                        }

                        switch (widgetType) {

                            case CURRENCY_CONVERTER:
                                editText2.setText(convertCurrency(spinnerItems.get(spinner1.getSelectedItemPosition()), spinnerItems.get(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                                break;

                            case GOLD_CONVERTER:
                                editText2.setText(convertCurrency(goldStats.get(spinner1.getSelectedItemPosition()), spinnerItems.get(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                                break;

                            case CRYPTO_CONVERTER:
                                editText2.setText(convertCurrency(cryptoStats.get(spinner1.getSelectedItemPosition()), ((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()), Double.parseDouble(editText1.getText().toString().replaceAll("\\.", "").replaceAll(",", "\\."))));
                                break;
                        }
                    } catch (Exception e) {
                        // Failures here go to Crashlytics rather than to the log.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Klavyeyi kapatmak için
            editText1.setOnEditorActionListener((v, actionId, event) -> {
                // Done closes the keyboard and consumes the action; any other action returns false
                // so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(v);
                    return true;
                }
                return false;
            });

            editText2.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(v);
                    return true;
                }
                return false;
            });

            // Reached only when every step above has succeeded.
            rootContainerView.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gets the input method service from the application context exposed by FacebookSdk rather
     * than from the fragment, and hides the keyboard for the window of the given view.
     */
    private void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) FacebookSdk.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels any pending event and schedules a new one INPUT_DELAY ms later, so a burst of edits
     * produces one event 3 seconds after the last.
     */
    private void triggerDebouncedEvent() {
        if (debounceRunnable != null) {
            debounceHandler.removeCallbacks(debounceRunnable);
        }

        debounceRunnable = () -> {
            try {
                // Maps the widget type to the analytics label; any other value leaves it empty.
                String convertType = "";
                switch (widgetType) {
                    case CURRENCY_CONVERTER:
                        convertType = "doviz";
                        break;
                    case GOLD_CONVERTER:
                        convertType = "altin";
                        break;
                    case CRYPTO_CONVERTER:
                        convertType = "kripto";
                        break;
                }

                // The codes are looked up in each spinner's own adapter by its position.
                String inputCurrencyName = ((FinanceCurrencySpinnerAdapter) spinner1.getAdapter()).getEntityItem(spinner1.getSelectedItemPosition()).getCode();
                String outputCurrencyName = ((FinanceCurrencySpinnerAdapter) spinner2.getAdapter()).getEntityItem(spinner2.getSelectedItemPosition()).getCode();

                // Sends the input and output codes, the type label and a fixed screen name under
                // the event name finance_convert.
                TrackingHelper.getInstance().sendFirebaseFinanceConvertEvent("finance_convert", inputCurrencyName, outputCurrencyName, convertType, "Finansal Çevirici");
            } catch (Exception e) {
                e.printStackTrace();
            }

        };
        debounceHandler.postDelayed(debounceRunnable, INPUT_DELAY);
    }

    /**
     * Recolors every themed view for the new mode; unlike onCreateView, it also restores the light
     * colors.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        // In each of these pairs the dark value comes first and the light value second.
        int backgroundColor = event.isDarkModeEnabled ? Color.parseColor("#212121") : Color.WHITE;
        int backgroundColor2 = event.isDarkModeEnabled ? Color.BLACK : Color.parseColor("#E0E0E0");
        int textColor = event.isDarkModeEnabled ? Color.parseColor("#C8C8C8") : Color.BLACK;
        int textColor2 = event.isDarkModeEnabled ? Color.parseColor("#C8C8C8") : Color.parseColor("#757575");
        int backgroundColor3 = event.isDarkModeEnabled ? Color.BLACK : Color.parseColor("#F2F2F2");
        // The list background comes from AppUIHelper for the current context, not from the event
        // flag.
        recyclerView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext()));
        rootView.findViewById(R.id.ll_converter_chooser_container).setBackgroundColor(backgroundColor);
        rootView.findViewById(R.id.rl_buy_sell_switch_container).setBackgroundColor(backgroundColor);
        rootView.findViewById(R.id.rl_currency_prices_title_container).setBackgroundColor(backgroundColor2);
        ((TextView) rootView.findViewById(R.id.txt_try_indicator)).setTextColor(textColor);
        ((TextView) rootView.findViewById(R.id.txt_currency_stats_title)).setTextColor(textColor);
        lastUpdateTimeIndicator.setTextColor(textColor2);
        rootContainerView.setBackgroundColor(backgroundColor3);
    }

    /**
     * Otto subscriber for String events; it only stamps the current time on the label and does not
     * refetch any data.
     */
    @Subscribe
    public void onRefreshEventReceived(String refreshEvent) {
        String updateTime = (String) DateFormat.format("kk:mm:ss", Calendar.getInstance().getTime());
        lastUpdateTimeIndicator.setText("Güncelleme - " + updateTime);
    }

    /**
     * Selects which price list, endpoint and spinner contents onCreateView sets up.
     */
    public enum FinanceConverterWidgetType {
        CURRENCY_CONVERTER,
        GOLD_CONVERTER,
        CRYPTO_CONVERTER
    }

}
