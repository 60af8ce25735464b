package com.weltanix.lib_base.base

object Constant {
    /**
     * Folder for downloaded images such as the printer logo; SplashActivity sets it to
     * filesDir/image/ at start.
     */
    var IMAGE_DIR: String = ""
}
