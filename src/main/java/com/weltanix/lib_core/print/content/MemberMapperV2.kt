/*
 * Turns a print template, a member transaction response and a store record into a list of printer
 * text lines. generateMemberPrintV2 walks the template's setting columns in order. Coupon and pay
 * columns repeat their cells once per coupon or pay entry, and custom columns emit dividers, blank
 * lines or fixed content. Every other category resolves each row's value through getMemberValueV2,
 * while coupon and pay rows use getStoreCouponValueV2 and getSubjectValueV2. In each cell,
 * convertStringV2 formats the labels and values against the page spec and template width, and the
 * results are joined into one Text line using the font of the cell's first row value.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.util.MaskUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.print.H5MemberResp
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.PrintMemberCoupon
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.TemplateRow
import com.weltanix.lib_core.print.util.buildSpacing
import com.weltanix.lib_core.print.util.buildSplit
import com.weltanix.lib_core.print.util.convertStringV2
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Text
import com.weltanix.lib_printer.printer.job.TextFont

/**
 * Output order follows template.setting, then each column's children. spec defaults to
 * PageSpec.forPageSize(template.size), so a caller passes it only to use a different page layout.
 */
fun generateMemberPrintV2(
    member: H5MemberResp,
    shop: StoreModel,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.size)
): List<Line> {
    val list = ArrayList<Line>()
    // A column with no children produces nothing, whatever its category.
    template.setting.forEach { column ->
        if (column.children.isNotEmpty()) {
            when (column.category) {
                "coupon" -> {
                    // Each coupon repeats every cell of the column, in coupon-major order; for
                    // example, two coupons and three cells give six lines.
                    if (member.couponList.isNotEmpty()) {
                        // Each row contributes its formatted label, then its formatted coupon
                        // value; a missing label or value contributes an empty string.
                        member.couponList.forEach { coupon ->
                            column.children.forEach { cell ->
                                val result = cell.children.joinToString("") { rows ->
                                    "${
                                        rows.label?.run {
                                            convertStringV2(
                                                this,
                                                this.content,
                                                spec,
                                                template.width
                                            )
                                        } ?: ""
                                    }${
                                        rows.value?.let {
                                            convertStringV2(
                                                it,
                                                getStoreCouponValueV2(rows, coupon),
                                                spec,
                                                template.width
                                            )
                                        } ?: ""
                                    }"
                                }

                                // Precondition: the cell's first row must have a value, or the !!
                                // throws out of generateMemberPrintV2, since nothing here catches
                                // it. Coupon lines are added even when the joined text is empty.
                                val textFont = cell.children[0].value!!.createFontV2()
                                list += Text(textFont, result)
                            }
                        }
                    }
                }
                "pay" -> {
                    // Pay columns work like coupon columns, but they iterate member.payList and
                    // take their values from getSubjectValueV2.
                    if (member.payList.isNotEmpty()) {
                        member.payList.forEach { subject ->
                            column.children.forEach { cell ->

                                val result = cell.children.joinToString("") { rows ->
                                    "${
                                        rows.label?.run {
                                            convertStringV2(
                                                this,
                                                this.content,
                                                spec,
                                                template.width
                                            )
                                        } ?: ""
                                    }${
                                        rows.value?.let {
                                            convertStringV2(
                                                it,
                                                getSubjectValueV2(rows, subject),
                                                spec,
                                                template.width
                                            )
                                        } ?: ""
                                    }"
                                }
                                // The same first-row font rule applies here, and empty pay lines
                                // are still added.
                                val textFont = cell.children[0].value!!.createFontV2()
                                list += Text(textFont, result)
                            }
                        }
                    }
                }
                else -> {
                    // Each cell of any other category is handled once; custom columns are split
                    // off from member-data columns.
                    column.children.forEach { cell ->
                        if ("custom" == column.category) {
                            // Type 8 rows print a divider, type 9 rows a blank line, type 0 rows their own content.
                            if (cell.children.all { it.type == 8 }) {
                                // Edge case: a cell with no children passes the first all() check,
                                // so it prints a divider. Divider and blank lines use the default
                                // TextFont.
                                val textFont = TextFont()
                                val result = buildSplit(spec.lineCapacity)
                                list += Text(textFont, result)
                            } else if (cell.children.all { it.type == 9 }) {
                                val textFont = TextFont()
                                // The blank line is produced by buildSpacing(spec.lineCapacity,
                                // 1).
                                val result = buildSpacing(spec.lineCapacity, 1)
                                list += Text(textFont, result)
                            } else if (cell.children.all { it.type == 0 }) {
                                // Only the first row of a plain-content cell is printed, and a
                                // null first value prints nothing. A cell that mixes row types
                                // matches none of the three branches and adds no line.
                                cell.children[0].value?.let {
                                    val textFont = it.createFontV2()
                                    list += Text(
                                        textFont,
                                        convertStringV2(it, it.content, spec, template.width)
                                    )
                                }
                            }
                        } else {
                            // firstValue is a var so that the value branch can blank the label of
                            // its own row.
                            val result = cell.children.joinToString("") { rows ->
                                var firstValue = rows.label?.run {
                                    convertStringV2(
                                        this,
                                        this.content,
                                        spec,
                                        template.width
                                    )
                                } ?: ""
                                // An empty member value drops the label as well.
                                val secondValue = rows.value?.let {
                                    // For example, a phone row whose member value is empty yields
                                    // "" for both label and value, so a cell made only of such
                                    // rows joins to "".
                                    val value = getMemberValueV2(rows, member, shop)
                                    if (value.isEmpty()) {
                                        firstValue = ""
                                        ""
                                    } else convertStringV2(it, value, spec, template.width)
                                } ?: ""
                                "$firstValue$secondValue"
                            }
                            // Empty results are dropped here, unlike coupon and pay lines, so
                            // member fields that resolve to nothing leave no line.
                            if (result.isNotEmpty()) {
                                val textFont = cell.children[0].value!!.createFontV2()
                                list += Text(textFont, result)
                            }
                        }
                    }
                }
            }
        }
    }
    return list
}

/**
 * Maps a row's code to a member or store field. A null code returns the row's own content, and an
 * unknown code returns "". Balance, amount and point fields go through transform, and masking
 * applies only when desensitization is 1. Any exception is logged and becomes "", so one bad field
 * blanks only that value instead of aborting the whole print.
 */
fun getMemberValueV2(
    row: TemplateRow,
    member: H5MemberResp,
    shop: StoreModel
): String {
    try {
        // Several codes share one source: three order-number codes all read transOrderNo, and
        // order.orderCreateBy and order.transTime reuse createBy and transTime. A null
        // cardLevelName or cardSchemeName becomes "".
        return when (row.code) {
            null -> row.content
            "header.billType" -> member.printTitle
            "member.customerName" -> {
                // Names are masked with wordMask(name, 1, 0), card numbers with wordMask(cardNo,
                // 1, 3), and phones with maskMobile.
                if (1 == row.desensitization) {
                    MaskUtil.wordMask(member.customerName, 1, 0)
                } else {
                    member.customerName
                }
            }
            "member.customerPhone" -> {
                if (1 == row.desensitization) {
                    MaskUtil.maskMobile(member.customerPhone)
                } else {
                    member.customerPhone
                }
            }
            "member.cardNo" -> {
                if (1 == row.desensitization) {
                    MaskUtil.wordMask(member.cardNo, 1, 3)
                } else {
                    member.cardNo
                }
            }
            "member.cardLevelName" -> member.cardLevelName ?: ""
            "member.cardSchemeName" -> member.cardSchemeName ?: ""
            "member.openOrgName" -> member.openOrgName
            "member.transOrderNo", "order.orderNo", "order.transOrderNo" -> member.transOrderNo ?: ""
            "member.transTime" -> member.transTime
            "member.transAmount" -> member.transAmount.transform()
            "member.createBy" -> member.createBy
            "member.transOrgName" -> member.transOrgName
            "member.transBeforeBalance" -> member.transBeforeTotalBalance.transform()
            "member.transAfterBalance" -> member.transAfterBalance.transform()
            "member.transBeforeMoneyBalance" -> member.transBeforeMoneyBalance.transform()
            "member.transAfterMoneyBalance" -> member.transAfterMoneyBalance.transform()
            "member.transBeforePoint" -> member.transBeforePoint.transform()
            "member.transAfterPoint" -> member.transAfterPoint.transform()
            "member.transBeforeGiveBalance" -> member.transBeforeGiveBalance.transform()
            "member.transAfterGiveBalance" -> member.transAfterGiveBalance.transform()
            "member.transPoint" -> member.transPoint.transform()
            "member.transGiveAmount" -> member.transGiveAmount.transform()
            "member.transMoneyAmount" -> member.transMoneyAmount.transform()
            "other.orgName" -> shop.orgName
            "other.address" -> shop.address
            "other.linkTel" -> shop.linkTel
            "other.posCode" -> shop.deviceCode
            "order.transType" -> member.transTypeStr
            "order.orderCreateBy" -> member.createBy
            "order.transTime" -> member.transTime
            else -> ""
        }
    } catch (e: Exception) {
        // Logs the full stack trace under the print tag, then falls back to an empty value.
        PosLogger.log("print", "getMemberValue 映射会员信息异常：${e.stackTraceToString()}")
        return ""
    }
}

/**
 * Only the couponName and couponQty codes produce values. Any other code, a null code included,
 * gives "", unlike getMemberValueV2, which returns the row's content for a null code. Exceptions
 * are logged and also give "".
 */
fun getStoreCouponValueV2(
    row: TemplateRow,
    coupon: PrintMemberCoupon
): String {
    try {
        return when (row.code) {
            "member.couponName" -> coupon.couponName
            "member.couponQty" -> coupon.couponQty
            else -> ""
        }
    } catch (e: Exception) {
        PosLogger.log("print", "getStoreCouponValue 储值送券：${e.stackTraceToString()}")
        return ""
    }
}
