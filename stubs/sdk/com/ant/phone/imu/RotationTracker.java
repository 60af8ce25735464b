// Stand-in for the IMU SDK's rotation tracker: turns the rotation-vector sensor into 4x4 rotation matrices for its listeners.
package com.ant.phone.imu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class RotationTracker implements SensorEventListener {
    public interface IMUListener {
        void onIMUChanged(float[] matrix);
    }

    private final SensorManager mSensorManager;
    private final CopyOnWriteArrayList<IMUListener> mListeners = new CopyOnWriteArrayList<>();

    private RotationTracker(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static RotationTracker createRotationTracker(Context context) {
        return new RotationTracker(context);
    }

    public void registerListener(IMUListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void unRegisterListener(IMUListener listener) {
        mListeners.remove(listener);
    }

    public void startTracking() {
        if (mSensorManager == null) {
            return;
        }
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        if (sensor == null) {
            sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        }
        if (sensor != null) {
            mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stopTracking() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] matrix = new float[16];
        SensorManager.getRotationMatrixFromVector(matrix, event.values);
        for (IMUListener listener : mListeners) {
            listener.onIMUChanged(matrix);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
