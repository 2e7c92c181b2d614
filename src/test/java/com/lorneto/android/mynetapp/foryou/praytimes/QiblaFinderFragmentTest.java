package com.lorneto.android.mynetapp.foryou.praytimes;

import static com.lorneto.android.mynetapp.DetailActivityTest.tap;
import static com.lorneto.android.mynetapp.DetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QiblaFinderFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void tearDown() throws Exception {
        // TedPermission keeps each asker's listener on a stack that lives as long as the JVM.
        Field askers = TedPermissionActivity.class.getDeclaredField("permissionListenerStack");
        askers.setAccessible(true);
        if (askers.get(null) != null) ((Collection<?>) askers.get(null)).clear();
        // the qibla finder's own preferences: the location grant and the saved bearing
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** The way the arrow's animation leaves it turned, in degrees clockwise from upright (-180..180). */
    private static float arrowTurn(View arrow) {
        Animation turn = arrow.getAnimation();
        turn.initialize(arrow.getWidth(), arrow.getHeight(), arrow.getWidth(), arrow.getHeight());
        turn.setStartTime(0);
        Transformation end = new Transformation();
        turn.getTransformation(turn.getDuration() * 2, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        return (float) Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]));
    }

    /**
     * A reader in Istanbul, who allowed location, opens the qibla finder with the device lying flat and its top facing
     * west: the arrow, turned against the heading, points where the qibla lies from Istanbul (151.6° from north).
     */
    @Test
    public void theArrowPointsAtTheQiblaWhereverTheDeviceFaces() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location istanbul = new Location(LocationManager.NETWORK_PROVIDER);
        istanbul.setLatitude(41.0082);
        istanbul.setLongitude(28.9784);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, istanbul);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);

        // the pray times page of a returning reader who allows location
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ConfigStorage.getInstance().saveConfig(new Gson().fromJson(backend.store().object("config/default"), ConfigEntity.class));
        OnboardingDataStorage.setPrayTimes(app, true);
        Robolectric.buildContentProvider(TedPermissionProvider.class)
                .create(app.getPackageManager().getProviderInfo(new ComponentName(app, TedPermissionProvider.class), 0));
        DeepLinkParserActivity link = Robolectric.buildActivity(DeepLinkParserActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("mynetapp://for-you?page=pray"))).setup().get();
        ActivityController<PrayTimesActivity> controller = Robolectric.buildActivity(PrayTimesActivity.class, shadowOf(link).getNextStartedActivity()).setup();
        PrayTimesActivity activity = controller.get();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        grantAsked(controller);
        RecyclerView times = activity.findViewById(R.id.rcy_pray_times);
        waitFor(() -> times.getAdapter() != null && times.getAdapter().getItemCount() == 6);

        // a finger on the qibla button: the finder slides in and asks for location, which is granted at once
        tap(activity.findViewById(R.id.img_pray_qıbla_finder));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        grantAsked(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // the device lies flat, face up, its top facing west (a heading of 270°)
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(new float[]{20f, 0f, -40f}).build());
        }
        shadowOf(Looper.getMainLooper()).idle();

        View arrow = activity.findViewById(R.id.qibla_indicator);
        assertTrue(arrow.isShown());
        float pointsAt = (270f + arrowTurn(arrow) + 720f) % 360f;
        assertEquals(151.6f, pointsAt, 0.5f);

        // the reminders' rebuild that the times answer started is let end before the page does
        PrayTimesFragment fragment = (PrayTimesFragment) activity.getSupportFragmentManager().findFragmentByTag("pray_times_widget_full_screen");
        fragment.executorService.submit(() -> { }).get(10, TimeUnit.SECONDS);
        WorkManager.getInstance(app).getWorkInfosByTag(MynetHaberApp.PRAY_TIMES_ALARM_TAG).get(10, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
    }

    /** Each location page that the app has opened comes over the screen and, all granted, goes again. */
    private static void grantAsked(ActivityController<PrayTimesActivity> controller) {
        for (Intent asked; (asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (asked.getComponent() == null || !TedPermissionActivity.class.getName().equals(asked.getComponent().getClassName())) continue;
            controller.pause();
            Robolectric.buildActivity(TedPermissionActivity.class, asked).setup();
            controller.resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
