package com.weltanix.lib_base.util

/**
 * 提前构建 map 映射 <enumValue,Key> -> <Key,enumValue>
 */
inline fun <T,reified R : Enum<R>> buildValueMap(keySelector : (R) -> T) : Map<T,R>{
    val map = mutableMapOf<T,R>()
    (enumValues<R>()).forEach {
        // If two constants give the same key, the later constant in declaration order wins.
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
