/*
 * Sends each web resource response to the content-risk checker. Text bodies are decoded into a
 * string, after gunzipping when the gzip flag is set, and checked as text. Any other body is
 * passed on as raw bytes for the image check. The page comes from the weak reference set by
 * setNode, and it is null if setNode has not run or the page was collected. Any Throwable from
 * decoding or checking is logged here and does not reach the caller.
 */
package com.alipay.edge.contentsecurity.extension;

import com.alibaba.ariver.engine.api.point.network.WebResourceResponseHandlePoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.transport.utils.GzipUtils;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.util.H5Log;

import java.lang.ref.WeakReference;

/**
 * 资源处理扩展，用于检测资源响应中的文本和图片内容
 */
public class WebResourceResHandleExtension implements WebResourceResponseHandlePoint, NodeAware<H5Page> {


    private static final String TAG = "WebResourceResHandleExtension";

    private WeakReference<H5Page> mPageWeakReference;

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public void onHandleResponse(final String urlStr, boolean text, boolean gzip,
                                     byte[] body, String encoding, JSONObject response) {
        H5Log.d(TAG,"WebResourceResHandleExtension onHandleResponse");
        H5Page h5Page = null;
        // This guard means a missing node gives a null page instead of an exception.
        if(mPageWeakReference!=null){
            h5Page = mPageWeakReference.get();
        }
        TinyAppEdgeRiskEnter enter = TinyAppEdgeRiskEnter.getInstance();
        try {
            if (text) {
                String content;
                if (gzip) {
                    // text类型的body内容支持gzip，进行解压缩；
                    content = new String(GzipUtils.unGzip(body), encoding);
                } else {
                    // encoding is a charset name. A name the platform does not know throws
                    // UnsupportedEncodingException, which the catch below logs.
                    content = new String(body, encoding);
                }
                enter.checkTextRiskNow(h5Page, urlStr, content, response);

            } else {
                // The non-text branch does no decoding, so a gzip flag on a non-text body has no
                // effect here.
                enter.checkImageRiskNow(h5Page, urlStr, body, response);

            }
        } catch (Throwable throwable) {
            H5Log.e(TAG, "onHandleResponse, ", throwable);

        }
    }

    @Override
    public Class<H5Page> getNodeType() {
        return H5Page.class;
    }

    @Override
    public void setNode(WeakReference<H5Page> page) {
        mPageWeakReference = page;
    }
}
