/*
 * Feeds each camera YUV frame to the shared Falcon AR recognizer for face tracking, optionally
 * passes copied face crops to smile detection, and binds tracked face ids to the scene's
 * face-track nodes. start() sets up tracking from the TrackExtraFace settings, then
 * onExtraProcessYUV runs per frame and ends with a FaceTrackController.onFaceTrackInfo call,
 * passing zero faces when tracking is disabled or fails. The controller keeps the id-to-node map
 * across frames so a face keeps its node, applies each face matrix (mirrored for the front camera)
 * as that node's model transform, and raises an onFaceTrack JS event when the face count or
 * bound-node count changes.
 */
package com.alipay.android.phone.track;

import android.hardware.Camera;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.GameProcessor;
import com.alipay.android.phone.glrender.RenderProcessor;
import com.alipay.android.phone.utils.XLog;
import com.alipay.android.phone.wallet.ant3d.widget.IndependentState;
import com.ant.phone.falcon.ar.brain.FrameInfo;
import com.ant.phone.falcon.arplatform.FalconARKitRecManager;
import com.ant.phone.falcon.arplatform.FalconTrackObjInfo;
import com.ant.phone.falcon.arplatform.FalconTrackTarget;
import com.ant.phone.falcon.arplatform.face.FalconFaceInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class XExtraFaceTracker extends XExtraTracker {
    public static final String TAG="XExtraFaceTracker" ;
    public FaceTrackController mFaceTrackController;
    
    public FrameInfo mTrackFrameInfo= new FrameInfo();
    
    public TrackExtraFace mExtra;
    
    public FalconARKitRecManager mTrackManager;
    
    public boolean isSmile = false;
    
    /**
     * Returned by copyData for face counts outside 1 to 3, so smile detection then receives null.
     */
    public int[][] mFaceEmptyData = null;

    /**
     * Reused across frames, so an array returned by copyData is overwritten by the next frame with
     * the same face count.
     */
    public int[][] mFaceCropData1 = new int[1][];
    public int[][] mFaceCropData2 = new int[2][];
    public int[][] mFaceCropData3 = new int[3][];

    // Copies the crop data into reused buffers chosen by the number of faces (1 to 3)
    private int[][] copyData(int[][] source){
        int[][] dest = null;
        int length = source.length;
        switch (length){
            case 1:
                dest = mFaceCropData1;
                break;
            case 2:
                dest = mFaceCropData2;
                break;
            case 3:
                dest = mFaceCropData3;
                break;
            default:
                // Zero faces or more than three faces get no copy.
                return mFaceEmptyData;
        }
        for(int i = 0 ; i < length; i++){
            int len = source[i].length;
            int[] d = dest[i];
            // A row is reused only when its length matches. For example, a 100-int buffer followed
            // by a 120-int crop row gets a new 120-int array.
            if(d==null||d.length!=len)  d = new int[len];
            dest[i] = d;
            System.arraycopy(source[i],0,d,0,len);
        }
        return dest;
    }

    public XExtraFaceTracker(GameProcessor gameProcessor, RenderProcessor renderProcessor, TrackExtraFace extra) {
        super(gameProcessor, renderProcessor);
        XLog.d(TAG,"new XExtraFaceTracker");
        mExtra = extra;
        // Shared singleton. onDestroy stops its recognition, so this tracker does not own it
        // exclusively.
        mTrackManager = FalconARKitRecManager.getInstance();
        XLog.d(TAG,"new XExtraFaceTracker end");
    }

    @Override
    public int getExtraMode() {
        // -1 means no extra settings were supplied.
        return mExtra==null?-1:mExtra.mode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XLog.d(TAG,"XExtraFaceTracker onCreate");
        XLog.d(TAG,"XExtraFaceTracker onCreate end");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        mTrackManager.stopRecognize();
        // The engine is released only when IndependentState.independent() is true. Otherwise only
        // recognition is stopped.
        if (IndependentState.independent()) {
            mTrackManager.releaseFalconEngine();
        }
        XLog.d(TAG,"onDestroy");
    }
    @Override
    public void start(){
         super.start();
        if(mExtra == null){
            XLog.d(TAG,"XExtraFaceTracker start error");
            return;
        }
        FalconTrackTarget target = new FalconTrackTarget();
        // Assignment inside the condition: it stores smileDetect in isSmile, which the per-frame
        // smile branch reads, and branches on it.
        if(isSmile = mExtra.smileDetect){
            target.trackMode = FalconTrackTarget.FalconTrackMode.FalconFaceSmile;
        }else{
            target.trackMode = FalconTrackTarget.FalconTrackMode.FalconFaceNormal;
        }
        target.faceNum = mExtra.faceNum;
        boolean faceSupport = mTrackManager.startTracking(target);
        // Recognition starts only when startTracking reports support.
        if(faceSupport) {
            mTrackManager.startRecognize();
        }
        XLog.d(TAG,"start faceSupport = "+faceSupport);
    }

    /**
     * Counts frames that pass the enable check, for throttled logging. preEmpty limits the "num 0"
     * log to the first empty frame of a run.
     */
    public long index = 0L;
    public boolean preEmpty = false;
    @Override
    public void onExtraProcessYUV(byte[] data, int width, int height, boolean mirror) {
        if(mFaceTrackController==null){
            // Created lazily on the first frame, even when tracking is disabled.
            mFaceTrackController = new FaceTrackController();
        }
        if (!enableTrack) {//未使能tracker，默认置数值
            mFaceTrackController.onFaceTrackInfo(0, null, null, null, 0);
            return;
        }
        mTrackFrameInfo.data = data;
        mTrackFrameInfo.width = width;
        mTrackFrameInfo.height = height;
        FalconTrackObjInfo trackObjInfo = mTrackManager.trackFrame(mTrackFrameInfo, null);

        // Smile detection also needs crop data, on top of the success checks used below.
        if (trackObjInfo != null && trackObjInfo.isSuccess && trackObjInfo.faceInfo != null && trackObjInfo.faceInfo.faceCropData != null) {
            FalconFaceInfo faceInfo = trackObjInfo.faceInfo;

            if (isSmile && RecognitionInstance.getInstance().isSmileEnable()) {
                int[][] faceCropData = faceInfo.faceCropData;
                int[][] faceCropDataCopy = null;
                try{
                    // If copying throws, the copy stays null and is still passed on.
                    faceCropDataCopy = copyData(faceCropData);
                }catch (Exception e){
                    XLog.e(TAG,"data error",e);
                }

                RecognitionInstance.getInstance()
                        .onSmileDetectFrame(faceCropDataCopy, faceInfo.nCropWidth, faceInfo.nCropHeight);
            }
        }
        index++;

        if (trackObjInfo != null && trackObjInfo.isSuccess && trackObjInfo.faceInfo != null) {
            preEmpty = false;
            FalconFaceInfo faceInfo = trackObjInfo.faceInfo;
            mFaceTrackController.onFaceTrackInfo(faceInfo.faceNum, faceInfo.faceTrackid, faceInfo.faceMatrix,
                    faceInfo.faceRect, trackObjInfo.markerWidth);
            // Logs only when a multiple-of-30 frame is also a successful one, for example frame 30
            // or 60.
            if (index % 30L == 0L) {
                XLog.d(TAG,"TrackResult : num  = " + faceInfo.faceNum + " faceTrackid = " + Arrays.toString(faceInfo.faceTrackid)
                        + " markerWidth = " + trackObjInfo.markerWidth);
            }
        } else {
            mFaceTrackController.onFaceTrackInfo(0, null, null, null, 0);
            if(!preEmpty) XLog.d(TAG,"TrackResult : num 0 " );
            preEmpty = true;
        }
    }

    /**
     * Holds the face-to-node bindings between frames. It reaches the outer tracker's processors,
     * so it must be created through an XExtraFaceTracker.
     */
    public class FaceTrackController{
        /**
         * faceCount is the previous frame's num, and trackedCount is the previous number of bound
         * nodes. Together they gate the onFaceTrack event.
         */
        public int faceCount = 0;
        public int trackedCount = 0;
        /**
         * Maps a tracker face id to the node name it drives.
         */
        public Map<Integer, String> faceNodeMap = new HashMap<>();

        /**
         * Last marker size sent to the game processor.
         */
        public int mMarkSize = 0;

        private FaceTrackController() {}

        private int indexOfId(int[] ids, int id) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == id) return i;
            }
            return -1;
        }

        /**
         * The front camera gives a mirrored matrix before it is set as the node transform.
         */
        private void transformNode(String nodeName, float[] matrix,boolean fmirror) {
            float[] matrixNew = matrix;
            if (fmirror) {
                matrixNew = mGameProcessor.getAliceMirrorMatrix(matrix);
            }
            mGameProcessor.aliceSetModelTransform(nodeName, matrixNew, 1);
        }

        public void onFaceTrackInfo(int num , int[] faceTrackId , float[][] faceMatrix, float[][] faceRect, int markerSize){
            String onFaceTrack = "";
            // No faces: every binding is dropped, and the count check below may still fire the
            // event.
            if (num <= 0 || faceTrackId == null) {
                faceNodeMap.clear();
            } else {
                String[] nodes = mGameProcessor.getAliceFaceTrackNodes();
                if (nodes == null || nodes.length <= 0) {
                    faceNodeMap.clear();
                } else {

                    // Marker size is pushed only when it changes.
                    if (markerSize != mMarkSize) {
                        // 自己实现模型变换，需要同步设置markerSize 值
                        mMarkSize = markerSize;
                        mGameProcessor.aliceSetMarkerSize(mMarkSize);
                    }
                    Camera.CameraInfo info = mRenderProcessor.getCameraInfo();
                    boolean isFront = false;
                    if (info!=null && info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        isFront = true;
                    }
                    try {
                        // First pass keeps bindings whose face id and node both still exist. It
                        // blanks the node and sets the id to -1 so the second pass skips them, and
                        // it writes into both the nodes array and the caller's faceTrackId array.
                        Iterator<Map.Entry<Integer, String>> iterator = faceNodeMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, String> o = iterator.next();
                            Integer key = o.getKey();
                            String nodeName = faceNodeMap.get(key);

                            // Linear search, so nodes and faceTrackId need not be sorted.
                            int nodeIndex = Arrays.asList(nodes).indexOf(nodeName);
                            int faceIndex = indexOfId(faceTrackId, key);
                            if (nodeIndex >= 0 && faceIndex >= 0) {
                                float[] effectInputMatrix = faceMatrix[faceIndex];
                                transformNode(nodeName, effectInputMatrix, isFront);
                                nodes[nodeIndex] = "";
                                faceTrackId[faceIndex] = -1;
                            } else {
                                // The face or node has vanished, so the binding is removed.
                                iterator.remove();
                            }
                        }

                        int j = 0;
                        // Second pass pairs unbound faces with free nodes in order. Example: ids
                        // [5,7], nodes [a,b], map {5:b}. The first pass leaves [a,""] and [-1,7],
                        // then id 7 binds to a. Faces beyond the free nodes stay unbound.
                        for (int i = 0; i < num && j < nodes.length; ) {

                            if (faceTrackId[i] == -1) {
                                i++;
                                continue;
                            }

                            if (!TextUtils.isEmpty(nodes[j])) {
                                transformNode(nodes[j], faceMatrix[i], isFront);
                                faceNodeMap.put(faceTrackId[i], nodes[j]);
                                i++;
                            }
                            j++;
                        }
                    } catch (Throwable throwable) {
                        // Bindings may be partly updated when an exception lands here.
                        XLog.e(TAG,"onFaceTrack exception:", throwable);
                    }
                }
            }

            int trackNum = faceNodeMap.size();
            // Fires when either the face count or the bound-node count differs from the previous
            // frame.
            if (faceCount != num || trackedCount != trackNum) {
                trackedCount = trackNum;
                try {
                    JSONObject params = new JSONObject();
                    params.put("faceCount", num);
                    params.put("trackedNodes", faceNodeMap.values().toArray());
                    onFaceTrack = params.toJSONString();
                    XLog.d(TAG,"onFaceTrack:" + onFaceTrack);
                } catch (Throwable throwable) {
                    XLog.e(TAG,"onFaceTrack exception", throwable);
                }
                // Sent even if JSON building failed, in which case the payload is an empty string.
                mGameProcessor.aliceOnJsEvent("onFaceTrack", onFaceTrack);
            }
            faceCount = num;
        }

    }
}
