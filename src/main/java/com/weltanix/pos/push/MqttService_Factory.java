/*
 * Produces MqttService objects in two stages: newInstance calls the no-argument constructor, then
 * get assigns the server, the Application and the message processor through the static setters of
 * MqttService_MembersInjector. These three dependencies arrive as fields rather than constructor
 * arguments, so the object briefly exists without them.
 */
package com.weltanix.pos.push;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttService_Factory implements Factory<MqttService> {
  private final Provider<CoreServer> coreServerProvider;

  private final Provider<Application> contextProvider;

  private final Provider<MqttMessageProcess> mqttMessageProcessProvider;

  public MqttService_Factory(Provider<CoreServer> coreServerProvider,
      Provider<Application> contextProvider,
      Provider<MqttMessageProcess> mqttMessageProcessProvider) {
    this.coreServerProvider = coreServerProvider;
    this.contextProvider = contextProvider;
    this.mqttMessageProcessProvider = mqttMessageProcessProvider;
  }

  @Override
  public MqttService get() {
    // The fields are filled only after construction returns, so the constructor cannot rely on
    // coreServer, context or mqttMessageProcess being set.
    MqttService instance = newInstance();
    MqttService_MembersInjector.injectCoreServer(instance, coreServerProvider.get());
    MqttService_MembersInjector.injectContext(instance, contextProvider.get());
    MqttService_MembersInjector.injectMqttMessageProcess(instance, mqttMessageProcessProvider.get());
    return instance;
  }

  public static MqttService_Factory create(Provider<CoreServer> coreServerProvider,
      Provider<Application> contextProvider,
      Provider<MqttMessageProcess> mqttMessageProcessProvider) {
    return new MqttService_Factory(coreServerProvider, contextProvider, mqttMessageProcessProvider);
  }

  public static MqttService newInstance() {
    return new MqttService();
  }
}
