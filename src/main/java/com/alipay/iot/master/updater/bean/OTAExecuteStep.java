package com.alipay.iot.master.updater.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of an OTA run recorded in an OTAExecuteLog: what was done, its result code and message,
 * and when. The Parcel constructor reads the fields in the order writeToParcel writes them.
 */
public class OTAExecuteStep implements Parcelable {

    public String step;
    public int resultCode;
    public String message;
    public long timestamp;

    public OTAExecuteStep(String step, int resultCode, String message, long timestamp) {
        this.step = step;
        this.resultCode = resultCode;
        this.message = message;
        this.timestamp = timestamp;
    }

    protected OTAExecuteStep(Parcel in) {
        step = in.readString();
        resultCode = in.readInt();
        message = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(step);
        dest.writeInt(resultCode);
        dest.writeString(message);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OTAExecuteStep> CREATOR = new Creator<OTAExecuteStep>() {
        @Override
        public OTAExecuteStep createFromParcel(Parcel in) {
            return new OTAExecuteStep(in);
        }

        @Override
        public OTAExecuteStep[] newArray(int size) {
            return new OTAExecuteStep[size];
        }
    };
}
