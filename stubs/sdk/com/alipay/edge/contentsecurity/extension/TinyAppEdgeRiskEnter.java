// Stand-in for the on-device content-security engine that checks mini-app text and images: it records nothing and flags no risk.
package com.alipay.edge.contentsecurity.extension;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;

public class TinyAppEdgeRiskEnter {
    private static final String TAG = "TinyAppEdgeRiskEnter";
    private static final TinyAppEdgeRiskEnter INSTANCE = new TinyAppEdgeRiskEnter();

    public static TinyAppEdgeRiskEnter getInstance() {
        return INSTANCE;
    }

    public void checkTextRiskNow(H5Page page, String url, String content, JSONObject response) {
        H5Log.d(TAG, "checkTextRiskNow " + url + " length=" + (content == null ? 0 : content.length()));
    }

    public void checkImageRiskNow(H5Page page, String url, byte[] body, JSONObject response) {
        H5Log.d(TAG, "checkImageRiskNow " + url + " bytes=" + (body == null ? 0 : body.length));
    }
}
