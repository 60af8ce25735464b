/*
 * Gson adapter that turns a font weight given as string, boolean or number into an integer, 0 for
 * normal and 1 for bold, and writes null as 0.
 */
package com.weltanix.lib_core.print

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 字重适配器：字段为整数 **0/1**，兼容字符串 / boolean / number。
 *
 * 字符串 "normal"/"false" 映射为 0，"bold"/"true" 映射为 1，
 * 其他字符串按整数解析，解析失败或无法识别时为 0。
 */
class FontWeightAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value ?: 0)
    }

    override fun read(reader: JsonReader): Int {
        return when (reader.peek()) {
            JsonToken.STRING -> {
                // Keywords match case-sensitively, so "Bold" fails toInt and gives 0, while "2"
                // parses to 2; parsed strings and numbers are not limited to 0 or 1.
                when (val s = reader.nextString()) {
                    "0", "false", "normal" -> 0
                    "1", "true", "bold" -> 1
                    else -> runCatching { s.toInt() }.getOrDefault(0)
                }
            }
            JsonToken.BOOLEAN -> if (reader.nextBoolean()) 1 else 0
            JsonToken.NUMBER -> reader.nextInt()
            else -> { reader.skipValue(); 0 }
        }
    }
}
