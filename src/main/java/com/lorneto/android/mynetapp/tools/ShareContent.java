/*
 * Static helpers that hand text or links to other apps through Android intents. The generic share
 * wraps an ACTION_SEND text intent in a chooser. The WhatsApp and Facebook variants first ask the
 * package manager whether that app handles the intent and pin it to that app. If not, they fall
 * back to the generic chooser or to the web sharer page. Twitter always opens a tweet-intent URL,
 * in the app when it matches and otherwise in whatever handles the link. Calls made from a context
 * that is not an activity get FLAG_ACTIVITY_NEW_TASK added.
 */
package com.lorneto.android.mynetapp.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.net.URLEncoder;
import java.util.List;

/**
 * Shares a title and a link through the system chooser, or straight to an app where one is named.
 */
public class ShareContent {

    /**
     * Package names that pinToPackage compares against the handlers found by the package manager.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    public static void share(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is never null; a missing title is sent as "".
        intent.putExtra(Intent.EXTRA_SUBJECT, title == null ? "" : title);
        intent.putExtra(Intent.EXTRA_TEXT, join(title, url));
        Intent chooser = Intent.createChooser(intent, "Paylaş");
        // Starting an activity from a context that is not an activity, such as the application
        // context, requires NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void shareWhatsApp(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, join(title, url));
        // Without WhatsApp among the handlers, the user gets the generic chooser with the same
        // text.
        if (pinToPackage(context, intent, WHATSAPP_PACKAGE)) {
            start(context, intent);
        } else {
            share(context, title, url);
        }
    }

    public static void shareTwitter(Context context, String url, String title) {
        try {
            // Both parts are URL-encoded so that spaces, & or # in the title do not break the
            // query; e.g. "A & B" becomes "A+%26+B".
            String tweetUrl = String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
                    URLEncoder.encode(title == null ? "" : title, "UTF-8"), URLEncoder.encode(url == null ? "" : url, "UTF-8"));
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
            // The result is not checked: without the app, the intent stays unpinned and opens in
            // any viewer of the URL, such as a browser.
            pinToPackage(context, intent, TWITTER_PACKAGE);
            start(context, intent);
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public static void shareWithFacebook(Activity activity, String title, String summary, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        if (pinToPackage(activity, intent, FACEBOOK_PACKAGE)) {
            // No NEW_TASK flag is added here because the caller is always an Activity.
            activity.startActivity(intent);
        } else {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(url == null ? "" : url, "UTF-8"))));
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }
    }

    public static void shareEmail(Context context, String address, String subject, String body) {
        // The mailto scheme limits the chooser to apps that handle email.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        Intent chooser = Intent.createChooser(intent, "Gönder");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Builds the shared text, e.g. ("T", "u") gives "T\nu"; a missing title gives just the URL, or
     * "" when both are missing, and a missing URL gives just the title.
     */
    private static String join(String title, String url) {
        if (title == null || title.isEmpty()) {
            return url == null ? "" : url;
        }
        return url == null || url.isEmpty() ? title : title + "\n" + url;
    }

    private static boolean pinToPackage(Context context, Intent intent, String packageName) {
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : matches) {
            // The first matching activity whose package equals the name, ignoring case, wins.
            if (info.activityInfo.packageName.equalsIgnoreCase(packageName)) {
                // The intent is changed in place, and callers then start this same intent.
                intent.setPackage(info.activityInfo.packageName);
                return true;
            }
        }
        return false;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
