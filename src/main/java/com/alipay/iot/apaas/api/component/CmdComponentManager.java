/*
 * Dispatcher that maps command names to registered CmdComponent handlers and runs the matching one
 * for each request. Both interface methods go through the same synchronous lookup. The
 * asynchronous variant therefore also runs the handler on the calling thread and delivers the
 * result through the callback before it returns. Registrations live in a concurrent map and can be
 * added while requests are being served.
 */
package com.alipay.iot.apaas.api.component;

import android.text.TextUtils;

import com.alipay.iot.apaas.api.channel.ChannelCallback;
import com.alipay.iot.apaas.api.channel.CmdInvokeHandler;
import com.alipay.iot.apaas.api.channel.CmdInvokeRequest;
import com.alipay.iot.apaas.api.channel.CmdInvokeResponse;
import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;
import com.alipay.iot.apaas.api.tools.log.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CmdComponentManager implements CmdInvokeHandler {

    final String TAG = "CmdComponentManager";

    /**
     * Keyed by the exact command string; registering the same command again replaces the earlier
     * component.
     */
    private Map<String, CmdComponent> cmdComponentMap = new ConcurrentHashMap<>();

    /**
     * 注册cmd处理的component
     */
    public void registerCmdComponent(String command, CmdComponent cmdComponent) {
        // ConcurrentHashMap rejects null keys and values, so registering with a null command or
        // component throws NullPointerException.
        cmdComponentMap.put(command, cmdComponent);
    }

    public CmdComponentManager() {

    }

    @Override
    public CmdInvokeResponse invokeSync(CmdInvokeRequest request) {
        return innerInvokeSync(request);
    }

    @Override
    public void invokeAsync(CmdInvokeRequest request, ChannelCallback callback) {
        CmdInvokeResponse response = innerInvokeSync(request);
        if(callback != null) {
            callback.onCallback(response);
        } else {
            Log.w(TAG, "invokeAsync" + request + ", but callback is null");
        }
    }


    /**
     * A null request, an empty command or an unregistered command each yields ERR_INPUT with
     * "ERR_INPUT_ILLEGAL"; otherwise the component's return value becomes the response data.
     */
    private CmdInvokeResponse innerInvokeSync(CmdInvokeRequest request) {
        CmdInvokeResponse response = new CmdInvokeResponse();
        if(request == null) {
            response.errCode = BaseAPaaSResponse.ErrCode.ERR_INPUT;
            response.errStr = "ERR_INPUT_ILLEGAL";
            return response;
        }
        String cmd = request.command;
        if (TextUtils.isEmpty(cmd)) {
            response.errCode = BaseAPaaSResponse.ErrCode.ERR_INPUT;
            response.errStr = "ERR_INPUT_ILLEGAL";
            return response;
        }

        CmdComponent component = cmdComponentMap.get(cmd);
        if(component == null) {
            response.errCode = BaseAPaaSResponse.ErrCode.ERR_INPUT;
            response.errStr = "ERR_INPUT_ILLEGAL";
            return response;
        }

        try {
            response.data = component.handle(request);
        } catch (Exception e) {
            // An exception from the component is only logged; the response comes back with data
            // left null and no error code set here.
            Log.e(TAG, "invokeSync", e);
        }
        return response;
    }

}
