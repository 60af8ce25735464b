/*
 * Holds shared constants for the content client. These are the SDK name, the version string sent
 * to analysis at init, the QR code size and fixed external-storage paths. The speech folder is
 * built by appending "speech" under the content root folder.
 */
package com.alipay.mapp.content.client.core;

import java.io.File;

public class ClientServiceConstants {
    public static final String CONTENT_SDK = "contentsdk";
    public static final String CONTENT_SDK_VERSION = "8.1.0";
    public static final int UPLOAD_QR_CODE_SIZE = 320;
    public static final String CONTENT_ROOT_FOLDER = "/sdcard/alipay/" + CONTENT_SDK;
    public static final String SPEECH_ROOT_FOLDER = CONTENT_ROOT_FOLDER + File.separator + "speech";
    public static final String CONTENT_SPEECH = "speech";
    public static final String CONTENT_SPEECH_SUBTYPE = "mapp_speech";
    public static final String FLOAT_BAR_POS = "floatBarPos";
    public static final String IOT_SDK_FOLDER = "/sdcard/alipay/iotsdk/";
}
