// Stand-in for the mPaaS micro-application context: the process's application and a registry of services by interface name.
package com.alipay.mobile.framework;

import android.app.Application;
import android.content.Context;

import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.impl.TaskScheduleServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class MicroApplicationContext {
    private final Map<String, Object> mServices = new HashMap<>();

    MicroApplicationContext() {
        mServices.put(TaskScheduleService.class.getName(), new TaskScheduleServiceImpl());
    }

    public Context getApplicationContext() {
        try {
            // The running process's Application, as the framework's own context would be.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized <T> void registerService(String interfaceName, T service) {
        mServices.put(interfaceName, service);
    }

    public synchronized Object findServiceByInterface(String interfaceName) {
        return mServices.get(interfaceName);
    }

    public synchronized Object getExtServiceByInterface(String interfaceName) {
        return mServices.get(interfaceName);
    }
}
