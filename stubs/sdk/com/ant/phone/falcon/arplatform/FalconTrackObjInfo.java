// Stand-in for the Falcon AR SDK's tracking result of one frame.
package com.ant.phone.falcon.arplatform;

import com.ant.phone.falcon.arplatform.face.FalconFaceInfo;

public class FalconTrackObjInfo {
    public boolean isSuccess;
    public int markerWidth;
    public float[] posMatrix;
    public FalconFaceInfo faceInfo;
}
