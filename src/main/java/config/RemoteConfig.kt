package config

/** The SDK's remote settings as the tickets card receives them; it reads none of them yet. */
class RemoteConfig
