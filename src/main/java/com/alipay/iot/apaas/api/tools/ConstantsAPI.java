/*
 * Holds the string constants shared by the API: a version string, the prefix that Log adds to
 * every tag, and command names. It also holds the keys under which commands, data, response codes
 * and request metadata are stored, and the names of event types.
 */
package com.alipay.iot.apaas.api.tools;

/**
 * 常量定义
 *
 */
public interface ConstantsAPI {

    String APAAS_API_VERSION = "1.3.0";
    /**
     * Despite the name, Log puts this in front of every tag, so tag "X" is printed as
     * "APaaSApi_X".
     */
    String APAAS_LOG_SUFFIX = "APaaSApi_";
    String APAAS_MESSAGE = "apaas_message";

    String COMMAND_CMD_INVOKE = "cmdInvoke";
    String COMMAND_GET_DEVICE_INFO = "getDeviceInfo";
    String COMMAND_READ_PROPERTIES = "readProperties";
    String COMMAND_MONITOR = "monitor";
    String COMMAND_GET_APP_INFO = "getAppInfo";
    String COMMAND_INIT_APAAS = "initAPaaS";
    String COMMAND_OPEN_SETTING = "openSetting";
    String COMMAND_PUSH = "push";
    String COMMAND_SCAN_CODE = "scanCode";
    String COMMAND_LAUNCH_ROCKET = "launchRocket";
    String COMMAND_CLOSE_ROCKET = "closeRocket";
    String COMMAND_SEND_TO_ROCKET = "sendToRocket";

    String KEY_CHANNEL_INVOKE_COMMAND = "command";
    String KEY_CHANNEL_INVOKE_DATA = "data";
    String KEY_RESPONSE_ERR_CODE = "apaas_response_code";
    String KEY_RESPONSE_ERR_STR = "apaas_response_str";
    String KEY_APP_ID = "apaas_id";
    String KEY_REQUEST_METHOD = "apaas_request_method";
    String KEY_REQUEST_CONTEXT = "apaas_request_context";
    String KEY_COMPONENT_NAME = "componentName";

    String EVENT_TYPE_SCAN_CODE = "apaas_event_type_scan_code";
    String EVENT_TYPE_PUSH_MESSAGE = "apaas_event_type_push_message";
}
