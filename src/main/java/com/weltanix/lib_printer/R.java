package com.weltanix.lib_printer;

public final class R {
  private R() {
  }
}
