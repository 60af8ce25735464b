/*
 * Request for a play session, describing what to play (a file path, one event id, several event
 * ids, a number) and how (audio types, minimum volume, timeout, interruptibility, priority,
 * preheat). toString joins name=value pairs with '^' for logging.
 */
package com.alipay.mapp.content.client.ipc.bean.speech;

import com.alipay.mapp.content.client.ipc.bean.BaseReq;
import com.alipay.mapp.content.client.ipc.bean.PlayPriority;

/**
 * Description: 创建播放会话请求参数<p>
 */
public class StartPlaySessionReq extends BaseReq {
    public String bizName;
    public String filePath;
    public String eventId;
    public String [] eventIds;
    public String number;
    /**
     * These defaults of 4 and 3 stay in place when the request is built without play options.
     */
    public int audioType  = 4;
    public int audioTypeRef = 3;
    public int minVolume;
    public int timeout;
    public boolean canInterrupt = true;
    public PlayPriority playPriority = PlayPriority.NORMAL;
    public boolean preheat;

    @Override
    public String toString() {
        String content = "bizName=" + bizName
                + "^filePath=" + filePath
                + "^eventId=" + eventId
                + "^number=" + number
                + "^audioType=" + audioType
                + "^audioTypeRef=" + audioTypeRef
                + "^minVolume=" + minVolume
                + "^timeout=" + timeout
                + "^canInterrupt=" + canInterrupt
                + "^playPriority=" + playPriority.name()
                + "^preheat=" + preheat
                ;
        // Each array entry is appended under an indexed key, so {"a","b"} adds
        // ^eventId0=a^eventId1=b, since the array itself is not listed above.
        if(eventIds!=null) {
            for(int i=0;i<eventIds.length;i++){
                String eventIdN = "eventId"+i;
                content += "^"+eventIdN + "="+eventIds[i];
            }
        }

        return content;
    }


}
