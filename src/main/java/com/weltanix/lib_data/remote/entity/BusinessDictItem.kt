/*
 * One dictionary entry; isActive is a String, not a Boolean, so checks must compare text.
 */
package com.weltanix.lib_data.remote.entity

data class BusinessDictItem(
    val dictionaryCode: String,
    val dictionaryId: String,
    val dictionaryName: String,
    val dictionaryType: String,
    val dictionaryTypeName: String,
    val isActive: String
)
