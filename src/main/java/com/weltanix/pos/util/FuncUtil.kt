/*
 * Builds the button lists for the more, home and pay areas. Each getter reads a JSON string saved
 * in MMKVUtil. When that string is empty, it falls back to the bundled asset txt/function.json and
 * keeps only entries of one type: 0 for home, 1 for pay, 2 for more. The asset is reread and
 * reparsed on every call, with nothing cached between calls.
 */
package com.weltanix.pos.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltanix.lib_core.enums.AllFunction
import com.weltanix.lib_data.remote.entity.FunctionItem
import java.io.IOException

object FuncUtil {

    /**
     * One Gson instance is shared by all three getters. Each TypeToken keeps the generic element
     * type, so Gson builds FunctionItem objects and not plain maps.
     */
    private val gson = Gson()

    /**
     * A saved list is returned exactly as stored, with no type filter applied. If reading the
     * asset throws an IOException, the result is an empty list.
     */
    fun getMoreFunction(context: Context): List<FunctionItem> {
        val listStr = MMKVUtil.moreFunction
        val list: MutableList<FunctionItem> = ArrayList()
        if (listStr.isEmpty()) {
            try {
                val inputStream = context.assets.open("txt/function.json")
                val str = inputStream.bufferedReader().use { it.readText() }
                val functionList = gson.fromJson<List<FunctionItem>>(
                    str,
                    object : TypeToken<List<FunctionItem>>() {}.type
                )
                return functionList.filter { it.type == 2 }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return list
        } else {

            return gson.fromJson<MutableList<FunctionItem>>(
                listStr,
                object : TypeToken<MutableList<FunctionItem>>() {}.type
            )
        }
    }

    fun getHomeFunction(context: Context): List<FunctionItem> {
        val listStr = MMKVUtil.homeFunction
        var list: MutableList<FunctionItem> = ArrayList()
        if (listStr.isEmpty()) {
            try {
                val inputStream = context.assets.open("txt/function.json")
                val str = inputStream.bufferedReader().use { it.readText() }
                val functionList = gson.fromJson<List<FunctionItem>>(
                    str,
                    object : TypeToken<List<FunctionItem>>() {}.type
                )
                // filter collects into an ArrayList, so the cast to MutableList succeeds.
                list = functionList.filter { it.type == 0 } as MutableList<FunctionItem>
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            list = gson.fromJson<MutableList<FunctionItem>>(
                listStr,
                object : TypeToken<MutableList<FunctionItem>>() {}.type
            )
        }
        // This filter applies to both the saved list and the default list, so the more button is
        // never among the home buttons.
        return list.filter { it.btnKey != AllFunction.FUNCTION_MORE.value }
    }

    fun getPayFunction(context: Context): List<FunctionItem> {
        val listStr = MMKVUtil.payFunction
        var list: MutableList<FunctionItem> = ArrayList()
        if (listStr.isEmpty()) {
            try {
                val inputStream = context.assets.open("txt/function.json")
                val str = inputStream.bufferedReader().use { it.readText() }
                val functionList = gson.fromJson<List<FunctionItem>>(
                    str,
                    object : TypeToken<List<FunctionItem>>() {}.type
                )
                list = functionList.filter { it.type == 1 } as MutableList<FunctionItem>
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            list = gson.fromJson<MutableList<FunctionItem>>(
                listStr,
                object : TypeToken<MutableList<FunctionItem>>() {}.type
            )
        }
        // Settle is inserted at index 0 on every call, so it always comes first, ahead of the
        // saved or default pay entries.
        list.add(
            0, FunctionItem(
                1,
                AllFunction.FUNCTION_PAY_SETTLE.value,
                "结账",
            )
        )
        return list
    }


}
