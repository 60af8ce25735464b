/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.weltanix.lib_core.model

class GeneralSettingBackport
