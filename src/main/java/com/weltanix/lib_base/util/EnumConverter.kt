package com.weltanix.lib_base.util

abstract class EnumConverter<T, R : Enum<R>>(private val valueMap: Map<T, R>, private val default: R? = null) {

    fun fromValue(value: T?) : R? {
        return valueMap[value];
    }

    fun fromValueWithDefault(value: T?): R {
        // Throws when the value is unmapped and no default was given.
        return valueMap[value] ?: default ?: throw  IllegalArgumentException();
    }

    fun fromValue(value: T?, default: R): R {
        return valueMap[value] ?: default ;
    }
}
