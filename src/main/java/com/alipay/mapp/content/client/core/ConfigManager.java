/*
 * Keeps the one process-wide ConfigParam that the client reads through getConfig, for example when
 * building the init request. It starts from the builder's defaults. setConfig replaces it whole,
 * and reset returns to the defaults.
 */
package com.alipay.mapp.content.client.core;

import com.alipay.mapp.content.client.api.ConfigParam;
import com.alipay.mapp.content.client.log.ContentClientLogger;

public enum ConfigManager {
    INS;
    public static final String TAG = ConfigManager.class.getSimpleName();
    public ConfigParam configParam;

    private ConfigManager() {
        reset();
    }

    public void reset() {
        configParam = new ConfigParam.Builder().build();
    }

    public void setConfig(ConfigParam config) {
        // A null config is ignored, so the previous settings stay in force.
        if (config == null) {
            return;
        }
        ContentClientLogger.d(TAG, "setConfig " + config.toString());
        this.configParam = config;
    }

    public ConfigParam getConfig() {
        return configParam;
    }
}
