/*
 * Parcelable holder for the session id, SDK version string, app id and package name sent with a
 * request. The Parcel constructor reads the four strings in the order writeToParcel writes them.
 * CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestContext implements Parcelable {
    public String sessionId;
    public String sdkVersion = "1.3.0";
    public String appId;
    public String packageName;

    public RequestContext() {
    }

    protected RequestContext(Parcel in) {
        sessionId = in.readString();
        // The parcelled value replaces the field's default, even when the sender's value was null.
        sdkVersion = in.readString();
        appId = in.readString();
        packageName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(sdkVersion);
        dest.writeString(appId);
        dest.writeString(packageName);
    }

    public static final Creator<RequestContext> CREATOR = new Creator<RequestContext>() {
        @Override
        public RequestContext createFromParcel(Parcel in) {
            return new RequestContext(in);
        }

        @Override
        public RequestContext[] newArray(int size) {
            return new RequestContext[size];
        }
    };
}
