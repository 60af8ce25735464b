/*
 * Lists the known terminal models, each keyed by a model string, and maps strings back to models,
 * with UNKNOWN passed as the fallback.
 */
package com.weltanix.lib_pos

import com.weltanix.lib_base.util.EnumConverter
import com.weltanix.lib_base.util.HasValue

enum class PosModel(override val value: String) : HasValue<String> {
    SUMMI_D2("D2"),
    SUMMI_D2D("D2_d"),  //D2D
    SUMMI_D2_PRT("D2Prt"),
    SUNMI_D2S("D2s"),
    SUMMI_S2("S2"),
    SUMMI_S2_CC("S2_CC"),
    SUMMI_T1Mini("T1mini"),
    SUMMI_T2("T2"),
    SUMMI_T2S("T2s"),
    SUMMI_T2Mini("T2mini"),
    SUMMI_T2Mini_S("T2mini_s"),
    SUMMI_D2S_PLUS("D2s_PLUS"),
    SUMMI_V2_PRO("V2_PRO"),
    SUMMI_V2("V2"),
    SUNMI_T2_LITE("T2lite"),//T2 lite
    SUNMI_D1s_2ND("D1s_2nd"),
    SUNMI_D2_2ND("D2_2nd"),
    SUNMI_D2s_ANT("D2s-Ant"),
    SUNMI_D2s_PLUS_ANT("D2s_PLUS-Ant"),
    SUNMI_D1s_ANT("D1s_d-Ant"),
    SUNMI_S2CC_ANT("S2_CC-Ant"),
    SUNMI_D2_D_ANT("D2_d-Ant"),
    SUNMI_D2_MINI("D2mini"),

    SUMI_D3_MINI("D3 MINI"),

    LANDI_Q5("AECR Q5"),  //Q5
    LANDI_C7("AECR C7"),   //C7
    LANDI_C7_LITE("AECR C7 LITE"),   //C7 LITE
    LANDI_C9("AECR C9"),   //C9
    LANDI_AECR_J10("AECR J10"),
    UNKNOWN("unknown");

    /**
     * The map is keyed by each entry's value, so a lookup must match the exact string, spaces and
     * case included: "D2_d" maps to SUMMI_D2D, while "d2_d" and "D3MINI" are not keys.
     */
    companion object : EnumConverter<String, PosModel>(
        values().associateBy { it.value }, UNKNOWN
    )
}
