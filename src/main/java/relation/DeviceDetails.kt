package relation

/** The result of loading the app user's device details, after which TypedSyncCallback (kind 1) sends its message; no member of it is read. */
class DeviceDetails
