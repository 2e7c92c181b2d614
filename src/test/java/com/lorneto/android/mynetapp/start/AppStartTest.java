/*
 * Runs the app from its entry point under Robolectric and reports what a user would see. The test
 * method creates the manifest's providers, builds one intent from system properties and hands it
 * to the matching kind of component. run then drives the main looper and follows started
 * activities for a fixed wall-clock time; tapNewestNotification is the second chance when no live
 * activity results. print walks the view tree of the resulting activity and its showing dialogs,
 * and save draws its decor view into a PNG file.
 */
package com.lorneto.android.mynetapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendRule;

/**
 * The start: the backend stand-in with its shipped content, then the app under Robolectric from what Android calls
 * (the manifest's application class, then the launcher activity, or the intent given in system properties), on to the
 * screen that opens; prints that screen (activity and the text of its visible views) and saves a PNG of it.
 * Properties: start.component, start.action, start.data, start.extra.NAME=value (string extras), start.seconds
 * (how long to let the app run, default 8), start.png (default target/start/&lt;Activity&gt;.png).
 * An activity is started; a service gets the intent as a start command (a push); a receiver gets it in onReceive
 * (a widget update or tap). A notification posted on the way is printed, and opened when no screen opened otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Keys under this prefix become string extras named by the rest of the key; for example,
     * start.extra.id=42 puts extra id with value "42".
     */
    private static final String PREFIX = "start.extra.";

    /**
     * As a JUnit rule it is applied around the test method, before the app is touched.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        // Under the lazy-application setting on the class, this first request is what creates the
        // application.
        Application app = RuntimeEnvironment.getApplication();
        // the host creates the manifest's content providers as the process starts (Robolectric doesn't)
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Class.forName with asSubclass throws at once if a manifest provider class is missing
            // or is no ContentProvider.
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Intent intent = intentFromProperties(app);
        // componentClass answers null for a name that is not on the test's class path, which the
        // check just below turns into an error.
        Class<?> type = componentClass(intent.getComponent());
        if (type == null) {
            throw new IllegalArgumentException(intent.getComponent().getClassName() + " is no class of the build");
        }
        // URI_INTENT_SCHEME prints the whole intent, extras included, as one intent: URI.
        System.out.println("start: delivering " + intent.toUri(Intent.URI_INTENT_SCHEME));

        Activity screen = null;
        if (Activity.class.isAssignableFrom(type)) {
            // Robolectric's setup takes the activity through create, start, post-create, resume
            // and visible, so it is on screen before the run loop.
            screen = open(type, intent);
        } else if (Service.class.isAssignableFrom(type)) {
            // Flags 0 and start id 1, as for a first start request.
            Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
        } else if (BroadcastReceiver.class.isAssignableFrom(type)) {
            if (AppWidgetProvider.class.isAssignableFrom(type) && !intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                // the launcher's part for a widget: it places one and names its id in the update
                shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(1, intent.getComponent());
                // The id list names the widget id just bound, so the receiver gets an id the
                // widget manager knows.
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1});
            }
            ((BroadcastReceiver) type.getDeclaredConstructor().newInstance()).onReceive(app, intent);
        } else {
            throw new IllegalArgumentException(type + " is no activity, service or receiver");
        }
        // Services and receivers leave screen null here; run may still pick up an activity they
        // start.
        screen = run(app, screen);
        if (screen == null) {
            // The newest notification is opened only when nothing is on screen after the run, and
            // then the app runs for a second full period.
            Intent tapped = tapNewestNotification(app);
            if (tapped != null) {
                screen = run(app, open(componentClass(tapped.getComponent()), tapped));
            }
        }
        if (screen == null) {
            System.out.println("start: no screen opened");
            return;
        }
        print(screen);
        save(screen);
    }

    /** The intent of the properties, or the launcher's MAIN/LAUNCHER intent, resolved to its component. */
    private static Intent intentFromProperties(Context context) {
        // Each property defaults to empty, and empty means unset throughout this method.
        String component = System.getProperty("start.component", "");
        String action = System.getProperty("start.action", "");
        String data = System.getProperty("start.data", "");
        Intent intent = new Intent();
        // With none of the three given, the intent is the launcher intent limited to this package.
        if (component.isEmpty() && action.isEmpty() && data.isEmpty()) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        } else {
            // An explicit action wins, and a data URI alone implies ACTION_VIEW. A component alone
            // leaves the action null.
            intent.setAction(action.isEmpty() ? (data.isEmpty() ? null : Intent.ACTION_VIEW) : action);
            if (!data.isEmpty()) {
                // a link tapped in a browser or another app
                intent.setData(Uri.parse(data)).addCategory(Intent.CATEGORY_BROWSABLE);
            }
        }
        // Extras are read from every system property, so they apply to launcher, link and explicit
        // intents alike.
        for (Map.Entry<Object, Object> p : System.getProperties().entrySet()) {
            String key = p.getKey().toString();
            if (key.startsWith(PREFIX)) {
                intent.putExtra(key.substring(PREFIX.length()), p.getValue().toString());
            }
        }
        if (!component.isEmpty()) {
            // A value with a slash is read as package/class, and unflattenFromString puts the
            // package in front of a class that starts with a dot. A bare value is taken as a full
            // class name in the app's own package.
            intent.setComponent(component.contains("/") ? ComponentName.unflattenFromString(component)
                    : new ComponentName(context.getPackageName(), component));
        } else {
            // The launcher query uses no flags. Any other implicit intent must match a filter with
            // CATEGORY_DEFAULT, as startActivity requires, so a link resolves only to activities
            // that could receive it.
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent,
                    intent.hasCategory(Intent.CATEGORY_LAUNCHER) ? 0 : PackageManager.MATCH_DEFAULT_ONLY);
            if (found.isEmpty()) {
                throw new IllegalArgumentException("no activity of the manifest takes " + intent);
            }
            // The first match is taken; with several matches, the order the package manager
            // returns decides.
            intent.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        }
        return intent;
    }

    private static Class<?> componentClass(ComponentName component) {
        try {
            // Class.forName also initializes the class it loads, running its static initializers.
            return Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Activity open(Class<?> type, Intent intent) {
        // asSubclass throws ClassCastException when type is not an Activity.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Lets the app run (main looper, clock and its background threads) and follows each activity that it starts, as
     * the host does; answers the screen on top at the end.
     */
    private static Activity run(Application app, Activity screen) throws InterruptedException {
        // A missing or unparsable start.seconds gives 8.
        long seconds = Long.getLong("start.seconds", 8);
        // The loop ends on the wall clock while the looper's clock advances 200 ms per round. Each
        // round sleeps 50 ms of real time, so the default 8 s allows at most 160 rounds, that is,
        // at most 32 s of app time.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // getNextStartedActivity removes the intent it answers, so each started activity is
            // handled once, at most one per round.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                Class<?> type = next.getComponent() == null ? null : componentClass(next.getComponent());
                if (type == null || !Activity.class.isAssignableFrom(type)) {
                    System.out.println("start: the app asks for " + next.toUri(0) + " (not an activity of the build)");
                } else {
                    System.out.println("start: the app opens " + type.getName());
                    // The new activity replaces the previous one as the screen, as it would cover
                    // it on a device.
                    screen = open(type, next);
                }
            }
            // The real pause gives background threads time to finish; the looper delivers their
            // results in the next round.
            Thread.sleep(50);
        }
        // A last idle runs what is already due on the main looper without moving its clock
        // further.
        shadowOf(Looper.getMainLooper()).idle();
        // A finishing activity counts as no screen, which sends start on to the notification
        // fallback.
        return screen != null && screen.isFinishing() ? null : screen;
    }

    private static Intent tapNewestNotification(Application app) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The last element of this list is treated as the newest.
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        for (Notification n : posted) {
            System.out.println("start: notification \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" / \""
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
        // No notification, or one without a content intent, means there is nothing to tap.
        if (posted.isEmpty() || posted.get(posted.size() - 1).contentIntent == null) {
            return null;
        }
        // The shadow gives back the intent the PendingIntent was built with; the PendingIntent is
        // not sent.
        Intent tapped = shadowOf(posted.get(posted.size() - 1).contentIntent).getSavedIntent();
        System.out.println("start: tapping the notification: " + tapped.toUri(0));
        // An intent without a component, or naming a class that is not in the build, is dropped
        // after it is printed.
        return tapped.getComponent() != null && componentClass(tapped.getComponent()) != null ? tapped : null;
    }

    private static void print(Activity screen) {
        System.out.println("start: screen " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView(), screen);
        // The shown dialogs are listed for the whole test, so isShowing filters out dismissed
        // ones.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("start: over it, the dialog " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), screen);
            }
        }
    }

    private static void print(View view, Activity screen) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews print nothing; a WebView prints the last URL its shadow recorded.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name(view, screen) + ": " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("  " + name(view, screen) + ": web page " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }

    private static String name(View view, Activity screen) {
        String type = view.getClass().getSimpleName();
        try {
            // An id of 0 or below, such as View.NO_ID (-1), leaves the bare class name; otherwise
            // the resource entry name is appended, as in TextView#title.
            return view.getId() <= 0 ? type : type + "#" + screen.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return type;
        }
    }

    private static void save(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height, as a decor view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw produce real pixels.
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/start/" + screen.getClass().getSimpleName() + ".png"));
        // getAbsoluteFile gives a parent folder even for a bare file name such as shot.png.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: screenshot " + png.getPath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
