/*
 * An edit text that captures key events from devices other than the virtual keyboard into a
 * private buffer instead of letting them edit the text. Each key-down is translated to a character
 * using the current shift state. Delete removes the last buffered character, and Enter hands the
 * whole buffer to the scan listener and then empties it. Events from a device named "Virtual", or
 * whose name contains "qwerty", bypass the buffer and reach the normal text handling.
 */
package com.weltanix.pos.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class ScannerEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Holds the characters received since the last Enter or resetResult.
     */
    private val mBuilder: StringBuilder = StringBuilder()
    /**
     * True only while a shift key is held down; it is tracked from shift key-down and key-up
     * events.
     */
    private var mCapMode = false
    private var scanSuccessListener: (String.() -> Unit)? = null

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        // The name check is case-insensitive for "Virtual" but case-sensitive for "qwerty".
        if ("Virtual".equals(event.device.name, true)||event.device.name.contains("qwerty")) {//虚拟键盘
            return super.dispatchKeyEventPreIme(event)
        }
        val keyCode = event.keyCode
        val keyAction = event.action
        // Shift state is updated before the key itself is mapped; the shift key then falls to
        // getDisplayLabel's empty default and adds nothing.
        checkShiftKey(event)
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // Only key-down delivers the buffer, so one press fires the listener once. The
            // matching key-up is still consumed, so Enter never reaches the text field.
            if (keyAction == KeyEvent.ACTION_DOWN) {
                scanSuccessListener?.invoke(mBuilder.toString())
                mBuilder.clear()
            }
            return true
        }
        // 0 is KeyEvent.ACTION_DOWN, so key-up events add nothing; returning true consumes every
        // key from these devices and leaves the visible text untouched.
        if (keyAction == 0) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (mBuilder.length > 0) {
                    mBuilder.deleteCharAt(mBuilder.length - 1)
                }
            } else {
                mBuilder.append(getDisplayLabel(event, mCapMode))
            }
        }
        return true
    }

    private fun checkShiftKey(event: KeyEvent) {
        val keyCode = event.keyCode
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            mCapMode = when (event.action) {
                KeyEvent.ACTION_DOWN -> true
                KeyEvent.ACTION_UP -> false
                else -> false
            }
        }
    }

    /**
     * Replaces the buffer, so the next Enter delivers result plus any keys received after this
     * call.
     */
    fun resetResult(result: String) {
        mBuilder.clear()
        mBuilder.append(result)
    }

    /**
     * Maps a key code to the character a US layout produces, using isShift for the upper symbol;
     * e.g. KEYCODE_2 gives "@" with shift and "2" without. Numpad keys ignore shift, and unmapped
     * keys return an empty string.
     */
    private fun getDisplayLabel(event: KeyEvent, isShift: Boolean) = when (event.keyCode) {
        KeyEvent.KEYCODE_MINUS -> if (isShift) "_" else "-"
        KeyEvent.KEYCODE_EQUALS -> if (isShift) "+" else "="
        KeyEvent.KEYCODE_LEFT_BRACKET -> if (isShift) "{" else "["
        KeyEvent.KEYCODE_RIGHT_BRACKET -> if (isShift) "}" else "]"
        KeyEvent.KEYCODE_BACKSLASH -> if (isShift) "|" else "\\"
        KeyEvent.KEYCODE_SEMICOLON -> if (isShift) ":" else ";"
        KeyEvent.KEYCODE_APOSTROPHE -> if (isShift) "\"" else "'"
        KeyEvent.KEYCODE_GRAVE -> if (isShift) "~" else "`"
        KeyEvent.KEYCODE_COMMA -> if (isShift) "<" else ","
        KeyEvent.KEYCODE_PERIOD -> if (isShift) ">" else "."
        KeyEvent.KEYCODE_SLASH -> if (isShift) "?" else "/"
        KeyEvent.KEYCODE_NUMPAD_EQUALS -> "="
        KeyEvent.KEYCODE_NUMPAD_COMMA -> ","
        KeyEvent.KEYCODE_NUMPAD_DIVIDE -> "/"
        KeyEvent.KEYCODE_NUMPAD_MULTIPLY -> "*"
        KeyEvent.KEYCODE_NUMPAD_SUBTRACT -> "-"
        KeyEvent.KEYCODE_NUMPAD_ADD -> "+"
        KeyEvent.KEYCODE_NUMPAD_DOT -> "."
        KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN -> "("
        KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN -> ")"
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
        else -> ""
    }

    /**
     * The buffered text is the lambda's receiver, so callers read it as this.
     */
    fun setScanSuccessListener(listener: String.() -> Unit) {
        scanSuccessListener = listener
    }
}
