/*
 * Adds to the play listener a callback that hands over the local id of a newly created play task.
 */
package com.alipay.mapp.content.client.api.speech;

public interface ITextPlayListener extends IPlayListener {

    /**
     * 返回LocalId后，后续可以通过此ID 停止播放，或根据ID 查询播放状态等信息
     */
    void onCreated(long localId);

}
