/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to that
 * function.
 */
package com.weltanix.pos.ui.fragment.shift

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShiftClassesObserver(private val function: Function1<@ParameterName(name = "it") Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, not only this class; anything
        // else, including null, is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    /**
     * Hashes by the wrapped function so hashCode stays consistent with equals, as hashed
     * collections need.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
