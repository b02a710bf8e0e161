package com.bumptech.glide;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

/**
 * A holder of merged library statics (not Glide's): only the members the files in the build call.
 */
public final class e_2 {

    private e_2() {
    }

    /** androidx.lifecycle's Flow.asLiveData(). */
    public static <T> LiveData<T> c(Flow<? extends T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }

    /** androidx.lifecycle's LiveData.asFlow(). */
    public static <T> Flow<T> b(LiveData<T> liveData) {
        return FlowLiveDataConversions.asFlow(liveData);
    }
}
