package com.weltanix.lib_base;

public final class R {
    private R() {}
}
