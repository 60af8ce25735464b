/*
 * Maps a key to an enum constant through a prebuilt map. The builders below create that map from
 * every constant of an enum.
 */
package com.weltanix.lib_base.util

abstract class EnumConverter<T, R : Enum<R>>(private val valueMap: Map<T, R>, private val default: R? = null) {

    fun fromValue(value: T?) : R? {
        return valueMap[value];
    }

    fun fromValueWithDefault(value: T?): R {
        // A missing or null key falls back to the constructor default, and throws
        // IllegalArgumentException when no default was given.
        return valueMap[value] ?: default ?: throw  IllegalArgumentException();
    }

    fun fromValue(value: T?, default: R): R {
        return valueMap[value] ?: default ;
    }
}

/**
 * 提前构建 map 映射 <enumValue,Key> -> <Key,enumValue>
 */
inline fun <T,reified R : Enum<R>> buildValueMap(keySelector : (R) -> T) : Map<T,R>{
    val map = mutableMapOf<T,R>()
    (enumValues<R>()).forEach {
        // When two constants produce the same key, the one declared later overwrites the earlier
        // one.
        map[keySelector(it)] = it
    }
    return map
}

// 以 HasValue.value 作为 key 构建映射
inline fun <T,reified R> buildValueMap() : Map<T,R> where R:Enum<R>, R: HasValue<out T>{
    val map = mutableMapOf<T,R>()
    (enumValues<R>()).forEach {
        map[it.value] = it
    }
    return map
}
