// Stand-in for the mPaaS remote config service: reads one config value by key (a host registers it).
package com.alipay.mobile.base.config;

public interface ConfigService {
    String getConfig(String key);
}
