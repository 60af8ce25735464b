/*
 * Function object whose invoke delegates to NormalPosFragment's newInstance, giving a fresh
 * fragment.
 */
package com.weltanix.pos.ui

import com.weltanix.pos.ui.fragment.NormalPosFragment

private class NormalPosPageFactory : () -> NormalPosFragment by NormalPosFragment::newInstance
