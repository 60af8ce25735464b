/*
 * Fills the coreServer, context and mqttMessageProcess fields of an MqttService that already
 * exists. injectMembers pulls one value from each stored Provider and hands it to the matching
 * static setter. Those setters write the fields directly, so the fields must be reachable from
 * this package. MqttService_Factory calls the same static setters, so both paths assign the same
 * fields.
 */
package com.weltanix.pos.push;

import android.app.Application;

import com.weltanix.lib_core.CoreServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MqttService_MembersInjector implements MembersInjector<MqttService> {
  private final Provider<CoreServer> coreServerProvider;

  private final Provider<Application> contextProvider;

  private final Provider<MqttMessageProcess> mqttMessageProcessProvider;

  public MqttService_MembersInjector(Provider<CoreServer> coreServerProvider,
      Provider<Application> contextProvider,
      Provider<MqttMessageProcess> mqttMessageProcessProvider) {
    this.coreServerProvider = coreServerProvider;
    this.contextProvider = contextProvider;
    this.mqttMessageProcessProvider = mqttMessageProcessProvider;
  }

  public static MembersInjector<MqttService> create(Provider<CoreServer> coreServerProvider,
      Provider<Application> contextProvider,
      Provider<MqttMessageProcess> mqttMessageProcessProvider) {
    return new MqttService_MembersInjector(coreServerProvider, contextProvider, mqttMessageProcessProvider);
  }

  @Override
  public void injectMembers(MqttService instance) {
    // Each call fetches values from the providers again and overwrites whatever the fields held
    // before.
    injectCoreServer(instance, coreServerProvider.get());
    injectContext(instance, contextProvider.get());
    injectMqttMessageProcess(instance, mqttMessageProcessProvider.get());
  }

  /**
   * Static, so a caller that already holds a value, such as the factory, can set the field without
   * a provider.
   */
  public static void injectCoreServer(MqttService instance, CoreServer coreServer) {
    instance.coreServer = coreServer;
  }

  public static void injectContext(MqttService instance, Application context) {
    instance.context = context;
  }

  public static void injectMqttMessageProcess(MqttService instance,
      MqttMessageProcess mqttMessageProcess) {
    instance.mqttMessageProcess = mqttMessageProcess;
  }
}
