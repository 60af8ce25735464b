/*
 * Unchecked exception with no message or cause, distinguished only by type.
 */
package com.weltanix.lib_scale.utils

class ScaleInitializedException : RuntimeException()
