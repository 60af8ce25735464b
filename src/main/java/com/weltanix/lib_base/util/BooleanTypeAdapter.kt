/*
 * A Gson adapter that maps loose JSON to Boolean. Null becomes false, booleans pass through
 * unchanged, and both numbers and strings are interpreted by toBoolean. A null value is written as
 * false.
 */
package com.weltanix.lib_base.util

import android.text.TextUtils
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        out.value(value ?: false)
    }

    override fun read(reader: JsonReader): Boolean {
        val token = reader.peek();
        return when (token) {
            JsonToken.NULL -> {
                reader.nextNull()
                false;
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // nextInt throws for a non-integer such as 1.5; an integer such as 2 becomes "2" and
            // therefore false.
            JsonToken.NUMBER -> toBoolean(reader.nextInt().toString());
            JsonToken.STRING -> toBoolean(reader.nextString())
            else -> throw JsonParseException("Expected BOOLEAN or NUMBER but was " + token);
        };
    }

    companion object {
        /**
         * Only "true" or "false" in any case, plus "1" and "0", are recognised. Everything else,
         * including an empty string, "yes" or "2", yields false.
         */
        fun toBoolean(name: String): Boolean {
            if (TextUtils.isEmpty(name)) {
                return false;
            }
            if (name.equals("true", ignoreCase = true)) {
                return true;
            }
            if (name.equals("false", ignoreCase = true)) {
                return false;
            }
            if (name == "1") {
                return true;
            }
            if (name == "0") {
                return false;
            }
            return false;
        }
    }
}
