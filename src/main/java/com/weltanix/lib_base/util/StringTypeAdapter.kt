package com.weltanix.lib_base.util

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class StringTypeAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter, value: String?) {
        // A null value is written as "", so it reads back as "".
        out.value(value ?: "")
    }

    override fun read(reader: JsonReader): String {
        // Numbers and booleans are read as their text, null as "".
        val token = reader.peek()
        return when (token) {
            JsonToken.NULL -> {
                reader.nextNull()
                ""
            }
            JsonToken.BOOLEAN -> reader.nextBoolean().toString()
            JsonToken.NUMBER, JsonToken.STRING -> reader.nextString()
            else -> throw JsonParseException("Expected STRING or NUMBER but was $token")
        }
    }
}
