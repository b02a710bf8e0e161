package config

import app.flags.AppFlags
import nu.veldezo.event_core.global.Feature

/** The features the loaded event switches on. */
object FeatureConfig {
    val enabledFeatures: Set<Feature> get() = AppFlags.features
}
