package com.weltanix.lib_base.instrument

import java.lang.reflect.Field

object Reflection {

    /**
     * Value of the named field, declared on the object's class or one of its superclasses; null
     * when there is no such field or it can't be read.
     */
    fun getFieldValue(obj: Any, name: String): Any? {
        return try {
            findField(obj.javaClass, name)?.get(obj)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True only when the named field was found and set.
     */
    fun setFieldValue(obj: Any, name: String, value: Any?): Boolean {
        return try {
            val field = findField(obj.javaClass, name) ?: return false
            field.set(obj, value)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun findField(clazz: Class<*>, name: String): Field? {
        var current: Class<*>? = clazz
        while (current != null) {
            try {
                return current.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                current = current.superclass
            }
        }
        return null
    }
}
