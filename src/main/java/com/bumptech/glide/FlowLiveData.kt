package com.bumptech.glide

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** androidx.lifecycle's Flow.asLiveData(), under the name the participant search calls. */
fun <T> toLiveData(flow: Flow<T>): LiveData<T> = flow.asLiveData()
