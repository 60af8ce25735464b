/*
 * Bundles a user login name, password and right code into one immutable value.
 */
package com.weltanix.lib_core.usecase.store

data class QueryTempAccountParams(
    val userLoginName: String,
    val userLoginPwd: String,
    val rightCode: String
)
