/*
 * Turns raw Android touch events on a render view into calls on an IAliceTouchProcessor:
 * single-finger rotation, two-finger zoom or drag, click with node picking, swipe direction, and
 * raw press/move/release reports. onTouch keeps per-gesture state in instance fields. ACTION_DOWN
 * resets that state and records the start point and time. ACTION_MOVE counts moves and fixes the
 * mode on exactly the tenth counted move. ACTION_UP decides click or swipe and then resets.
 * Coordinates given to onGesture and nodePick are scaled by the ratio of the static
 * RENDER_VIEW_WIDTH/HEIGHT to the view size, while rotate, move and scale get values derived from
 * unscaled view-pixel deltas.
 */
package com.alipay.android.phone.alice.internal;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.alipay.android.phone.config.DeviceConfigManager;
import com.alipay.android.phone.config.RenderConfig;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.video.model.GestureConfig;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;

/**
 * 物料触摸回调
 */
public class AliceTouchListener implements View.OnTouchListener {
    public static final String TAG = "AliceTouchListener";

    /**
     * Pixel slot; the constructor quadruples it when the long touch slot is on (5 becomes 20).
     * Rotation needs a per-move delta of at least this much, and zoom needs the finger spacing to
     * change by more than six times it (30 px by default).
     */
    public int TOUCH_SLOT = 5;

    /**
     * Replaced by the device config value in the constructor and doubled for the long touch slot;
     * compared against the press-to-release distance in dp, not pixels.
     */
    public int CLICK_TOUCH_SLOT = 15;

    /**
     * Milliseconds, also replaced from config; a release sooner than this after the press can
     * count as a click.
     */
    public int CLICK_TOUCH_DURATION  = 800;
    // 判定手势模式所需的最小Move次数
    public final int mCountThreshold = 10;
    /**
     * Counts moves since the press where pointer 0 is at least 1 px from mLastPoint. It keeps
     * growing past mCountThreshold, so the mode is decided only once per gesture.
     */
    public long mMoveCount = 0;

    /**
     * While the mode stays MODE_NONE, ACTION_UP still tests for click and swipe; single-finger
     * rotation also leaves it at MODE_NONE.
     */
    public static final int MODE_NONE = -1; // 用户未选择是否进行旋转、缩放、移动
    public static final int MODE_DRAG = 2; // 拖动
    public static final int MODE_ZOOM = 3; // 双指缩放

    /** 渲染视图尺寸，用于换算触摸坐标 **/
    public static int RENDER_VIEW_WIDTH;
    /**
     * Static, so shared by every listener; 0 means no scaling. For example, render width 1080 and
     * view width 540 give ratio 2, so a touch at x 100 is reported as 200.
     */
    public static int RENDER_VIEW_HEIGHT;

    /** 手势识别阈值（像素距离） **/
    public static final int GESTURE_SWIPE_DISTANCE_MIN = 50;

    /** 手势识别时间阈值 **/
    public static final int GESTURE_SWIPE_DURATION_MAX = 600;

    /** 当前手势模式 记录当前触摸处理手势（位移：MODE_DRAG, 缩放：MODE_ZOOM ） **/
    public int mCurrentMode;

    /** 当前手势是否为单指旋转 **/
    public boolean mDoRotate = false;

    /** 单指滑动之前的值，用于绝对运动处理 **/
    public Point mLastPoint;

    /** 单指按下时的原始值，用于判断是否是click事件 **/
    public Point mInitPoint;

    /** 双指间距离绝对值，在第二指按下时初始化此值；作为后续move 计算的基准 **/
    public float mOldSpace;

    /** 记录上次缩放的值，用于相对缩放计算 **/
    public float mOldScale = 1.0f;

    /** 手势配置 **/
    public GestureConfig mConfig = new GestureConfig();

    /** 是否启用手势交互 **/
    public boolean mEnableGesture = true;

    /** 按下时的时间戳 **/
    public long mTimeStamp = -1;

    /** 点击的node名称 **/
    public String mNodeId = "";

    /**
     * Id of the first finger. It is -1 after release or cancel, or when that finger lifts while
     * others stay down; click and swipe are suppressed while it is -1.
     */
    public int mPrimaryPointerId = -1;
    /**
     * 设置手势是否生效
     * @param enable
     */
    public void enableGesture(boolean enable) {
        XLog.d(TAG, "enableGesture enable = " + enable);
        mEnableGesture = enable;
    }

    /**
     * Only gates the rotate, scale and move calls; onGesture, nodePick and the click listener run
     * regardless.
     */
    private boolean enableGesture() {
        return mEnableGesture;
    }

    /**
     * The config's mRotate, mScale and mDrag flags each gate the matching processor call in
     * ACTION_MOVE.
     */
    public void setGestureConfig(GestureConfig config) {
        mConfig = config;
    }

    /**
     * Euclidean distance between pointer indices 0 and 1, so the event must hold at least two
     * pointers; points (0,0) and (30,40) give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in radians of the vector from pointer 1 to pointer 0, as returned by atan2 in the
     * range -π to π.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) radians;
    }

    /**
     * Receives every output of onTouch; after the constructor it is never null.
     */
    public IAliceTouchProcessor mToucherProcessor;

    public AliceTouchListener(IAliceTouchProcessor touchProcessor) {
        super();

        CLICK_TOUCH_SLOT = DeviceConfigManager.getInstance().getXrealConfig().getAnt3dClickDistance();
        CLICK_TOUCH_DURATION = DeviceConfigManager.getInstance().getXrealConfig().getAnt3dClickDuration();
        XLog.i(TAG, "AliceTouchListener CLICK_TOUCH_SLOT:" + CLICK_TOUCH_SLOT + ", CLICK_TOUCH_DURATION:" + CLICK_TOUCH_DURATION);
        boolean longTouchSlot = RenderConfig.isLongTouchSlot();
        // With the long touch slot, the rotation and zoom thresholds grow fourfold and the click
        // distance doubles.
        TOUCH_SLOT = longTouchSlot ? 4 * TOUCH_SLOT : TOUCH_SLOT;
        CLICK_TOUCH_SLOT = longTouchSlot ? 2 * CLICK_TOUCH_SLOT : CLICK_TOUCH_SLOT;

        mToucherProcessor = touchProcessor;
        if(mToucherProcessor == null){
            // Instance field initializers run before the constructor body, so the default
            // processor already exists here even though it is declared further down.
            mToucherProcessor = mDefaultTouchProcessor;
            XLog.e(TAG, "init error , touchProcessor not seted");
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float actualZoomRatioW = 1.0f;
        float actualZoomRatioH = 1.0f;

        // A ratio is applied only when a render size has been set and differs from the view's
        // current size.
        if (RENDER_VIEW_WIDTH != 0 && RENDER_VIEW_WIDTH != v.getWidth()) {
            actualZoomRatioW = (float) RENDER_VIEW_WIDTH / v.getWidth();
        }

        if (RENDER_VIEW_HEIGHT != 0 && RENDER_VIEW_HEIGHT != v.getHeight()) {
            actualZoomRatioH = (float) RENDER_VIEW_HEIGHT / v.getHeight();
        }

        // 手势交互灵敏度调试回调
        if (mToucherProcessor != null) {
            // Sees every event before any gesture state changes.
            mToucherProcessor.onTestTouch(v, event);
        }

        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: {
                mTimeStamp = System.currentTimeMillis();
                mMoveCount = 0;
                mCurrentMode = MODE_NONE;
                mDoRotate = false;

                int idx = MotionEventCompat.getActionIndex(event);
                mPrimaryPointerId = MotionEventCompat.getPointerId(event, idx);
                XLog.i(TAG, "ACTION_DOWN idx:" + idx);
                // 记录当前点击点的坐标
                float tmpX = MotionEventCompat.getX(event, idx);
                float tmpY = MotionEventCompat.getY(event, idx);

                // 重置mOldScale
                mOldScale = 1;

                // Both points are truncated to int. mLastPoint is the base for move deltas, and
                // mInitPoint is the base for the click and swipe distance.
                mLastPoint = new Point((int) tmpX, (int) tmpY);

                mInitPoint = new Point((int) tmpX, (int) tmpY);

                // The press is reported at pointer 0's scaled position.
                mToucherProcessor.onGesture(IAliceTouchProcessor.GESTURE_TOUCH, event.getX() * actualZoomRatioW, event.getY() * actualZoomRatioH, IAliceTouchProcessor.TOUCH_PRESS);

                break;
            }
            case MotionEvent.ACTION_UP: {
                int idx = MotionEventCompat.getActionIndex(event);
                // Duration since the press, used for both the click limit and the swipe limit.
                long timeGap = System.currentTimeMillis() - mTimeStamp;

                XLog.d(TAG, "ACTION_UP idx:" + idx + " mCurrentMode = " + mCurrentMode + " timeGap = " + timeGap);

                if (mCurrentMode == MODE_NONE && mPrimaryPointerId != -1) {
                    if (timeGap < CLICK_TOUCH_DURATION) {
                        float xT = event.getX() - mInitPoint.x;
                        float yT = event.getY() - mInitPoint.y;
                        float distancePx = (float) Math.sqrt(xT * xT + yT * yT);
                        // Converts to dp. With density 2, a 30 px move is 15 dp, which is not
                        // below a slot of 15, so no click fires.
                        float distanceDp = distancePx / v.getResources().getDisplayMetrics().density;
                        XLog.d(TAG, "ACTION_UP, xT = " + xT + " yT = " + yT + " d_Px = " + distancePx + " d_Dp = " + distanceDp);
                        if (distanceDp < CLICK_TOUCH_SLOT) {
                            mToucherProcessor.onGesture(IAliceTouchProcessor.GESTURE_CLICK, event.getX() * actualZoomRatioW, event.getY() * actualZoomRatioH, 0);
                            // Picks at mLastPoint, which is the last recorded move position or the
                            // press point, not the release point. The default processor returns
                            // null, so no click listener call follows.
                            mNodeId = mToucherProcessor.nodePick(mLastPoint.x * actualZoomRatioW, mLastPoint.y * actualZoomRatioH);
                            XLog.d(TAG, "ACTION_UP nodePick mNodeId = " + mNodeId + " mClickListener = " + mClickListener);
                            if (!TextUtils.isEmpty(mNodeId) && mClickListener != null) {
                                mClickListener.onClick(v);
                            }
                        }
                    }
                }

                // 当时间小于阈值，且移动阈值时判断为 swipe 事件
                if (mCurrentMode == MODE_NONE && mPrimaryPointerId != -1 && timeGap < GESTURE_SWIPE_DURATION_MAX) {
                    // 按下与当前位置的偏差
                    float xT = event.getX() - mInitPoint.x;
                    // The swipe test uses raw pixels, unlike the click test: one axis must exceed
                    // 50 px within 600 ms.
                    float yT = event.getY() - mInitPoint.y;
                    // 当发生移动时进行回调
                    if (Math.abs(xT) > GESTURE_SWIPE_DISTANCE_MIN || Math.abs(yT) > GESTURE_SWIPE_DISTANCE_MIN) {
                        // 进行移动测回调
                        int dir = 0;
                        // The dominant axis decides the direction, and ties go to the vertical
                        // axis. xT -80, yT 30 gives LEFT; xT 60, yT 60 gives DOWN.
                        if (Math.abs(xT) > Math.abs(yT)) {
                            if (xT > 0) {
                                dir = IAliceTouchProcessor.SWIPE_DIRECTION_RIGHT;
                            } else {
                                dir = IAliceTouchProcessor.SWIPE_DIRECTION_LEFT;
                            }
                        } else {
                            if (yT > 0) {
                                dir = IAliceTouchProcessor.SWIPE_DIRECTION_DOWN;
                            } else {
                                dir = IAliceTouchProcessor.SWIPE_DIRECTION_UP;
                            }
                        }
                        mToucherProcessor.onGesture(IAliceTouchProcessor.GESTURE_SWIPE, event.getX() * actualZoomRatioW, event.getY() * actualZoomRatioH, dir);
                        XLog.d(TAG, "aliceOnGesture GESTURE_SWIPE and direction:" + dir);
                    }
                }
                // The release is always reported, whatever click or swipe was detected.
                mToucherProcessor.onGesture(IAliceTouchProcessor.GESTURE_TOUCH, event.getX() * actualZoomRatioW, event.getY() * actualZoomRatioH, IAliceTouchProcessor.TOUCH_RELEASE);

                mCurrentMode = MODE_NONE;
                mPrimaryPointerId = -1;
                mDoRotate = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                XLog.d(TAG, "ACTION_POINTER_DOWN, pointer count:" + event.getPointerCount());
                int idx = MotionEventCompat.getActionIndex(event);
                XLog.i(TAG, "ACTION_POINTER_DOWN, index:" + idx);

                // 计算双指间距离，保存 双指初始距离
                mOldSpace = spacing(event);
                // Each extra finger re-measures between pointers 0 and 1, so the zoom base follows
                // the latest pointer-down.
                mPreSpace = mOldSpace;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int off = MotionEventCompat.getActionIndex(event);
                int id = MotionEventCompat.getPointerId(event, off);
                XLog.i(TAG, "ACTION_POINTER_UP, dix:" + off);
                // If the first finger lifts first, the later ACTION_UP yields no click or swipe.
                // Because mMoveCount stays past the threshold, later moves only update mLastPoint
                // and report TOUCH_MOVE.
                if (id == mPrimaryPointerId) {
                    XLog.i(TAG, "primary pointer up, fingers are too close!");
                    mCurrentMode = MODE_NONE;
                    mPrimaryPointerId = -1;
                    mDoRotate = false;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                XLog.d(TAG, "ACTION_MOVE idx:" + MotionEventCompat.getActionIndex(event));

                // 两次移动之间的偏差值
                float xT = event.getX() - mLastPoint.x;
                // The deltas use pointer 0 only. mLastPoint is not updated until the threshold is
                // reached, so early deltas are measured from the press point.
                float yT = event.getY() - mLastPoint.y;
                // 位移至少1像素时计为一次移动
                if (Math.abs(xT) >= 1 || Math.abs(yT) >= 1) {
                    mMoveCount++;
                }

                int pointerCount = event.getPointerCount();
                XLog.d(TAG, "pointer count:" + pointerCount);
                // Early moves and moves with three or more pointers stop here, without updating
                // mLastPoint or sending TOUCH_MOVE.
                if (pointerCount > 2 || mMoveCount < mCountThreshold) {
                    break;
                }

                // 当按下结束后后判断，是否是双指事件
                if (mMoveCount == mCountThreshold) {
                    // 判断是否是双指事件，通过判断是否多触点判断
                    if (pointerCount == 1) {
                        // 当前不是双指事件，切换至单指旋转模式；若在移动之初不发生旋转，则后续不会有旋转
                        mDoRotate = true;

                        // Rotation is chosen only when one pointer is down at the deciding move
                        // and then stays on for the rest of the gesture.
                        XLog.i(TAG, "mCurrentMode = "+mCurrentMode + " do rotate");
                    } else {
                        // 重新计算两触点之间的间距，按当前间距与down间距对比
                        float space = spacing(event);
                        // 当间距超过多少时，判断是缩放
                        if (Math.abs(space - mOldSpace) > TOUCH_SLOT * 6) {
                            // Compares against the spacing at pointer-down; with TOUCH_SLOT 5, a
                            // change of more than 30 px selects zoom.
                            mCurrentMode = MODE_ZOOM;
                            XLog.i(TAG, "mCurrentMode = "+"MODE_ZOOM");
                        } else {
                            mCurrentMode = MODE_DRAG;
                            XLog.i(TAG, "mCurrentMode = "+"MODE_DRAG");
                        }
                        // The later zoom moves start from this spacing.
                        mPreSpace = space;
                    }
                }

                if (mDoRotate) {
                    // 当上下滑动位移均小于TOUCH_SLOT时，不进行旋转
                    if (Math.abs(xT) >= TOUCH_SLOT || Math.abs(yT) >= TOUCH_SLOT) {
                        // 根据位移判断x、y轴偏转弧度
                        // 根据经验 200 视图内的转动弧度
                        // x,y 位移改变速度，虽然不是线性的，但是我还是要线性来处理
                        float ax = xT / 200.f * 2 * (float) Math.PI;
                        // 200 px of movement maps to a full turn; xT 20 gives ax ≈ 0.628.
                        float ay = yT / 200.f * 2 * (float) Math.PI;

                        // Axis lock: the weaker axis is zeroed when the other is more than twice
                        // as large, so ax 0.6 with ay 0.2 becomes a pure x rotation.
                        if (Math.abs(ax) > Math.abs(ay) * 2) {
                            ay = 0.f;
                        }

                        if (Math.abs(ay) > Math.abs(ax) * 2) {
                            ax = 0.f;
                        }
                        if (mConfig.mRotate && enableGesture()) {
                            // Negated and divided by 15, so ax 0.628 is sent as about -0.042.
                            mToucherProcessor.rotate(-ax / 15, -ay / 15, 0);
                        }
                    }
                } else {
                    // 触点缩放
                    if (mCurrentMode == MODE_ZOOM) {
                        // 若为twoPointers，则意味着两个触点都还未抬起，那可以正常进行后续处理； 若为onePointer，则意味着已松开一个指头，根本无法移动，所以试用上次的缩放间距
                        float curSpace = pointerCount == 2 ? spacing(event) : mPreSpace;
                        mPreSpace = curSpace;
                        // 计算当前间距与初始间距之比
                        final float ratio = curSpace / mOldSpace;
                        // scale gets the change since the last event (mOldScale - ratio). Down
                        // spacing 100, previous ratio 1.2 and current spacing 130 give
                        // scale(-0.1), while PINCH reports the cumulative ratio 1.3. mOldScale
                        // updates even when scaling is off.
                        if (mConfig.mScale && enableGesture()) {
                            mToucherProcessor.scale(mOldScale - ratio);
                        }
                        mToucherProcessor.onGesture(IAliceTouchProcessor.GESTURE_PINCH, event.getX() * actualZoomRatioW, event.getY() * actualZoomRatioH, ratio);
                        mOldScale = ratio;
                    } else if (mCurrentMode == MODE_DRAG) {
                        // Drag needs more than 1 px on an axis and sends the pointer-0 delta
                        // negated and times four; xT 3 becomes move(-12, …).
                        if (Math.abs(xT) > 1 || Math.abs(yT) > 1) {
                            if (mConfig.mDrag && enableGesture()) {
                                mToucherProcessor.move(-xT * 4, -yT * 4, 0);
                            }
                        }
                    }
                }
                // 记录当前位置
                mLastPoint = new Point((int) event.getX(), (int) event.getY());

                // Reached only after the threshold and with at most two pointers, so early moves
                // never produce TOUCH_MOVE.
                mToucherProcessor.onGesture(IAliceTouchProcessor.GESTURE_TOUCH, event.getX() * actualZoomRatioW, event.getY() * actualZoomRatioH, IAliceTouchProcessor.TOUCH_MOVE);

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                XLog.d(TAG, "ACTION_CANCEL");
                // Cancel resets the mode but sends no TOUCH_RELEASE.
                mCurrentMode = MODE_NONE;
                mPrimaryPointerId = -1;
                mDoRotate = false;
                break;
            }
        }

        // Consumes every event so the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Fallback that only logs; its null nodePick result keeps the click listener from firing.
     */
    public IAliceTouchProcessor mDefaultTouchProcessor = new IAliceTouchProcessor() {
        @Override
        public String nodePick(float x, float y) {
            XLog.e(TAG, "mDefaultTouchProcessor nodePick");
            return null;
        }

        @Override
        public void rotate(float X, float Y, float Z) {
            XLog.e(TAG, "mDefaultTouchProcessor rotate");
        }

        @Override
        public void move(float X, float Y, float Z) {
            XLog.e(TAG, "mDefaultTouchProcessor move");
        }

        @Override
        public void scale(float scale) {
            XLog.e(TAG, "mDefaultTouchProcessor scale");
        }

        @Override
        public void onTestTouch(View v, MotionEvent touchEvent) {
        }

        @Override
        public void onGesture(int gestureType, float eventX, float eventY, float dataOne) {
            XLog.e(TAG, "mDefaultTouchProcessor aliceOnGesture");
        }
    };

    /** 缩放时记录的上次双指距离 **/
    public float mPreSpace = -1;//当前间距
    /**
     * Called with the touched view only when nodePick returns a non-empty id; that id is left in
     * mNodeId.
     */
    public Ant3DView.OnClickListener mClickListener;

    public void setOnNodeClickListener(Ant3DView.OnClickListener listener) {
        mClickListener = listener;
    }

}
