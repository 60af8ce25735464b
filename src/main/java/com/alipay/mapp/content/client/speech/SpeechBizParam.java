/*
 * Holds the speech ad position list that init passes to the client initializer.
 */
package com.alipay.mapp.content.client.speech;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description: 添加定制化参数定义<p>
 */
public class SpeechBizParam {

    public List<String> speechAdPos = new ArrayList<>();


    /**
     * Null or empty input keeps the current list, and otherwise the list's contents are replaced.
     */
    public void setSpeechAdPos(Collection<String> coll) {
        if (coll == null || coll.size() < 1) {
            return;
        }
        speechAdPos.clear();
        speechAdPos.addAll(coll);

    }

    public List<String> getSpeechScenes() {
        return speechAdPos;
    }
}
