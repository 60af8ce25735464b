/*
 * Zero-argument function that creates a QuickPaymentFragment by delegating to newInstance.
 */
package com.weltanix.pos.ui

import com.weltanix.pos.ui.fragment.QuickPaymentFragment

private class QuickPaymentFragmentFactory : () -> QuickPaymentFragment by QuickPaymentFragment::newInstance
