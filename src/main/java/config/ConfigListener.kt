package config

import android.app.Activity

/** The activity's view of the build's event configuration. */
interface ConfigListener {
    val configBridge: ConfigBridge

    /** Whether the build is made for one event. */
    fun isSingleEvent(): Boolean = configBridge.id != null
}

class ConfigListenerImpl(val activity: Activity, override val configBridge: ConfigBridge) : ConfigListener
