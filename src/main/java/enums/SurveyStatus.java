package enums;

/** NEW until answered, SENT once the answers reached the server, SAVED for answers kept on the device. */
public enum SurveyStatus {
    NEW,
    SAVED,
    SENT,
    /** On the card only: every question answered, ready to send. */
    FILLED,
    /** On the card only: a sent survey opened for changes, answered in full or not. */
    CHANGED,
    CHANGED_NOT_FILLED
}
