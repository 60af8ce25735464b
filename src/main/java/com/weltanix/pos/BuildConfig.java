package com.weltanix.pos;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.weltanix.pos";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 1298;

  public static final String VERSION_NAME = "1.2.1.21";
}
