/*
 * One method that fills an App instance's injected fields; SingletonC implements it.
 */
package com.weltanix.pos;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
