// Stand-in for the SLAM SDK's per-frame profile.
package com.ant.phone.slam;

public class SlamProfile {
    public int result;
    public int width;
    public int height;
    public long startORBTime;
    public long startTime;
    public int fastDectedPoints;
    public int fastTrackPoints;
    public int totalMapPoints;
    public int totalKeyFrames;
}
