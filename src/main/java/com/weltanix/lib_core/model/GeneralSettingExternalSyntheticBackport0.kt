package com.weltanix.lib_core.model

class `GeneralSetting$$ExternalSyntheticBackport0`
