/*
 * Receives a call before each content item is shown, with its round, display size and index, and
 * generic events carrying an int type and a parameter map.
 */
package com.alipay.mapp.content.client.api;

import java.util.Map;

public interface DisplayListener {

    void onBeforeDisplay(ContentInfo info, int round, int displayWidth, int displayHeight, int contentIndex);

   void onEvent(int eventType, Map params);


    /**
     * Event type codes for onEvent's eventType; interface fields are implicitly public static
     * final.
     */
    int EVENT_CLICK=100;
    int EVENT_START_ERROR=200;
    int EVENT_ACTIVE_START=300;
    int EVENT_ACTIVE_END=301;

}
