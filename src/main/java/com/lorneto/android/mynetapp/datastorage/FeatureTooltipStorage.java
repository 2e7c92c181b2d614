package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;

/**
 * Feature tooltip gösterimi için veri depolama sınıfı.
 *
 * <p>Kullanıcı onboarding'i tamamladıktan sonra feature tooltip'lerini gösterir.
 * Tooltip'ler sıralı olarak gösterilir ve her tooltip sadece bir kez gösterilir;
 * bir oturumda en fazla bir tooltip gösterilir.
 *
 * <p>Gösterilecek tooltip'ler:
 * <ul>
 *   <li>Font Size - Yazı boyutu ayarlama</li>
 *   <li>Text-to-Speech / Voice Reading - Sesli okuma</li>
 *   <li>Bookmark - Favorilere ekleme</li>
 * </ul>
 */
public class FeatureTooltipStorage {

    /**
     * Every tooltip value below is kept in this file. Only the per-session flag lives in memory.
     */
    private static final String PREFS_NAME = "feature_tooltip_prefs";

    // Tooltip türleri
    public static final int TOOLTIP_FONT_SIZE = 0;
    public static final int TOOLTIP_VOICE_READING = 1;
    public static final int TOOLTIP_BOOKMARK = 2;
    public static final int TOOLTIP_NONE = -1;

    // Tooltip SharedPreferences anahtarları
    private static final String KEY_FONT_SIZE_TOOLTIP_SHOWN = "font_size_tooltip_shown";
    private static final String KEY_VOICE_READING_TOOLTIP_SHOWN = "voice_reading_tooltip_shown";
    private static final String KEY_BOOKMARK_TOOLTIP_SHOWN = "bookmark_tooltip_shown";
    private static final String KEY_NEXT_TOOLTIP_INDEX = "next_tooltip_index";

    // Şu anki uygulama oturumunda gösterilen tooltip (bellekte tutulur)
    private boolean tooltipShownInCurrentSession = false;

    /**
     * The session flag belongs to this single instance. It clears only when the process restarts
     * or when resetSessionState or resetAllTooltips runs.
     */
    private static FeatureTooltipStorage instance;

    private FeatureTooltipStorage() {
    }

    public static FeatureTooltipStorage getInstance() {
        if (instance == null) {
            instance = new FeatureTooltipStorage();
        }
        return instance;
    }

    private Context getContext() {
        return MynetHaberApp.getMynetApp().getApplicationContext();
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Kullanıcının detay sayfası onboarding'ini tamamlayıp tamamlamadığını kontrol eder.
     *
     * @param context Context
     * @return true eğer detay onboarding tamamlandıysa
     */
    public boolean hasCompletedDetailOnboarding(Context context) {
        // The result comes from OnboardingDataStorage.getDetay. This class stores no onboarding
        // state of its own.
        return OnboardingDataStorage.getDetay(context);
    }

    /**
     * Font size tooltip'inin gösterilip gösterilmediğini kontrol eder.
     */
    public boolean isFontSizeTooltipShown() {
        return getPrefs().getBoolean(KEY_FONT_SIZE_TOOLTIP_SHOWN, false);
    }

    /**
     * Font size tooltip'inin gösterildiğini işaretler.
     */
    public void setFontSizeTooltipShown() {
        getPrefs().edit().putBoolean(KEY_FONT_SIZE_TOOLTIP_SHOWN, true).apply();
        // Every setter bumps the one shared index, whichever tooltip it marks. The index counts
        // marks, not positions, so the order holds only while callers mark exactly the type
        // getTooltipToShow returned. For example, marking font size and then voice moves the index
        // 0 → 1 → 2.
        incrementNextTooltipIndex();
    }

    /**
     * Voice reading tooltip'inin gösterilip gösterilmediğini kontrol eder.
     */
    public boolean isVoiceReadingTooltipShown() {
        return getPrefs().getBoolean(KEY_VOICE_READING_TOOLTIP_SHOWN, false);
    }

    /**
     * Voice reading tooltip'inin gösterildiğini işaretler.
     */
    public void setVoiceReadingTooltipShown() {
        getPrefs().edit().putBoolean(KEY_VOICE_READING_TOOLTIP_SHOWN, true).apply();
        incrementNextTooltipIndex();
    }

    /**
     * Bookmark tooltip'inin gösterilip gösterilmediğini kontrol eder.
     */
    public boolean isBookmarkTooltipShown() {
        return getPrefs().getBoolean(KEY_BOOKMARK_TOOLTIP_SHOWN, false);
    }

    /**
     * Bookmark tooltip'inin gösterildiğini işaretler.
     */
    public void setBookmarkTooltipShown() {
        getPrefs().edit().putBoolean(KEY_BOOKMARK_TOOLTIP_SHOWN, true).apply();
        incrementNextTooltipIndex();
    }

    /**
     * Bir sonraki gösterilecek tooltip indeksini döndürür.
     */
    private int getNextTooltipIndex() {
        return getPrefs().getInt(KEY_NEXT_TOOLTIP_INDEX, 0);
    }

    /**
     * Bir sonraki tooltip indeksini artırır.
     */
    private void incrementNextTooltipIndex() {
        // apply() updates the in-memory map at once, so this read sees an increment made just
        // before, even if the disk write has not finished.
        int currentIndex = getNextTooltipIndex();
        getPrefs().edit().putInt(KEY_NEXT_TOOLTIP_INDEX, currentIndex + 1).apply();
    }

    /**
     * Tüm tooltip'lerin gösterilip gösterilmediğini kontrol eder.
     */
    public boolean areAllTooltipsShown() {
        return isFontSizeTooltipShown() && isVoiceReadingTooltipShown() && isBookmarkTooltipShown();
    }

    /**
     * Şu anda gösterilmesi gereken tooltip'i döndürür.
     * Tooltip'ler sıralı olarak gösterilir: Font Size -> Voice -> Bookmark
     *
     * @param context Context
     * @return Gösterilmesi gereken tooltip türü, gösterilecek yoksa TOOLTIP_NONE
     */
    public int getTooltipToShow(Context context) {
        // Önce detay onboarding'inin tamamlanması gerekli
        if (!hasCompletedDetailOnboarding(context)) {
            return TOOLTIP_NONE;
        }

        // Tüm tooltip'ler gösterildiyse, artık hiçbir tooltip gösterilmez
        if (areAllTooltipsShown()) {
            return TOOLTIP_NONE;
        }

        // Bu oturumda zaten bir tooltip gösterildiyse, başka gösterme
        if (tooltipShownInCurrentSession) {
            return TOOLTIP_NONE;
        }

        // Aşağıdaki kontrol, tooltip'lerin sıralı olarak gösterilmesini sağlar
        // ve aynı tooltip'in birden fazla kez gösterilmesini engeller
        int nextIndex = getNextTooltipIndex();
        
        // Only indexes 0, 1 and 2 can yield a tooltip. Any other stored value, including 3 after
        // all three marks, falls through to TOOLTIP_NONE.
        switch (nextIndex) {
            case 0:
                // If the index points at a tooltip already marked, nothing is shown rather than
                // skipping ahead to the next one.
                if (!isFontSizeTooltipShown()) {
                    return TOOLTIP_FONT_SIZE;
                }
                break;
                
            case 1:
                if (!isVoiceReadingTooltipShown()) {
                    return TOOLTIP_VOICE_READING;
                }
                break;
                
            case 2:
                if (!isBookmarkTooltipShown()) {
                    return TOOLTIP_BOOKMARK;
                }
                break;
        }

        return TOOLTIP_NONE;
    }

    /**
     * Belirtilen tooltip'in gösterildiğini işaretler ve oturum durumunu günceller.
     *
     * @param tooltipType Gösterilecek tooltip türü
     */
    public void markTooltipAsShown(int tooltipType) {
        // This is set for any argument, including TOOLTIP_NONE and unknown values, so every call
        // blocks further tooltips until the session is reset. Unknown values change nothing
        // stored.
        tooltipShownInCurrentSession = true;

        switch (tooltipType) {
            case TOOLTIP_FONT_SIZE:
                setFontSizeTooltipShown();
                break;
            case TOOLTIP_VOICE_READING:
                setVoiceReadingTooltipShown();
                break;
            case TOOLTIP_BOOKMARK:
                setBookmarkTooltipShown();
                break;
        }
    }

    public static final String MSG_FONT_SIZE = "Yazı boyutunu buradan ayarlayabilirsin";
    public static final String MSG_VOICE_READING = "Haberi dinle";
    public static final String MSG_BOOKMARK = "Favorilere ekle";

    /**
     * Tooltip türüne göre gösterilecek mesajı döndürür.
     *
     * @param tooltipType Tooltip türü
     * @return Tooltip mesajı
     */
    public String getTooltipMessage(int tooltipType) {
        switch (tooltipType) {
            case TOOLTIP_FONT_SIZE:
                return MSG_FONT_SIZE;
            case TOOLTIP_VOICE_READING:
                return MSG_VOICE_READING;
            case TOOLTIP_BOOKMARK:
                return MSG_BOOKMARK;
            default:
                // Unknown types, TOOLTIP_NONE included, get an empty message.
                return "";
        }
    }

    /**
     * Oturum bazında tooltip gösterilme durumunu sıfırlar.
     */
    public void resetSessionState() {
        tooltipShownInCurrentSession = false;
    }

    /**
     * Bu oturumda tooltip gösterilip gösterilmediğini döndürür.
     */
    public boolean isTooltipShownInCurrentSession() {
        return tooltipShownInCurrentSession;
    }

    /**
     * Tüm tooltip'leri sıfırlar.
     */
    public void resetAllTooltips() {
        // One editor resets the flags and the index together. With the index back at 0, font size
        // is offered first again.
        getPrefs().edit()
                .putBoolean(KEY_FONT_SIZE_TOOLTIP_SHOWN, false)
                .putBoolean(KEY_VOICE_READING_TOOLTIP_SHOWN, false)
                .putBoolean(KEY_BOOKMARK_TOOLTIP_SHOWN, false)
                .putInt(KEY_NEXT_TOOLTIP_INDEX, 0)
                .apply();
        tooltipShownInCurrentSession = false;
    }
}
