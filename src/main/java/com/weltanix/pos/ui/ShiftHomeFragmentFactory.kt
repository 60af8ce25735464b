package com.weltanix.pos.ui

import com.weltanix.pos.ui.fragment.shift.ShiftHomeFragment

/**
 * Implements the factory type by forwarding every invoke to ShiftHomeFragment.newInstance.
 */
private class ShiftHomeFragmentFactory : () -> ShiftHomeFragment by ShiftHomeFragment::newInstance
