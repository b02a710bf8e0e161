package config

/** The build's event configuration: a single-event build names its event, the full app none. */
class ConfigBridge(@JvmField val id: Long? = null)
