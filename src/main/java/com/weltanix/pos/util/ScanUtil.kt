/*
 * Turns key events from a keyboard-style scanner into text. On each key-down, dispatchKeyEvent
 * adds a character to a shared buffer, using the Shift state to choose the character. When Enter
 * is pressed, it hands the buffer to the success listener. Before delivery, the text is cleaned so
 * that a WeChat or Alipay payment code hidden behind up to two leading characters comes through.
 * An Enter press within a second of the previous one is not delivered. Nothing is captured until
 * one of the two setters enables it, and each setter also empties the buffer; the optional input
 * listener sees the buffer after every key-down edit.
 */
package com.weltanix.pos.util

import android.util.Log
import android.view.KeyEvent
import com.weltanix.lib_base.extension.deleteFirst
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_core.enums.SubjectType
import com.weltanix.lib_core.util.PaymentUtil

class ScanUtil {

    /**
     * 扫码结果的接收接口
     */
    private var mListener: OnScanSuccessListener? = null

    /**
     * Receives the raw, unprocessed buffer after every key-down that is not Enter, including keys
     * that add nothing.
     */
    private var inputListener: OnScanInputListener? = null

    /**
     * 上次扫描完成时间
     */
    private var lastTime: Long = 0

    /**
     * 用来记录扫码内容的StringBuilder
     */
    private var mBuilder = StringBuilder()

    /**
     * 大小写状态
     */
    private var mCapMode = false

    /**
     * Gate for all capture. It stays false until a setter runs, and passing null to
     * setOnScanSuccessListener turns it off again even when an input listener is still set.
     */
    private var mEnabled = false

    /**
     * 主要拦截窗口KeyEvent输入
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {

        // Returning false lets the window handle the event as if this class were absent.
        if (!mEnabled) {
            return false
        }

        val keyCode = event.keyCode
        val action = event.action
        Log.d(LOG_TAG, "keyCode-->$keyCode,action-->$action,mCapMode-->$mCapMode")

        // Runs before the keyCode switch so Shift down and up update mCapMode. Shift itself maps
        // to an empty label, so it adds nothing to the buffer.
        checkShiftKey(event)

        when (keyCode) {
            // Both the down and the up of Enter are consumed (true), but only the down finishes a
            // scan, so one press yields one result.
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    val scanResult = mBuilder.toString()
                    PosLogger.log("orderPay", "ScanUtil事件,$scanResult")
                    notifyResult(scanResult)
                    // A fresh builder is used even when notifyResult skips delivery, so a
                    // suppressed scan never leaks into the next one.
                    mBuilder = StringBuilder()
                }
                return true
            }
            else -> if (action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (mBuilder.isNotEmpty()) {
                        // On an empty buffer DEL changes nothing, but the input listener is still
                        // called.
                        mBuilder.deleteCharAt(mBuilder.length - 1)
                    }
                } else {
                    // Unmapped keys return an empty string, so the buffer is left unchanged for
                    // them.
                    val label = getDisplayLabel(event, mCapMode)
                    mBuilder.append(label)
                }
                inputListener?.onInput(mBuilder.toString())
            }
        }
        return false
    }

    /**
     * 注意，监听器的生命周期最好与调用周期相同，注意避免内存泄露！
     *
     * @param listener 扫码成功回调
     */
    fun setOnScanSuccessListener(listener: OnScanSuccessListener?) {
        // Capture is enabled exactly when a non-null listener is given, and any partial text is
        // dropped.
        mEnabled = listener != null
        mListener = listener
        mBuilder = StringBuilder()
    }

    fun setOnScanInputListener(listener: OnScanInputListener) {
        // Always enables capture, regardless of whether a success listener exists.
        mEnabled = true
        inputListener = listener
        mBuilder = StringBuilder()
    }

    private fun notifyResult(result: String) {
        Log.v(LOG_TAG, "notifyResult(): result = $result")
        val now = System.currentTimeMillis()
        // Debounce. With lastTime 5000 and now 5800 the gap is 800, so delivery is skipped.
        // lastTime is still updated below, so another Enter at 6500 is also skipped. The first
        // call always passes because lastTime starts at 0.
        if (now - lastTime > 1000L) {
            mListener?.onSuccess(scanCodeProcess(result))
        }
        lastTime = now
    }

    /**
     * 扫码id预处理
     * 非付款码时，最多去掉开头两个字符，若剩余部分是微信或支付宝付款码则返回该部分，否则返回原 code。
     */
    private fun scanCodeProcess(scanCode: String): String {


        // Any subject type that PaymentUtil recognises, i.e. not ERROR, short-circuits the cleanup
        // and returns the code untouched.
        val subjectType = PaymentUtil.getScanManualType(scanCode)

        if (subjectType != SubjectType.ERROR) return scanCode

        var  get = scanCode


        // Codes under 16 characters are never trimmed.
        if (scanCode.length < 16)
            return scanCode

        // deleteFirst is tried once and then a second time. The first result that is a WeChat or
        // Alipay code wins; if neither is, get stays as the original scanCode.
        if (!(PaymentUtil.isWxPayCode(scanCode) || PaymentUtil.isAliPayCode(scanCode))){
            val code1 = scanCode.deleteFirst()

            if (PaymentUtil.isWxPayCode(code1) || PaymentUtil.isAliPayCode(code1)){
                PosLogger.log("orderPay", "ScanUtil事件,第一次截取之后是付款码:$code1")
                get = code1
            }else{
                val code2 = code1.deleteFirst()

                if (PaymentUtil.isWxPayCode(code2) || PaymentUtil.isAliPayCode(code2)){
                    PosLogger.log("orderPay", "ScanUtil事件,第二次截取之后是付款码:$code2")
                    get = code2
                }
            }
        }else{
            // Already a payment code, so it is returned unchanged.
            PosLogger.log("orderPay", "ScanUtil事件,当前是付款码:$get" )
        }


        return get


    }


    private fun checkShiftKey(event: KeyEvent) {
        val key = event.keyCode
        if (key == KeyEvent.KEYCODE_SHIFT_LEFT || key == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            // Both Shift keys drive one flag, so releasing either one clears caps mode even if the
            // other is still held.
            mCapMode = event.action == KeyEvent.ACTION_DOWN
        }
    }

    /**
     * 复位
     */
    fun resetResult(result: String) {
        // Replaces the buffer with the given text so later keys append to it. Neither listener is
        // notified.
        mBuilder.clear()
        mBuilder.append(result)
    }

    /**
     * US-keyboard mapping: Shift with KEYCODE_2 gives "@", without Shift "2". Numpad symbols
     * ignore Shift. Space, D-pad up/down, Shift and every unlisted key give "".
     */
    private fun getDisplayLabel(keyEvent: KeyEvent, isShift: Boolean): String {
        return when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_SHIFT_LEFT,
            KeyEvent.KEYCODE_SHIFT_RIGHT,
            KeyEvent.KEYCODE_SPACE -> ""
            KeyEvent.KEYCODE_0 -> if (isShift) ")" else "0"
            KeyEvent.KEYCODE_1 -> if (isShift) "!" else "1"
            KeyEvent.KEYCODE_2 -> if (isShift) "@" else "2"
            KeyEvent.KEYCODE_3 -> if (isShift) "#" else "3"
            KeyEvent.KEYCODE_4 -> if (isShift) "$" else "4"
            KeyEvent.KEYCODE_5 -> if (isShift) "%" else "5"
            KeyEvent.KEYCODE_6 -> if (isShift) "^" else "6"
            KeyEvent.KEYCODE_7 -> if (isShift) "&" else "7"
            KeyEvent.KEYCODE_8 -> if (isShift) "*" else "8"
            KeyEvent.KEYCODE_9 -> if (isShift) "(" else "9"
            KeyEvent.KEYCODE_A -> if (isShift) "A" else "a"
            KeyEvent.KEYCODE_B -> if (isShift) "B" else "b"
            KeyEvent.KEYCODE_C -> if (isShift) "C" else "c"
            KeyEvent.KEYCODE_D -> if (isShift) "D" else "d"
            KeyEvent.KEYCODE_E -> if (isShift) "E" else "e"
            KeyEvent.KEYCODE_F -> if (isShift) "F" else "f"
            KeyEvent.KEYCODE_G -> if (isShift) "G" else "g"
            KeyEvent.KEYCODE_H -> if (isShift) "H" else "h"
            KeyEvent.KEYCODE_I -> if (isShift) "I" else "i"
            KeyEvent.KEYCODE_J -> if (isShift) "J" else "j"
            KeyEvent.KEYCODE_K -> if (isShift) "K" else "k"
            KeyEvent.KEYCODE_L -> if (isShift) "L" else "l"
            KeyEvent.KEYCODE_M -> if (isShift) "M" else "m"
            KeyEvent.KEYCODE_N -> if (isShift) "N" else "n"
            KeyEvent.KEYCODE_O -> if (isShift) "O" else "o"
            KeyEvent.KEYCODE_P -> if (isShift) "P" else "p"
            KeyEvent.KEYCODE_Q -> if (isShift) "Q" else "q"
            KeyEvent.KEYCODE_R -> if (isShift) "R" else "r"
            KeyEvent.KEYCODE_S -> if (isShift) "S" else "s"
            KeyEvent.KEYCODE_T -> if (isShift) "T" else "t"
            KeyEvent.KEYCODE_U -> if (isShift) "U" else "u"
            KeyEvent.KEYCODE_V -> if (isShift) "V" else "v"
            KeyEvent.KEYCODE_W -> if (isShift) "W" else "w"
            KeyEvent.KEYCODE_X -> if (isShift) "X" else "x"
            KeyEvent.KEYCODE_Y -> if (isShift) "Y" else "y"
            KeyEvent.KEYCODE_Z -> if (isShift) "Z" else "z"
            KeyEvent.KEYCODE_COMMA -> if (isShift) "<" else ","
            KeyEvent.KEYCODE_PERIOD -> if (isShift) ">" else "."
            KeyEvent.KEYCODE_GRAVE -> if (isShift) "~" else "`"
            KeyEvent.KEYCODE_MINUS -> if (isShift) "_" else "-"
            KeyEvent.KEYCODE_EQUALS -> if (isShift) "+" else "="
            KeyEvent.KEYCODE_LEFT_BRACKET -> if (isShift) "{" else "["
            KeyEvent.KEYCODE_RIGHT_BRACKET -> if (isShift) "}" else "]"
            KeyEvent.KEYCODE_BACKSLASH -> if (isShift) "|" else "\\"
            KeyEvent.KEYCODE_SEMICOLON -> if (isShift) ":" else ";"
            KeyEvent.KEYCODE_APOSTROPHE -> if (isShift) "\"" else "'"
            KeyEvent.KEYCODE_SLASH -> if (isShift) "?" else "/"
            KeyEvent.KEYCODE_NUMPAD_ADD -> "+"
            KeyEvent.KEYCODE_NUMPAD_SUBTRACT -> "-"
            KeyEvent.KEYCODE_NUMPAD_MULTIPLY -> "*"
            KeyEvent.KEYCODE_NUMPAD_EQUALS -> "="
            KeyEvent.KEYCODE_NUMPAD_DIVIDE -> "/"
            KeyEvent.KEYCODE_NUMPAD_COMMA -> ","
            KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN -> "("
            KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN -> ")"
            KeyEvent.KEYCODE_NUMPAD_DOT -> "."
            else -> ""
        }
    }

    /**
     * 事件监听接口
     */
    interface OnScanSuccessListener {
        /**
         * Receives the text after scanCodeProcess, not the raw buffer.
         */
        fun onSuccess(result: String)
    }

    interface OnScanInputListener {
        fun onInput(result: String)
    }

    companion object {
        private val LOG_TAG: String = "ScanUtil"
    }
}
