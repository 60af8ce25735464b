package com.weltanix.lib_alipay;

public final class R {
    private R() {}
}
