/*
 * Drives a 3D model's transform from device rotation. start() resets state, reads the model's
 * current matrices, registers one-shot gravity, linear-acceleration and accelerometer listeners
 * through PreStateProcessor, and starts a RotationTracker whose onIMUChanged callbacks supply
 * rotation matrices. After a short warm-up, the first accepted IMU matrix is inverted and stored,
 * so later matrices become rotations relative to the starting pose. The sensorAttitude mode then
 * adds a camera-distance translation, the model's stored rotation or full matrix, or the gravity
 * correction from initStatus. The result is transposed into mTransformMatrix and handed to
 * aliceTransformGL, while stop() unregisters everything and clears the ready flags.
 */
package com.alipay.android.phone.track;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.alice.internal.Ant2DTracker;
import com.alipay.android.phone.glrender.RenderProcessor;
import com.alipay.android.phone.stat.Ant3DBenchmark;
import com.alipay.android.phone.utils.XLog;
import com.ant.phone.imu.RotationTracker;
import com.ant.phone.imu.math.MathUtils;
import com.ant.phone.imu.math.Vector3f;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 陀螺仪追踪
 */
public class XGyroscopeTracker extends XTracker implements RotationTracker.IMUListener {
    public static final String TAG = "XGyroscopeTracker";

    /**
     * Set by stop() and cleared by start() and onCreate(); sensor and IMU callbacks check it so
     * events arriving after stopping are dropped.
     */
    public boolean mQuit = false;
    /**
     * Working matrix rebuilt on every IMU callback: relative rotation first, then the
     * mode-specific additions, before it is transposed.
     */
    public float[] mMatrix = new float[16];
    /**
     * Transposed copy sent to aliceTransformGL; it is written only while holding this array's own
     * lock.
     */
    public final float[] mTransformMatrix = new float[16];
    public float[] mCurrentRotation = new float[16]; //当前模型的正面矩阵
    public float[] mCurrentMatrix = new float[16];
    public boolean mModelVisible = false;
    public float[] tmpResultMatrix = new float[16];

    /**
     * Inverse of the first accepted IMU matrix; multiplying each later matrix by it turns that
     * first frame into the identity.
     */
    public float[] mInitMatrix = new float[16];
    public AtomicBoolean mReady = new AtomicBoolean(false);
    /**
     * Float.MAX_VALUE until onCreate sets the model's default distance, and again after stop();
     * used as a negative Z translation.
     */
    public float mCamDistance = Float.MAX_VALUE;
    /**
     * Static, so the gyroscope benchmark report runs once per process rather than once per
     * tracker.
     */
    public static boolean sGyroReported = false;
    public long mRegTime = 0L;
    /**
     * Stays null until initStatus has all registered readings; the antigravity mode skips frames
     * while it is null.
     */
    public Vector3f mNormalVector = null;
    public Sensor mASensor = null;
    public Sensor mGSensor = null;
    public Sensor mLSensor = null;
    public float[] mGravityFieldValues = new float[3];
    public float[] mAccFieldValues = new float[3];
    public float[] mLinearFieldValues = new float[3];
    /**
     * Number of registered pre-state sensors still waiting for their reading; initStatus does its
     * work only once this reaches zero.
     */
    public int mPreSensorNum = 0;
    public float mAngle; //当前手机姿态与地面重力的夹角
    public float mGravityFaceRotation; //重力姿态与当前姿态的Y轴偏角
    public int mSensorResetMode = TrackModeSensor.RESETMODE_IMMEDIATELY;
    /**
     * Counts IMU callbacks during warm-up; after four, warm-up ends even without movement.
     */
    public int mAdjustNum = 0;
    public boolean mHasInitPassed = false;
    public AtomicBoolean mHasGetInitMatrix = new AtomicBoolean(false);

    public RotationTracker mRotationTracker;
    public TrackModeSensor mMode;
    public PreStateProcessor mPreStateProcessor = null;

    public SensorManager mSensorManager;

    public final SensorEventListener mEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Readings within 100 ms of start() are ignored, and mRegTime must be set before the
            // listeners are registered for this gate to work.
            if (System.currentTimeMillis() - mRegTime >= 100 && !mQuit) { // 忽略注册后100ms内到达的传感器数据
                int type = event.sensor.getType();
                if (type == Sensor.TYPE_GRAVITY) {
                    mPreSensorNum--;
                    XLog.i(TAG, "gravity data come  mPreSensorNum = " + mPreSensorNum);
                    mGravityFieldValues = event.values;
                    initStatus();
                    // Unregistering after one accepted reading means each sensor decrements
                    // mPreSensorNum once, so the count reaches zero exactly when all registered
                    // sensors have reported.
                    mSensorManager.unregisterListener(mEventListener, mGSensor);
                } else if (type == Sensor.TYPE_LINEAR_ACCELERATION) {
                    mPreSensorNum--;
                    XLog.i(TAG, "linear_acc come mPreSensorNum = " + mPreSensorNum);
                    mLinearFieldValues = event.values;
                    initStatus();
                    mSensorManager.unregisterListener(mEventListener, mLSensor);
                } else if (type == Sensor.TYPE_ACCELEROMETER) {
                    mPreSensorNum--;
                    XLog.i(TAG, "acc data come mPreSensorNum = " + mPreSensorNum);
                    mAccFieldValues = event.values;
                    initStatus();
                    mSensorManager.unregisterListener(mEventListener, mASensor);
                }
            }
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public XGyroscopeTracker(GameProcessor gameProcessor, RenderProcessor renderProcessor, TrackModeSensor mode) {
        super(gameProcessor, renderProcessor);
        mPreStateProcessor = new PreStateProcessor(mRenderProcessor.getContext());
        mMode = mode;
    }

    private void setCameraDistance(float dist) {
        XLog.i(TAG, "setCameraDistance:" + dist);
        mCamDistance = dist;
    }

    /**
     * Turns the attitude mode into a camera-reset policy; in smart mode a model visible at the 0.7
     * threshold keeps the camera (NORESET), otherwise it resets on the first transform.
     */
    private void setSensorResetMode() {
        int attitide = mMode.sensorAttitude;
        int resetMode;
        switch (attitide) {
            case TrackModeSensor.TAG_RETAIN_ATTITUDE_CENTER:
                resetMode = TrackModeSensor.RESETMODE_ONFIRSTTRANSFORM;
                break;
            case TrackModeSensor.TAG_RETAIN_ATTITUDE_NOCENTER:
                resetMode = TrackModeSensor.RESETMODE_NORESET;
                break;
            case TrackModeSensor.TAG_RESET_ATTITUDE_ANTIGRAVITY:
                resetMode = TrackModeSensor.RESETMODE_ONFIRSTTRANSFORM;
                break;
            default:
                resetMode = TrackModeSensor.RESETMODE_IMMEDIATELY;
        }

        if (attitide == TrackModeSensor.TAG_RETAIN_ATTITUDE_SMART) {
            resetMode = mGameProcessor.getAliceModelVisible(0.7f) ? TrackModeSensor.RESETMODE_NORESET : TrackModeSensor.RESETMODE_ONFIRSTTRANSFORM;
        }

        mSensorResetMode = resetMode;
        XLog.d(TAG, "setSensorResetMode resetMode = " + mSensorResetMode + " attitude = " + attitide);
    }

    /**
     * Synchronized with start() so a tracker is never torn down while another is being created;
     * the listener is removed so no further onIMUChanged calls land here.
     */
    private synchronized void stop() {
        XLog.i(TAG, "stopImpl");
        mQuit = true;
        mCamDistance = Float.MAX_VALUE;
        mPreStateProcessor.uninit();
        if (mRotationTracker != null) {
            mRotationTracker.stopTracking();
            mRotationTracker.unRegisterListener(this);
            mRotationTracker = null;
        }
        mReady.set(false);
        mHasGetInitMatrix.set(false);
        XLog.i(TAG, "stopImpl end");
    }


    /**
     * Copies the model's full matrix and rotation; a null result leaves the identity that start()
     * wrote just before.
     */
    private void updateAttitude() {
        float[] matrix = mGameProcessor.getAliceCurrentMatrix();
        if (matrix != null) {
            Matrix.transposeM(mCurrentMatrix, 0, matrix, 0); //阿里模型给的是转置矩阵，这里进行转换
        }

        float[] rotation = mGameProcessor.getAliceCurrentRotation();
        if (rotation != null) {
            Matrix.transposeM(mCurrentRotation, 0, rotation, 0);
        }
    }

    @Override
    public void onCreate() {
        setCameraDistance(mGameProcessor.getAliceDefCamDistance());
        setSensorResetMode();
        mQuit = false;

        //Benchmark report
        if (!sGyroReported) {
            // Falls back to the uncalibrated gyroscope; reportGyroscope receives null when neither
            // sensor exists.
            SensorManager sensorManager = (SensorManager) mRenderProcessor.getContext().getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (sensor == null) {
                    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
                }
                Ant3DBenchmark.reportGyroscope(sensor);
            }
            sGyroReported = true;
        }
    }

    @Override
    public void onDestroy() {
        stop();
    }

    /**
     * Order matters: identities are set before updateAttitude, mRegTime before the pre-state
     * listeners, and any previous tracker is unregistered and stopped before the new one starts.
     */
    @Override
    public synchronized void start() {
        XLog.i(TAG, "startImpl");
        mQuit = false;
        mReady.set(false);
        mRegTime = System.currentTimeMillis();
        mNormalVector = null;
        mHasGetInitMatrix.set(false);
        Matrix.setIdentityM(mCurrentMatrix, 0);
        Matrix.setIdentityM(mCurrentRotation, 0);
        updateAttitude();
        mModelVisible = mGameProcessor.getAliceModelVisible(0.7f);
        mPreStateProcessor.init();
        mAdjustNum = 0; // init mAdjustNum, mHasInitPassed
        mHasInitPassed = false;
        if (mRotationTracker != null) {
            mRotationTracker.unRegisterListener(this);
            mRotationTracker.stopTracking();
            mRotationTracker = null;
        }
        mRotationTracker = RotationTracker.createRotationTracker(mRenderProcessor.getContext());
        mRotationTracker.startTracking();
        mRotationTracker.registerListener(this);
    }

    /**
     * Runs once per start when the last pending sensor reading arrives; computes the tilt angle
     * and axis (mAngle, mNormalVector) and the yaw (mGravityFaceRotation) used by the antigravity
     * mode.
     */
    private void initStatus() {
        if (mPreSensorNum != 0) {
            return;
        }
        // Accelerometer should equal linear acceleration plus gravity, so each absolute residual
        // measures disagreement; e.g. acc z 10.7, linear 0, gravity 9.8 gives absZ 0.9 > 0.8, so
        // raw acc is used.
        float absX = Math.abs(mAccFieldValues[0] - mLinearFieldValues[0] - mGravityFieldValues[0]);
        float absY = Math.abs(mAccFieldValues[1] - mLinearFieldValues[1] - mGravityFieldValues[1]);
        float absZ = Math.abs(mAccFieldValues[2] - mLinearFieldValues[2] - mGravityFieldValues[2]);
        XLog.d(TAG, "initStatus absX = " + absX + " absY = " + absY + " absZ = " + absZ);

        float[] values = mGravityFieldValues; // 默认使用gravity
        if (absX > 0.8f || absY > 0.8f || absZ > 0.8f) { // 如果差别过大(3轴)，则更换为使用acc
            values = mAccFieldValues;
            XLog.e(TAG, "initStatus acc replace gravity");
        }
        // Dividing by standard gravity normalises the vector; negating it gives the upward
        // direction.
        float x = values[0] / 9.80665f;
        float y = values[1] / 9.80665f;
        float z = values[2] / 9.80665f;
        Vector3f reverseDown = new Vector3f(-x, -y, -z);

        Vector3f vVector = new Vector3f(0.0f, -1.0f, 0.0f);
        // Angle between up and -Y, negated as degrees; with the screen facing up, reverseDown is
        // (0,0,-1), the angle is π/2 and mAngle is -90.
        float radian = reverseDown.angle(vVector);
        mAngle = -1 * (float) Math.toDegrees(radian);
        XLog.d(TAG, "initStatus gravity = " + Arrays.toString(new float[]{x, y, z, mAngle}));

        mNormalVector = new Vector3f();
        mNormalVector.cross(reverseDown, vVector);
        XLog.d(TAG, "initStatus normalVector = " + Arrays.toString(new float[]{mNormalVector.x, mNormalVector.y, mNormalVector.z}));

        float[] rotateMatrix = new float[16];
        Matrix.setIdentityM(rotateMatrix, 0);
        Matrix.rotateM(rotateMatrix, 0, mAngle, mNormalVector.x, mNormalVector.y, mNormalVector.z);

        float[] invRotateMatrix = new float[16];
        // For a pure rotation matrix the transpose equals the inverse, so no general inversion is
        // needed.
        Matrix.transposeM(invRotateMatrix, 0, rotateMatrix, 0); //求逆
        Vector3f endLocalOut = new Vector3f(0.0f, 0.0f, 1.0f);
        Vector3f tmp = new Vector3f(0.0f, 0.0f, 0.0f);
        MathUtils.transformPoint(endLocalOut, tmp, invRotateMatrix);
        // tmp is +Z under the inverse rotation. Its XZ projection and (0, tmp4) both lie on a
        // circle of radius tmp4, so tmp3 is their chord and 2·asin(chord/2r) is the yaw; e.g. tmp
        // (1,0,0) gives chord √2, asin(√2/2)=45°, so 90°.
        double tmp1 = Math.pow(Math.sqrt(1.0 - Math.pow(tmp.y, 2)) - tmp.z, 2);
        double tmp2 = Math.pow(tmp.x, 2);
        double tmp3 = Math.sqrt(tmp1 + tmp2);
        double tmp4 = Math.sqrt(1 - Math.pow(tmp.y, 2));
        mGravityFaceRotation = (float) Math.toDegrees(Math.asin(tmp3 / (2 * tmp4))) * 2;
        // tmp4 is zero when tmp points along Y, making 0/0 into NaN.
        if (Float.isNaN(mGravityFaceRotation)) { // 平放时Y轴偏角无定义，取0
            mGravityFaceRotation = 0.0f;
        }
        // The chord formula yields only a magnitude from 0 to 180 degrees, so the sign is taken
        // from the gravity x component.
        if (x > 0) { // x轴方向需要取反
            mGravityFaceRotation = -1 * mGravityFaceRotation;
        }
    }

    @Override
    public void onIMUChanged(float[] matrix) {
        if (matrix == null || mQuit) {
            XLog.w(TAG, "onIMUChanged invalid , matrix = " + matrix + " mQuit = " + mQuit);
            return;
        }

        // Warm-up: the callback returns early until four calls have passed or any angle from
        // decomposeMatrix exceeds 2 degrees; an unexpected decomposition leaves all angles at 0,
        // so only the count ends it.
        if (!mHasInitPassed) { // 判断进行init是否结束
            mAdjustNum++;
            float[] eulerXYZDegree = Ant2DTracker.decomposeMatrix(matrix);
            double xDegree = 0, yDegree = 0, zDegree = 0;
            if (eulerXYZDegree != null && eulerXYZDegree.length == 9) {
                xDegree = Math.abs(Math.toDegrees(eulerXYZDegree[6]));
                yDegree = Math.abs(Math.toDegrees(eulerXYZDegree[7]));
                zDegree = Math.abs(Math.toDegrees(eulerXYZDegree[8]));
            }
            mHasInitPassed = mAdjustNum >= 4 || xDegree > 2 || yDegree > 2 || zDegree > 2;
            XLog.e(TAG, "init mAdjustNum  = " + mAdjustNum + " attidtude = " + Ant2DTracker.getDecomposePrintStr(eulerXYZDegree));
            if (!mHasInitPassed) {
                return;
            }
        }

        // compareAndSet captures the base pose once per start; start() and stop() clear the flag
        // so the next session captures again.
        if (mHasGetInitMatrix.compareAndSet(false, true)) {
            Matrix.setIdentityM(mInitMatrix, 0);
            Matrix.invertM(mInitMatrix, 0, matrix, 0);
            XLog.d(TAG, "onIMUChanged init matrix = " + Ant2DTracker.getMatrixPrintStr(matrix));
            XLog.d(TAG, "onIMUChanged init initMatrix = " + Ant2DTracker.getMatrixPrintStr(mInitMatrix));
        }

        // Current rotation times the inverse base rotation gives the rotation relative to the
        // first accepted frame.
        Matrix.multiplyMM(tmpResultMatrix, 0, matrix, 0, mInitMatrix, 0);
        System.arraycopy(tmpResultMatrix, 0, mMatrix, 0, 16);

        int attitude = mMode.sensorAttitude;

        switch (attitude) {
            case TrackModeSensor.TAG_RESET_ATTITUDE_CENTER:
                // Pushes the model out along -Z by the camera distance, centring it in front of
                // the camera.
                Matrix.translateM(mMatrix, 0, 0, 0, -1 * mCamDistance);
                break;
            case TrackModeSensor.TAG_RETAIN_ATTITUDE_CENTER:
                Matrix.translateM(mMatrix, 0, 0, 0, -1 * mCamDistance);
                Matrix.multiplyMM(tmpResultMatrix, 0, mMatrix, 0, mCurrentRotation, 0);
                System.arraycopy(tmpResultMatrix, 0, mMatrix, 0, tmpResultMatrix.length);
                break;
            case TrackModeSensor.TAG_RETAIN_ATTITUDE_NOCENTER:
                Matrix.multiplyMM(tmpResultMatrix, 0, mMatrix, 0, mCurrentMatrix, 0); //最终姿态取当前全量姿态
                System.arraycopy(tmpResultMatrix, 0, mMatrix, 0, tmpResultMatrix.length);
                break;
            case TrackModeSensor.TAG_RETAIN_ATTITUDE_SMART:
                if (mModelVisible) { //有效平面内部正常追踪
                    //直接乘以全量旋转
                    Matrix.multiplyMM(tmpResultMatrix, 0, mMatrix, 0, mCurrentMatrix, 0); //最终姿态取当前全量姿态
                    System.arraycopy(tmpResultMatrix, 0, mMatrix, 0, tmpResultMatrix.length);
                } else { //有效平面外部
                    Matrix.translateM(mMatrix, 0, 0, 0, -1 * mCamDistance);
                    Matrix.multiplyMM(tmpResultMatrix, 0, mMatrix, 0, mCurrentRotation, 0);
                    System.arraycopy(tmpResultMatrix, 0, mMatrix, 0, tmpResultMatrix.length);
                }
                break;
            case TrackModeSensor.TAG_RESET_ATTITUDE_ANTIGRAVITY:
                // Until initStatus has run, the frame is dropped entirely: nothing is sent and
                // mReady stays false.
                if (mNormalVector == null) {
                    return;
                }
                Matrix.translateM(mMatrix, 0, 0, 0, -1 * mCamDistance);
                // Applies the gravity tilt about the computed axis, then only the Y yaw, so the
                // model starts aligned with gravity rather than the phone's start pose.
                Matrix.rotateM(mMatrix, 0, mAngle, mNormalVector.x, mNormalVector.y, mNormalVector.z); //重力基准，矩阵旋转
                Matrix.rotateM(mMatrix, 0, mGravityFaceRotation, 0.0f, 1.0f, 0.0f); //旋转重力初始状态到当前初始状态，不做X,Z轴旋转
                break;
            default:
                break;
        }

        // Locks the output array so the transposition and the hand-off to aliceTransformGL are not
        // interleaved with another writer.
        synchronized (mTransformMatrix) {
            Matrix.transposeM(mTransformMatrix, 0, mMatrix, 0);
            if (!mQuit) {
                // One-shot reset: switching to NORESET afterwards means only the first transformed
                // frame resets the camera.
                if (mSensorResetMode == TrackModeSensor.RESETMODE_ONFIRSTTRANSFORM) {
                    XLog.d(TAG, "TAG_SENSOR mFirstSensorTrack = " + mSensorResetMode);
                    mGameProcessor.aliceResetCamera(!TrackProcessor.sFirstSensorTrack);
                    mSensorResetMode = TrackModeSensor.RESETMODE_NORESET;
                }
                TrackProcessor.resetFirsetSensorTrack(false);
                mGameProcessor.aliceTransformGL(mTransformMatrix);
            }
        }
        // Marks the tracker ready after the first frame that reaches this point.
        mReady.compareAndSet(false, true);
    }

    public int getResetMode() {
        return mSensorResetMode;
    }

    /**
     * Inner class that writes the outer tracker's sensor fields and count; init() and uninit() are
     * paired by start() and stop().
     */
    public class PreStateProcessor {

        public PreStateProcessor(Context context) {
            mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
            mASensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mGSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            mLSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);

            if (mASensor == null || mLSensor == null || mGSensor == null) {
                XLog.e(TAG, "PreStateProcessor mLSensor or mASensor or mGSensor failed!");
            }
            XLog.d(TAG, "PreStateProcessor constructed.");
        }

        /**
         * Counts only registrations that succeed; a sensor that fails to register leaves its value
         * array at its earlier contents (zeros at first) when initStatus runs, and if none
         * register initStatus never runs.
         */
        public void init() {
            mPreSensorNum = 0;
            XLog.d(TAG, "PreStateProcessor init begin");
            if (!mSensorManager.registerListener(mEventListener, mGSensor, SensorManager.SENSOR_DELAY_GAME)) {
                XLog.e(TAG, "PreStateProcessor registerListener mGSensor failed!");
            } else {
                mPreSensorNum++;
            }
            if (!mSensorManager.registerListener(mEventListener, mLSensor, SensorManager.SENSOR_DELAY_GAME)) {
                XLog.e(TAG, "PreStateProcessor registerListener mLSensor failed!");
            } else {
                mPreSensorNum++;
            }
            if (!mSensorManager.registerListener(mEventListener, mASensor, SensorManager.SENSOR_DELAY_GAME)) {
                XLog.e(TAG, "registerListener mASensor failed!");
            } else {
                mPreSensorNum++;
            }
            XLog.d(TAG, "PreStateProcessor PreStateProcessor init end , mPreSensorNum = " + mPreSensorNum);
        }

        public void uninit() {
            // Removes this listener from every sensor at once, covering sensors that never
            // delivered a reading.
            mSensorManager.unregisterListener(mEventListener);
            mPreSensorNum = 0;
            XLog.d(TAG, "PreStateProcessor uninited");
        }
    }
}
