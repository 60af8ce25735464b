/*
 * Settings for image tracking; the constructor fixes mode to TAG_TRACK.
 */
package com.alipay.android.phone.track;

import java.util.List;

public class TrackModeImage extends TrackMode {
    public static int TYPE_TRACK_PIC = 0;
    public static int TYPE_TRACK_SLAM = 1;

    /**
     * 模型路径
     */
    public List<String> modelPaths;

    /**
     * When true, TrackProcessor.getCurrentTrackMode reports a TrackModeSensor carrying
     * sensorAttitude whenever the picture tracker's current track is 1.
     */
    public boolean isHybrid = false;

    /**
     * Uses the same default as TrackModeSensor, so a hybrid mode that reports itself as a sensor
     * mode starts from the same attitude.
     */
    public int sensorAttitude = TrackModeSensor.TAG_RESET_ATTITUDE_CENTER;

    public int type = TYPE_TRACK_PIC;

    public TrackModeImage() {
        super(TrackMode.TAG_TRACK);
    }

    @Override
    public String toString() {
        return "TrackModeImage{" +
                "modelPaths=" + modelPaths +
                ", isHybrid=" + isHybrid +
                ", sensorAttitude=" + sensorAttitude +
                '}';
    }
}
