package relation

/** The result of loading a survey's details, after which TypedSyncCallback (kind 2) sends its message; no member of it is read. */
class SurveyDetails
