/*
 * Runs a SLAM session on camera YUV frames and feeds each resulting pose matrix to the game
 * processor, with screen points mapped onto a plane. start creates the session lazily, fills
 * SlamParams from the current camera parameters and render size, starts the session and reports
 * the outcome and time. Each frame goes through process together with mOrbParams. The first valid
 * result is spent on a click at the screen centre instead of a transform; later frames clear the
 * click and apply the matrix. Clicks, taps and scrolls all set mOrbParams through aliceHitPlane,
 * so the next processed frame carries the chosen point. onRenderTimeCoast reports statistics every
 * 15 seconds from the latest SlamProfile, the frame count and hardware info gathered once.
 */
package com.alipay.android.phone.track;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.alice.internal.Ant2DTracker;
import com.alipay.android.phone.glrender.RenderProcessor;
import com.alipay.android.phone.slam.SlamTrackStat;
import com.alipay.android.phone.stat.Statistics;
import com.alipay.android.phone.utils.DeviceUtil;
import com.alipay.android.phone.utils.EventTime;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.video.model.HitResult;
import com.alipay.android.phone.wallet.ant3d.widget.IndependentState;
import com.alipay.streammedia.cvengine.slam.ORBRenderModelParams;
import com.ant.phone.slam.SlamData;
import com.ant.phone.slam.SlamParams;
import com.ant.phone.slam.SlamProfile;
import com.ant.phone.slam.SlamSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class XSlamTracker extends XTracker {
    public static final String TAG = "XSlamTracker";
    public SlamParams mSlamParams;
    public SlamSession mSlamSession;
    public ORBRenderModelParams mOrbParams = new ORBRenderModelParams();
    /**
     * True until the first valid frame; compareAndSet makes that frame do the centre click exactly
     * once.
     */
    public AtomicBoolean mFirstCalibration = new AtomicBoolean(true);
    public SlamProfile mSlamProfile;
    /**
     * Records the time of each process call, but only in independent mode.
     */
    public EventTime eventTime = new EventTime("slamTag", 60);
    public boolean isAsync = false;
    public boolean hasPlaneParamInited = false;
    /**
     * Counts frames during which the model is showing, until the plane parameters are set; see
     * setRealPlaneParams.
     */
    public int planeParaCalNum = 0;
    public SlamTrackStat mStat = new SlamTrackStat();
    /**
     * Interval between statistics reports in milliseconds, compared against wall-clock time.
     */
    public static final long STAT_INTERVEL = 15000;
    public long mLastStatTimestamp = 0;

    /**
     * Length a hit result must have: processPlaneHit reads three translation values, then three
     * camera projection values.
     */
    public static final int HIT_ARRAY_NUM = 6;
    /**
     * slamClick passes this mode to aliceHitPlane, and processPlaneHit passes HITPLANE.
     */
    public static final int HITPLANE_RESET = 0;
    public static final int HITPLANE = 1;
    public static final int PLANE_MIN_DISTANCE = 1;

    public boolean mHardwareInfoReady = false;
    /**
     * Frames processed since the last report; reset at each report, so fps covers a single
     * interval.
     */
    public long mFrameCount = 0;
    /**
     * Number of elapsed report intervals, including the first call.
     */
    public long mStatCount = 0;

    public XSlamTracker(GameProcessor game, RenderProcessor render) {
        super(game, render);
    }

    /**
     * Leaves mSlamParams null when no camera parameters are available, so the next start tries the
     * configuration again.
     */
    private void configSlamParams() {
        final Camera.Parameters cameraParameters = mRenderProcessor.getCameraParameters();
        if (cameraParameters == null) {
            XLog.e(TAG, "configSlamParams cameraParameters = " + cameraParameters);
            return;
        }

        mSlamParams = new SlamParams();

        mSlamParams.viewWidth = mRenderProcessor.getRenderWidth();
        mSlamParams.viewHeight = mRenderProcessor.getRenderHeight();

        mSlamParams.defCamDistance = mGameProcessor.getAliceDefCamDistance();

        // config camera params
        int[] fpsRange = new int[2];
        cameraParameters.getPreviewFpsRange(fpsRange);
        // Camera reports the range scaled by 1000, so 30 fps arrives as 30000.
        mSlamParams.cameraFps = fpsRange[1];

        mSlamParams.cameraFocalLength = cameraParameters.getFocalLength();
        mSlamParams.cameraHorizontalViewAngle = cameraParameters.getHorizontalViewAngle();
        mSlamParams.cameraVerticalViewAngle = cameraParameters.getVerticalViewAngle();

        Camera.Size pictrueSize = cameraParameters.getPictureSize();
        mSlamParams.cameraPictureSizeWidth = pictrueSize.width;
        mSlamParams.cameraPictureSizeHeight = pictrueSize.height;

        List<Camera.Size> sizes = cameraParameters.getSupportedPreviewSizes();
        List<SlamParams.PreviewSize> supportPreviewSizes = new ArrayList<SlamParams.PreviewSize>();
        for (Camera.Size size : sizes) {
            SlamParams.PreviewSize previewSize = new SlamParams.PreviewSize(size.width, size.height);
            supportPreviewSizes.add(previewSize);
        }
        mSlamParams.cameraSupportPreviewSizeList = supportPreviewSizes;
        // bit 0x100 of slamTag marks the asynchronous implementation
        isAsync = (mSlamParams.slamTag & 0x100) != 0;
        XLog.d(TAG, "configSlamParams mSlamParams = " + mSlamParams + " isAsync = " + isAsync);
    }

    private void copyFromSlamProfile(SlamProfile slamProfile) {
        mStat.result = slamProfile.result;

        mStat.width = slamProfile.width;
        mStat.height = slamProfile.height;
        mStat.startORBTime = slamProfile.startORBTime;
        mStat.startTime = slamProfile.startTime;

        mStat.fastDectedPoints = slamProfile.fastDectedPoints;
        mStat.fastTrackPoints = slamProfile.fastTrackPoints;
        mStat.totalMapPoints = slamProfile.totalMapPoints;
        mStat.totalKeyFrames = slamProfile.totalKeyFrames;
    }

    /**
     * Half the horizontal view width at the default camera distance: the distance is negated, then
     * multiplied by tan(hfov/2). Example: distance -10 and a 60° angle give 10 × tan(30°) ≈ 5.77.
     * Requires mSlamParams to be set.
     */
    private float getPlaneDistance() {
        float cameraHorAngle = mSlamParams.cameraHorizontalViewAngle;
        float realDistance = mGameProcessor.getAliceDefCamDistance() * (-1.0f);
        float planeDistance = (float)(realDistance * Math.tan(Math.toRadians(cameraHorAngle/2.0f)));

        return planeDistance;
    }

    @Override
    public void onRenderTimeCoast(long renderTimeCost, long cameraGetDataCost) {
        // mLastStatTimestamp starts at 0, so the first call always passes the interval check and
        // counts as interval 1; reports begin from the third interval.
        long now = System.currentTimeMillis();
        long diff = now - mLastStatTimestamp;
        if (diff > STAT_INTERVEL) {
            mStatCount++;

            setStatHardwareInfo();
            // skip 2 intervels for bootstraping
            if (mStatCount > 2 && mHardwareInfoReady) {
                if (mSlamProfile != null) {
                    copyFromSlamProfile(mSlamProfile);
                    mStat.renderTime = renderTimeCost;
                    mStat.readYuvTime = cameraGetDataCost;
                    // Example: 450 frames over 15000 ms give 450 × 1000 / 15000 = 30 fps.
                    mStat.fps = mFrameCount * 1000.0f / diff;
                    Statistics.slamTrackReport(mStat);
                    XLog.i(TAG, mStat.toString());
                }
            }
            // The time is read again after reporting, so the cost of the report is not counted in
            // the next interval.
            mLastStatTimestamp = System.currentTimeMillis();
            mFrameCount = 0;
        }
    }

    public float[] getPojectMatrix() {
        return mSlamSession != null ? mSlamSession.getPojectMatrix() : null;
    }

    public float[] getInitMatrix() {
        return mSlamSession != null ? mSlamSession.getInitMatrix() : null;
    }

    @Override
     public void processScreenClick(float x, float y) {
        slamClick((int)x, (int)y);
    }

    /**
     * Needs mSlamSession to exist. A hit only sets mOrbParams, which the next process call
     * consumes; a result that is null or has the wrong length leaves the previous click state
     * untouched.
     */
    private void slamClick(int x, int y) {
        float initMatrix[] = mSlamSession.getInitMatrix();
        XLog.d(TAG, "slamClick initMatrix "+ Ant2DTracker.getMatrixPrintStr(initMatrix));

        float planeDistance = getPlaneDistance();
        float defModelSize = mGameProcessor.getAliceDefModelSize();

        float[] point = mGameProcessor.aliceHitPlane(x, y, HITPLANE_RESET, 1.0f, defModelSize*5, planeDistance, initMatrix);
        XLog.d(TAG, "slamClick point = " + Arrays.toString(point));
        if (point != null && point.length == HIT_ARRAY_NUM) {
            mOrbParams.x = point[0];
            mOrbParams.y = point[1];
            mOrbParams.z = point[2];
            mOrbParams.clickOn = true;
        }
    }

     @Override
    public List<HitResult> processPlaneHit(float x, float y) {
        List<HitResult> items = null;
        float initMatrix[] = mSlamSession.getInitMatrix();
        XLog.d(TAG, "processPlaneHit initMatrix "+ Ant2DTracker.getMatrixPrintStr(initMatrix));
        float planeDistance = getPlaneDistance();
        float[] point = mGameProcessor.aliceHitPlane((int)x, (int)y, HITPLANE,
            1.0f, 20000, planeDistance, initMatrix);
        XLog.d(TAG, "processPlaneHit point = " + Arrays.toString(point));
        if (point != null && point.length == HIT_ARRAY_NUM) {
            items = new ArrayList<HitResult>();
            HitResult item = new HitResult();
            item.screenX = x;
            item.screenY = y;
            item.transX = point[0];
            item.transY = point[1];
            item.transZ = point[2];
            item.cameraProjX = point[3];
            item.cameraProjY = point[4];
            item.cameraProjZ = point[5];
            items.add(item);
        }
        return items;
    }

    private void resetOrbParams() {
        mOrbParams.x = 0;
        mOrbParams.y = 0;
        mOrbParams.z = 0;
        mOrbParams.clickOn = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
    }

    @Override
    public void onModeProcessYUV(byte[] data, int width, int height, boolean isScreenFrame) {
        // Does nothing until start has created the session.
        if (mSlamSession == null) {
            return;
        }
        long start = System.currentTimeMillis();
        SlamData slamData = mSlamSession.process(data, width, height, mOrbParams);
        long now = System.currentTimeMillis();
        long diff = now - start;
        if (IndependentState.independent()) {
            eventTime.step(0, 0, diff, 0, 0);
        }
        // Counted before the validity check, so invalid frames still count toward the reported
        // fps.
        mFrameCount++;

        // A frame with any part missing is dropped without a transform, and mSlamProfile keeps the
        // previous profile.
        if (slamData == null || slamData.data == null || slamData.matrix == null || slamData.profile == null) {
            XLog.e(TAG, "onCameraData result invalid : params = " + slamData);
            if (slamData != null) {
                XLog.e(TAG, "onCameraData result invalid : data = " + slamData.data + " matrix = " + slamData.matrix + " profile = " + slamData.profile);
            }
            return;
        }

        mSlamProfile = slamData.profile;

        // The first valid frame sets up the centre click and returns; the pose is applied from the
        // following frames.
        if (mFirstCalibration.compareAndSet(true, false)) {
            slamClick(mRenderProcessor.getRenderWidth() / 2, mRenderProcessor.getRenderHeight() / 2);
            return;
        }

        // This class ignores both arguments and computes the distance and matrix itself.
        setRealPlaneParams(0, null);

        // Clears the click once a valid frame has carried it, so each click reaches process only
        // once.
        resetOrbParams();

        mGameProcessor.aliceTransformSlam(slamData.matrix);
    }

    @Override
    public void setRealPlaneParams(float planeDistance, float[] initMatrix) {
        // One-shot: frames count only while the model is showing, and the count is not reset when
        // it hides. Example: showing frames one to four only count; the fifth passes the plane
        // distance and init matrix, and later calls return at once.
        if (hasPlaneParamInited) {
            return;
        }

        if (mGameProcessor != null && mGameProcessor.getAliceIsShowing()) {
            planeParaCalNum++;

            if (planeParaCalNum >= 5) {
                mGameProcessor.aliceInitRealPlaneParam(getPlaneDistance(), getInitMatrix());
                hasPlaneParamInited = true;
            }
        }
    }

    @Override
    public void onTestTouch(View v, MotionEvent event) {
        XLog.d(TAG, "onTestTouch event = " + event);
        mTestModeGD.onTouchEvent(event);
    }

    /**
     * Test-mode gestures: a tap and every scroll event each place the point through slamClick at
     * the touch position.
     */
    public GestureDetector mTestModeGD = new GestureDetector(
        new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int x = (int)e.getX();
                int y = (int)e.getY();
                slamClick(x, y);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                    float distanceY) {
                int x = (int)e2.getX();
                int y = (int)e2.getY();

                slamClick(x, y);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

        });

    public boolean supportSlam() {
        return mSlamSession != null ? mSlamSession.supportSlam() : false;
    }

    /**
     * Gathered once. An exception leaves the flag false, so the next interval tries again, and
     * fields set before the failure stay set; reports are sent only after this succeeds.
     */
    private void setStatHardwareInfo() {
        if (mHardwareInfoReady) {
            return;
        }
        try {
            long before = System.currentTimeMillis();
            Map<String, String> info = mRenderProcessor.getGpuInfo();
            if (info != null && !info.isEmpty()) {
                mStat.glrenderer = info.get("GL_RENDERER");
                mStat.glvendor = info.get("GL_VENDOR");
                mStat.glversion = info.get("GL_VERSION");
            }
            mStat.hardware = android.os.Build.HARDWARE;
            mStat.board = android.os.Build.BOARD;
            mStat.processor = DeviceUtil.getCpuName();
            mStat.cpuCores = DeviceUtil.getNumCores();
            mStat.cpuMaxFreq = DeviceUtil.getMaxCpuFreq();
            SensorManager sensorManager = (SensorManager)mRenderProcessor.getContext().getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (sensor != null) {
                mStat.sensorResolution = String.valueOf(sensor.getResolution());
                mStat.sensorRange = String.valueOf(sensor.getMaximumRange());
            }

            int[] cameraFPSRanage = mRenderProcessor.getCurrentPreviewFpsRange();
            if (cameraFPSRanage != null && cameraFPSRanage.length == 2) {
                mStat.cameraMinFps = cameraFPSRanage[0];
                mStat.cameraMaxFps = cameraFPSRanage[1];
            }

            mHardwareInfoReady = true;

            long now = System.currentTimeMillis();
            XLog.d(TAG, "setStatHardwareInfo time = " + (now - before));
        } catch (Throwable e) {
            XLog.e(TAG, "setStatHardwareInfo error", e);
            mHardwareInfoReady = false;
        }
    }

    @Override
    public void start() {
        // The session and parameters are created only when missing, so later calls to start reuse
        // them.
        if (mSlamSession == null) {
            mSlamSession = new SlamSession(mRenderProcessor.getContext());
        }

        if (mSlamParams == null) {
            configSlamParams();
        }

        try {
            mSlamSession.setSlamParams(mSlamParams);
            final long start = System.currentTimeMillis();
            boolean slamStart = mSlamSession.start();
            // Reports 0 on success and 1 on failure, with the start time in milliseconds.
            Statistics.slamReportInit(slamStart ? 0 : 1, System.currentTimeMillis() - start);
            XLog.d(TAG, "aliceStart slamStart = " + slamStart);
        } catch (Exception e) {
            XLog.e(TAG, "start exception", e);
        }
    }

    /**
     * Also called from onDestroy.
     */
    public void stop() {
        if (mSlamSession != null) {
            mSlamSession.stop();
        }
    }

}
