/*
 * Routes a tap on a personalised menu item to the matching screen, dialog or external view.
 * handleClick first sends a tracking event and then checks the item in a fixed order: game
 * category, survey id, then type "native", "webview" or "browser". An item that matches none of
 * these does nothing. A game item is looked up in the stored games config, falling back to an
 * entity built from the item itself, and is then sent to an update dialog, a store dialog or the
 * games web view. A native item is mapped from its id to an activity through a switch, which also
 * adds a "tip" extra.
 */
package com.lorneto.android.mynetapp.adapters.foryou;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.lorneto.android.mynetapp.GamesWebViewActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.astrology.AstrologyActivity;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignsActivity;
import com.lorneto.android.mynetapp.foryou.financeconverter.FinanceConverterActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.foryou.newspapers.NewsPapersActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;
import com.lorneto.android.mynetapp.foryou.tvguide.TvGuideActivity;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.fragments.TabSurveysFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.List;

public class ForYouHelper {
    /**
     * The game check runs first, so a game item typed "native" or "webview" still takes the game
     * path. The survey id is matched without regard to case, before the type is looked at.
     */
    public static void handleClick(ForYouItemModel itemModel, String category, Context context) {
        TrackingHelper.getInstance().sendFirebaseCustomEvent("so_menu_click", "Kategori : Sana Özel", itemModel.getId(), "Sana Özel - Menü Öğesi");
        if (isGameCategory(itemModel, category)) {
            handleGameItem(itemModel, context);
        } else if ("anket".equalsIgnoreCase(itemModel.getId())) {
            showSurveyFragment(context);
        } else if ("native".equals(itemModel.getType())) {
            handleNativeItem(itemModel, context);
        } else if ("webview".equals(itemModel.getType())) {
            openInWebView(itemModel, context);
        } else if ("browser".equals(itemModel.getType())) {
            openInBrowser(itemModel.getAction(), context);
        }
    }

    private static boolean isGameCategory(ForYouItemModel itemModel, String category) {
        // Either the category passed in or the item's own category is enough. A null value on
        // either side simply compares false, because the literal is the receiver of the call.
        return "oyun".equalsIgnoreCase(category) || "oyun".equalsIgnoreCase(itemModel.getBelongedCategory());
    }

    private static void handleGameItem(ForYouItemModel itemModel, Context context) {
        GameEntity gameEntity = findGameEntity(itemModel.getId());
        if (gameEntity == null) {
            // Used when the config has no game with this id: the entity is built from the item's
            // fields, using the action unless it is empty and the share link otherwise.
            gameEntity = new GameEntity(itemModel.getId(), itemModel.getTitle(), itemModel.getTitle(), itemModel.getType(), firstNonNull(itemModel.getAction(), itemModel.getShare_link()), itemModel.getIcon());
        }
        // The id is recorded before any dialog appears, so a web game counts as last played even
        // if the user then cancels the update dialog.
        if ("web".equalsIgnoreCase(gameEntity.type)) {
            ForYouDataStorage.getInstance().addForYouLastPlayedGameIdToFront(gameEntity.id);
        }
        // The update flag takes priority over the store type.
        if (gameEntity.shouldUpdateApp) {
            showUpdateDialog(gameEntity, context);
        } else if ("store".equalsIgnoreCase(gameEntity.type)) {
            showRedirectToStoreDialog(gameEntity, context);
        } else {
            GamesWebViewActivity.presentActivity(context, gameEntity, GamesWebViewActivity.PageType.GAMES_PAGE);
        }
        // Sent on every path as soon as the branch runs, not after the user answers a dialog.
        TrackingHelper.getInstance().sendFirebaseGameInteractionEvent(gameEntity, "game_click");
    }

    private static void showUpdateDialog(GameEntity gameEntity, Context context) {
        // The positive button hands this app's package name to Utils.openGooglePlay, and the
        // negative button only dismisses.
        new AlertDialog.Builder(context).setTitle("Güncelleme").setMessage(gameEntity.title + " oyununu oynayabilmek için Mynet'i güncellemeniz gerekiyor.").setPositiveButton("Tamam", (dialog, which) -> {
            Utils.openGooglePlay(context, "com.lorneto.android.mynetapp");
            dialog.dismiss();
        }).setNegativeButton("Vazgeç", (dialog, which) -> dialog.dismiss()).show();
    }

    private static void showRedirectToStoreDialog(GameEntity gameEntity, Context context) {
        new AlertDialog.Builder(context).setTitle("Mynet").setMessage(gameEntity.title + " oyununu indirmek üzere Google Play Store'a yönlendirileceksiniz.").setPositiveButton("Tamam", (dialog, which) -> {
            GamesWebViewActivity.presentActivity(context, gameEntity, GamesWebViewActivity.PageType.GAMES_PAGE);
            dialog.dismiss();
        }).setNegativeButton("Vazgeç", (dialog, which) -> dialog.dismiss()).show();
        // Logged when the dialog is shown, whatever the user then picks.
        TrackingHelper.getInstance().logFirebaseEvent("oyun_anasayfa_uyaripopup", null);
    }

    /**
     * Linear scan that returns the first config game with a matching id. TextUtils.equals treats
     * two nulls as equal. The result is null when the config is missing or nothing matches.
     */
    private static GameEntity findGameEntity(String itemId) {
        List<GameEntity> configGames = ForYouDataStorage.getInstance().getForYouGamesConfig();
        if (configGames == null) return null;
        for (GameEntity game : configGames) {
            if (TextUtils.equals(game.id, itemId)) {
                return game;
            }
        }
        return null;
    }

    private static void showSurveyFragment(Context context) {
        // Only a FragmentActivity can host the fragment, and any other context is ignored
        // silently. commitAllowingStateLoss does not throw after state is saved, but the change
        // can then be lost. The back stack entry lets Back return to the previous content.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, TabSurveysFragment.newInstance(), "ANKET").addToBackStack("ANKET").commitAllowingStateLoss();
        }
    }

    private static void handleNativeItem(ForYouItemModel itemModel, Context context) {
        // getNativeIntent writes "tip" into this same bundle, so it has to be built before the
        // lookup and merged into the intent afterwards.
        Bundle extras = new Bundle();
        extras.putString("kaynak", "PLP");
        Intent intent = getNativeIntent(itemModel, extras, context);
        // Ids that the switch does not know give null, and nothing is started.
        if (intent != null) {
            intent.putExtra("isPinned", itemModel.isPinned());
            intent.putExtras(extras);
            context.startActivity(intent);
        }
    }

    private static void openInWebView(ForYouItemModel itemModel, Context context) {
        // The action is opened unless it is empty, in which case the share link is used.
        NewsActivity.presentActivity(context, firstNonNull(itemModel.getAction(), itemModel.getShare_link()));
    }

    private static void openInBrowser(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    private static Intent getNativeIntent(ForYouItemModel itemModel, Bundle extras, Context context) {
        // The id must be non-null, since a switch on a null String throws NullPointerException.
        switch (itemModel.getId()) {
            case "newspaper":
                extras.putString("tip", "gazeteler");
                return new Intent(context, NewsPapersActivity.class);

            case "weatherapp":
                extras.putString("tip", "havadurumuapp");
                return new Intent(context, WeatherForYouActivity.class);

            case "pray":
                extras.putString("tip", "namazvakti");
                return new Intent(context, PrayTimesActivity.class);

            case "finance":
                extras.putString("tip", "finans");
                return new Intent(context, FinanceConverterActivity.class);

            case "livescore":
                extras.putString("tip", "canli_skor");
                return new Intent(context, LiveScoreActivity.class);

            case "astrology":
                extras.putString("tip", "astroloji");
                return new Intent(context, AstrologyActivity.class);

            case "quote":
                extras.putString("tip", "gununsozu");
                return new Intent(context, QuoteOfTheDayActivity.class);

            case "voice":
                extras.putString("tip", "voice");
                return new Intent(context, MynetPodcastActivity.class);

            case "tvguide":
                extras.putString("tip", "tv_rehberi");
                return new Intent(context, TvGuideActivity.class);

            case "bank-campaigns":
                extras.putString("tip", "banka-kampanyalari");
                return new Intent(context, BankCampaignsActivity.class);

            case "reklamsiz":
                extras.putString("tip", "reklamsiz");
                return new Intent(context, NoAdsActivity.class);

            default:
                return null;
        }
    }

    private static String firstNonNull(String primary, String fallback) {
        // An empty string counts as missing, just like null. For example, ("", "x") gives "x". The
        // fallback is returned as it is, even if it is itself null or empty.
        return !TextUtils.isEmpty(primary) ? primary : fallback;
    }

}
