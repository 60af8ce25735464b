package com.weltanix.lib_data;

public final class R {
  private R() {}
}
