/*
 * Describes a launchRocket call: an app id, plus an optional launch string, display options and
 * display data. toBundle flattens these into a Bundle, and fromBundle rebuilds them on the
 * receiving side. checkArgs refuses the request when appId is null or empty. getRespClazz names
 * LaunchRocketAppResponse as the type the reply is read into. The nested ControlParam travels
 * inside the Bundle as a Parcelable, so its write order and read order must stay matched.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alipay.iot.apaas.api.annotation.RequestType;

@RequestType(method = "launchRocket")
public class LaunchRocketAppRequest extends BaseAPaaSRequest {
    public String appId;
    public String launchParam;
    public ControlParam controlParam;
    public DisplayData displayData;

    public static class RenderMode{
        public int SURFACE = 0;   //SurfaceView渲染
        public int TEXTURE = 1;   //TextureView渲染
    }

    /**
     * Display options for the launched app. A new instance shows loading and errors and hides the
     * title bar, while renderMode stays 0, isShowNetworkSignal stays false and titleBarTitle stays
     * null.
     */
    public static class ControlParam implements Parcelable{
        public boolean isShowLoading;  //是否显示加载界面
        public boolean isShowTitleBar;  //是否显示标题栏
        public int renderMode;  //轻应用渲染模式
        public boolean isShowError;  //是否显示错误提示
        public boolean isShowNetworkSignal; //是否显示网络信号
        public String titleBarTitle;

        public ControlParam() {
            isShowLoading = true;
            isShowTitleBar = false;
            isShowError = true;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Each boolean is one
         * byte, and any nonzero value reads as true. Adding or reordering a field on only one side
         * shifts every later read and corrupts it.
         */
        protected ControlParam(Parcel in) {
            isShowLoading = in.readByte() != 0;
            isShowTitleBar = in.readByte() != 0;
            renderMode = in.readInt();
            isShowError = in.readByte() != 0;
            isShowNetworkSignal = in.readByte() != 0;
            titleBarTitle = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isShowLoading ? 1 : 0));
            dest.writeByte((byte) (isShowTitleBar ? 1 : 0));
            dest.writeInt(renderMode);
            dest.writeByte((byte) (isShowError ? 1 : 0));
            dest.writeByte((byte) (isShowNetworkSignal ? 1 : 0));
            dest.writeString(titleBarTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ControlParam> CREATOR = new Creator<ControlParam>() {
            @Override
            public ControlParam createFromParcel(Parcel in) {
                return new ControlParam(in);
            }

            @Override
            public ControlParam[] newArray(int size) {
                return new ControlParam[size];
            }
        };

        @Override
        public String toString() {
            return "ControlParam{" +
                    "isShowLoading=" + isShowLoading +
                    ", isShowTitleBar=" + isShowTitleBar +
                    ", renderMode=" + renderMode +
                    ", isShowError=" + isShowError +
                    ", isShowNetworkSignal=" + isShowNetworkSignal +
                    ", titleBarTitle='" + titleBarTitle + '\'' +
                    '}';
        }
    }

    @Override
    public String getRespClazz() {
        return LaunchRocketAppResponse.class.getName();
    }

    @Override
    public boolean checkArgs() {
        // TextUtils.isEmpty is true for null as well as an empty string, so either one makes the
        // request invalid.
        return !TextUtils.isEmpty(appId);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("appId", appId);
        bundle.putString("launchParam", launchParam);
        // controlParam and displayData may be null; the Bundle then stores null and fromBundle
        // gets null back.
        bundle.putParcelable("controlParam", controlParam);
        bundle.putParcelable("displayData", displayData);
        return bundle;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        appId = bundle.getString("appId");
        launchParam = bundle.getString("launchParam");
        controlParam = bundle.getParcelable("controlParam");
        displayData = bundle.getParcelable("displayData");

    }
}
