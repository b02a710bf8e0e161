package com.bumptech.glide

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** Merged holder of the app (not Glide's): conversions between LiveData and Flow. */
object e_2 {
    /** LiveData as a Flow (FlowLiveDataConversions.asFlow). */
    @JvmStatic
    fun <T> b(liveData: LiveData<T>): Flow<T> = liveData.asFlow()

    /** A Flow as LiveData (FlowLiveDataConversions.asLiveData). */
    @JvmStatic
    fun <T> c(flow: Flow<T>): LiveData<T> = flow.asLiveData()
}
