package com.weltanix.pos.view
