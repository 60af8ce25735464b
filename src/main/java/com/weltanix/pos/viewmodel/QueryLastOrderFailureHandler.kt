/*
 * Failure callback for the last-order query that ignores every failure.
 */
package com.weltanix.pos.viewmodel

import com.weltanix.lib_base.util.Failure

internal val queryLastOrderFailureHandler = { _: Failure -> }
