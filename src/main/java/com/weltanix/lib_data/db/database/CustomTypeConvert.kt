/*
 * Room type converters that store lists of SaleTime and lists of String as JSON text and read them
 * back through the shared Gson. Each list type has a reader and a writer. A null or empty list is
 * written as an empty string, and an empty string is read back as null, so an empty list does not
 * come back as an empty list.
 */
package com.weltanix.lib_data.db.database

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_data.db.basic_entity.SaleTime

class CustomTypeConvert {

    @TypeConverter
    fun timeslotConvertToList(saleTime: String?): List<SaleTime>? {
        return if (saleTime.isNullOrEmpty()) {
            null
        } else {
            // The anonymous TypeToken subclass keeps the element type, which a plain List class
            // would lose to erasure.
            val type = object : TypeToken<List<SaleTime>>() {}.type
            JsonUtil.gson.fromJson<List<SaleTime>>(saleTime, type)
        }
    }


    @TypeConverter
    fun fromTimeSlotList(saleTimes: List<SaleTime>?): String {
        return if (!saleTimes.isNullOrEmpty()) {
            saleTimes.toJson()
        } else {
            ""
        }
    }

    @TypeConverter
    fun convertToList(str: String?): List<String>? {
        return if (str.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<List<String>>() {}.type
            JsonUtil.gson.fromJson<List<String>>(str, type)
        }
    }

    @TypeConverter
    fun fromStrList(list: List<String>?): String {
        return if (!list.isNullOrEmpty()) {
            list.toJson()
        } else {
            ""
        }
    }

}
