// Stand-in for the Zoloz smile2pay SDK: the client-side error codes ZolozScan reports, with their messages.
package com.alipay.zoloz.smile2pay.internal;

public final class ZCodeConstants {
    public static final String SMILE_APP_ERROR = "Z7001";
    public static final String SMILE_SERVICE_ERROR = "Z7002";
    public static final String DISCONNECT_ERROR = "Z7003";

    private ZCodeConstants() {
    }

    public static String getMessage(String zcode) {
        if (SMILE_APP_ERROR.equals(zcode)) {
            return "scan service call failed";
        } else if (SMILE_SERVICE_ERROR.equals(zcode)) {
            return "scan service not connected";
        } else if (DISCONNECT_ERROR.equals(zcode)) {
            return "scan service disconnected";
        }
        return "";
    }
}
