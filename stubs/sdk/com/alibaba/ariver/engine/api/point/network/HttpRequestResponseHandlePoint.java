// Stand-in for the Ariver engine: extension point called with the body of a native HTTP request's response.
package com.alibaba.ariver.engine.api.point.network;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.fastjson.JSONObject;

public interface HttpRequestResponseHandlePoint extends Extension {
    void onHandleResponse(String url, String body, JSONObject response);
}
