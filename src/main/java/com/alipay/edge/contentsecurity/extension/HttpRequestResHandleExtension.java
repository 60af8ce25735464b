/*
 * Forwards each native HTTP response body to the content-risk checker along with the page this
 * extension is attached to. Only a weak reference to the page is kept, so the page can still be
 * collected. onHandleResponse reads the reference that setNode stores without checking it, so
 * setNode has to run first.
 */
package com.alipay.edge.contentsecurity.extension;

import com.alibaba.ariver.engine.api.point.network.HttpRequestResponseHandlePoint;
import com.alibaba.ariver.kernel.api.node.NodeAware;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;

import java.lang.ref.WeakReference;

/**
 * 原生http请求拦截扩展
 */
public class HttpRequestResHandleExtension
        implements HttpRequestResponseHandlePoint, NodeAware<H5Page> {

    private static final String TAG = "HttpRequestResHandleExtension";

    private WeakReference<H5Page> mPageWeakReference;

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    /**
     * The body text goes to the checker unchanged. get() returns null once the page has been
     * collected, so the checker can receive a null page.
     */
    @Override
    public void onHandleResponse(final String url, String body, JSONObject response) {
        //处理文本内容
        TinyAppEdgeRiskEnter.getInstance().checkTextRiskNow(
                mPageWeakReference.get(),
                url, body, response);

    }

    @Override
    public Class<H5Page> getNodeType() {
        return H5Page.class;
    }

    @Override
    public void setNode(WeakReference<H5Page> weakReference) {
        mPageWeakReference = weakReference;
    }
}
