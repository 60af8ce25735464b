package com.weltanix.lib_voice;

public final class R {
  private R() {
  }
}
