package relation

/** The result of loading a chat group's details, after which TypedSyncCallback (kind 0) sends its message; no member of it is read. */
class GroupDetails
