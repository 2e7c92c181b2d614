/*
 * Points a dial and an arrow at a target bearing worked out from the device's location. After the
 * enter animation ends and a context is attached, startMain asks for fine-location permission,
 * then setupCompass builds a Compass listener. fetch_GPS turns a GPS fix into a great-circle
 * bearing and saves it in SharedPreferences under kiblat_derajat. Each heading update rotates both
 * images, rereads the saved bearing and switches background and text when heading and bearing are
 * within 4 degrees. onStart and onResume start the compass after a delay, onStop stops it and the
 * GPS tracker, and a footer banner may be loaded once.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.praytimes.qiblafinder.Compass;
import com.lorneto.android.mynetapp.foryou.praytimes.qiblafinder.GPSTracker;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QiblaFinderFragment extends BaseFragment {

    private static final String TAG = "QiblaFinderFragment";
    /**
     * Set in onAttach and handed to setupCompass and loadAd by startMain, so startMain must not
     * run before the fragment is attached.
     */
    Context context;
    /**
     * Created in onCreateView and replaced in fetch_GPS; onStop stops whichever tracker is current
     * and sets the field to null.
     */
    GPSTracker gps;
    /**
     * Target bearing in degrees clockwise from north, in [0, 360); 0 means no bearing is known
     * yet. The compass listener reloads it from prefs on every update.
     */
    float kibletDerajat = 0;
    Button calibrationTestButton;
    private ImageView qiblatIndicator;
    private ImageView imageDial;
    private TextView tvAngle;
    private TextView angleDesc;
    /**
     * Last heading handed to the rotation methods, used as the start angle of the next animation
     * so each rotation continues from where the previous one ended.
     */
    private float currentAzimuth;
    private Compass compass;
    /**
     * Request code for the direct ActivityCompat permission request in setupCompass.
     */
    private final int RC_Permission = 1221;
    SharedPreferences prefs;
    /**
     * Keeps loadAd from adding a second banner; set back to false on a failed load so a later
     * startMain may try again.
     */
    boolean isAdLoaded = false;
    private TextView closeButton;
    private LinearLayout root;
    private FrameLayout bottomAdHolder;

    /**
     * Read once in onCreateView; chooses the alternate background colour used while the heading is
     * off target.
     */
    boolean isRamazanEnabled = false;
    /**
     * Together with isAnimationFinished, decides whether onAttach or the end of the enter
     * animation starts the permission flow.
     */
    private boolean isMainStarted = false;

    /**
     * Set when an animation created in onCreateAnimation ends; onAttach only starts the flow if
     * this is already true.
     */
    boolean isAnimationFinished = false;

    public static QiblaFinderFragment newInstance() {
        return new QiblaFinderFragment();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_qibla_finder, container, false);

        root = rootView.findViewById(R.id.root);
        calibrationTestButton = rootView.findViewById(R.id.btn_calibration_dialog_test);
        qiblatIndicator = rootView.findViewById(R.id.qibla_indicator);
        imageDial = rootView.findViewById(R.id.dial);
        tvAngle = rootView.findViewById(R.id.angle);
        angleDesc = rootView.findViewById(R.id.angle_desc);
        closeButton = rootView.findViewById(R.id.txt_qibla_close_btn);
        bottomAdHolder = rootView.findViewById(R.id.fl_pray_time_ad_holder_qibla_finder);

        closeButton.setOnClickListener(view -> popFragment());
        prefs = rootView.getContext().getSharedPreferences("", Context.MODE_PRIVATE);
        // An initial tracker; fetch_GPS creates a new one before reading a location.
        gps = new GPSTracker(rootView.getContext());
        isRamazanEnabled = CommonUtilities.isRamazanCardEnabled(rootView.getContext());
        // The alternate background is applied at once and again whenever the heading leaves the
        // on-target window.
        if (isRamazanEnabled) {
            root.setBackgroundColor(Color.parseColor("#001326"));
        }

        return rootView;
    }

    /**
     * Starts the location permission check: on grant the compass is built, on denial the fragment
     * is closed. The ad load that follows is issued by this method whatever the permission
     * outcome.
     */
    public void startMain() {
        TedPermission.create()
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Uses the context field saved in onAttach, not the view's context.
                        setupCompass(context);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        popFragment();
                    }
                })
                .setDeniedMessage("Lokasyon yeri izni verilmez ise bu özellik kullanılamaz." +
                        "\n\nLütfen telefonunuzun [Ayarlar] > [İzinler] bölümünden Mynet uygulaması için Lokasyon iznini açınız.")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .check();
        if (Consts.isAdActive) {
            loadAd(context);
        }
    }

    @Override
    public void onStart () {
        super.onStart();
        sendScreenTracking("Namaz Vakti : Kıble Bulucu");
        Log.d(TAG, "start compass");
        // The compass stays null until setupCompass has run after permission, so nothing starts
        // before that. The null checks sit inside the delayed task because the fragment may be
        // detached during the 500 ms wait, and the sensor is not started while the onboarding view
        // is showing.
        new Handler().postDelayed(() -> {
            if (compass != null && getContext() != null) {
                if (!OnboardingPrayTimesView.isOnboardingShowing) {
                    compass.start(getContext());
                }
            }
        }, 500);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Covers an animation that ended before the fragment was attached; otherwise
        // onAnimationEnd starts the flow. Setting isMainStarted here keeps this path from starting
        // it twice.
        if (!isMainStarted && isAnimationFinished) {
            isMainStarted = true;
            startMain();
        }

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // With no custom animation, super's result is returned without a listener, so
        // isAnimationFinished stays false and neither onAnimationEnd nor onAttach reaches
        // startMain.
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }

        Animation animation = AnimationUtils.loadAnimation(getContext(), nextAnim);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation1) {
                // Set for both enter and exit animations; only an entering animation with an
                // attached context starts the flow.
                isAnimationFinished = true;
                if (context != null && enter) {
                    isMainStarted = true;
                    startMain();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        return animation;
    }

    @Override
    public boolean popFragment() {
        // getFragmentManager is null once the fragment is detached, so popping is skipped then;
        // the method reports true either way.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same delayed, guarded compass start as in onStart.
        new Handler().postDelayed(() -> {
            if (compass != null && getContext() != null) {
                if (!OnboardingPrayTimesView.isOnboardingShowing) {
                    compass.start(getContext());
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d(TAG, "stop compass");
        // to stop the listener and save battery
        if (compass != null) {
            compass.stop();
        }

        // Nulling the field releases this tracker; fetch_GPS makes a fresh one when a location is
        // needed again.
        if (gps != null) {
            gps.stopUsingGPS();
            gps = null;
        }
    }

    private void setupCompass(Context context) {
        // Compass Degree Direction Fetch System
        Boolean PermissionGranted = GetBoolean("permission_granted");
        if (PermissionGranted) {
            getBearing(context);
        } else {
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // Saving Location Permission
                            SaveBoolean("permission_granted", true);
                            // Hides the arrow until fetch_GPS has produced a bearing.
                            qiblatIndicator.setVisibility(View.INVISIBLE);
                            qiblatIndicator.setVisibility(View.GONE);
                            fetch_GPS(context);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                        }
                    })
                    .setDeniedMessage("Lokasyon izni verilmez ise bu özellik kullanılamaz." +
                            "\n\nLütfen telefonunuzun [Ayarlar] > [İzinler] bölümünden Mynet uygulaması için lokasyon erişim iznini açınız.")
                    .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .check();
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, RC_Permission);
        }  // compass yön sensörü ayarla
        // Created whether or not the saved flag was set; onStart and onResume start it later.
        compass = new Compass(context);
        Compass.CompassListener cl = azimuth -> {
            adjustGambarDial(azimuth);
            adjustArrowQiblat(azimuth);

            // Rereading on every update lets a bearing saved by fetch_GPS after the listener was
            // set take effect without rebuilding the listener.
            kibletDerajat = GetFloat("kiblat_derajat");

            // Example: heading 150 and bearing 152.5 give -2.5, inside the window; heading 140
            // gives -12.5, shown below as -12° because the int cast truncates toward zero.
            float angleDiff = azimuth - kibletDerajat;

            // Open interval, so a difference of exactly 4 or -4 counts as off target.
            if (-4f < angleDiff && angleDiff < 4) {
                root.setBackgroundColor(Color.parseColor("#033E29"));
                tvAngle.setText("Kıble Yönüne Bakıyorsunuz");
                angleDesc.setVisibility(View.INVISIBLE);
            } else {
                if (isRamazanEnabled) {
                    root.setBackgroundColor(Color.parseColor("#001326"));
                } else {
                    root.setBackgroundColor(Color.parseColor("#320233"));
                }
                // Signed difference truncated to whole degrees; a negative value means the heading
                // is below the bearing.
                tvAngle.setText(((int) (azimuth - kibletDerajat)) + "°");
                angleDesc.setVisibility(View.VISIBLE);
            }
        };

        compass.setListener(cl);
    }

    /**
     * Turns the dial by the negated heading around its centre so its markings keep their real
     * directions as the device turns. Example: going from heading 30 to 45 animates the dial from
     * -30° to -45°; fillAfter keeps the final angle after the 500 ms run.
     */
    public void adjustGambarDial(float newDirection) {
        Animation animation = new RotateAnimation(
                -currentAzimuth, -newDirection,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // Stored before adjustArrowQiblat runs in the same listener call, so the arrow animation
        // starts from this new value.
        currentAzimuth = newDirection;
        animation.setDuration(500);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        imageDial.startAnimation(animation);
    }

    public void adjustArrowQiblat(float newDirection) {
        // Like the dial, the arrow counter-turns against the heading; both angles add the saved
        // bearing so that it points at the qibla. currentAzimuth is set earlier in the same
        // listener call; kibletDerajat is the bearing the previous call read (0 before the first).
        Animation an = new RotateAnimation(
                -currentAzimuth + kibletDerajat, -newDirection + kibletDerajat,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        currentAzimuth = newDirection;
        an.setDuration(500);
        an.setRepeatCount(0);
        an.setFillAfter(true);
        qiblatIndicator.startAnimation(an);
        // A bearing of exactly 0 hides the arrow, because 0 means nothing has been saved.
        if (kibletDerajat > 0)
            qiblatIndicator.setVisibility(View.VISIBLE);
        else {
            qiblatIndicator.setVisibility(View.INVISIBLE);
            qiblatIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the field's bearing if it is above 0.0001, else computes one from GPS.
     */
    public void getBearing(Context context) {
        if (kibletDerajat > 0.0001) {
            String dir = getDirectionString(kibletDerajat);
            // English locale keeps the rounding format independent of the device locale; 152.6
            // becomes "153".
            String angle = String.format(Locale.ENGLISH, "%.0f", kibletDerajat);
            String tes = angle + " " + getResources().getString(R.string.degree) + " " + dir;
            tvAngle.setText(tes);
            qiblatIndicator.setVisibility(View.VISIBLE);
        } else {
            fetch_GPS(context);
        }
    }

    /**
     * Maps a bearing in degrees to one of eight labels: N, E, S and W each get a 20-degree band
     * centred on their angle and the diagonal labels fill the gaps. The ranges don't overlap, so
     * at most one later test overwrites the default. Example: 152 lies in (100, 170] and gives SE;
     * 10 gives N, while 10.5 gives NE.
     */
    private String getDirectionString(float bearing) {
        String kibletDir = "NW";
        if (bearing >= 350 || bearing <= 10)
            kibletDir = "N";
        if (bearing < 350 && bearing > 280)
            kibletDir = "NW";
        if (bearing <= 280 && bearing > 260)
            kibletDir = "W";
        if (bearing <= 260 && bearing > 190)
            kibletDir = "SW";
        if (bearing <= 190 && bearing > 170)
            kibletDir = "S";
        if (bearing <= 170 && bearing > 100)
            kibletDir = "SE";
        if (bearing <= 100 && bearing > 80)
            kibletDir = "E";
        if (bearing <= 80 && bearing > 10)
            kibletDir = "NE";
        return kibletDir;
    }


    // kaydetme fonksiyonları
    public void SaveBoolean(String key, Boolean Value) {
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // next read in the listener sees the new value.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, Value);
        editor.apply();
    }

    public Boolean GetBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void SaveFloat(String key, Float Value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, Value);
        editor.apply();
    }

    public Float GetFloat(String key) {
        // Returns 0 when no bearing was saved, which callers read as "no bearing".
        return prefs.getFloat(key, 0.0F);
    }

    // konum işlemleri
    @SuppressLint("SetTextI18n")
    public void fetch_GPS(Context context) {
        // GPS Setup
        gps = new GPSTracker(context);
        // check if GPS enabled
        if (gps.canGetLocation()) {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();
            // A fix within 0.001 degrees of (0, 0) is treated as no fix: the arrow is hidden and
            // nothing is saved.
            if (Math.abs(latitude) < 0.001 && Math.abs(longitude) < 0.001) {
                qiblatIndicator.setVisibility(View.INVISIBLE);
                qiblatIndicator.setVisibility(View.GONE);
                return;
            }
            // kıble açı hesaplama
            double Lcons = 39.826206;
            double Bcons = 21.422487;

            double Bp = Math.toRadians(Bcons);
            double phip = Math.toRadians(latitude);
            // Longitude difference from the device to the target, positive when the target lies to
            // the east.
            double L = Math.toRadians(Lcons - longitude);

            // Initial great-circle bearing: y is the east component and x the north component, so
            // atan2(y, x) is the angle clockwise from north in (-180, 180].
            double y = Math.sin(L) * Math.cos(Bp);
            double x = Math.cos(phip) * Math.sin(Bp) - Math.sin(phip) * Math.cos(Bp) * Math.cos(L);

            // Adding 360 and taking the remainder maps the angle into [0, 360); -30 becomes 330
            // and 200 stays 200.
            Float result = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
            SaveFloat("kiblat_derajat", result);
            String dir = getDirectionString(result);
            String angle = String.format(Locale.ENGLISH, "%.0f", result);
            String tes = angle + " " + getResources().getString(R.string.degree) + " " + dir;
            tvAngle.setText(tes);
            qiblatIndicator.setVisibility(View.VISIBLE);

        } else {
            // No location available: either dialog choice closes the fragment, the arrow is
            // hidden, the compass is stopped and a toast asks for location to be turned on.
            gps.showSettingsAlert(new GPSTracker.DialogOptionClickListener() {
                @Override
                public void onPositiveClicked() {
                    popFragment();
                }

                @Override
                public void onNegativeClicked() {
                    popFragment();
                }
            });
            qiblatIndicator.setVisibility(View.GONE);
            if (compass != null) {
                compass.stop();
            }
            // Uses the application context, so the toast shows even if the fragment is popped
            // right away.
            Toast.makeText(MynetHaberApp.getMynetApp(), "Lütfen konum özelliğini aktif ediniz.", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressWarnings("UnusedParameters")
    @Subscribe
    public void onCloseEventReceived(OnboardingPrayTimesView.ClosePrayTimesFragmentEvent event){
            if(getFragmentManager() != null) {
                // Pops this fragment and every entry above it by back-stack name, which only
                // matches if the transaction was added with this name.
                getFragmentManager().popBackStack("QiblaFinderFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
    }

    public void loadAd(Context context) {

        // Runs at most once per successful load; a failed load clears the flag.
        if (!isAdLoaded) {
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> advert_params = new ArrayList<>();

            // Two targeting key-value pairs passed to the request builder.
            advert_params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_namazvakti"));
            advert_params.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_namazvakti"));
            AdManagerAdRequest.Builder adManagerAdRequest = AdManagerTools.getPublisherAdBuilder(context, "", null, advert_params, "", "", "", new String[]{null});
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigYapi = ConfigStorage.getInstance().getAdsConfigEntity();
            // Needs a loaded ads config with the footer slot enabled; otherwise no view is created
            // and the holder's visibility is left as it is.
            if (adsConfigYapi != null && adsConfigYapi.other_ads.android.widget_footer.enabled) {
                final AdManagerAdView adView = new AdManagerAdView(context);
                adView.setAdUnitId(adsConfigYapi.other_ads.android.widget_footer.code);
                adView.setAdSizes(AdSize.BANNER);
                try {
                    adView.loadAd(adManagerAdRequest.build());
                } catch (Exception e) {
                    Utils.logExceptionToCrashlytics(e);
                    adView.loadAd(adManagerAdRequest.build());
                }
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Hides the holder and clears the flag so a later startMain can try again.
                        bottomAdHolder.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // A view can have only one parent and addView throws if it already has
                        // one, so the banner is first detached.
                        if (adView.getParent() != null)
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        bottomAdHolder.addView(adView);
                        bottomAdHolder.setVisibility(View.VISIBLE);
                        isAdLoaded = true;
                    }
                });
            }
        }
    }

    public static class QiblaFinderBackButtonPressedEvent {

    }

}
