package relation

/** The result of loading a chat user's details, after which TypedSyncCallback (kind 3) sends its message; no member of it is read. */
class UserDetails
