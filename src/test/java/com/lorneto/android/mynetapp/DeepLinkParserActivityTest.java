/*
 * Checks deep linking in two layers. First, the manifest's browsable filters send portal web links
 * and the app scheme to DeepLinkParserActivity, while links to another host resolve to nothing.
 * Second, the parser starts the expected screen for several links. handlerOf resolves through the
 * package manager within the app's own package. routeOf runs the parser and reads the next started
 * activity from its shadow straight after setup, without waiting, so only routes that start a
 * screen at once fit here. The scheme is read from R.string.app_scheme.
 */
package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import com.lorneto.android.mynetapp.foryou.quoteoftheday.QuoteOfTheDayActivity;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserActivityTest {

    private static final String PARSER = "com.lorneto.android.mynetapp.DeepLinkParserActivity";

    private String handlerOf(String uri) {
        Application app = RuntimeEnvironment.getApplication();
        // CATEGORY_BROWSABLE matches links as a browser sends them, and setPackage keeps other
        // installed apps out of the match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName());
        // MATCH_DEFAULT_ONLY accepts only filters that also declare CATEGORY_DEFAULT.
        ResolveInfo info = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void portalLinksAndTheAppSchemeReachTheParser() {
        assertEquals(PARSER, handlerOf("https://www.portal.example/applink/size-ozel/gunun-sozu"));
        assertEquals(PARSER, handlerOf("http://portal.example/haber/detay/1"));
        assertEquals(PARSER, handlerOf(RuntimeEnvironment.getApplication().getString(R.string.app_scheme) + "://for-you?page=quote"));
        assertNull(handlerOf("https://www.other.example/haber"));
    }

    private Intent routeOf(String uri) {
        DeepLinkParserActivity parser = Robolectric.buildActivity(DeepLinkParserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        // getNextStartedActivity returns null when nothing was started, and the callers then fail
        // on getComponent().
        return shadowOf(parser).getNextStartedActivity();
    }

    @Test
    public void routesEachLinkToItsScreen() {
        String scheme = RuntimeEnvironment.getApplication().getString(R.string.app_scheme);
        assertEquals(QuoteOfTheDayActivity.class.getName(),
                routeOf("https://www.portal.example/applink/size-ozel/gunun-sozu").getComponent().getClassName());
        assertEquals(QuoteOfTheDayActivity.class.getName(),
                routeOf(scheme + "://for-you?page=quote").getComponent().getClassName());
        // An app-link whose url is the portal root is expected to open MainActivity.
        assertEquals(MainActivity.class.getName(),
                routeOf("https://www.portal.example/app-link?url=https://www.portal.example").getComponent().getClassName());
        assertEquals(NewsActivity.class.getName(),
                routeOf(scheme + "://applinks?url=https://www.portal.example/haber").getComponent().getClassName());

        Intent home = routeOf(scheme + "://home");
        assertEquals(PrincipalActivity.class.getName(), home.getComponent().getClassName());
        // The home route passes the scheme it came in on to the home shell.
        assertEquals(scheme, home.getStringExtra("deep_linking_scheme"));
        // routeOf skips intent resolution, so a scheme that no filter declares can still be given
        // to the parser, and it too reaches the home shell.
        assertEquals(PrincipalActivity.class.getName(), routeOf("other://home").getComponent().getClassName());
    }
}
