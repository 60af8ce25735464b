// Stand-in for the Falcon AR SDK's tracking request: what to track and with which models.
package com.ant.phone.falcon.arplatform;

import android.hardware.Camera;

import java.util.List;

public class FalconTrackTarget {
    public enum FalconTrackMode {
        FalconARMarker, FalconTrack2D, FalconFaceNormal, FalconFaceSmile
    }

    public FalconTrackMode trackMode;
    public List<String> modelPaths;
    public Camera.Parameters cameraParameters;
    public int viewWidth;
    public int viewHeight;
    public int faceNum;
}
