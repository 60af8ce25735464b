// Stand-in for the SLAM SDK's camera and view parameters.
package com.ant.phone.slam;

import java.util.List;

public class SlamParams {
    public int viewWidth;
    public int viewHeight;
    public float defCamDistance;
    public int cameraFps;
    public float cameraFocalLength;
    public float cameraHorizontalViewAngle;
    public float cameraVerticalViewAngle;
    public int cameraPictureSizeWidth;
    public int cameraPictureSizeHeight;
    public List<PreviewSize> cameraSupportPreviewSizeList;
    public int slamTag;

    public static class PreviewSize {
        public final int width;
        public final int height;

        public PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
