/*
 * Adds extension shortcuts that delegate to JsonUtil's shared Gson; the JvmName keeps the
 * Java-facing class name fixed as JsonUtilKt.
 */
@file:JvmName("JsonUtilKt")

package com.weltanix.lib_base.util

import java.lang.reflect.Type

fun Any.toJson(): String {
    return JsonUtil.toJson(this)
}

inline fun <reified T> String.toObject() : T{
    return JsonUtil.fromJson(this)
}

// 通过序列化再反序列化复制对象
inline fun <reified T> Any.copyObj() : T{
    return toJson().toObject()
}

// 按传入的 Type 反序列化，用于泛型集合等类型
fun <T> String.toArray(type: Type) : T {
    return JsonUtil.fromJsonType(this,type)
}
