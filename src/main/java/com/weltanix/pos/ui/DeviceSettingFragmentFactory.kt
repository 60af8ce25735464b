/*
 * Zero-argument function that builds a DeviceSettingFragment by delegating to its newInstance.
 */
package com.weltanix.pos.ui

import com.weltanix.pos.ui.fragment.setting.DeviceSettingFragment

private class DeviceSettingFragmentFactory : () -> DeviceSettingFragment by DeviceSettingFragment::newInstance
