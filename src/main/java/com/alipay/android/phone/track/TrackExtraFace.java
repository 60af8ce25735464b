/*
 * Face-tracking request that records whether smiles should be detected and a face count.
 */
package com.alipay.android.phone.track;

public class TrackExtraFace extends TrackExtra{
    /**
     * 是否需要检测微笑
     */
    public boolean smileDetect = false;
    public int faceNum;

    public TrackExtraFace() {
        super(TrackExtra.TYPE_FACE);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when the classes match exactly and both faceNum and smileDetect match;
        // setupTrackExtra uses this to skip rebuilding the tracker for an identical request.
        if (obj != null && TrackExtraFace.class == obj.getClass()) {
            TrackExtraFace trackExtraFace = (TrackExtraFace) obj;
            return this.faceNum == trackExtraFace.faceNum && this.smileDetect == trackExtraFace.smileDetect;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "TrackExtraFace{" +
                "faceNum=" + faceNum +
                '}';
    }
}
