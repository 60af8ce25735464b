// Stand-in for the IoT resource service's event record (a resource's id, event and state), sent over Binder.
package com.alipay.iot.api.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceEventInfo implements Parcelable {
    public String rpid;
    public String event;
    public int state;
    public long timestamp;

    public ResourceEventInfo() {
    }

    protected ResourceEventInfo(Parcel in) {
        rpid = in.readString();
        event = in.readString();
        state = in.readInt();
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rpid);
        dest.writeString(event);
        dest.writeInt(state);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResourceEventInfo> CREATOR = new Creator<ResourceEventInfo>() {
        @Override
        public ResourceEventInfo createFromParcel(Parcel in) {
            return new ResourceEventInfo(in);
        }

        @Override
        public ResourceEventInfo[] newArray(int size) {
            return new ResourceEventInfo[size];
        }
    };
}
