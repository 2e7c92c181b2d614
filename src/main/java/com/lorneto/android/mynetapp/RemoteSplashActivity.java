/*
 * Shows a configured splash image already stored on the device for a set time, then opens
 * PrincipalActivity with the launch extras copied over. When the config is missing, lacks an id or
 * asset URL, or the image file is not found, it goes straight to the main screen. Tapping an
 * enabled link opens it in another app and sets splashLinkOpened, which turns the timed runnable
 * into a no-op. onResume then opens the main screen when the user returns. hasNavigatedToMain lets
 * openMainActivity start PrincipalActivity at most once.
 */
package com.lorneto.android.mynetapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.helpers.ImageHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.File;

public class RemoteSplashActivity extends AppCompatActivity {

    ImageView ivSplashRemote;
    private boolean splashLinkOpened = false;
    private boolean hasNavigatedToMain = false;
    /**
     * Bound to the main looper so the delayed runnable runs on the UI thread. onDestroy removes
     * the pending runnable.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());
    private Runnable openMainRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_splash);

        ivSplashRemote = findViewById(R.id.iv_splash_remote);

        openMainRunnable = () -> {
            if (!splashLinkOpened) {
                openMainActivity();
            }
        };

        // The config arrives as a Serializable extra, and a null or incomplete one skips the
        // splash.
        ConfigEntity.ConfigSettingsEntity.SplashScreen splashScreen = (ConfigEntity.ConfigSettingsEntity.SplashScreen) getIntent().getSerializableExtra("splashScreen");
        if (splashScreen != null && !TextUtils.isEmpty(splashScreen.id) && !TextUtils.isEmpty(splashScreen.assetUrl)) {
            TrackingHelper.getInstance().sendFirebaseCustomEvent("splash_screen_view", "Splash Screen", splashScreen.id, "Splash Ekranı - Görüntüleme");
            File splashPic = ImageHelper.getImageFromInternalStorage(this, splashScreen.id, ImageHelper.getFileExtensionFromUrl(splashScreen.assetUrl));
            if (splashPic != null) {
                Glide.with(this).load(splashPic).into(ivSplashRemote);
                // Tıklanabilir yap
                if (splashScreen.linkIsEnabled && !TextUtils.isEmpty(splashScreen.imageLink)) {
                    ivSplashRemote.setOnClickListener(view -> {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(splashScreen.imageLink));
                        // The link opens only if some app can handle it. Otherwise the tap does
                        // nothing and the timer keeps running.
                        if (webIntent.resolveActivity(getPackageManager()) != null) {
                            splashLinkOpened = true; // link açıldı, geri dönünce main açılsın
                            TrackingHelper.getInstance().sendFirebaseCustomEvent("splash_screen_click", "Splash Screen", splashScreen.id, "Splash Ekranı - Tıklama");
                            startActivity(webIntent);
                            // Kullanıcı geri döndüğünde onResume'da main açılacak
                        }
                    });
                }
                // duration sonunda main açılacak
                splashHandler.postDelayed(openMainRunnable, splashScreen.duration);
            } else {
                openMainActivity();
            }
        } else {
            openMainActivity();
        }
    }

    private void openMainActivity() {
        // Because the flag is set before anything else, the timer, the return from the link and
        // the no-image path cannot start a second main screen.
        if (!hasNavigatedToMain) {
            hasNavigatedToMain = true;
            try {
                Intent intent;
                intent = new Intent(this, PrincipalActivity.class);
                try {
                    if (getIntent() != null && getIntent().getExtras() != null) {
                        // Passes whatever extras launched the splash on to PrincipalActivity.
                        intent.putExtras(getIntent().getExtras());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("OBSALIO", "MainActivity, openMainActivity() SUCCESS");
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                Utils.logExceptionToCrashlytics(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Kullanıcı linke tıklayıp geri döndüğünde main açılacak
        if (splashLinkOpened && !hasNavigatedToMain) {
            openMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a pending timer from opening the main screen after the
        // splash is gone.
        splashHandler.removeCallbacks(openMainRunnable);
    }
}
