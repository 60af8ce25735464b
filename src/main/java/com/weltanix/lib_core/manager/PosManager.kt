/*
 * Picks a vendor-specific Pos driver from the device model string and starts it with the given
 * context. Models are grouped by family, each group shares one driver class, and anything
 * unmatched falls to DefaultPos.
 */
package com.weltanix.lib_core.manager

import android.content.Context
import android.os.Build
import com.weltanix.lib_pos.PosModel
import com.weltanix.lib_pos.vendor.DefaultPos
import com.weltanix.lib_pos.vendor.Pos
import com.weltanix.lib_pos.vendor.landi.LandiAecrJ10Pos
import com.weltanix.lib_pos.vendor.landi.LandiDefalutPos
import com.weltanix.lib_pos.vendor.sunmi.pos.SunmiSDefaultPos
import com.weltanix.lib_pos.vendor.sunmi.pos.SunmiVDefaultPos
import com.weltanix.lib_pos.vendor.sunmi.pos.d.SunmiDDefaultPos
import com.weltanix.lib_pos.vendor.sunmi.pos.d.SunmiDMiniPos
import com.weltanix.lib_pos.vendor.sunmi.pos.t.SunmiT2MiniSPos
import com.weltanix.lib_pos.vendor.sunmi.pos.t.SunmiTDefaultPos

class PosManager(val context: Context) {
    /**
     * Evaluated once at construction; several models can share one driver, e.g. LANDI_Q5 and
     * LANDI_C7_LITE both yield LandiDefalutPos, while LANDI_C7 goes to LandiAecrJ10Pos.
     */
    val pos: Pos = when(getPosModel()){
        PosModel.SUMMI_S2,
        PosModel.SUMMI_S2_CC,
        PosModel.SUNMI_S2CC_ANT -> {
            SunmiSDefaultPos()
        }
        PosModel.SUNMI_D1s_2ND,
        PosModel.SUMMI_D2,
        PosModel.SUMMI_D2D,
        PosModel.SUNMI_D2S,
        PosModel.SUMMI_D2_PRT,
        PosModel.SUMMI_D2S_PLUS,
        PosModel.SUNMI_D2_2ND,
        PosModel.SUNMI_D2s_ANT,
        PosModel.SUNMI_D2s_PLUS_ANT,
        PosModel.SUNMI_D2_D_ANT,
        PosModel.SUNMI_D1s_ANT -> {
            SunmiDDefaultPos()
        }
        PosModel.SUNMI_D2_MINI,
        PosModel.SUMI_D3_MINI -> {
            SunmiDMiniPos()
        }
        PosModel.SUMMI_V2,
        PosModel.SUMMI_V2_PRO -> {
            SunmiVDefaultPos()
        }
        PosModel.SUMMI_T2,
        PosModel.SUMMI_T2S,
        PosModel.SUNMI_T2_LITE -> {
            SunmiTDefaultPos()
        }
        PosModel.SUMMI_T2Mini,
        PosModel.SUMMI_T2Mini_S,
        PosModel.SUMMI_T1Mini -> {
            SunmiT2MiniSPos()
        }
        PosModel.LANDI_Q5,PosModel.LANDI_C7_LITE ->{
            LandiDefalutPos()
        }
        PosModel.LANDI_AECR_J10,PosModel.LANDI_C9,PosModel.LANDI_C7 ->{
            LandiAecrJ10Pos()
        }
        else -> {
            //使用默认的pos类，因为在模拟或者未识别的手机上都使用
            DefaultPos()
        }
    }

    /**
     * Build.MODEL is the device's model string; fromValueWithDefault decides what an unknown
     * string maps to, and any result not listed above lands in the else branch.
     */
    private fun getPosModel(): PosModel{
        val model=Build.MODEL
        return PosModel.fromValueWithDefault(model)
    }

    /**
     * Runs after the pos initializer because Kotlin executes property initializers and init blocks
     * in declaration order, so pos is already set here.
     */
    init {
        pos.onCreate(context)
    }

}
