/*
 * Shows a news item's HTML summary in a bottom sheet dialog, with dismiss and share buttons and an
 * optional banner ad below the text. newInstance puts the summary, or a fixed fallback message
 * when none exists, into the arguments together with an empty flag. onCreateDialog reads both
 * back, sets icon visibility, makes long text scroll inside the sheet and starts the ad load.
 * onStart then expands the sheet, and onDestroyView destroys the ad view. Sharing is not handled
 * here; the share button only posts a DetailShareEvent on the bus.
 */
package com.lorneto.android.mynetapp.customviews;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

public class NewsDetailSummaryBottomSheet extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateDialog only after the content view is attached. onStart dereferences it,
     * and the text view's touch listener does nothing while it is still null.
     */
    private BottomSheetBehavior mBehavior;
    DetailEntity detailEntity;
    ItemsEntity itemsEntity;
    TextView aiSummaryTextView;
    String aiSummaryContent = "";
    FrameLayout bottomAdHolder;
    /**
     * Keeps loadAd from building a second request once a banner is showing. It becomes true in
     * onAdLoaded and false on load failure or in onDestroyView.
     */
    boolean isAdLoaded;
    /**
     * True when the fallback text is shown; it hides the share icon and shows the no-data image.
     * Its value from the arguments overrides the field in onCreateDialog.
     */
    boolean isEmpty;
    private AdManagerAdView bottomAdView;


    /**
     * detailEntity and itemsEntity are set as plain fields and are not saved in the
     * arguments. Only the summary text and isEmpty are kept in the Bundle.
     */
    public static NewsDetailSummaryBottomSheet newInstance(DetailEntity detailEntity, ItemsEntity itemsEntity) {
        Bundle args = new Bundle();
        NewsDetailSummaryBottomSheet fragment = new NewsDetailSummaryBottomSheet();
        fragment.detailEntity = detailEntity;
        // Any null link in this chain selects the fallback paragraph. An empty but non-null
        // detail_summary still counts as content, so isEmpty stays false.
        if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.meta != null && detailEntity.detail.meta.detail_summary != null) {
            args.putString("KEY_AI_SUMMARY", detailEntity.detail.meta.detail_summary);
            fragment.isEmpty = false;
        } else {
            args.putString("KEY_AI_SUMMARY","<p>Bu içerikte özet oluşturabileceğim yeterli veriyi bulamadım. Beni kapatıp haberin devamını okumanı tavsiye ederim.</p>");
            fragment.isEmpty = true;
        }
        args.putBoolean("KEY_IS_EMPTY", fragment.isEmpty);
        fragment.setArguments(args);
        fragment.itemsEntity = itemsEntity;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style has to be set here because the framework builds the dialog from it in
        // onCreateDialog, which runs afterwards.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.SheetDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        final View view = View.inflate(getContext(), R.layout.layout_news_detail_bottom_sheet, null);

        aiSummaryTextView = view.findViewById(R.id.txt_detail_ai_summary_content);
        bottomAdHolder = view.findViewById(R.id.bottom_ad_holder);

        view.findViewById(R.id.img_dismiss).setOnClickListener(view1 -> dismiss());
        view.findViewById(R.id.img_share).setOnClickListener(view1 -> {
            BusProvider.getInstance().post(new DetailShareEvent());
        });

        // Falls back to the current field value when the key is absent.
        if (getArguments() != null) isEmpty = getArguments().getBoolean("KEY_IS_EMPTY", isEmpty);
        view.findViewById(R.id.img_share).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.iv_ai_news_detail_no_data).setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            aiSummaryContent = bundle.getString("KEY_AI_SUMMARY","");
            // Html.fromHtml turns the stored markup, such as the fallback's paragraph tags, into
            // styled text.
            aiSummaryTextView.setText(Html.fromHtml(aiSummaryContent));
        }

        // getLineCount is only reliable after layout, so the check waits for the first global
        // layout. The listener removes itself so the setup runs once.
        aiSummaryTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                aiSummaryTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int maxLinesWhenCollapsed = 25;

                // With 30 rendered lines (more than 25) the text gets a scrolling movement method
                // and the touch listener below. With 25 or fewer it stays static and the sheet can
                // be dragged from anywhere.
                if (aiSummaryTextView.getLineCount() > maxLinesWhenCollapsed) {
                    aiSummaryTextView.setMovementMethod(new ScrollingMovementMethod());

                    // Lock the BottomSheet when scrolling TextView
                    aiSummaryTextView.setOnTouchListener((v, event) -> {
                        if (mBehavior == null) return false;

                        // Disable BottomSheet dragging while touching TextView
                        view.getParent().requestDisallowInterceptTouchEvent(true);

                        // Re-enable BottomSheet when user stops interaction
                        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                        return false; // Return false so that TextView can handle scrolling
                    });
                }
            }
        });


        // Must come before the next line, because view.getParent() is null until the dialog wraps
        // the view in its sheet container.
        dialog.setContentView(view);

        // The behavior belongs to the sheet container that holds the view, not to the inflated
        // view.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setDraggable(true);

        // Consts.isAdActive is a global switch; when it is off, the holder is hidden and no
        // request is made.
        if (Consts.isAdActive) {
            loadAd();
        }
        else {
            bottomAdHolder.setVisibility(View.GONE);
        }

        return dialog;
    }

    public void loadAd() {

        // Used as the category when the detail has no category_id, so getAdUnitIdsEntityByCategory
        // always gets a non-empty key.
        String categoryId = "anasayfa";
        if (detailEntity != null && detailEntity.detail != null && !TextUtils.isEmpty(detailEntity.detail.category_id))
            categoryId = detailEntity.detail.category_id;

        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.AdUnitIdsEntity adUnitIdsEntity = AdManagerTools.getAdUnitIdsEntityByCategory(categoryId);

        // All of these must hold: no ad loaded yet, a category, and a configured 320x100 unit id.
        // Otherwise the holder is hidden and nothing is requested.
        if (!isAdLoaded && !TextUtils.isEmpty(categoryId) && adUnitIdsEntity != null && adUnitIdsEntity.android_320x100 != null) {

            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> paramsEntityList = new ArrayList<>();
            // Two fixed key-value targeting pairs go into the request, so the ad server can tell
            // these banners apart from others.
            paramsEntityList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "ai_ozet"));
            paramsEntityList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "ai_ozet"));

            AdManagerAdRequest.Builder publisherAdRequestBuilder = AdManagerTools.getPublisherAdBuilder(getContext(), "",
                    null, paramsEntityList, "", "", "", new String[] {null});

            AdManagerAdView adView = new AdManagerAdView(getContext());
            // Kept in a field so onDestroyView can destroy it even if it never reached the holder.
            bottomAdView = adView;
            adView.setAdUnitId(adUnitIdsEntity.android_320x100);
            adView.setAdSizes(AdSize.LARGE_BANNER);
            // If the first load throws, the exception is logged and the load is tried once more. A
            // second exception is not caught and propagates out of loadAd.
            try {
                adView.loadAd(publisherAdRequestBuilder.build());
            } catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);
                adView.loadAd(publisherAdRequestBuilder.build());
            }
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    bottomAdHolder.setVisibility(View.GONE);
                    isAdLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // A View may have only one parent, so any earlier parent is detached first.
                    // Otherwise addView would throw on a repeated load callback.
                    if (adView.getParent() != null)
                        ((ViewGroup) adView.getParent()).removeView(adView);

                    bottomAdHolder.addView(adView);
                    bottomAdHolder.setVisibility(View.VISIBLE);
                    isAdLoaded = true;
                }
            });
        }
        else
            bottomAdHolder.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Releases the banner and resets the flag so a recreated view requests a new ad.
        if (bottomAdView != null) {
            bottomAdView.destroy();
            bottomAdView = null;
        }
        isAdLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully instead of at its peek height. mBehavior is already set because
        // onCreateDialog runs before onStart.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
