/*
 * Turns a member transaction print template into printer lines. generateMemberPrint walks the
 * template's visible cells in order, sizing each against the page spec. It then routes each cell
 * by its code: logo and non-text cells go to convertImage, coupon and payment blocks repeat once
 * per list entry, and all other cells are filled through getMemberValue. Every text line takes the
 * font of its cell's first sub-cell, and the lines come out in template order.
 */
package com.weltanix.lib_core.print.content

import com.weltanix.lib_base.extension.transform
import com.weltanix.lib_base.util.MaskUtil
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.print.H5MemberResp
import com.weltanix.lib_core.print.PageSpec
import com.weltanix.lib_core.print.PrintTemplate
import com.weltanix.lib_core.print.TemplateRow
import com.weltanix.lib_core.print.util.convertImage
import com.weltanix.lib_core.print.util.convertString
import com.weltanix.lib_data.remote.entity.StoreModel
import com.weltanix.lib_printer.printer.job.Line
import com.weltanix.lib_printer.printer.job.Text

fun generateMemberPrint(
    member: H5MemberResp,
    shop: StoreModel,
    template: PrintTemplate,
    spec: PageSpec = PageSpec.forPageSize(template.templatetype)
): List<Line> {
    return buildList {
        // visible is compared with true, so a null flag hides the cell. calculateTextLength is
        // called only for its effect on the cell, and the map passes the same object on.
        val visibleCells = template.cellsList
            .filter { it.visible == true }
            .map {
                it.calculateTextLength(spec.lineCapacity, template.width)
                it
            }

        // A cell with no sub-cells adds no line.
        visibleCells.forEach { cell ->
            if (cell.cells.isNotEmpty()) {
                // convertImage receives the list being built, so it can append image lines in the
                // same position as their cell.
                when (cell.code) {
                    "organparams.logo" -> convertImage(this, cell)
                    "tcouponinfo" -> {
                        // Emits one line per coupon, each joining the values of all sub-cells. An
                        // empty coupon list adds nothing for this cell.
                        if (member.couponList.isNotEmpty()) {
                            for (coupon in member.couponList) {
                                val text = cell.cells.joinToString("") { item ->
                                    convertString(item, getStoreCouponValue(item, coupon))
                                }
                                add(Text(cell.cells[0].createFont(), text))
                            }
                        }
                    }

                    "tpayinfo" -> {
                        // Works like the coupon block, with one line per payment entry, each
                        // filled through getSubjectValue.
                        if (member.payList.isNotEmpty()) {
                            for (item in member.payList) {
                                val text = cell.cells.joinToString("") { cellItem ->
                                    convertString(cellItem, getSubjectValue(cellItem, item))
                                }
                                add(Text(cell.cells[0].createFont(), text))
                            }
                        }
                    }

                    else -> {
                        // If any sub-cell has a type other than 0, the whole cell prints as an
                        // image, even when its other sub-cells are text.
                        if (cell.cells.any { it.type != 0 }) {
                            convertImage(this, cell)
                        } else {
                            val text = cell.cells.joinToString("") { item ->
                                convertString(item, getMemberValue(item, member, shop))
                            }
                            add(Text(cell.cells[0].createFont(), text))
                        }
                    }
                }
            }
        }
    }
}

/**
 * 获取会员信息
 */
fun getMemberValue(row: TemplateRow, member: H5MemberResp, shop: StoreModel): String {
    // Starts empty so that a failed mapping still returns a string.
    var value = ""
    try {
        // An empty code marks static text, so the row's own content is printed. Any unrecognised
        // code prints an empty string.
        value = when (row.code) {
            "organparams.orgName" -> shop.orgName
            "organparams.address" -> shop.address
            "tbill.transTime" -> member.transTime
            "tbill.createBy" -> member.createBy
            "tbill.openOrgName" -> member.openOrgName
            "tbill.transOrgName" -> member.transOrgName
            "params.posCode" -> shop.deviceCode
            "tbill.transOrderNo", "tbill.transid" -> member.transOrderNo ?: ""
            "tbill.cardNo" -> if (1 == row.desensitization) {
                // Masking applies only when desensitization is exactly 1. Any other value,
                // including null, prints the raw card number.
                MaskUtil.wordMask(member.cardNo, 1, 3)
            } else {
                member.cardNo
            }

            "tbill.cardSchemeName" -> member.cardSchemeName ?: ""
            "tbill.cardLevelName" -> member.cardLevelName ?: ""
            "tbill.transType" -> member.transTypeStr
            "tbill.customerName" -> if (1 == row.desensitization) {
                MaskUtil.wordMask(member.customerName, 1, 0)
            } else {
                member.customerName
            }

            "tbill.customerPhone" -> if (1 == row.desensitization) {
                MaskUtil.maskMobile(member.customerPhone)
            } else {
                member.customerPhone
            }

            "tbill.payBeforeBalance" -> member.transBeforeTotalBalance.transform()
            "tbill.transMoneyAmount" -> member.transMoneyAmount.transform()
            "tbill.transBeforeMoneyBalance" -> member.transBeforeMoneyBalance.transform()
            "tbill.transGiveAmount" -> member.transGiveAmount.transform()
            "tbill.transBeforeGiveBalance" -> member.transBeforeGiveBalance.transform()
            "tbill.transAmount" -> member.transAmount.transform()
            "tbill.transAfterMoneyBalance" -> member.transAfterMoneyBalance.transform()
            "tbill.transAfterGiveBalance" -> member.transAfterGiveBalance.transform()
            "tbill.transPoint" -> member.transPoint.transform()
            "tbill.transBeforePoint" -> member.transBeforePoint.transform()
            "tbill.transAfterPoint" -> member.transAfterPoint.transform()
            "organparams.linkTel" -> shop.linkTel
            "organparams.ordersubtype" -> member.printTitle
            "" -> row.content
            else -> ""
        }
    } catch (e: Exception) {
        // Any exception while reading or formatting a field is logged with its stack trace. That
        // row then becomes an empty string, and the rest of the print continues.
        PosLogger.log("print", "getMemberValue 映射会员信息异常：" + e.stackTraceToString())
        value = ""
    }
    return value
}
