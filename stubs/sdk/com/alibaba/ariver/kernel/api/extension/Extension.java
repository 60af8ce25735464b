// Stand-in for the Ariver mini-app kernel: the lifecycle every extension point implements.
package com.alibaba.ariver.kernel.api.extension;

public interface Extension {
    void onInitialized();

    void onFinalized();
}
