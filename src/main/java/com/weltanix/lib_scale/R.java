package com.weltanix.lib_scale;

public final class R {
  private R() {
  }
}
