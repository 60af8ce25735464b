/*
 * Declares the one method a component implements to inject a UsbAttachReceiverActivity's fields.
 */
package com.weltanix.pos.ui.activity;

public interface UsbAttachReceiverActivity_GeneratedInjector {
  void injectUsbAttachReceiverActivity(UsbAttachReceiverActivity usbAttachReceiverActivity);
}
