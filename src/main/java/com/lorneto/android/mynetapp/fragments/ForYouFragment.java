/*
 * Builds a tab screen that shows a horizontal carousel of shortcut tiles plus three embedded
 * widget cards, and keeps them themed and scrolled in response to bus events. onCreateView
 * inflates the layout, binds views and stores the root in the view field, which every later helper
 * reads for findViewById and for its Context. onViewCreated then fills the carousel, wires tile
 * taps to activities, embeds the finance and prayer-time child fragments, and schedules the quote
 * card to load 500 ms later over the network. Dark-mode colors are applied at setup from the
 * stored preference and again whenever a DarkModeChangedEvent arrives, both through
 * switchCardDarkModeColors.
 */
package com.lorneto.android.mynetapp.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterActivity;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterMainFragment;
import com.lorneto.android.mynetapp.foryou.financeconverter.adapters.ForYouHeaderCarouselRVA;
import com.lorneto.android.mynetapp.foryou.newspapers.NewsPapersActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesFragment;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.customviews.SecretTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ForYouHeaderItem;
import com.lorneto.android.mynetapp.httpconnections.entities.QuoteOfTheDayEntity;
import com.lorneto.android.mynetapp.modules.models.CardForYouHeaderModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.ScrollUpCategory;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForYouFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields during onCreateView; they are null before that, so none of
     * the setup code may run earlier.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.for_you_scroll_view)
    ScrollView scrollView;

    /**
     * Outer widget container whose background follows dark mode both at setup and on each
     * DarkModeChangedEvent.
     */
    @BindView(R.id.ll_for_you_widget_container)
    LinearLayout container;
    @BindView(R.id.ll_pray_times_card_layout)
    LinearLayout prayTimesCardLayout;

    ForYouHeaderCarouselRVA adapter;

    /**
     * Root of the inflated layout, saved in onCreateView; the init helpers, click lambdas and
     * event handlers all look up widgets and their Context through it rather than through
     * getView().
     */
    View view;

    public static ForYouFragment newInstance() {

        return new ForYouFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would give the view a parent too early.
        View layoutView = inflater.inflate(R.layout.fragment_for_you, container, false);
        view = layoutView;
        // Binding must happen before returning so that onViewCreated finds the @BindView fields
        // already set.
        unbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception during setup is caught and only printed, so a failure leaves the screen
        // partly built instead of crashing; the child-fragment helpers also catch and report their
        // own failures.
        try {

            //region ForYou Header List ============================================================
            ArrayList<ForYouHeaderItem> headerItemsList = new ArrayList();
            // Tile order matters: the click listener below maps positions 0 to 3 to activities by
            // index, so reordering this list requires changing that mapping too.
            headerItemsList.add(new ForYouHeaderItem("Finansal Çevirici", R.drawable.ic_for_you_header_finace_converter));
            headerItemsList.add(new ForYouHeaderItem("Namaz Vakti", R.drawable.ic_for_you_header_pray_times));
            headerItemsList.add(new ForYouHeaderItem("Günün Sözleri", R.drawable.ic_for_you_header_quote_of_the_day));
            headerItemsList.add(new ForYouHeaderItem("Gazeteler", R.drawable.ic_for_you_header_finace_converter));

            CardForYouHeaderModel headerModel = new CardForYouHeaderModel();
            headerModel.setHeaderItems(headerItemsList);

            adapter = new ForYouHeaderCarouselRVA();
            adapter.setModel(headerModel);

            // Horizontal, non-reversed orientation gives the left-to-right carousel.
            LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Only the container is recolored here; each card's own dark colors are applied inside
            // its init helper.
            if (CommonUtilities.isDarkModeEnabled(view.getContext())) {
                container.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));
            }

            // Dispatch is purely by adapter position: 0 finance converter, 1 prayer times, 2 quote
            // of the day, 3 newspapers, each started as a new activity using the view's Context.
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView1, position, v) -> {

                Bundle params = new Bundle();

                if (position == 0) {
                    Intent finaceConverterIntent = new Intent(view.getContext(), FinanceConverterActivity.class);
                    startActivity(finaceConverterIntent);
                }
                else if(position == 1) {

                    Intent prayTimesIntent = new Intent(view.getContext(), PrayTimesActivity.class);
                    startActivity(prayTimesIntent);
                }
                else if(position == 2) {

                    Intent quoteOfTheDayIntent = new Intent(view.getContext(), QuoteOfTheDayActivity.class);
                    startActivity(quoteOfTheDayIntent);
                }
                else if(position == 3) {

                    Intent newsPapersIntent = new Intent(view.getContext(), NewsPapersActivity.class);
                    startActivity(newsPapersIntent);
                }
                else if(position == 4) {

                    // For position 4, a dialog prefilled with an https scheme prefix collects an
                    // address and passes the typed text unchanged to NewsActivity when the
                    // positive button is pressed; the negative button just cancels the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                    builder.setTitle("URL Giriniz");

                    EditText tempEditText = new EditText(view.getContext());
                    tempEditText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                    tempEditText.setText("https://");
                    builder.setView(tempEditText);

                    builder.setPositiveButton("Git", (dialog, which) -> NewsActivity.presentActivity(view.getContext(), tempEditText.getText().toString()));
                    builder.setNegativeButton("İptal", (dialog, which) -> dialog.cancel());
                    builder.show();
                }
            });
            //endregion

            initFinanceConverter();

            // Finance and prayer widgets are embedded immediately, finance first; both read the
            // view field, so they must run after onCreateView has stored it.
            initPrayTimes();

            // initQuoteOfTheDay runs once, 500 ms later, on the looper of the thread running
            // onViewCreated, so its widget lookups stay on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                initQuoteOfTheDay();
            }, 500);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Otto delivers each posted ScrollUpCategory here; only the for-you category smooth-scrolls
     * the outer ScrollView back to its top-left corner.
     */
    @Subscribe
    public void onScrollUpEventReceived(ScrollUpCategory scrollUpCategory) {

        if (scrollUpCategory.categoryId == ScrollUpCategory.CategoryId.CATEGORY_FOR_YOU && recyclerView != null) {
            scrollView.smoothScrollTo(0,0);
        }
    }

    /**
     * Recolors on every event regardless of the previous mode: the container background from
     * AppUIHelper, then the three cards with the event's flag. The prayer card passes -1 because
     * it has no separator to recolor.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeEvent) {

        container.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(view.getContext()));

        switchCardDarkModeColors(R.id.card_view_pray_times_widget, R.id.txt_pray_times_widget_title, -1, darkModeEvent.isDarkModeEnabled);
        switchCardDarkModeColors(R.id.card_view_finance_converter_widget, R.id.txt_financial_converter_widget_title, R.id.title_separator_line_finance, darkModeEvent.isDarkModeEnabled);
        switchCardDarkModeColors(R.id.card_view_quote_of_the_day_widget, R.id.txt_quote_of_the_day_widget_title, R.id.view_title_separator_quote_of_the_day, darkModeEvent.isDarkModeEnabled);
    }

    /**
     * separatorId -1 is the sentinel for no separator, and a separator id missing from the layout
     * is also skipped by the null check, while card and title ids are expected to exist. Example:
     * true gives the dark card color, white title text and the darker separator color; false gives
     * a white card, black text and the lighter separator.
     */
    private void switchCardDarkModeColors(int cardViewId, int titleTextViewId, int separatorId, boolean isDarkModeEnabled) {

        ((CardView) view.findViewById(cardViewId)).setCardBackgroundColor(isDarkModeEnabled ? Color.parseColor("#212121") : Color.WHITE);
        ((TextView) view.findViewById(titleTextViewId)).setTextColor(isDarkModeEnabled ? Color.WHITE : Color.BLACK);

        if (separatorId != -1 && view.findViewById(separatorId) != null)
            view.findViewById(separatorId).setBackgroundColor(Color.parseColor(isDarkModeEnabled ? "#4D4D4D" : "#E0E0E0"));

        // Both states map to the same color for a given mode, so the title's compound drawables
        // get a single tint: white when dark mode is on, black otherwise.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled}, // enabled
                new int[] {-android.R.attr.state_checked}, // unchecked
        };

        int[] colors = new int[] { isDarkModeEnabled ? Color.WHITE : Color.BLACK, !isDarkModeEnabled ? Color.BLACK : Color.WHITE };

        TextViewCompat.setCompoundDrawableTintList((TextView) view.findViewById(titleTextViewId), new ColorStateList(states, colors));
    }

    /**
     * Tapping anywhere on the prayer card layout opens the full activity. Dark colors are applied
     * before the child fragment is committed; the commit itself is asynchronous, so the embedded
     * fragment's view appears later.
     */
    private void initPrayTimes() {

        prayTimesCardLayout.setOnClickListener(v -> {

            Intent prayTimesIntent = new Intent(view.getContext(), PrayTimesActivity.class);
            startActivity(prayTimesIntent);
        });

        if (CommonUtilities.isDarkModeEnabled(view.getContext()))
            switchCardDarkModeColors(R.id.card_view_pray_times_widget, R.id.txt_pray_times_widget_title, -1, true);

        try {
            Fragment prayTimesFragment = PrayTimesFragment.newInstance(ModuleViewType.WIDGET);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_pray_times_fragment_container, prayTimesFragment, "pray_times_widget");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commitAllowingStateLoss lets the transaction proceed even after the host's state has
            // been saved, at the cost of the change possibly being dropped on restore; replace
            // with a fixed tag swaps any fragment already in the container instead of stacking a
            // second one.
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (Exception ex) {
            // Failures are printed and recorded as non-fatal in Crashlytics, then setup continues
            // with the next widget.
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Unlike the prayer card, only the title text is clickable here, and the dark colors are
     * applied after the child fragment transaction rather than before it.
     */
    private void initFinanceConverter() {

        view.findViewById(R.id.txt_financial_converter_widget_title).setOnClickListener(v -> {
            Intent finaceConverterIntent = new Intent(view.getContext(), FinanceConverterActivity.class);
            startActivity(finaceConverterIntent);
        });

        try {
            Fragment financeWidgetCardFragment = FinanceConverterMainFragment.newInstance(ModuleViewType.WIDGET);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fl_finance_widget_card_fragment_container, financeWidgetCardFragment, "finance_converter_widget");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        if (CommonUtilities.isDarkModeEnabled(view.getContext()))
            switchCardDarkModeColors(R.id.card_view_finance_converter_widget, R.id.txt_financial_converter_widget_title, R.id.title_separator_line_finance, true);
    }

    /**
     * Reads the stored config, prepares the two animated text views, wires the card tap, then
     * requests the quote asynchronously; the text is filled only when a response arrives.
     */
    private void initQuoteOfTheDay() {

        // May be null; the URL choice below falls back to the built-in endpoint in that case.
        ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();

        final SecretTextView txtBody = view.findViewById(R.id.txt_quote_of_the_day_widget_body);
        final SecretTextView txtAuthor = view.findViewById(R.id.txt_quote_of_the_day__widget_author);

        txtBody.setFont(MyTextView.Type.PT_SANS);

        view.findViewById(R.id.ll_quote_of_the_day_layout).setOnClickListener(v -> {
            Intent quoteOfTheDayIntent = new Intent(view.getContext(), QuoteOfTheDayActivity.class);
            startActivity(quoteOfTheDayIntent);
        });

        if (CommonUtilities.isDarkModeEnabled(view.getContext()))
            switchCardDarkModeColors(R.id.card_view_quote_of_the_day_widget, R.id.txt_quote_of_the_day_widget_title, R.id.view_title_separator_quote_of_the_day, true);

        // Configured URL if present, otherwise the default endpoint
        String quoteOfTheDayUrl = (config != null) && !TextUtils.isEmpty(config.sections.for_you.quote_of_day.url) ? config.sections.for_you.quote_of_day.url : "https://quotes.example/api/gunun-sozu";
        // TextUtils.isEmpty treats null and zero-length alike, so a config whose url is missing or
        // empty also falls back. The full URL is passed to the API method rather than a relative
        // path.
        Call<QuoteOfTheDayEntity> call = RetrofitManager.getInstance().getAPI(DataAPI.class).getQuoteOfTheDay(quoteOfTheDayUrl);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers callbacks
        // on the main thread by default, which is why the views are updated directly inside them.
        call.enqueue(new Callback<QuoteOfTheDayEntity>() {
            @Override
            public void onResponse(Call<QuoteOfTheDayEntity> call, Response<QuoteOfTheDayEntity> response) {

                // A null body, such as from a non-success HTTP status, leaves both text views
                // untouched, as does the failure callback, so the card keeps its layout defaults.
                if (response.body() != null) {

                    txtBody.setText(response.body().getQuote());
                    // Each duration is set before its show() call, and the author gets a longer
                    // one (3000 against 2500) than the body.
                    txtBody.setDuration(2500);
                    txtBody.show();

                    txtAuthor.setText(response.body().getAuthor());
                    txtAuthor.setDuration(3000);
                    txtAuthor.show();
                }
            }

            @Override
            public void onFailure(Call<QuoteOfTheDayEntity> call, Throwable t) {

            }
        });
    }

}
