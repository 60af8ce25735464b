/*
 * Pairs signal levels 0 to 4 with icon resources, and findSignalDbm turns a level number back into
 * its constant.
 */
package com.weltanix.pos.enums

import com.weltanix.pos.R

enum class SignalDbm(val resId: Int,val signalLevel: Int) {
    signalDbm_error(R.mipmap.ic_signal_error,0),
    /**
     * Lower level numbers mean stronger signal: 1 is the max icon and 4 the small one, while 0 is
     * reserved for the error state.
     */
    signalDbm_max(R.mipmap.ic_signal_max,1),
    signalDbm_large(R.mipmap.ic_signal_large,2),
    signalDbm_middle(R.mipmap.ic_signal_middle,3),
    signalDbm_small(R.mipmap.ic_signal_small,4);

    companion object {
        /*** 根据值返回状态 */
        fun findSignalDbm(signalLevel: Int): SignalDbm{
            // Every level outside 1 to 4 ends in the error constant, so both 0 and, say, 7 or -1
            // give signalDbm_error.
            return when (signalLevel) {
                0 -> {
                    signalDbm_error
                }
                1 -> {
                    signalDbm_max
                }
                2 -> {
                    signalDbm_large
                }
                3 -> {
                    signalDbm_middle
                }
                4 -> {
                    signalDbm_small
                }
                else ->{
                    signalDbm_error
                }
            }
        }
    }
}
