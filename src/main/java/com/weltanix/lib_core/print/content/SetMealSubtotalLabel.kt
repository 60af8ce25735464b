/*
 * Supplies the fixed subtotal label for the set meal summary row.
 */
package com.weltanix.lib_core.print.content

class SetMealSubtotalLabel : () -> String {
	override fun invoke(): String {
		return "小计"
	}
}
