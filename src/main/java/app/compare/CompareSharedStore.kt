package app.compare

/** What the compare screens share through CompareSharedViewModel; each ViewModel gets its own. */
class CompareSharedStore
