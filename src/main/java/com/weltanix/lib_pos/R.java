package com.weltanix.lib_pos;

public final class R {
  private R() {
  }
}
