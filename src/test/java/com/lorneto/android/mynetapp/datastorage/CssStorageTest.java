/*
 * Starts CssStorage.checkCSS and checks the "CSS_UPDATE" SharedPreferences file it fills. The
 * light and dark stylesheets must equal the backend's stored files decoded as UTF-8, and the light
 * stylesheet's address must be kept under "CSS_URL".
 */
package com.lorneto.android.mynetapp.datastorage;

import static com.lorneto.android.mynetapp.widget.news.NewsAppWidgetBigTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class CssStorageTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void checkCssDownloadsTheConfiguredLightAndDarkStylesheets() throws Exception {
        CssStorage.getInstance().checkCSS();

        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("CSS_UPDATE", 0);
        // The test does not assume checkCSS has finished when it returns, so each stylesheet key
        // is polled, and "CSS_URL" is read only once both are present.
        String css = waitFor(() -> saved.getString("CSS", null));
        String dark = waitFor(() -> saved.getString("CSS_DARK", null));
        assertEquals(new String(backend.store().file("css/article.css"), StandardCharsets.UTF_8), css);
        assertEquals(new String(backend.store().file("css/article-dark.css"), StandardCharsets.UTF_8), dark);
        assertEquals("https://cdn.portal.example/css/article.css", saved.getString("CSS_URL", null));
    }
}
