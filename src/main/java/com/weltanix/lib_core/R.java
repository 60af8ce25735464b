package com.weltanix.lib_core;

public final class R {
    private R() {}
}
