/*
 * Converts JSON values to Int for Gson leniently: booleans become 1 or 0, null and unparseable
 * strings become 0, and numbers are read directly; any other token, such as an object or array,
 * throws.
 */
package com.weltanix.lib_base.util

import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntTypeAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) {
        // Null is written as 0 rather than JSON null, so a round trip never yields null.
        if (value == null)
            out.apply {
                value(0L)
            }
        else
            out.apply {
                value(value)
            }
    }

    override fun read(reader: JsonReader): Int {
        return when(reader.peek()){
            JsonToken.BOOLEAN->if (reader.nextBoolean())1 else 0
            JsonToken.NULL->{
                reader.nextNull()
                0
            }
            // nextInt throws when the number is fractional or outside Int range, for example 1.5.
            JsonToken.NUMBER->reader.nextInt()
            JsonToken.STRING->toInteger(reader.nextString())
            else->throw JsonParseException("Expected BOOLEAN or NUMBER but was ${reader.peek()}")
        }
    }

    companion object{
        fun toInteger(name:String)=
            try {
                name.toInt()
            }catch (throwable:Throwable){
                0
            }
    }
}
