/*
 * Gson adapter that writes a Long as a JSON number or null, and reads numbers or numeric strings
 * back, mapping null to zero.
 */
package com.weltanix.lib_data.util

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class LongTypeAdapter : TypeAdapter<Long>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: Long?) {
        if (value != null) out?.value(value) else out?.nullValue()
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader?): Long {
        if (reader != null && reader.peek() != JsonToken.NULL) {
            val result = reader.nextString()
            // An empty string yields 0; any other non-numeric text makes toLong throw
            // NumberFormatException.
            return if (result.isEmpty()) 0 else result.toLong()
        }
        reader?.nextNull()
        return 0L
    }

}
