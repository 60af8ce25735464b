package com.weltanix.lib_core.print.builder
