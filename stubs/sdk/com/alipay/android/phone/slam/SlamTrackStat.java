// Stand-in for the AR SLAM bundle's tracking statistics record.
package com.alipay.android.phone.slam;

public class SlamTrackStat {
    public int result;
    public int width;
    public int height;
    public long startORBTime;
    public long startTime;
    public int fastDectedPoints;
    public int fastTrackPoints;
    public int totalMapPoints;
    public int totalKeyFrames;
    public long renderTime;
    public long readYuvTime;
    public float fps;
    public String glrenderer;
    public String glvendor;
    public String glversion;
    public String hardware;
    public String board;
    public String processor;
    public int cpuCores;
    public String cpuMaxFreq;
    public String sensorResolution;
    public String sensorRange;
    public int cameraMinFps;
    public int cameraMaxFps;

    @Override
    public String toString() {
        return "SlamTrackStat{result=" + result + ", size=" + width + "x" + height + ", fps=" + fps
                + ", points=" + fastDectedPoints + "/" + fastTrackPoints + ", map=" + totalMapPoints
                + ", keyFrames=" + totalKeyFrames + ", render=" + renderTime + ", readYuv=" + readYuvTime
                + ", gl=" + glrenderer + "/" + glvendor + "/" + glversion + ", cpu=" + processor + "x" + cpuCores
                + "@" + cpuMaxFreq + ", camera fps=" + cameraMinFps + "-" + cameraMaxFps + "}";
    }
}
