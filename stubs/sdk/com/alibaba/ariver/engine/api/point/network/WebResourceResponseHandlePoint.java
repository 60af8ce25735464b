// Stand-in for the Ariver engine: extension point called with each web resource a page loads.
package com.alibaba.ariver.engine.api.point.network;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.fastjson.JSONObject;

public interface WebResourceResponseHandlePoint extends Extension {
    void onHandleResponse(String url, boolean text, boolean gzip, byte[] body, String encoding, JSONObject response);
}
