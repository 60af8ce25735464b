/*
 * Collects the inputs for initializing the speech module: a context, an invoke callback, device
 * identifiers and a list of ad position ids.
 */
package com.alipay.mapp.content.client.api.speech;

import android.content.Context;

import com.alipay.mapp.content.client.api.ContentInvokeCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpeechInitParam {

    /**
     * 合作方使用ad广告位id
     */
    public List<String> speechADPos = new ArrayList<>();

    //================================== init params ====================================
    public Context context;
    public ContentInvokeCallback callback;
    public String deviceTypeId;
    public String deviceId;
    public String deviceProductKey;


    /**
     * Only the context is checked, so a null callback or null device ids still count as valid.
     */
    public boolean valid() {
        return context != null;
    }


    /**
     * Replaces the current list with the given items; a null or empty collection leaves the
     * existing list as it was instead of clearing it.
     */
    public void addSpeechADPos(Collection<String> speechADPos) {
        if (speechADPos != null && speechADPos.size() > 0) {
            this.speechADPos.clear();
            this.speechADPos.addAll(speechADPos);
        }
    }

    public Collection<String> getSpeechADPos() {
        return speechADPos;
    }
}
