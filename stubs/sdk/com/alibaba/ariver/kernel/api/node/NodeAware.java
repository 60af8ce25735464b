// Stand-in for the Ariver mini-app kernel: an extension that is told which node (page) it serves.
package com.alibaba.ariver.kernel.api.node;

import java.lang.ref.WeakReference;

public interface NodeAware<T> {
    Class<T> getNodeType();

    void setNode(WeakReference<T> node);
}
