/*
 * Gson adapter that reads a text alignment as an int from a JSON number or string, and writes it
 * back as a number with null written as 0.
 */
package com.weltanix.lib_core.print

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class TextAlignAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.value(0)
        else out.value(value)
    }

    override fun read(reader: JsonReader): Int? {
        var intValue: Int = 0
        when (reader.peek()) {
            JsonToken.NUMBER -> {
                intValue = reader.nextInt()
            }
            JsonToken.STRING -> {
                val stringValue: String = reader.nextString()
                // "right" and "center" give 2 and 1; other strings are parsed as numbers, so
                // "left" or "abc" give 0 and "2" gives 2.
                intValue = when (stringValue) {
                    "right" -> 2
                    "center" -> 1
                    else -> runCatching { stringValue.toInt() }.getOrDefault(0)
                }
            }
            else -> {
                // Null, booleans, objects and arrays are consumed so the reader stays in step,
                // then default to 0.
                reader.skipValue()
                intValue = 0
            }
        }
        return intValue
    }
}
