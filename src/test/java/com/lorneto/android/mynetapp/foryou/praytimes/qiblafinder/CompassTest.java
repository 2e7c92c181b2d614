/*
 * Checks that Compass turns a gravity reading and a magnetic-field reading into a heading in
 * degrees clockwise from north. headingFor registers both shadow sensors, starts a Compass, feeds
 * it a face-up gravity reading and then the given field, and returns the last value its listener
 * received.
 */
package com.lorneto.android.mynetapp.foryou.praytimes.qiblafinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompassTest {

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    /**
     * The azimuth starts as NaN, so if the listener is never called the assertion fails instead of
     * passing as if the heading were 0.
     */
    private float headingFor(float[] magneticField) {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);

        Compass compass = new Compass(context);
        float[] azimuth = {Float.NaN};
        compass.setListener(value -> azimuth[0] = value);
        compass.start(context);
        // Lying flat, face up.
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        compass.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(magneticField).build());
        compass.stop();
        return azimuth[0];
    }

    /**
     * With gravity along z, the field's -40 z part is vertical, so only its x and y parts set the
     * heading.
     */
    @Test
    public void headingIsTheDirectionTheTopOfTheDeviceFaces() {
        // Field pointing to the top edge: facing north.
        assertEquals(0f, headingFor(new float[]{0f, 20f, -40f}), 0.5f);
        // Field pointing to the right edge: the top faces west.
        assertEquals(270f, headingFor(new float[]{20f, 0f, -40f}), 0.5f);
    }
}
