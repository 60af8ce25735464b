/*
 * Contract that AliceTouchListener drives: transformation calls, node hit-testing, every raw
 * event, and gesture notifications whose last argument depends on the gesture type.
 */
package com.alipay.android.phone.alice.internal;

import android.view.MotionEvent;
import android.view.View;

public interface IAliceTouchProcessor {
    // 触摸动作定义
    public static final int TOUCH_PRESS = 0;
    public static final int TOUCH_MOVE = 2;
    public static final int TOUCH_RELEASE = 1;

    // 手势定义
    public static final int GESTURE_TOUCH = 0x0000;    // 触摸事件
    public static final int GESTURE_CLICK = 0x0001;     // 点击事件
    public static final int GESTURE_SWIPE = 0x0002;             // 滑动事件
    public static final int GESTURE_PINCH = 0x0003;      // 双指缩放事件

    // 移动方向定义
    public static final int SWIPE_DIRECTION_UP = 0x0001;        // 向上移动
    public static final int SWIPE_DIRECTION_DOWN = 0x0002;        // 向下移动
    public static final int SWIPE_DIRECTION_LEFT = 0x0004;        // 向左移动
    public static final int SWIPE_DIRECTION_RIGHT = 0x0008;        // 向右移动

    String nodePick(float X, float Y);
    void rotate(float X, float Y, float Z);
    void move(float X, float Y, float Z);
    void scale(float scale);
    void onTestTouch(View v, MotionEvent touchEvent);
    /**
     * As AliceTouchListener calls it, dataOne is the TOUCH_* action for GESTURE_TOUCH, 0 for
     * CLICK, a direction for SWIPE and the spacing ratio for PINCH.
     */
    void onGesture(int gestureType, float eventX, float eventY, float dataOne);
}
