// Stand-in for the Alipay IoT SDK collection API: sends a report to the IoT service; throws while the SDK is not initialised.
package com.alipay.iot.sdk.coll;

import android.os.RemoteException;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.IIoTService;

import java.util.HashMap;
import java.util.Map;

public class CollectionAPI {
    public enum BizType {
        BEHAVIOR, MONITOR, PERFORMANCE, EXCEPTION
    }

    public void report(String subType, String eventId, Map<String, String> ext) throws RemoteException {
        send(BizType.MONITOR, subType, eventId, ext);
    }

    public void report(BizType bizType, String subType, String eventId, Map<String, String> ext) throws RemoteException {
        send(bizType, subType, eventId, ext);
    }

    private void send(BizType bizType, String subType, String eventId, Map<String, String> ext) throws RemoteException {
        IIoTService service = APIManager.service();
        if (service == null) {
            throw new IllegalStateException("IoT SDK not initialized");
        }
        service.report(bizType.name(), subType, eventId, ext == null ? new HashMap<String, String>() : new HashMap<>(ext));
    }
}
