/*
 * Sends a device's extended info to the service side over IPC and reports the outcome twice: to
 * the caller's callback and as an analytics record. The work runs inside
 * ContentThreadSwitcher.startADAction. There the param is validated, the IPC request is built from
 * the param, and the response handler fills in timing and result before reporting.
 */
package com.alipay.mapp.content.client.core;

import com.alipay.mapp.content.client.analysis.UpdateDeviceExtAnalysis;
import com.alipay.mapp.content.client.api.DeviceExtParam;
import com.alipay.mapp.content.client.ipc.ClientServiceIPC;
import com.alipay.mapp.content.client.ipc.bean.BaseReq;
import com.alipay.mapp.content.client.ipc.bean.BaseResp;
import com.alipay.mapp.content.client.ipc.bean.UpdateDeviceExtReq;
import com.alipay.mapp.content.client.util.ContentInvokeUtil;
import com.alipay.mapp.content.client.util.ContentThreadSwitcher;

/**
 * 设备扩展信息更新组件
 *
 */

public class DeviceRegister implements IDeviceRegister {

    @Override
    public void updateDeviceExt(final DeviceExtParam param) {
        final UpdateDeviceExtAnalysis udea = new UpdateDeviceExtAnalysis();
        ContentThreadSwitcher.INS.startADAction(new Runnable() {
            @Override
            public void run() {
                // Invalid params skip both the IPC call and the analytics record; only the
                // callback hears of the error.
                if (param.valid()) {
                    udea.deviceId = param.deviceId;
                    udea.deviceTypeId = param.deviceTypeId;
                    // The start time is taken before the IPC call, so tsEnd minus tsStart spans
                    // the whole round trip.
                    udea.tsStart = System.currentTimeMillis();

                    ClientServiceIPC.invoke("updateDeviceExt", BaseResp.class, new ClientServiceIPC.FuncRequestor<BaseReq, BaseResp>() {
                        @Override
                        public BaseReq getParam() {
                            UpdateDeviceExtReq req = new UpdateDeviceExtReq();
                            req.deviceId = param.deviceId;
                            req.deviceTypeId = param.deviceTypeId;
                            req.mediascene = param.mediascene;
                            // Extra info is merged into the request's own map rather than
                            // replacing it.
                            req.extInfo.putAll(param.getExtInfos());
                            return req;
                        }

                        @Override
                        public void onFinish(BaseResp baseResp) {
                            // A null response counts as failure with a null message, e.g. baseResp
                            // == null gives success false and result 0.
                            final boolean success = baseResp != null && baseResp.success;
                            final String msg = baseResp != null ? baseResp.error : null;
                            ContentInvokeUtil.report(param.callback, success, msg);

                            udea.tsEnd = System.currentTimeMillis();
                            udea.result = success ? 1 : 0;
                            udea.report();
                        }
                    });

                } else {//参数错误，输入非法，直接报错
                    ContentInvokeUtil.report(param.callback, false, ContentErr.INVALID_PARAM.toString());
                }
            }
        }, null);
    }
}
