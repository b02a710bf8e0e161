package main

import com.squareup.moshi.Moshi
import config.ConfigBridge
import di.ComponentImpl
import json.JsonConverter
import nu.veldezo.event_core.feature.main.MainActivity

/** Hilt's member injection of MainActivity: its @Inject fields from the singleton graph of its component. */
internal fun MainActivity.injectFrom(component: Any) {
    val graph = (component as ComponentImpl).singletonComponent
    moshi = (graph.jsonConverter.get() as JsonConverter).moshi
    configBridge = graph.configBridge.get() as ConfigBridge
}
