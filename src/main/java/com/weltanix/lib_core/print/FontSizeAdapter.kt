/*
 * Gson adapter that reads a font size from a number or numeric string, falling back to 1 for null,
 * unparseable strings and any other token kind.
 */
package com.weltanix.lib_core.print

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 字号适配器：字段为 **数字**，兼容 Number / 数字字符串 / null。
 *
 * 适配器支持：
 *  - 数字 → 直接使用
 *  - 字符串 "48" / "1" → 转换为整数，无法转换时为 1
 *  - null / 其他 → 默认 1
 */
class FontSizeAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        // A null size is written as 1, the same default reading uses.
        if (value == null) out.value(1L) else out.value(value)
    }

    override fun read(reader: JsonReader): Int {
        return when (reader.peek()) {
            JsonToken.NUMBER -> reader.nextInt()
            // A string like "abc" or "4.5" fails toInt and reads as 1.
            JsonToken.STRING -> runCatching { reader.nextString().toInt() }.getOrDefault(1)
            JsonToken.NULL -> { reader.nextNull(); 1 }
            else -> { reader.skipValue(); 1 }
        }
    }
}
