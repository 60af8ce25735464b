/*
 * Wraps one shared Gson instance; fromJson uses the reified class, so generic targets such as
 * lists need fromJsonType with a full Type.
 */
package com.weltanix.lib_base.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtil {

    val gson = Gson()

    inline fun <reified T> fromJson(json: String): T {
        return gson.fromJson(json, T::class.java)
    }

    fun toJson(src: Any): String {
        return gson.toJson(src)
    }

    fun <T> fromJsonType(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }

}
