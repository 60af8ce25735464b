/*
 * A Gson adapter that reads Double leniently. Booleans become 1.0 or 0.0, null becomes 0.0, and
 * numbers and numeric strings are parsed; other tokens throw. A null value is written as 0.
 */
package com.weltanix.lib_base.util

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {

    override fun write(out: JsonWriter, value: Double?) {
        if (value == null) out.value(0L) else out.value(value)
    }

    override fun read(reader: JsonReader): Double {
        var token = reader.peek();
        return when (token) {
            JsonToken.BOOLEAN -> when (reader.nextBoolean()) {
                true -> 1.0
                false -> 0.0
            }
            JsonToken.NULL -> {
                reader.nextNull();
                0.0;
            }
            JsonToken.NUMBER -> reader.nextDouble();
            // Quoted numbers such as "12.5" are parsed, while unparseable text yields 0.0 instead
            // of an error.
            JsonToken.STRING -> toDouble(reader.nextString());
            else -> throw JsonParseException("Expected BOOLEAN or NUMBER but was " + token);
        }
    }

    companion object {
        fun toDouble(value: String): Double {
            return try {
                value.toDouble()
            } catch (e: Throwable) {
                0.0
            }
        }
    }
}
