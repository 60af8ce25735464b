/*
 * Presentation base bound to an activity and a secondary display; subclasses implement showDialog
 * to present their content.
 */
package com.weltanix.pos.base

import android.app.Activity
import android.app.Presentation
import android.view.Display

abstract class BasePresentation(
    private val activity: Activity,
    display: Display
) : Presentation(activity, display) {

    abstract fun showDialog()

}
