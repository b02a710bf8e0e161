package nu

/** The register module's tracker, the one analytics tracker the module is handed. */
typealias Tracker = analytics.AnalyticsTracker
