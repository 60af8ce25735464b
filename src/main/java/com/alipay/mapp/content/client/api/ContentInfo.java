/*
 * Describes one piece of content: its local path, media Type, template id, official flag, numeric
 * id and an open map of extras.
 */
package com.alipay.mapp.content.client.api;

import java.util.HashMap;
import java.util.Map;

public class ContentInfo {

    public static final String KEY_EXTRA_CONTENT_PATH_PREFIX = "pathPrefix";

    public String localPath;
    public Type type;
    public String templateId;
    public boolean isOfficial = false;

    public long id;

    /**
     * Created per instance. addExtraInfo puts into it, with a repeated key overwriting the old
     * value, and getExtraInfo returns this same live map.
     */
    public Map extraInfo = new HashMap();

    public void addExtraInfo(String key, Object value) {
        extraInfo.put(key, value);
    }

    public Map getExtraInfo() {
        return extraInfo;
    }

    public enum Type {
        IMAGE, VIDEO, AR, TRANSPARENT_VIDEO, H5
    }
}
