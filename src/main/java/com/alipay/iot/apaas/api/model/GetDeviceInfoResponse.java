/*
 * Reply for getDeviceInfo holding device, network, location and client values as strings. Each
 * value sits under a Bundle key equal to its field name, on top of the base code and message.
 * fromBundle and toBundle must list the same keys, though the order between them does not matter.
 */
package com.alipay.iot.apaas.api.model;

import android.os.Bundle;

public class GetDeviceInfoResponse extends BaseAPaaSResponse {

    // 设备型号
    public String deviceModel;
    public String bizTid;
    //  设备的sn
    public String sn;
    // 设备的ItemId
    public String itemId;
    public String supplyId;
    // IP
    public String ip;
    // mac地址
    public String mac;
    // imei地址
    public String imei;
    // 纬度
    public String latitude;
    // 经度
    public String longitude;
    // 客户端版本
    public String clientVersion;


    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);

        // Any key absent from the reply leaves its field null; the read does not fail.
        deviceModel = bundle.getString("deviceModel");
        bizTid = bundle.getString("bizTid");
        sn = bundle.getString("sn");
        itemId = bundle.getString("itemId");
        supplyId = bundle.getString("supplyId");
        ip = bundle.getString("ip");
        mac = bundle.getString("mac");
        imei = bundle.getString("imei");
        // Coordinates stay strings, so turning them into numbers is left to the caller.
        latitude = bundle.getString("latitude");
        longitude = bundle.getString("longitude");
        clientVersion = bundle.getString("clientVersion");

    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();

        bundle.putString("deviceModel", deviceModel);
        bundle.putString("bizTid", bizTid);
        bundle.putString("sn", sn);
        bundle.putString("itemId", itemId);
        bundle.putString("supplyId", supplyId);
        bundle.putString("ip", ip);
        bundle.putString("mac", mac);
        bundle.putString("imei", imei);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        bundle.putString("clientVersion", clientVersion);

        return bundle;
    }

    /**
     * Accepts any content, including every field null.
     */
    @Override
    public boolean checkArgs() {
        return true;
    }
}
