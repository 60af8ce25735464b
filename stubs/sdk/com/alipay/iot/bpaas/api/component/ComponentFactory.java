// Stand-in for the BPaaS SDK: the views a BPaaS page lays out for components, looked up by name (the host registers them).
package com.alipay.iot.bpaas.api.component;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ComponentFactory {
    private static final ComponentFactory INSTANCE = new ComponentFactory();

    private final Map<String, ViewGroup> mViews = new HashMap<>();

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    public synchronized void registerComponentView(String name, ViewGroup view) {
        mViews.put(name, view);
    }

    public synchronized ViewGroup getComponentView(String name) {
        return mViews.get(name);
    }
}
