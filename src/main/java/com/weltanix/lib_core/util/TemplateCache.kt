/*
 * Keeps parsed print templates in memory, keyed by JSON file name, with a 58 or 80 width variant
 * for most document kinds. Callers either push template JSON in through setTemplate or ask through
 * a width-specific getter. On a cache miss the getter reads the file of that name from the
 * template folder under the app's files directory and stores it. Saving a bill template also
 * locates its category cell, kept in two public fields that getCategoryNode reads. getKey turns a
 * type code and a width into the file name that both paths use as the key.
 */
package com.weltanix.lib_core.util

import android.content.Context

import com.weltanix.lib_base.util.JsonUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.TemplateRow

import java.io.FileInputStream

object TemplateCache {
    private const val BILL_58 = "bill_58.json"
    private const val BILL_80 = "bill_80.json"
    private const val INVOICE_58 = "invoice_58.json"
    private const val INVOICE_80 = "invoice_80.json"
    private const val TAKE_CUSTOMER_58 = "takeout_customer_58.json"
    private const val TAKE_CUSTOMER_80 = "takeout_customer_80.json"
    private const val TAKE_SHOP_58 = "takeout_shop_58.json"
    private const val TAKE_SHOP_80 = "takeout_shop_80.json"
    private const val MEMBER_58 = "member_58.json"
    private const val MEMBER_80 = "member_80.json"
    private const val KITCHEN_58 = "kitchen_58.json"
    private const val KITCHEN_80 = "kitchen_80.json"
    private const val KITCHEN_REFUND_58 = "kitchen_refund_58.json"
    private const val KITCHEN_REFUND_80 = "kitchen_refund_80.json"
    private const val CUP = "cup.json"
    private const val APPLET_58 = "applet_58.json"
    private const val APPLET_80 = "applet_80.json"

    /**
     * These two fields are set by checkCategoryNode each time a bill template is saved, and
     * clear() leaves their values as they are.
     */
    var bill58CategoryNode: TemplateRow? = null
    var bill80CategoryNode: TemplateRow? = null


    /**
     * Parsed templates by file name; an entry is replaced by each successful setTemplate and
     * removed only by clear().
     */
    private val map = mutableMapOf<String, PrintTemplate>()
    /**
     * Returns the cached template. On a miss it reads the file, passes the text through
     * setTemplate so the cache and the bill category node are filled, and parses it again for the
     * return value. A file that cannot be read or parsed yields null and a log line and is not
     * cached, so the next call reads the disk again.
     */
    private fun getTemplate(key: String, context: Context): PrintTemplate? {
        var template = map[key]
        if (template == null) {
            val path = context.filesDir.path + "/template/" + key
            template = runCatching {
                val json = FileInputStream(path).bufferedReader().use { it.readText() }
                setTemplate(key, json)
                val parsed: PrintTemplate = JsonUtil.gson.fromJson(json, PrintTemplate::class.java)
                parsed
            }.getOrNull()
        }
        if (template == null) {
            PosLogger.log("print", "模版" + key + "不存在")
        }

        return template
    }

    fun setTemplate(key: String, template: String) {
        // An empty key or empty JSON is ignored, and any existing entry for that key stays in
        // place.
        if (key.isEmpty()) return
        if (template.isEmpty()) return
        runCatching {
            // The map is written only after parsing succeeds, so bad JSON keeps the previous
            // template for that key and the failure is logged with its stack trace.
            map[key] = JsonUtil.gson.fromJson(template, PrintTemplate::class.java)
            if (key == BILL_58 || key == BILL_80) {
                checkCategoryNode(key)
            }
            // The isNew flag in the log only reports whether the raw JSON contains the text
            // receiptCode.
            PosLogger.log(
                "print",
                "模版保存成功:" + key + "，isNew:" + template.contains("receiptCode")
            )
        }.onFailure {
            PosLogger.log("print",
                "模版保存失败:" + key + "，isNew:" + template.contains("receiptCode") + ",err:" + it.stackTraceToString())
        }
    }

    //检查模版中是否包含分类信息
    private fun checkCategoryNode(key: String) {
        val node = map[key]
        // With no cached template the matching bill node is reset to null; any key other than
        // BILL_58 counts as the 80 variant here.
        if (node == null) {
            if (key == BILL_58) {
                bill58CategoryNode = null
            } else {
                bill80CategoryNode = null
            }
            return
        }
        val categoryCol = node.setting.find { it.category == "goods" }

        // Finds the first goods section, then the first column in it whose children include a row
        // coded goods.categoryName. It returns that column's first child, which need not be the
        // matching row. get(0) cannot fail because any() already found at least one child, and a
        // null anywhere along the chain stores null.
        val categoryName=categoryCol?.children?.find { col-> col.children.any { row-> row.code=="goods.categoryName" } }?.children?.get(0)
        if (key == BILL_58) {
            bill58CategoryNode =categoryName
        } else {
            bill80CategoryNode =categoryName
        }
    }

    /**
     * 获取结算单模版
     */
    fun getBill(pageSize: Int, context: Context): PrintTemplate? {
        // Only pageSize 2 selects the 80 template; 0, 1 or any other value gets the 58 one.
        return if (pageSize == 2) {
            getTemplate(BILL_80, context)
        } else {
            getTemplate(BILL_58, context)
        }
    }

    /**
     * 获取小票模版
     */
    fun getInvoice(pageSize: Int, context: Context): PrintTemplate? {
        return if (pageSize == 2) {
            getTemplate(INVOICE_80, context)
        } else {
            getTemplate(INVOICE_58, context)
        }
    }

    /**
     * 获取外卖顾客单模版
     */
    fun getCustomer(pageSize: Int, context: Context): PrintTemplate? {
        return if (pageSize == 2) {
            getTemplate(TAKE_CUSTOMER_80, context)
        } else {
            getTemplate(TAKE_CUSTOMER_58, context)
        }
    }

    /**
     * 获取外卖商家单模版
     */
    fun getShop(pageSize: Int, context: Context): PrintTemplate? {
        return if (pageSize == 2) {
            getTemplate(TAKE_SHOP_80, context)
        } else {
            getTemplate(TAKE_SHOP_58, context)
        }
    }

    /**
     * 获取会员卡模版
     */
    fun getMember(pageSize: Int, context: Context): PrintTemplate? {
        return if (pageSize == 2) {
            getTemplate(MEMBER_80, context)
        } else {
            getTemplate(MEMBER_58, context)
        }
    }

    /**
     * 获取后厨单模版
     */
    fun getKitchen(pageSize: Int, context: Context): PrintTemplate? {
        return if (pageSize == 2) {
            getTemplate(KITCHEN_80, context)
        } else {
            getTemplate(KITCHEN_58, context)
        }
    }

    /**
     * 获取退款后厨单模版
     */
    fun getRefundKitchen(type: Int, context: Context): PrintTemplate? {
        // type follows the same rule as pageSize, where 2 picks 80 and everything else picks 58.
        return if (type == 2) {
            getTemplate(KITCHEN_REFUND_80, context)
        } else {
            getTemplate(KITCHEN_REFUND_58, context)
        }
    }

    /**
     * 获取杯贴模版
     */
    fun getCup(context: Context): PrintTemplate? {
        // The cup template is a single file with no width variant.
        return getTemplate(CUP, context)
    }

    /**
     * 获取小程序模版
     */
    fun getApplet(type: Int, context: Context): PrintTemplate? {
        return if (type == 2) {
            getTemplate(APPLET_80, context)
        } else {
            getTemplate(APPLET_58, context)
        }
    }

    /**
     * Width must be exactly 80 to get the 80 file, so 76 or 0 map to 58. Type 4001 ignores width,
     * and an unknown type gives error.json, which resolves only if a template is stored or saved
     * under that name.
     */
    fun getKey(type: String, width: Int): String {
        return when (type) {
            "1002" -> if (width == 80) BILL_80 else BILL_58
            "1005" -> if (width == 80) MEMBER_80 else MEMBER_58
            "1012" -> if (width == 80) INVOICE_80 else INVOICE_58
            "2001" -> if (width == 80) TAKE_SHOP_80 else TAKE_SHOP_58
            "2002" -> if (width == 80) TAKE_CUSTOMER_80 else TAKE_CUSTOMER_58
            "3001" -> if (width == 80) KITCHEN_80 else KITCHEN_58
            "3003" -> if (width == 80) KITCHEN_REFUND_80 else KITCHEN_REFUND_58
            "1013" -> if (width == 80) APPLET_80 else APPLET_58
            "4001" -> CUP
            else -> "error.json"
        }

    }

    /**
     * 清空模版
     */
    fun clear() {
        // Only cached templates are dropped, so the next getter reloads from disk;
        // bill58CategoryNode and bill80CategoryNode keep their last values until a bill template
        // is saved again.
        map.clear()
    }

    /**
     * Returns null if no bill template has been loaded for that width or if the template has no
     * category cell.
     */
    fun getCategoryNode(pageSize:Int): TemplateRow? {
        return if (2==pageSize) {
            bill80CategoryNode
        } else {
            bill58CategoryNode
        }
    }
}
