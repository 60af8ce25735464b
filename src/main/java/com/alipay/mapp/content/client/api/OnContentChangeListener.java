/*
 * Receives the boolean hasAD each time it is invoked.
 */
package com.alipay.mapp.content.client.api;

public interface OnContentChangeListener {

    void onChange(boolean hasAD);
}
