/*
 * Sensor tracking mode. The constructor fixes mode to TAG_SENSOR, and sensorAttitude chooses how
 * the attitude is reset or kept. The RESETMODE values are small integers. The attitude TAG values
 * are separate multiples of 0x100, from 0x100 to 0x500, so the two sets never share a value.
 */
package com.alipay.android.phone.track;

public class TrackModeSensor extends TrackMode {
    /**
     * 保持方向
     */
    public static final int RESETMODE_NORESET = 0;

    /**
     * 立即应用
     */
    public static final int RESETMODE_IMMEDIATELY = 1;
    /**
     * 首次变换时重置
     */
    public static final int RESETMODE_ONFIRSTTRANSFORM = 2;

    /**
     * 重置姿态并回正到中心
     */
    public static final int TAG_RESET_ATTITUDE_CENTER = 0x100;

    /**
     * 重置姿态到重力方向
     */
    public static final int TAG_RESET_ATTITUDE_ANTIGRAVITY = 0x500;

    /**
     * 保持姿态并回正到中心
     */
    public static final int TAG_RETAIN_ATTITUDE_CENTER = 0x200;

    /**
     * 保持姿态，不回正到中心
     */
    public static final int TAG_RETAIN_ATTITUDE_NOCENTER = 0x300;

    /**
     * 智能保持姿态
     */
    public static final int TAG_RETAIN_ATTITUDE_SMART = 0x400;

    /**
     * Expected to hold one of the TAG attitude constants; TrackModeImage copies its own value here
     * when a hybrid mode reports itself as a sensor mode.
     */
    public int sensorAttitude = TAG_RESET_ATTITUDE_CENTER;

    public TrackModeSensor() {
        super(TrackMode.TAG_SENSOR);
    }

    @Override
    public String toString() {
        return "TrackModeSensor{" +
                "sensorAttitude=" + sensorAttitude +
                '}';
    }
}
