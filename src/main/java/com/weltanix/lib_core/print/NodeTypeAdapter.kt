/*
 * Gson adapter that turns a node type, given as a name or a number, into an integer code, reading
 * unknown names and other token kinds as 0 and writing null as 0.
 */
package com.weltanix.lib_core.print

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 节点类型适配器：字段为 **整数 0..9**，
 * 兼容字符串形式（如 "qrCode"/"logo"/"image"），
 * 把它们映射为对应的整数值，无法识别时为 0。
 */
class NodeTypeAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value ?: 0)
    }

    override fun read(reader: JsonReader): Int {
        return when (reader.peek()) {
            JsonToken.STRING -> {
                // Names are case-sensitive, and "logo" and "image" both give 1; no name yields 3,
                // though numeric tokens pass through unchecked.
                when (reader.nextString()) {
                    "logo", "image" -> 1
                    "qrCode" -> 2
                    "barcode" -> 4
                    "column" -> 5
                    "expand" -> 6
                    "item" -> 7
                    "divider" -> 8
                    "empty" -> 9
                    else -> 0
                }
            }
            JsonToken.NUMBER -> reader.nextInt()
            else -> { reader.skipValue(); 0 }
        }
    }
}
