/*
 * Turns accelerometer and magnetometer readings into a compass heading. start registers for both
 * sensors and stop removes the registrations. In between, each event low-pass filters its vector
 * into either gravity or geomagnetic. Once both vectors hold a reading, every event rebuilds the
 * rotation matrix, takes its azimuth and passes it to the listener.
 */
package com.lorneto.android.mynetapp.foryou.praytimes.qiblafinder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Device heading from the accelerometer and the magnetic field sensor. Each reading is smoothed
 * and handed to the listener as an azimuth in degrees, 0..360 clockwise from magnetic north.
 */
public class Compass implements SensorEventListener {

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    /** Weight of the previous value in the low-pass filter. */
    static final float SMOOTHING = 0.97f;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Sensor magnetometer;
    /**
     * These hold the filtered vectors. The has flags below record whether each vector holds a real
     * reading yet.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private CompassListener listener;

    public Compass(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        // SENSOR_DELAY_GAME asks for frequent events, which the filter then smooths.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            smooth(gravity, event.values, hasGravity);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            smooth(geomagnetic, event.values, hasGeomagnetic);
            hasGeomagnetic = true;
        }
        // No heading is reported until both sensors have reported at least once.
        if (!hasGravity || !hasGeomagnetic) return;

        float[] rotation = new float[9];
        float[] inclination = new float[9];
        // getRotationMatrix returns false when it cannot compute a result, for example in free
        // fall, and that event reports nothing.
        if (SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // getOrientation gives radians in the range -π to π. Adding 360 to the degrees and
            // taking the remainder maps -90 to 270 and leaves 90 unchanged.
            float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            if (listener != null) {
                listener.onNewAzimuth(azimuth);
            }
        }
    }

    private static void smooth(float[] target, float[] values, boolean hasPrevious) {
        for (int i = 0; i < 3; i++) {
            // The first reading is taken as it is. Each later reading keeps 97% of the old value,
            // so a jump from 0 to 10 moves the filtered value only to 0.3.
            target[i] = hasPrevious ? SMOOTHING * target[i] + (1 - SMOOTHING) * values[i] : values[i];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
