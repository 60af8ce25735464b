/*
 * A Gson adapter that reads BigDecimal leniently. Booleans become 1 or 0, null becomes zero, and
 * numbers and numeric strings are parsed; any other token throws. A null value is written as 0.
 */
package com.weltanix.lib_base.util

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

class BigDecimalTypeAdapter : TypeAdapter<BigDecimal>() {

    override fun write(out: JsonWriter, value: BigDecimal?) {
        if (value == null) out.value(0L) else out.value(value)
    }

    override fun read(reader: JsonReader): BigDecimal {
        var token = reader.peek();
        return when (token) {
            JsonToken.BOOLEAN -> when (reader.nextBoolean()) {
                true -> BigDecimal.ONE
                false -> BigDecimal.ZERO
            }
            JsonToken.NULL -> {
                reader.nextNull();
                BigDecimal.ZERO;
            }
            // The number is read as a double and then converted through its string form, so 0.1
            // stays 0.1, but digits beyond double precision are lost.
            JsonToken.NUMBER -> BigDecimal(reader.nextDouble().toString());
            JsonToken.STRING -> toBigDecimal(reader.nextString());
            else -> throw JsonParseException("Expected BOOLEAN or NUMBER but was " + token);
        }
    }

    companion object {
        /**
         * Strings that cannot be parsed, such as "" or "abc", give ZERO instead of failing the
         * read.
         */
        fun toBigDecimal(value: String): BigDecimal {
            return try {
                BigDecimal(value)
            } catch (e: Throwable) {
                BigDecimal.ZERO
            }
        }
    }
}
