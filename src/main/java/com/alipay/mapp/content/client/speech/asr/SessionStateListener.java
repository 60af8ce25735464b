/*
 * Receives the events of one voice session; dispatcherResponseData in ASRServiceProxy calls every
 * method except onItemMatched and onAction.
 */
package com.alipay.mapp.content.client.speech.asr;

import java.util.List;

public interface SessionStateListener {

    void onSessionCreated(String sessionId);

    void onReady();

    void onResponse(String responseText);

    void onMicVolume(int volume);

    void onError(int errorId, String error);

    void onItemMatched(List<String> itemDatas);

    void onAction(String action);

}
