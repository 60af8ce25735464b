/*
 * Computes a compass bearing from the accelerometer and magnetic field sensors, smooths it, and
 * reports throttled changes to a listener. The constructor looks up the sensors and sets enable.
 * start checks or requests location permission, then registers the sensors and, if permission is
 * granted, GPS, passive and network location updates; stop unregisters them. Each sensor event
 * rebuilds the rotation matrix and adds the azimuth in radians to a circular average.
 * updateBearing then adds magnetic declination when a location is known, and dispatches only when
 * both the time gap and the change threshold are met. The getters map results to 0–360 or return
 * sentinel values.
 */
package com.alipay.android.phone.track;

import android.Manifest;
import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.android.phone.permission.PermissionHelper;
import com.alipay.android.phone.utils.XLog;
import com.alipay.mobile.framework.permission.RequestPermissionsResultCallback;

import java.util.Arrays;

/**
 * Provide the bearing
 *
 */
public class BearingProvider implements SensorEventListener, LocationListener {
    public static final  String   TAG         = "BearingProvider";
    /**
     * Checked together in start and requested together when either is missing.
     */
    public static final String[] PERMISSIONS = new String[] { Manifest.permission.ACCESS_FINE_LOCATION,
                                                  Manifest.permission.ACCESS_COARSE_LOCATION };
    public SensorManager mSensorManager;
    public Sensor        mSensorAccelerometer;
    public Sensor        mSensorMagneticField;
    public float[]       mValuesAccelerometer;
    public float[]       mValuesMagneticField;
    public float[]       mMatrixR;
    public float[]       mMatrixI;
    public float[]       mMatrixValues;
    public Location        mLocation;
    /**
     * NaN means no bearing has been dispatched yet. This makes the first computed bearing pass the
     * change test.
     */
    public double         mLastBearing  = Double.NaN;
    public double         mAzimuth      = Double.NaN;
    public double         mBearing      = Double.NaN;
    public final double   mMinDiffForEvent;
    public final double   mThrottleTime;
    /**
     * Starting at -1 makes now - mLastChangeDispatchedAt exceed any non-negative throttle, so the
     * first event is not delayed.
     */
    public long           mLastChangeDispatchedAt  = -1;
    public AverageAngle   mAzimuthRadians;
    public Context        mContext;
    public ChangeEventListener   mChangeEventListener;
    public LocationManager mLocationManager;
    public boolean enable = false;
    /**
     * @param ctx Context
     */
    public BearingProvider(final Context ctx) {
        // Defaults: average over 10 samples, dispatch on a change of at least 0.1 degrees, and at
        // most one event per 50 ms.
        this(ctx, 10, 0.1, 50);
    }

    /**
     * @param ctx                  Context
     * @param averageOver          number of values to use to calculate the average azimuth
     * @param minChangeForDispatch minimum change in degrees before dispatching an event
     * @param throttleDELAY           maximum frequency in milliseconds that events can be dispatched
     */
    public BearingProvider(final Context ctx, final int averageOver, final double minChangeForDispatch, final int throttleDELAY) {
        mContext = ctx;
        mSensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        // If the sensor service is missing, the sensors and the location manager all stay null, so
        // enable becomes false.
        if (mSensorManager != null) {
            mSensorAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mLocationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            mSensorMagneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        mValuesAccelerometer = new float[3];
        mValuesMagneticField = new float[3];
        mMatrixR = new float[9];
        mMatrixI = new float[9];
        mMatrixValues = new float[3];
        this.mMinDiffForEvent = minChangeForDispatch;
        this.mThrottleTime = throttleDELAY;
        mAzimuthRadians = new AverageAngle(averageOver);
        enable = mSensorAccelerometer != null && mLocationManager != null && mSensorMagneticField != null;

        XLog.d(TAG, "BearingProvider enable = " + enable);
    }

    /**
     * Declination (east positive) is added to the magnetic azimuth. For example, an azimuth of 100
     * with a declination of -5 gives 95.
     */
    private double getBearingForLocation(Location location) {
        return mAzimuth + this.getGeomagneticField(location).getDeclination();
    }

    /**
     * The field model uses the fix's altitude in metres and the current time.
     */
    private GeomagneticField getGeomagneticField(Location location) {
        return new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(),
                (float) location.getAltitude(), System.currentTimeMillis());
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    public void onSensorChanged(final SensorEvent ev) {
        // Each event refreshes only its own sensor's copy; the other keeps its last reading, or
        // zeros before its first event. getRotationMatrix returns false while either vector is
        // still zeros.
        switch (ev.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(ev.values, 0, mValuesAccelerometer, 0, 3);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                System.arraycopy(ev.values, 0, mValuesMagneticField, 0, 3);
                break;
        }
        final boolean success = SensorManager.getRotationMatrix(mMatrixR, mMatrixI, mValuesAccelerometer, mValuesMagneticField);
        if (success) {
            SensorManager.getOrientation(mMatrixR, mMatrixValues);
            // mMatrixValues[0] is the azimuth in radians in the range −π to π. It is averaged as
            // an angle rather than as a plain number.
            mAzimuthRadians.putValue(mMatrixValues[0]);
            mAzimuth = Math.toDegrees(mAzimuthRadians.getAverage());
        }

        // Runs even when the matrix failed, and then reuses the previous azimuth.
        updateBearing();

    }

    /**
     * Sensors are registered whether or not permission was granted. Location updates are requested
     * only when it was.
     */
    private void startImpl(boolean permissionGranted) {
        this.mSensorManager.registerListener(this, mSensorAccelerometer, SensorManager.SENSOR_DELAY_UI);
        this.mSensorManager.registerListener(this, mSensorMagneticField, SensorManager.SENSOR_DELAY_UI);
        if (permissionGranted) {
            try {
                for (String provider : mLocationManager.getProviders(true)) {
                    if (LocationManager.GPS_PROVIDER.equals(provider) ||
                            LocationManager.PASSIVE_PROVIDER.equals(provider) ||
                            LocationManager.NETWORK_PROVIDER.equals(provider)) {

                        // getLastKnownLocation can return null, so each matching provider is tried
                        // until one yields a fix to seed mLocation.
                        if (mLocation == null) {
                            mLocation = mLocationManager.getLastKnownLocation(provider);
                        }

                        // Updates have no minimum time and a 100 m minimum distance.
                        mLocationManager.requestLocationUpdates(provider,
                                0, 100f, this);
                        XLog.d(TAG, "locate requestLocationUpdates provider = " + provider);
                    }
                }
            } catch (Exception e) {
                // A failure here, such as a permission error, stops the remaining location
                // requests but leaves the sensors registered.
                XLog.e(TAG, "locate error", e);
            }

        }
    }

    /**
     * Needs to be called after changing mAzimuth
     */
    private void updateBearing() {
        // mAzimuth stays NaN until a rotation matrix succeeds, so nothing is computed or
        // dispatched before then.
        if (Double.isNaN(mAzimuth)) {
            return;
        }

        if (mLocation == null) {
            mBearing = mAzimuth;
        } else {
            mBearing = getBearingForLocation(mLocation);
        }

        final long now = System.currentTimeMillis();
        // Example: last dispatched 10.0, new 10.05, minimum 0.1. The change is too small, so
        // nothing is dispatched and the timestamp stays put, which keeps the time gate open.
        if (now - mLastChangeDispatchedAt > mThrottleTime) {
            // throttle delay met
            boolean changeThresholdMet = Double.isNaN(mLastBearing);
            if (!changeThresholdMet) {
                changeThresholdMet = Math.abs(mLastBearing - mBearing) >= mMinDiffForEvent;
            }
            if (changeThresholdMet) {
                // min change met
                mLastBearing = mBearing;
                // A null listener still advances mLastBearing and the timestamp, so changes made
                // before a listener is attached are consumed.
                if (mChangeEventListener != null) {
                    mChangeEventListener.onBearingChanged(mBearing, mAzimuth);
                }
                mLastChangeDispatchedAt = now;
            }
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Each fix replaces the stored location and recomputes the bearing immediately, under the
        // same throttling.
        mLocation = location;
        this.updateBearing();

    }

    @Override
    public void onProviderDisabled(final String provider) {

    }

    @Override
    public void onProviderEnabled(final String provider) {

    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {

    }

    /**
     * @return the current bearing. -1 if not available, -2 if not computed yet
     */
    public double getBearing() {
        if (!enable) {
            // sensors not available
            return -1;
        }
        double value;
        if (Double.isNaN(mBearing)) {
            // not computed yet
            value = -2;
        } else {
            value = get360Value(mBearing);
        }

        return value;
    }

    /**
     * @return the magnet bearing. -1 if not available, -2 if not computed yet
     */
    public double getMagentBearing() {
        if (!enable) {
            // sensors not available
            return -1;
        }
        double value;
        if (Double.isNaN(mAzimuth)) {
            // not computed yet
            value = -2;
        } else {
            value = get360Value(mAzimuth);
        }

        return value;
    }

    /**
     * Only values that are not positive get 360 added. For example, -30 becomes 330 and 0 becomes
     * 360, while 45 stays 45.
     */
    private double get360Value(double angle) {
        double value = angle;
        if (!(value > 0)) {
            value += 360;
        }
        return value;

    }

    /**
     * Start sensor update events. Call this within <code>onResume()</code> of your
     * Activity.
     */
    public void start() {
        // When disabled, neither the permission check nor any registration happens.
        if(!enable) {
            return;
        }

        Context context = mContext;
        String[] permissions = PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(context, permissions)) {
            startImpl(true);
        } else {
            XLog.d(TAG, "requestPermission");
            // request it
            if (!PermissionHelper.requestPermissions(this.mContext, permissions, 10, new RequestPermissionsResultCallback() {
                @Override
                public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                       int[] grantResults) {

                    XLog.d(TAG, "onRequestPermissionsResult , requestCode = " + requestCode + " permissions = " + Arrays.toString(permissions) + " grants = " + Arrays.toString(grantResults));
                    boolean granted = true;
                    for (int result : grantResults) {
                        // Any result of -1 (denied) turns location off for this start.
                        if (result == -1) {
                            granted = false;
                            break;
                        }
                    }

                    startImpl(granted);

                }
            })) {
                // 都不需要申请
                XLog.d(TAG, "requestPermission none");
                // Sensors only; no location updates are requested on this path.
                startImpl(false);
            }
        }
    }

    /**
     * Stop sensor update events. Call this within <code>onPause()</code> of your
     * Activity.
     */
    public void stop() {
        // removeUpdates is called even if location updates were never requested. Any exception is
        // logged.
        if(!enable) {
            return;
        }
        XLog.d(TAG, "stop");
        try {
            this.mSensorManager.unregisterListener(this, mSensorAccelerometer);
            this.mSensorManager.unregisterListener(this, mSensorMagneticField);
            this.mLocationManager.removeUpdates(this);
        }catch(Exception e) {
            XLog.e(TAG, "stop error", e);
        }
    }

    /**
     * Circular buffer of the last mNumberOfFrames angles in radians. The average is the atan2 of
     * the summed sines and cosines, so angles near ±π do not cancel out: 3.1 and -3.1 average to
     * about π, not 0.
     */
    public class AverageAngle {
        public double   mValues[];
        public int      mCurrentIndex;
        public double   mAverageValue = Double.NaN;
        public boolean  mIsFull;
        public int      mNumberOfFrames;

        public AverageAngle(final int anumberOfFrames) {
            this.mNumberOfFrames = anumberOfFrames;
            mCurrentIndex = 0;
            mValues = new double[anumberOfFrames];
        }

        public void putValue(final double value) {
            mValues[mCurrentIndex] = value;
            // After the first wrap, mIsFull stays true, and every later value overwrites the
            // oldest slot.
            if (mCurrentIndex == mNumberOfFrames - 1) {
                mCurrentIndex = 0;
                mIsFull = true;
            } else {
                mCurrentIndex++;
            }
            updateAverageValue();
        }

        private void updateAverageValue() {
            // Before the buffer is full, only slots 0 to mCurrentIndex-1 hold values. putValue
            // runs first, so total is at least 1.
            final int total = mIsFull ? mNumberOfFrames : mCurrentIndex;
            if (total == 1) {
                mAverageValue = mValues[0];
                return;
            }

            double sumSin = 0;
            double sumCos = 0;
            for (int i = 0; i < total; i++) {
                sumSin += Math.sin(mValues[i]);
                sumCos += Math.cos(mValues[i]);
            }
            // The result is in radians within −π to π, and getAverage returns it until the next
            // putValue.
            mAverageValue = Math.atan2(sumSin, sumCos);
        }

        /**
         * @return average over values put
         */
        public double getAverage() {
            return mAverageValue;
        }
    }

    public interface ChangeEventListener {
        /**
         * bearing is corrected for declination when a location is known; magnet is the averaged
         * azimuth in degrees. Neither value is mapped to 0–360.
         */
        public void onBearingChanged(double bearing, double magnet);
    }

    public void setChangeEventListener(ChangeEventListener listener) {
        mChangeEventListener = listener;
    }
}
