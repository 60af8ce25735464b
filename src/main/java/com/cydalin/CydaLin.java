/*
 * Holds at most one open port. Prn_Connect first closes any current port, accepts only an
 * IPv4-shaped path, opens a WifiPort and keeps it only when open returns 0. Send and read then use
 * the kept port and return -1 when none is held.
 */
package com.cydalin;

import android.content.Context;

import com.cydalin.port.IZQPort;
import com.cydalin.port.WifiPort;

/**
 * 读卡器/打印机连接：按路径选择端口，收发数据
 */
public class CydaLin {

    private IZQPort mPort = null;

    /**
     * 连接设备
     * @param path    网口地址 "IP" 或 "IP:端口"（默认9100）
     * @param context android.content.Context
     * @return 0：成功 其他：失败（-1：不支持的路径）
     */
    public int Prn_Connect(String path, Context context) {
        Prn_Disconnect();
        if (path == null || !path.matches("\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?")) {
            return -1;
        }
        String[] parts = path.split(":");
        IZQPort port = new WifiPort(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 9100);
        int ret = port.open();
        if (ret == 0) {
            mPort = port;
        }
        return ret;
    }

    /**
     * 发送数据
     * @return 0：成功 -1：未连接 -2：发送失败
     */
    public int Prn_SendData(byte[] data) {
        if (mPort == null) {
            return -1;
        }
        // A partial or negative write count gives -2.
        return mPort.write(data) == data.length ? 0 : -2;
    }

    /**
     * 在 timeout 毫秒内读取最多 len 字节
     * @return 读取的字节数，未连接时返回 -1
     */
    public int Prn_ReadData(byte[] buffer, int len, int timeout) {
        if (mPort == null) {
            return -1;
        }
        return mPort.read(buffer, len, timeout);
    }

    public void Prn_Disconnect() {
        if (mPort != null) {
            mPort.close();
            mPort = null;
        }
    }
}
