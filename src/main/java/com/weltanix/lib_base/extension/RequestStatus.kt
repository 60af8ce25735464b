/*
 * A contract for objects that expose a mutable loading flag as LiveData.
 */
package com.weltanix.lib_base.extension

import androidx.lifecycle.MutableLiveData

interface RequestStatus {
    val loading: MutableLiveData<Boolean>
}
