/*
 * Callbacks through which a displayer reports the load result and placement, relays media events,
 * gets the media id for analytics and signals that content is on screen.
 */
package com.alipay.mapp.content.client.ad.player.nativeplayer.media;

import com.alipay.mapp.content.client.api.ContentInfo;

import java.util.Map;

public interface IMediaLoadListener {
    int INVALID_SIZE = -1;
    int UNKOWN_SIZE = -2;

    void onMediaEvent(int arEventID, Map params);
    void onLoadFinish(boolean result, String errorMsg, ContentInfo.Type type, int x, int y, int width, int height);
    String getMediaId();
    void onInflateFinish();
}
