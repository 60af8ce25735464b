// Stand-in for the IoT aPaaS service of the on-device smile app: answers okipc calls on IPCInvokeBridge over Binder (init, device and app info, monitor, scan and push switches) and pushes scan codes and push messages to the apps that asked for them.
package com.alipay.iot.apaas.api;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.apaas.api.event.EventMessage;
import com.alipay.iot.apaas.api.ipc.IPCInvokeBridge;
import com.alipay.iot.apaas.api.model.BaseAPaaSResponse;
import com.alipay.iot.apaas.api.model.GetAppInfoResponse;
import com.alipay.iot.apaas.api.model.GetDeviceInfoResponse;
import com.alipay.iot.apaas.api.model.ReadPropertiesResponse;
import com.alipay.iot.apaas.api.model.RequestContext;
import com.alipay.iot.framework.okipc.api.ICaller;
import com.alipay.iot.framework.okipc.api.IReceiver;
import com.alipay.iot.framework.okipc.api.config.Const;
import com.alipay.iot.framework.okipc.api.protocol.Ack;
import com.alipay.iot.framework.okipc.api.protocol.BundleDataPacker;
import com.alipay.iot.framework.okipc.api.protocol.DataPacker;
import com.alipay.iot.framework.okipc.api.protocol.Packet;
import com.alipay.iot.framework.okipc.api.protocol.Result;
import com.alipay.iot.framework.okipc.api.util.ParcelableUtils;
import com.alipay.iot.service.DeviceIdentity;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class APaaSService extends Service {
    private static final String TAG = "APaaSService";
    public static final String HOST_VERSION = "1.0.0";
    public static final String EVENT_SCAN_CODE = "apaas_event_type_scan_code";
    public static final String EVENT_PUSH_MESSAGE = "apaas_event_type_push_message";

    /** okipc receivers of the connected channels, by channel id. */
    private final Map<String, IReceiver> mChannelReceivers = new HashMap<>();
    /** IPCReceiver binders of the apps, by package. */
    private final Map<String, IBinder> mMessageReceivers = new HashMap<>();
    /** IPCCmdHandler binders, by package and command. */
    private final Map<String, IBinder> mCmdHandlers = new HashMap<>();
    private final Set<String> mInitedApps = new HashSet<>();
    private final Set<String> mScanOpen = new HashSet<>();
    private final Map<String, Set<String>> mPushApps = new HashMap<>();
    private final List<Bundle> mMonitorEvents = new ArrayList<>();
    private Handler mWorker;

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("APaaSService");
        thread.start();
        mWorker = new Handler(thread.getLooper());
    }

    @Override
    public void onDestroy() {
        mWorker.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mCaller;
    }

    private final ICaller.Stub mCaller = new ICaller.Stub() {
        @Override
        public Bundle call(String method, String arg, Bundle bundle) {
            if (Const.METHOD_BIND.equals(method)) {
                IReceiver receiver = IReceiver.Stub.asInterface(bundle == null ? null : bundle.getBinder(Const.KEY_RECEIVER));
                synchronized (mChannelReceivers) {
                    mChannelReceivers.put(arg, receiver);
                }
                Bundle info = new Bundle();
                info.putInt(Const.KEY_VERSION, Const.IPC_VERSION);
                info.putBoolean(Const.KEY_KEEP_ALIVE, true);
                return info;
            } else if (Const.METHOD_INVOKE.equals(method)) {
                return dispatch(arg, bundle);
            } else if (Const.METHOD_LARGE_INVOKE.equals(method)) {
                return dispatch(arg, readLargeBundle(bundle));
            }
            return result(null, "METHOD_NOT_FOUND", "unknown ipc method " + method, null);
        }
    };

    private Bundle readLargeBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ParcelFileDescriptor pfd = bundle.getParcelable(Const.KEY_MEMORY_FILE);
        int size = bundle.getInt(Const.KEY_MEMORY_FILE_SIZE);
        if (pfd == null || size <= 0) {
            return null;
        }
        byte[] bytes = new byte[size];
        try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
            int read = 0;
            while (read < size) {
                int n = in.read(bytes, read, size - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
        } catch (IOException e) {
            Log.w(TAG, "read memory file", e);
            return null;
        }
        Parcel parcel = ParcelableUtils.unmarshall(bytes);
        Bundle large = parcel.readBundle(getClassLoader());
        parcel.recycle();
        return large;
    }

    private Bundle result(String mid, String subCode, String subMessage, Object value) {
        Result result = new Result(DataPacker.PACKET_VERSION);
        result.setMid(mid);
        if (subCode != null) {
            result.setSubCode(subCode);
            result.setSubMessage(subMessage);
        }
        result.addParam(value);
        return BundleDataPacker.getInstance().dump(result);
    }

    private Bundle dispatch(final String channelId, Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(getClassLoader());
        }
        Packet call = BundleDataPacker.getInstance().load(bundle);
        if (call == null || call.header.type != Packet.PacketType.CALL) {
            return result(null, "LOAD_IPC_ERROR", "not a call packet", null);
        }
        final String mid = call.getMid();
        if (!IPCInvokeBridge.class.getName().equals(call.getServer())) {
            return result(mid, "SERVER_NOT_FOUND", "no server " + call.getServer(), null);
        }
        List<Object> params = call.getParams();
        String method = call.getMethod();
        if ("invokeSync".equals(method)) {
            return result(mid, null, null, handleRequest((Bundle) params.get(0)));
        } else if ("invokeAsync".equals(method)) {
            // Acknowledged now; the result is pushed through the channel's receiver.
            final Bundle request = (Bundle) params.get(0);
            mWorker.post(new Runnable() {
                @Override
                public void run() {
                    IReceiver receiver;
                    synchronized (mChannelReceivers) {
                        receiver = mChannelReceivers.get(channelId);
                    }
                    try {
                        if (receiver != null) {
                            receiver.onReceiveV2(mid, result(mid, null, null, handleRequest(request)));
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "push result", e);
                    }
                }
            });
            Ack ack = new Ack(DataPacker.PACKET_VERSION);
            ack.setMid(mid);
            return BundleDataPacker.getInstance().dump(ack);
        } else if ("registerMessageReceiver".equals(method) || "unregisterMessageReceiver".equals(method)) {
            String pkg = packageOf((Bundle) params.get(0));
            synchronized (this) {
                if (method.startsWith("register")) {
                    mMessageReceivers.put(pkg, (IBinder) params.get(1));
                } else {
                    mMessageReceivers.remove(pkg);
                }
            }
            return result(mid, null, null, null);
        } else if ("registerCmdHandler".equals(method) || "unregisterCmdHandler".equals(method)) {
            Bundle info = (Bundle) params.get(0);
            String key = packageOf(info) + "/" + info.getString("command", "");
            synchronized (this) {
                if (method.startsWith("register")) {
                    mCmdHandlers.put(key, (IBinder) params.get(1));
                } else {
                    mCmdHandlers.remove(key);
                }
            }
            return result(mid, null, null, null);
        }
        return result(mid, "METHOD_NOT_FOUND", "no method " + method, null);
    }

    private static RequestContext contextOf(Bundle request) {
        return request == null ? null : (RequestContext) request.getParcelable("apaas_request_context");
    }

    private static String packageOf(Bundle request) {
        RequestContext rc = contextOf(request);
        return rc == null || rc.packageName == null ? "" : rc.packageName;
    }

    private static Bundle error(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("apaas_response_code", code);
        bundle.putString("apaas_response_str", message);
        return bundle;
    }

    /**
     * One aPaaS request, named by apaas_request_method; the answer is a response bundle.
     */
    Bundle handleRequest(Bundle request) {
        if (request == null) {
            return error(BaseAPaaSResponse.ErrCode.ERR_INPUT, BaseAPaaSResponse.ErrMsg.ERR_INPUT_NULL);
        }
        String method = request.getString("apaas_request_method");
        String pkg = packageOf(request);
        if ("initAPaaS".equals(method)) {
            if (TextUtils.isEmpty(request.getString("apaas_id"))) {
                return error(BaseAPaaSResponse.ErrCode.ERR_INPUT, BaseAPaaSResponse.ErrMsg.ERR_INPUT_ILLEGAL);
            }
            synchronized (this) {
                mInitedApps.add(pkg);
            }
            return error(BaseAPaaSResponse.ErrCode.ERR_OK, BaseAPaaSResponse.ErrMsg.ERR_OK);
        }
        synchronized (this) {
            if (!mInitedApps.contains(pkg)) {
                return error(BaseAPaaSResponse.ErrCode.ERR_AUTH_DENIED, BaseAPaaSResponse.ErrMsg.ERR_AUTH_DENIED);
            }
        }
        switch (method == null ? "" : method) {
            case "getDeviceInfo": {
                GetDeviceInfoResponse resp = new GetDeviceInfoResponse();
                resp.deviceModel = DeviceIdentity.model();
                resp.bizTid = DeviceIdentity.deviceId(this);
                resp.sn = DeviceIdentity.deviceId(this);
                resp.itemId = DeviceIdentity.itemId();
                resp.supplyId = DeviceIdentity.supplierId();
                resp.ip = DeviceIdentity.ip();
                resp.mac = DeviceIdentity.mac();
                resp.clientVersion = HOST_VERSION;
                return resp.toBundle();
            }
            case "getAppInfo": {
                GetAppInfoResponse resp = new GetAppInfoResponse();
                resp.packageName = pkg;
                return resp.toBundle();
            }
            case "readProperties": {
                ReadPropertiesResponse resp = new ReadPropertiesResponse();
                try {
                    resp.data = new JSONObject()
                            .put("deviceModel", DeviceIdentity.model())
                            .put("itemId", DeviceIdentity.itemId())
                            .put("supplyId", DeviceIdentity.supplierId())
                            .put("clientVersion", HOST_VERSION).toString();
                } catch (Exception e) {
                    return error(BaseAPaaSResponse.ErrCode.ERR_COMM, BaseAPaaSResponse.ErrMsg.ERR_COMM);
                }
                return resp.toBundle();
            }
            case "monitor":
                if (TextUtils.isEmpty(request.getString("eventName"))) {
                    return error(BaseAPaaSResponse.ErrCode.ERR_INPUT, BaseAPaaSResponse.ErrMsg.ERR_INPUT_ILLEGAL);
                }
                synchronized (this) {
                    mMonitorEvents.add(request);
                }
                return error(BaseAPaaSResponse.ErrCode.ERR_OK, BaseAPaaSResponse.ErrMsg.ERR_OK);
            case "scanCode":
                synchronized (this) {
                    if (request.getBoolean("open")) {
                        mScanOpen.add(pkg);
                    } else {
                        mScanOpen.remove(pkg);
                    }
                }
                return error(BaseAPaaSResponse.ErrCode.ERR_OK, BaseAPaaSResponse.ErrMsg.ERR_OK);
            case "push":
                synchronized (this) {
                    Set<String> appIds = mPushApps.get(pkg);
                    if (appIds == null) {
                        appIds = new HashSet<>();
                        mPushApps.put(pkg, appIds);
                    }
                    if (request.getBoolean("open")) {
                        appIds.add(request.getString("appId", ""));
                    } else {
                        appIds.remove(request.getString("appId", ""));
                    }
                }
                return error(BaseAPaaSResponse.ErrCode.ERR_OK, BaseAPaaSResponse.ErrMsg.ERR_OK);
            case "launchRocketApp":
            case "sendToRocket":
            case "closeRocketApp":
                // No Rocket light app is installed on this host.
                return error(BaseAPaaSResponse.ErrCode.ERR_NO_MATCHED_ROCKET, BaseAPaaSResponse.ErrMsg.ERR_NO_ROCKET);
            default:
                return error(BaseAPaaSResponse.ErrCode.ERR_UNSUPPORT, BaseAPaaSResponse.ErrMsg.ERR_UNSUPPORT);
        }
    }

    private void sendEvent(String pkg, String eventName, String eventData) {
        IBinder binder;
        synchronized (this) {
            binder = mMessageReceivers.get(pkg);
        }
        if (binder == null) {
            return;
        }
        EventMessage message = new EventMessage();
        message.eventName = eventName;
        message.eventData = eventData;
        try {
            IPCReceiver.Stub.asInterface(binder).onReceive(message.toBundle());
        } catch (Exception e) {
            Log.w(TAG, "send event " + eventName, e);
        }
    }

    /**
     * The scanner read a code: every app that turned scanning on gets it.
     */
    public void onCodeScanned(String code, String extInfo) {
        List<String> packages;
        synchronized (this) {
            packages = new ArrayList<>(mScanOpen);
        }
        try {
            String data = new JSONObject().put("code", code).put("extInfo", extInfo).toString();
            for (String pkg : packages) {
                sendEvent(pkg, EVENT_SCAN_CODE, data);
            }
        } catch (Exception e) {
            Log.w(TAG, "scan event", e);
        }
    }

    /**
     * A push message for a mini app arrived: the apps that registered pushes for it get it.
     */
    public void onPushMessage(String appId, String message) {
        List<String> packages = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Set<String>> entry : mPushApps.entrySet()) {
                if (entry.getValue().contains(appId == null ? "" : appId)) {
                    packages.add(entry.getKey());
                }
            }
        }
        try {
            String data = new JSONObject().put("message", message).toString();
            for (String pkg : packages) {
                sendEvent(pkg, EVENT_PUSH_MESSAGE + (appId == null ? "" : appId), data);
            }
        } catch (Exception e) {
            Log.w(TAG, "push event", e);
        }
    }

    /**
     * Sends a command to the app that registered a component for it; returns the app's answer, or null.
     */
    public String sendCommand(String pkg, String command, String data) {
        IBinder binder;
        synchronized (this) {
            binder = mCmdHandlers.get(pkg + "/" + command);
        }
        if (binder == null) {
            return null;
        }
        try {
            String input = new JSONObject().put("command", command).put("data", data).toString();
            return IPCCmdHandler.Stub.asInterface(binder).invokeSync(input);
        } catch (Exception e) {
            Log.w(TAG, "send command " + command, e);
            return null;
        }
    }
}
