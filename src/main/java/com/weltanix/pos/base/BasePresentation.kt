package com.weltanix.pos.base

import android.app.Activity
import android.app.Presentation
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi

abstract class BasePresentation : Presentation {
    protected val activity: Activity

    constructor(activity: Activity, display: Display) : super(activity, display) {
        this.activity = activity
    }

    /**
     * From API 30 a presentation's window context is made for one window type, and show() fails
     * when the window is given another; this makes it for [type], the type the window is given.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    constructor(activity: Activity, display: Display, type: Int) : super(activity, display, 0, type) {
        this.activity = activity
    }

    /**
     * Subclasses decide how their content is put on the secondary display.
     */
    abstract fun showDialog()

}
