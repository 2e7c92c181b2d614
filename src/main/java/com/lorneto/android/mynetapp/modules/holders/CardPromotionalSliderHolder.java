/*
 * Binds a card model's list of promotional items to a ViewPager that behaves like an endless loop,
 * with a row of dot indicators and click routing. setDataOnView builds the adapter, sets padding,
 * offscreen limit and a page transformer, jumps to a large virtual start position, rebuilds the
 * dots and swaps in a fresh page-change listener. That listener maps each virtual position back to
 * a real index with floorMod and repaints the dots. The transformer scales, shifts, layers and
 * blurs each page by its distance from the centre. Clicks go through handleItemClick, which opens
 * a browser, DetailActivity, NewsActivity or DeepLinkParserActivity depending on the item's URLs
 * and type.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.PromotionalSliderAdapter;
import com.lorneto.android.mynetapp.helpers.BlurHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardPromotionalSliderModel;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class CardPromotionalSliderHolder extends GenericViewHolder {

    private final ViewPager pager;
    private final LinearLayout dotsContainer;

    /**
     * Index of the selected page within the slider items, kept in the range 0..pageCount-1 by the
     * page-change listener.
     */
    private int realIndex = 0;
    /**
     * Item count of the latest bind; the listener reads it at callback time, so it always sees the
     * current bind's count.
     */
    private int pageCount = 0;

    /**
     * Kept so a rebind of this recycled holder can remove the old listener before adding a new
     * one, instead of stacking listeners on the same pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Loaded lazily on first use, and the same instance is set on every dot.
     */
    private Drawable activeDotDrawable;
    private Drawable inactiveDotDrawable;

    // Layout sabitleri (DP cinsinden)
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_HORIZONTAL_MARGIN_DP = 2;

    // Blur ayarları
    private static final float BLUR_THRESHOLD = 0.15f; // Bu değerden sonra blur başlasın
    private static final float BLUR_INTENSITY_POWER = 2.0f; // Blur artış hızı (2.0 = quadratic, 3.0 = cubic)

    // ViewPager yapılandırma sabitleri
    private static final int VIEWPAGER_HORIZONTAL_PADDING_DP = 32; // Sağ ve sol komşu sayfaları göstermek için
    private static final int PAGE_OVERLAP_AMOUNT_DP = 20; // Sayfalar arası örtüşme miktarı
    private static final int VIEWPAGER_OFFSCREEN_PAGE_LIMIT = 2; // Ekran dışı tutulacak sayfa sayısı
    /**
     * A page one full width from the centre is drawn at 1 - 0.1 = 90% size, and the reduction is
     * capped there for pages further away.
     */
    private static final float PAGE_SCALE_REDUCTION_FACTOR = 0.1f;
    private static final float PAGE_TRANSLATION_Z_BASE = 1f;

    public CardPromotionalSliderHolder(View itemView) {
        super(itemView);

        pager = itemView.findViewById(R.id.vp_card_promotional);
        dotsContainer = itemView.findViewById(R.id.ll_card_promotional_dots_container);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        CardPromotionalSliderModel model = (CardPromotionalSliderModel) items.get(position);
        final List<ItemsEntity> sliderItems = model.getSliderItems();

        pageCount = sliderItems.size();
        // With no items, the adapter and dots are cleared so a recycled holder shows no stale
        // pages, and no start position or listener is set up.
        if (pageCount == 0) {
            pager.setAdapter(null);
            dotsContainer.removeAllViews();
            return;
        }

        PromotionalSliderAdapter adapter = new PromotionalSliderAdapter(sliderItems);
        // The lambda captures this bind's list, so DetailActivity receives the same items the user
        // was swiping through.
        adapter.setOnItemClickListener(entity -> handleItemClick(entity, sliderItems));
        pager.setAdapter(adapter);

        // ViewPager davranışı ve yapılandırması
        pager.setClipToPadding(false);
        // Turning off clipping and adding horizontal padding lets neighbouring pages show at the
        // edges and lets the transformer's translation draw outside each page's bounds.
        pager.setClipChildren(false);
        pager.setPadding(dp(VIEWPAGER_HORIZONTAL_PADDING_DP), 0, dp(VIEWPAGER_HORIZONTAL_PADDING_DP), 0);
        pager.setOffscreenPageLimit(VIEWPAGER_OFFSCREEN_PAGE_LIMIT);
        pager.setPageTransformer(false, getPageTransformer());

        // Sonsuz döngü için başlangıç pozisyonu
        int startItem = Integer.MAX_VALUE / 2 - Math.floorMod(Integer.MAX_VALUE / 2, Math.max(1, pageCount));
        pager.setCurrentItem(startItem, false);

        // Nokta göstergelerini kur
        setupDots(pageCount);
        // Dot 0 is set by hand because setCurrentItem ran before the new listener was attached, so
        // no callback reports the start page.
        updateDots(0);

        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int virtualPosition) {
                // Guards floorMod against a zero divisor if a later bind emptied the list while
                // this listener is still attached.
                if (pageCount == 0) {
                    return;
                }
                // floorMod keeps the result non-negative. For example, virtual position 1073741823
                // with 5 items gives real index 3.
                realIndex = Math.floorMod(virtualPosition, pageCount);
                updateDots(realIndex);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.PageTransformer getPageTransformer() {
        // Converted once per bind and captured by the lambda, rather than on every transform
        // frame.
        final int overlapPx = dp(PAGE_OVERLAP_AMOUNT_DP);
        return (page, position) -> {
            float absPos = Math.abs(position);
            // position is 0 for the centred page and ±1 one page away, so 0.5 gives a scale of 1 -
            // 0.5 × 0.1 = 0.95.
            float scale = 1f - Math.min(1f, absPos) * PAGE_SCALE_REDUCTION_FACTOR;
            page.setScaleX(scale);
            page.setScaleY(scale);

            // İçe doğru örtüşme efekti
            float translateX = -overlapPx * position;
            page.setTranslationX(translateX);

            // Z-index: merkeze yakın sayfalar üstte
            float elevation = PAGE_TRANSLATION_Z_BASE - absPos;
            page.setTranslationZ(elevation);

            // Blur efekti uygula
            View slider = page.findViewById(R.id.ll_promotional_slider);
            // Pages whose layout lacks this view are only scaled, shifted and layered, not
            // blurred.
            if (slider != null) {
                float blurRadius = 0f;

                // Eşikten sonra güçlü blur
                if (absPos > BLUR_THRESHOLD) {
                    // The radius is 0 up to the threshold and rises quadratically after it. At
                    // offset 0.5 it is ((0.5 - 0.15) / 0.85)^2 ≈ 0.17, and at offset 1 it is
                    // exactly 1.
                    blurRadius = (float) Math.pow((absPos - BLUR_THRESHOLD) / (1f - BLUR_THRESHOLD), BLUR_INTENSITY_POWER);
                }

                BlurHelper.applyBlurToView(slider, blurRadius);
            }
        };
    }

    private void setupDots(int count) {
        dotsContainer.removeAllViews();
        // A single item gets no dots; the container is still emptied first so dots from an earlier
        // bind disappear.
        if (count > 1) {
            if (activeDotDrawable == null) {
                activeDotDrawable = ContextCompat.getDrawable(mContext, R.drawable.dot_active);
            }
            if (inactiveDotDrawable == null) {
                inactiveDotDrawable = ContextCompat.getDrawable(mContext, R.drawable.dot_inactive);
            }

            for (int i = 0; i < count; i++) {
                View dot = new View(mContext);
                int size = dp(DOT_SIZE_DP);
                int margin = dp(DOT_HORIZONTAL_MARGIN_DP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, 0, margin, 0);
                dot.setLayoutParams(params);
                dot.setBackground(inactiveDotDrawable);
                // Every dot starts inactive, and updateDots then marks the selected one.
                dotsContainer.addView(dot);
            }
        }
    }

    private void updateDots(int activeIndex) {
        int children = dotsContainer.getChildCount();
        for (int i = 0; i < children; i++) {
            View dot = dotsContainer.getChildAt(i);
            if (activeDotDrawable == null || inactiveDotDrawable == null) {
                activeDotDrawable = ContextCompat.getDrawable(mContext, R.drawable.dot_active);
                inactiveDotDrawable = ContextCompat.getDrawable(mContext, R.drawable.dot_inactive);
            }
            // An activeIndex outside the child range leaves every dot inactive.
            dot.setBackground(i == activeIndex ? activeDotDrawable : inactiveDotDrawable);
        }
    }

    private int dp(int value) {
        // For example, 8dp at display density 2.0 gives 16px; the cast truncates any fraction
        // toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * The affiliate-URL check runs before any type check, so it takes priority. Any exception from
     * parsing or starting an activity is logged and does not propagate out of the click.
     */
    private void handleItemClick(ItemsEntity item, java.util.List<ItemsEntity> sliderItems) {
        try {
            if (item == null || item.urls == null) {
                return;
            }

            String link = item.urls.web_url;
            String linkMob = item.urls.mobile_url;

            // Medyazones link kontrolü
            if (Utils.isMediazoneAffiliateUrl(link) || Utils.isMediazoneAffiliateUrl(linkMob)) {
                // When both URLs qualify, web_url is used.
                String targetUrl = Utils.isMediazoneAffiliateUrl(link) ? link : linkMob;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
                mContext.startActivity(intent);
                return;
            }

            // DetailActivity açılacak tipler
            if (isDetailPagerObject(item)) {
                // DetailActivity is opened only when the item has a non-empty JSON URL. It gets a
                // copy of the whole slider list plus the clicked item.
                if (item.urls.json_url != null && !item.urls.json_url.isEmpty()) {
                    ArrayList<ItemsEntity> newList = new ArrayList<>(sliderItems);

                    Intent intent = DetailActivity.createDetailIntent(mContext, newList, item);
                    mContext.startActivity(intent);
                } else {
                    // json yoksa NewsActivity aç
                    startDetailNewsActivity(item);
                }
            }
            // Haber detay sayfasını açacak tipler
            else if (safeTypeEquals(item, DetailType.LINK)) {
                startDetailNewsActivity(item);
            }
            // Dış linkler (Browser)
            else if (safeTypeEquals(item, DetailType.OUT_LINK)) {
                // Sponsored items go to a plain ACTION_VIEW intent, and other outside links go to
                // Utils.openUrlInChrome. Items whose type matches no branch do nothing.
                if (item.meta != null && item.meta.is_sponsored == 1){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.urls.web_url));
                    mContext.startActivity(intent);
                }else{
                    Utils.openUrlInChrome(mContext, item.urls.web_url);
                }
            }
            // Native component (DeepLink)
            else if (safeTypeEquals(item, DetailType.NATIVE_COMPONENT)) {
                Intent intent = new Intent(mContext, DeepLinkParserActivity.class);
                // The web URL is handed to DeepLinkParserActivity as the intent data.
                intent.setData(Uri.parse(item.urls.web_url));
                mContext.startActivity(intent);
            }

        } catch (Exception e) {
            Utils.logExceptionToCrashlytics(e);
        }
    }

    private void startDetailNewsActivity(ItemsEntity item) {
        Intent intent = new Intent(mContext, NewsActivity.class);
        // The whole entity is sent under the extra key link_detail, which requires ItemsEntity to
        // be Serializable or Parcelable for this putExtra overload to compile.
        intent.putExtra("link_detail", item);
        mContext.startActivity(intent);
    }

    private boolean isDetailPagerObject(ItemsEntity item) {
        if (item == null || item.type == null) {
            return false;
        }

        return safeTypeEquals(item, DetailType.VIDEO) ||
               safeTypeEquals(item, DetailType.STORY) ||
               safeTypeEquals(item, DetailType.GALLERY) ||
               safeTypeEquals(item, DetailType.ADVERTORIAL);
    }

    private boolean safeTypeEquals(ItemsEntity item, DetailType detailType) {
        // Matches against DetailType's toString form, case-sensitively, and returns false if any
        // part is null.
        return item != null && 
               item.type != null && 
               detailType != null && 
               item.type.equals(detailType.toString());
    }
}
