/*
 * Builds a MediatorLiveData that recomputes a combined value whenever any source LiveData emits.
 * The value that just changed is used for its own slot, and the current value of each other source
 * fills the remaining slots. A source that has not emitted yet contributes null.
 */
package com.weltanix.lib_base.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T1, R> combineLiveData(
    liveData1: LiveData<T1>,
    combine: (T1) -> R,
): LiveData<R> {
    val data = MediatorLiveData<R>()
    // With a single source, each emitted value is simply mapped through combine.
    data.addSource(liveData1) {
        data.value = combine.invoke(it)
    }
    return data
}

fun <T1, T2, R> combineLiveData(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    combine: (T1, T2) -> R,
): LiveData<R> {
    val data = MediatorLiveData<R>()
    // The index records which source fired, so that source's fresh value is used instead of
    // reading its value property.
    listOf(liveData1, liveData2).forEachIndexed { index, liveData ->
        data.addSource(liveData) {
            // For example, if liveData2 emits 5 while liveData1 holds "a", the result is
            // combine("a", 5).
            data.value = combine.invoke(
                if (index == 0) it as T1 else liveData1.value as T1,
                if (index == 1) it as T2 else liveData2.value as T2
            )
        }
    }
    return data
}

fun <T1, T2, T3, R> combineLiveData(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    liveData3: LiveData<T3>,
    combine: (T1, T2, T3) -> R,
): LiveData<R> {
    val data = MediatorLiveData<R>()
    listOf(liveData1, liveData2, liveData3).forEachIndexed { index, liveData ->
        data.addSource(liveData) {
            data.value = combine.invoke(
                if (index == 0) it as T1 else liveData1.value as T1,
                if (index == 1) it as T2 else liveData2.value as T2,
                if (index == 2) it as T3 else liveData3.value as T3
            )
        }
    }
    return data
}

/**
 * Upcasts a LiveData subtype to read-only LiveData; the same instance is returned.
 */
fun <T> LiveData<T>.asLiveData(): LiveData<T> = this
