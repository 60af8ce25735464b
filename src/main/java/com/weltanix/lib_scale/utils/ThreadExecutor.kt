/*
 * Adds no members to Executor; SingleThreadExecutor implements it.
 */
package com.weltanix.lib_scale.utils

import java.util.concurrent.Executor

interface ThreadExecutor : Executor
