package com.lorneto.android.mynetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkParserActivityTest {

    private static final String PARSER = "com.lorneto.android.mynetapp.DeepLinkParserActivity";

    private String handlerOf(String uri) {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName());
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
}
