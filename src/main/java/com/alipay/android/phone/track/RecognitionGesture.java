/*
 * Recognizes hand gestures in NV21 camera frames with mode 2 of the pose manager, and can follow
 * the hand between detections with a native tracker. onDetect runs full gesture detection when not
 * tracking or when the last tracker init is older than TRACK_INTERVAL ms. On the frames in
 * between, it asks the tracker for the hand box and rebuilds a response from it.
 * mLastGestureResult holds the hand box in rotated frame pixels and is shared by detection,
 * tracker init and tracking, while mLastResponse carries the gesture label from frame to frame.
 * Tracking stays off until gestureTrack loads the native libraries and sets the static
 * TRACKING_SUPPORT.
 */
package com.alipay.android.phone.track;

import android.hardware.Camera;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.slam.ConfigManager;
import com.alipay.android.phone.utils.XLog;
import com.alipay.streammedia.cvengine.CVNativeEngineApi;
import com.alipay.streammedia.cvengine.CVNativeException;
import com.alipay.streammedia.cvengine.poseData.RectInfo;
import com.ant.phone.xmedia.params.AFrame;
import com.ant.phone.xmedia.params.BoundingBox;
import com.ant.phone.xmedia.params.ErrorInfo;
import com.ant.phone.xmedia.params.NV21Frame;
import com.ant.phone.xmedia.params.XMediaDetectResult;
import com.ant.phone.xmedia.params.XMediaResponse;
import com.ant.phone.xmedia.params.XMediaResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecognitionGesture extends RecognitionBase<AFrame, byte[], String>{

    /**
     * Gap in milliseconds after a tracker init during which detection is skipped and the tracker
     * is used alone.
     */
    public static final long TRACK_INTERVAL = 600; //600ms之内不更新trackinit

    public NV21Frame          mYUVFrame;
    /**
     * Static, so once one instance loads the native libraries in gestureTrack, tracking is on for
     * every instance.
     */
    public static boolean     TRACKING_SUPPORT;

    /**
     * True from a tracker init until the tracker fails or loses the hand; while true, detection
     * runs only after TRACK_INTERVAL has passed.
     */
    public boolean            mIsTracking      = false;
    public boolean            mIsNodeTracking  = false;
    public String             mTrackingNode    = null;
    public XMediaResponse     mLastResponse    = null;
    /**
     * Hand box in frame pixels with axes swapped: left and width are scaled by the frame height,
     * top and height by the frame width.
     */
    public BoundingBox        mLastGestureResult = null;
    public long               mLastInitTrackTime = 0;

    public int                mCameraFacing    = Camera.CameraInfo.CAMERA_FACING_BACK;


    public RecognitionGesture(){
        // Mode 2 is used both for init and for the isSupported check.
        super(2);
        TAG = RecognitionGesture.class.getSimpleName();
        XLog.d(TAG, "RecognitionGesture Created.");
    }

    @Override
    public boolean isSupport() {
        return xMediaManager != null && xMediaManager.isSupported(2);
    }


    @Override
    public XMediaResponse onDetect(AFrame poseFrame, HashMap<String, Object> hashMap) {
        if(!(poseFrame instanceof  NV21Frame)) {
            XLog.e(TAG, "GestureDetect frame is not yuv frame.");
            return null;
        }

        NV21Frame nv21Frame = (NV21Frame) poseFrame;
        // Invalid or empty frames and a released manager yield null, which Task.run treats as no
        // result.
        if (!nv21Frame.isValid() || null == xMediaManager) {
            return null;
        }

        if (nv21Frame.width == 0 || nv21Frame.height == 0) {
            return null;
        }

        XMediaResponse xMediaResponse = null;
        // Example: after a tracker init at 1000 ms, a frame at 1400 ms skips detection and is
        // tracked, while a frame at 1700 ms (700 ms later) runs detection again. With tracking
        // off, detection runs on every frame.
        if(!mIsTracking || System.currentTimeMillis() - mLastInitTrackTime > TRACK_INTERVAL) {
            xMediaResponse = xMediaManager.gestureDetect(poseFrame, null, cameraOrientation, hashMap);
            // An empty detection is treated the same as none, so the tracker can take over.
            if(null != xMediaResponse && xMediaResponse.mResult.isEmpty()) {
                xMediaResponse = null;
            }
            // handle gesture detect reuslt
            handleXnnReuslt(xMediaResponse, nv21Frame.width, nv21Frame.height);
        }

        //jni for hand track
        if (TRACKING_SUPPORT) {
            // A fresh detection always wins and re-seeds the tracker from the new box; without
            // one, the tracker result is used only while tracking is active.
            if (xMediaResponse == null) {
                //追踪
                if(mIsTracking) {
                    mLastResponse = getTrackResult(nv21Frame);
                }else {
                    mLastResponse = null;
                }
            } else {
                mLastResponse = xMediaResponse;
                initHandTracker(nv21Frame);
            }
        } else {
            mLastResponse = xMediaResponse;
        }

        handleGestureTrack(nv21Frame.width, nv21Frame.height);

        return mLastResponse;
    }

    @Override
    public float score(List<XMediaResult> results, String poseId, int width, int height) {
        // Width and height are not passed on; gesture scoring uses only the results and the pose
        // id.
        return xMediaManager == null ? 0.0f : xMediaManager.gestureScore(results, poseId);
    }

    @Override
    public AFrame obtainFrame(byte[] bytes, int width, int height) {
        // One NV21Frame is reused and its fields are overwritten on each call; this relies on the
        // base class running only one detection at a time.
        if (mYUVFrame == null) {
            mYUVFrame = new NV21Frame(bytes,width, height);
        } else {
            mYUVFrame.data = bytes;
            mYUVFrame.width = width;
            mYUVFrame.height = height;
        }
        return mYUVFrame;
    }

    @Override
    public String[] getModelPath(String caffeModelPath, String dataPath) {
        String[] paths = new String[2];
        paths[0] = caffeModelPath;
        paths[1] = dataPath;
        return paths;
    }

    /*
    * 返回手势的边界、类型和概率
    * {
    "label": "one",
    "confidence": 0.016113282,
    "bbox": [
    88.54988741874695, 170.258136510849, --->矩形框左上角点（x，y）
    55.471431732177734, 74.17611300945282]	---> 矩形框的w和h
    * * */
    @Override
    public String obtainResult(List<XMediaResult> result) {
        try {
            // Only the first result is reported. The normalized box is scaled by the view size, so
            // a left of 0.25 with mViewWidth 1080 gives 270. An empty string is returned if the
            // first result is not a detection result or anything else throws.
            XMediaDetectResult gestureResult = (XMediaDetectResult)result.get(0);
            JSONObject json = new JSONObject();
            json.put("label", gestureResult.mLabel);
            json.put("confidence", gestureResult.mConfidence);
            BoundingBox box = gestureResult.mBoundingBox;
            if(null != box) {
                JSONArray bbox = new JSONArray();
                bbox.add(box.mLeft * mViewWidth);
                bbox.add(box.mTop * mViewHeight);
                bbox.add(box.mWidth * mViewWidth);
                bbox.add(box.mHeight * mViewHeight);
                json.put("bbox", bbox);
            }

            return json.toJSONString();

        }catch (Exception e) {
            XLog.e(TAG, "obtainResult error", e);
        }

        return "";
    }

    private void handleXnnReuslt(XMediaResponse xMediaResponse, int width, int height) {
        if(xMediaResponse == null) {
            return;
        }
        if(xMediaResponse.mResult.isEmpty()) {
            XLog.e(TAG, "handleXnnReuslt response's result is empty.");
            return;
        }

        // Allocated once and then reused, so later writes overwrite the same box that tracking
        // reads.
        if(mLastGestureResult == null) {
            //init mGestureResult
            mLastGestureResult = new BoundingBox(0f, 0f, 0f, 0f);
        }

        XMediaDetectResult result = (XMediaDetectResult)xMediaResponse.mResult.get(0);
        // Example: for a 640x480 frame, a normalized left of 0.25 becomes 120 and a normalized top
        // of 0.5 becomes 320.
        mLastGestureResult.mLeft = result.mBoundingBox.mLeft * height;
        mLastGestureResult.mTop = result.mBoundingBox.mTop * width;
        mLastGestureResult.mWidth = result.mBoundingBox.mWidth * height;
        mLastGestureResult.mHeight = result.mBoundingBox.mHeight * width;
    }

    private void initHandTracker(NV21Frame nv21Frame) {
        // Requires updateCameraInfo to have run, since mOptions is null until then.
        if(mOptions.containsKey(CAMERA_FACE_KEY)){
            mCameraFacing = (int)mOptions.get(CAMERA_FACE_KEY); //更新相机方向
        }
        RectInfo box = new RectInfo();
        if(mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {

            // Maps the stored box back to the unrotated frame for the tracker. Continuing the
            // 640x480 example with left 120, width 48 and top 320, the back camera gives x 320 and
            // y 480 - (120 + 48) = 312, with width and height swapped back.
            box.x = mLastGestureResult.mTop;//top:y motion
            box.y = nv21Frame.height - (mLastGestureResult.mLeft + mLastGestureResult.mWidth);
            box.width = mLastGestureResult.mHeight;
            box.height = mLastGestureResult.mWidth;
        }else {
            // The front camera also mirrors x against the frame width: x = 640 - (top + height) in
            // the same example.
            box.x = nv21Frame.width - (mLastGestureResult.mTop + mLastGestureResult.mHeight);//top:y motion
            box.y = nv21Frame.height - (mLastGestureResult.mLeft + mLastGestureResult.mWidth);
            box.width = mLastGestureResult.mHeight;
            box.height = mLastGestureResult.mWidth;
        }
        // Tracking is marked active and the timer started before the native init, and tracking is
        // reset if that init throws, so a failed init sends the next frame back to detection.
        mIsTracking = true;
        mLastInitTrackTime = System.currentTimeMillis();

        //调用jni初始化手部跟踪
        try {
            CVNativeEngineApi.HandTrackerInit_CV(nv21Frame.data, nv21Frame.width, nv21Frame.height, nv21Frame.width, box);
        }catch (CVNativeException ex) {
            XLog.e(TAG, "RecognitionGesture HandTrackerInit_CV error:"+ex.toString());
            mIsTracking = false;
        }
    }

    /*
    节点跟踪
     */
    public boolean gestureTrack(String nodeId, boolean enable) {
        // Native libraries are loaded only when the SLAM bundle exists; on failure the method
        // returns false without changing the node tracking fields.
        if (!TRACKING_SUPPORT) {
            //check slam bundle exist
            if(ConfigManager.getInstance().isSlamBundleExist()){
                try{
                    CVNativeEngineApi.loadLibrariesOnce(null);
                    TRACKING_SUPPORT = true;
                    XLog.d(TAG, "RecognitionGesture handtracking enabled.");
                } catch (CVNativeException e){
                    e.printStackTrace();
                    XLog.d(TAG, "RecognitionGesture loadLibrariesOnce failed:"+e.toString());
                    return false;
                }
            }else{
                XLog.d(TAG, "RecognitionGesture handtracking not support.");
                return false;
            }
        }

        XLog.d(TAG, "RecognitionGesture gestureTrack status, nodeId:"+nodeId+", enable:"+enable);
        // Recorded on every successful call, including when enable is false.
        mIsNodeTracking = enable;
        mTrackingNode = nodeId;
        return true;
    }

    private void handleGestureTrack(float width, float height) {
        // Nothing to convert until node tracking is enabled and both a response and a box exist.
        if(!mIsNodeTracking || mLastResponse == null || mLastGestureResult == null) {
            return;
        }

        //boundingbox是基于相机数据的，转换成基于render的坐标来render
        BoundingBox ahboundingBox = new BoundingBox(mLastGestureResult.mLeft,
            mLastGestureResult.mTop, mLastGestureResult.mWidth, mLastGestureResult.mHeight);
        // Converts the rotated frame box to view coordinates: left and width are divided by the
        // frame height and scaled by the view width, while top and height are divided by the frame
        // width and scaled by the view height.
        ahboundingBox.mLeft = ahboundingBox.mLeft / height * mViewWidth;
        ahboundingBox.mTop = ahboundingBox.mTop / width * mViewHeight;
        ahboundingBox.mWidth = ahboundingBox.mWidth / height * mViewWidth;
        ahboundingBox.mHeight = ahboundingBox.mHeight / width * mViewHeight;

    }

    private XMediaResponse getTrackResult(NV21Frame nv21Frame) {
        RectInfo handRect = null;
        try{
            // Any native exception ends tracking, so the next frame runs detection.
            handRect = CVNativeEngineApi.TrackHand_CV(nv21Frame.data, nv21Frame.width, nv21Frame.height, nv21Frame.width);
        } catch (CVNativeException e) {
            mIsTracking = false;
            XLog.e(TAG, "CVNativeEngineApi TrackHand_CV error:"+e.toString());
            e.printStackTrace();
            return null;
        }
        // A null rect, a lost hand or no previous response also ends tracking further below.
        if(handRect != null && !handRect.isLost && mLastResponse != null) {
            if(mLastResponse.mResult.isEmpty()) {
                mIsTracking = false;
                XLog.e(TAG, "getTrackResult mLastResponse's result is empty.");
                return null;
            }

            if(mOptions.containsKey(CAMERA_FACE_KEY)){
                mCameraFacing = (int)mOptions.get(CAMERA_FACE_KEY); //更新相机方向
            }

            if(mLastGestureResult == null) {
                mLastGestureResult = new BoundingBox(0f, 0f, 0f, 0f);
            }

            // Inverse of initHandTracker: with a tracker rect of y 312 and height 48 on a 480-high
            // frame, left becomes 480 - 312 - 48 = 120, top becomes x, and width and height swap
            // back.
            if(mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                mLastGestureResult.mLeft = (nv21Frame.height - handRect.y - handRect.height);
                mLastGestureResult.mTop =  handRect.x;
                mLastGestureResult.mWidth =  handRect.height;
                mLastGestureResult.mHeight = handRect.width;
            } else {
                mLastGestureResult.mLeft = (nv21Frame.height - handRect.y - handRect.height);
                mLastGestureResult.mTop =  (nv21Frame.width - handRect.x - handRect.width);
                mLastGestureResult.mWidth = handRect.height;
                mLastGestureResult.mHeight = handRect.width;
            }

            //构建相应的XMediaResponse
            XMediaResponse tRackResponse = new XMediaResponse();
            // Error code 0 makes Task.run accept this built response. Confidence is fixed at 1.0,
            // and the box is normalized again by dividing left and width by the frame height and
            // top and height by the frame width.
            tRackResponse.mErrInfo = new ErrorInfo(0, "no error");

            XMediaDetectResult tResult = new XMediaDetectResult();
            tResult.mLabel = ((XMediaDetectResult) mLastResponse.mResult.get(0)).mLabel;//label使用mLastResponse的first item的label
            tResult.mConfidence = 1.0f;
            tResult.mBoundingBox = new BoundingBox(mLastGestureResult.mLeft/nv21Frame.height,
                mLastGestureResult.mTop/nv21Frame.width,
                mLastGestureResult.mWidth/nv21Frame.height,
                mLastGestureResult.mHeight/nv21Frame.width);

            tRackResponse.mResult = new ArrayList<>();
            tRackResponse.mResult.add(tResult);

            return tRackResponse;
        }

        // Reached when the tracker returned no rect, lost the hand, or there is no previous
        // response to take the label from.
        mIsTracking = false;
        XLog.d(TAG, "CVNativeEngineApi TrackHand_CV failed.");
        return null;
    }

    /**
     * release() in the base class does not call this; it has to be called on its own.
     */
    public void releaseNativeTracker() {
        //clear handtracker
        if(TRACKING_SUPPORT){
            try{
                XLog.d(TAG, "RecognitionGesture handTrackerUninit_CV");
                CVNativeEngineApi.handTrackerUninit_CV();
            } catch(CVNativeException e) {
                e.printStackTrace();
                XLog.d(TAG, "CVNativeEngineApi handTrackerUninit_CV error:"+e.toString());
            }
        }
    }

}
